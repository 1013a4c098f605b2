/*
 * Plugin entry point. onLoad stores the instance, and onEnable checks that VexView is present and
 * new enough before it loads config, prepares the database and registers the command, the GUI
 * manager and the listener. Settings live in public static fields that ReadConfig fills and that
 * the command, listener and HUD classes read directly. /fg reload runs ReadConfig again to replace
 * them.
 */
package FentaNia.VexSign2.Main;

import FentaNia.VexSign2.Gui.CardData;
import FentaNia.VexSign2.Gui.GuiManager;
import FentaNia.VexSign2.Gui.SignGuiData;
import FentaNia.VexSign2.Hub.HubData;
import FentaNia.VexSign2.SQL.MySQLInfo;
import FentaNia.VexSign2.SQL.SQLManager;
import FentaNia.VexSign2.Utils.Utils;

import java.io.File;

import lk.vexview.api.VexViewAPI;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public static Main instance;
	public static SignQueue SQ;
	public static boolean update;
	public static boolean auto;
	public static HubData hub;
	public static int SignKeys;
	public static SignGuiData gui;
	public static MySQLInfo info;
	public static boolean MySQL;
	public static CardData card;
	
	@Override
	public void onDisable() {
		// Stops scheduled tasks, such as pending HUD displays, and detaches the listener so a
		// disabled plugin gets no events.
		Bukkit.getScheduler().cancelTasks(this);
		HandlerList.unregisterAll(this);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onEnable() {
		Utils.Log("§a=============== §b[§aVexSign2 > §e正在启动§b]§a ===============");
		Utils.saveDefaultConfig(instance, "config.yml", "");
		Utils.saveDefaultConfig(instance, "SignGui.yml", File.separator + "Gui");
		if(!Bukkit.getPluginManager().isPluginEnabled("VexView")) {
			Utils.Log("§a> §cVexView 未安装, 插件禁用!");
			Bukkit.getPluginManager().disablePlugin(instance);
		}
		else {
			try {
				// The version string is parsed as a number. A value below 26.1, or one that does
				// not parse, disables the plugin.
				if(Utils.parseDouble(VexViewAPI.getVexView().getVersion()) < 26.1) {
					Utils.Log("§a> §cVexView 版本低于2.6.10, 插件禁用!");
					Bukkit.getPluginManager().disablePlugin(instance);
				}
				else Utils.Log("§a> §aVexView " + VexViewAPI.getVexView().getVersion() + " 已兼容!");
			}catch(NumberFormatException e) {
				Utils.Log("§a> §c获取VexView版本时错误, 插件禁用！");
				Bukkit.getPluginManager().disablePlugin(instance);
			}
		}
		// disablePlugin does not end this method, so this check skips config and database setup
		// after a failed check.
		if(Bukkit.getPluginManager().isPluginEnabled(instance)) {
			ReadConfig();
			SQLManager.InitDataBase();
			// info is built only when UseMySQL is true; otherwise it can be null, and an empty
			// table name is passed.
			SQLManager.CreatePlayerTable(info != null ? info.getDataTableName() : "");
		}
		Utils.Log(PluginInfo.Author());
		Utils.Log(PluginInfo.Poster());
		if(Bukkit.getPluginManager().isPluginEnabled(instance)) {
			Bukkit.getPluginCommand("fg").setExecutor(new SignCommand());
			new GuiManager();
			Bukkit.getPluginManager().registerEvents(new SignListener(), this);
			// SQ is created only after a successful start.
			SQ = new SignQueue();
			Utils.Log("§a=============== §b[§aVexSign2 > §e启动成功§b]§a ===============");
		}
		else Utils.Log("§a=============== §b[§aVexSign2 > §c启动失败§b]§a ===============");
	}
	
	public static void ReadConfig() {
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(Main.instance.getDataFolder(), "config.yml"));
		// getInt and getBoolean give 0 and false for missing keys. SignListener treats a key of -1
		// as off.
		Main.SignKeys = config.getInt("VexSign2.Keys");
		Main.update = config.getBoolean("VexSign2.Update");
		Main.auto = config.getBoolean("VexSign2.Auto");
		Main.MySQL = config.getBoolean("VexSign2.UseMySQL");
		// Without UseMySQL, info keeps its previous value, which is null until first set.
		if(Main.MySQL) Main.info = new MySQLInfo(config.getString("VexSign2.MySQL.IP"), config.getString("VexSign2.MySQL.UserName"), config.getString("VexSign2.MySQL.PassWord"), config.getString("VexSign2.MySQL.DatabaseName"), config.getString("VexSign2.MySQL.DataTableName"), config.getInt("VexSign2.MySQL.Port"));
		// The [local] prefix gets the plugin folder appended, e.g. [local]hub.png becomes
		// [local]VexSign2/hub.png.
		Main.hub = new HubData(config.getBoolean("VexSign2.Hubs.Enable"), config.getString("VexSign2.Hubs.Image.url").replace("[local]", "[local]VexSign2/"), config.getInt("VexSign2.Hubs.Image.x"), config.getInt("VexSign2.Hubs.Image.y"), config.getInt("VexSign2.Hubs.Image.w"), config.getInt("VexSign2.Hubs.Image.h"), config.getInt("VexSign2.Hubs.Image.xs"), config.getInt("VexSign2.Hubs.Image.ys"), config.getString("VexSign2.Hubs.Text"), config.getInt("VexSign2.Hubs.Delay"));
		Main.card = new CardData(config.getString("VexSign2.Card.type"), config.getString("VexSign2.Card.name"), config.getStringList("VexSign2.Card.lore"));
	}
	
	public void onLoad() {
		// Set here because the server calls onLoad before onEnable, and both onEnable and
		// ReadConfig read instance.
		instance = this;
		Utils.Show();
	}
}
