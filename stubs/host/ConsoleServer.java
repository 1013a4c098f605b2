package host;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import lk.vexview.VexView;
import lk.vexview.api.VexViewAPI;
import lk.vexview.event.KeyBoardPressEvent;
import lk.vexview.gui.OpenedVexGui;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexEventCallable;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 控制台服务端: 代替 Minecraft 服务器加载并启用 plugin.yml 中的插件, 再逐行读取玩家与控制台的操作.
 * 参数: VexView 的版本, 默认 2.6.10, none 表示未安装.
 * 每行一项: join <玩家> [op] [窗口宽度] | quit <玩家> | <玩家> /<命令> | /<命令> (控制台)
 * | click <玩家> <按钮id> | key <玩家> <键码> (按下并松开) | inv <玩家> | stop
 */
public class ConsoleServer {
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		run(args, new InputStreamReader(System.in, StandardCharsets.UTF_8));
	}

	/** 启动, 执行每一行; 输入结束时等已安排的任务执行完再停止 */
	public static void run(String[] args, Reader input) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		VexView vexView = new VexView(args.length > 0 ? args[0] : "2.6.10");
		if(!vexView.getVersion().equals("none")) manager.enablePlugin(vexView);
		ConfigurationSection yml = YamlConfiguration.loadConfiguration(new InputStreamReader(ConsoleServer.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.setName(yml.getString("name"));
		// Only command names from plugin.yml are registered, in lower case. Bukkit also registers
		// their aliases.
		for(String name : yml.getConfigurationSection("commands").getKeys(false)) server.getCommands().put(name.toLowerCase(), new Command(name));
		server.getScheduler().call(() -> {
			plugin.onLoad();
			manager.enablePlugin(plugin);
		});
		BufferedReader reader = new BufferedReader(input);
		String line;
		while((line = reader.readLine()) != null && !line.trim().equals("stop")) {
			String text = line.trim();
			if(!text.isEmpty()) server.getScheduler().call(() -> handle(server, vexView, text));
		}
		if(line != null) server.getScheduler().call(() -> manager.disablePlugin(plugin));
		server.getScheduler().finish();
		manager.disablePlugin(plugin);
	}

	private static void handle(Server server, VexView vexView, String text) {
		System.out.println("> " + text);
		String[] words = text.split(" +");
		Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
		PluginManager manager = server.getPluginManager();
		switch(words[0]) {
			case "join" -> {
				boolean op = false;
				Integer width = null;
				for(int i = 2; i < words.length; i++) {
					if(words[i].equals("op")) op = true;
					else width = Integer.valueOf(words[i]);
				}
				player = new Player(words[1], op);
				server.getPlayers().put(words[1].toLowerCase(), player);
				manager.callEvent(new PlayerLoginEvent(player));
				manager.callEvent(new PlayerJoinEvent(player));
				// Unlike VexView, which waits for the client, verification fires right after join.
				// The width stays null unless one is given.
				vexView.verify(player, width);
			}
			case "quit" -> {
				manager.callEvent(new PlayerQuitEvent(player));
				server.getPlayers().remove(words[1].toLowerCase());
			}
			case "click" -> {
				OpenedVexGui open = VexViewAPI.getPlayerCurrentGui(player);
				VexButton button = open == null ? null : open.getButton(words[2]);
				if(button == null) System.out.println("[" + player.getName() + "] no button " + words[2]);
				else if(open.getGui() instanceof VexEventCallable callable) callable.onButtonClick(player, button);
			}
			case "key" -> {
				KeyBoardPressEvent.Type type = player.getView() == null ? KeyBoardPressEvent.Type.NOGUI : KeyBoardPressEvent.Type.GUI;
				manager.callEvent(new KeyBoardPressEvent(player, Integer.parseInt(words[2]), true, type));
				manager.callEvent(new KeyBoardPressEvent(player, Integer.parseInt(words[2]), false, type));
			}
			case "inv" -> System.out.println("[" + player.getName() + "] inventory " + player.getInventory());
			default -> {
				if(text.startsWith("/")) server.dispatchCommand(server.getConsoleSender(), text.substring(1));
				else if(words.length > 1 && words[1].startsWith("/")) server.dispatchCommand(server.getPlayer(words[0]), text.substring(text.indexOf('/') + 1));
				else System.out.println("Unknown line: " + text);
			}
		}
	}
}
