package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** 替身: Minecraft 服务器 (不重写游戏), 只保存在线玩家、插件命令、插件管理器与调度器; 控制台看到的内容打印到标准输出. */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** plugin.yml 声明的命令, 以小写名称为键 */
	public Map<String, Command> getCommands() {
		return commands;
	}

	/** 在线玩家, 以小写名称为键 */
	public Map<String, Player> getPlayers() {
		return players;
	}

	public Player getPlayer(String name) {
		// Matches the exact name only, ignoring case, while Bukkit also falls back to a player
		// whose name starts with it.
		return players.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** 执行插件命令; 不是插件命令时打印执行的命令行 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if(command == null || command.getExecutor() == null) {
			// Non-plugin commands are only printed here, while Bukkit also runs its built-in
			// commands.
			System.out.println(sender.getName() + " issued: /" + line);
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
