package FentaNia.VexSign2.Utils;

import FentaNia.VexSign2.Main.PluginInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Utils {
	
	/**
	 * 向控制台输出日志
	 * @param msg 内容
	 */
	public static void Log(String msg) {
		Bukkit.getConsoleSender().sendMessage(msg);
	}
	
	/**
	 * 向控制台输出带插件前缀的消息
	 * @param msg 内容
	 */
	public static void Msg(String msg) {
		Bukkit.getConsoleSender().sendMessage(PluginInfo.log + " " + msg);
	}
	
	/**
	 * 保存默认配置文件(已存在则不覆盖)
	 * @param plugin 插件
	 * @param fileName 文件名
	 * @param subFolder 数据目录下的子目录
	 */
	public static void saveDefaultConfig(JavaPlugin plugin, String fileName, String subFolder) {
		// subFolder is appended as text to the data folder path, so it needs a leading separator
		// such as "/Gui". An empty string means the data folder itself.
		File file = new File(plugin.getDataFolder() + subFolder, fileName);
		if(file.exists()) return;
		// Files.copy does not create missing parent folders.
		file.getParentFile().mkdirs();
		try(InputStream in = plugin.getResource(fileName)) {
			Files.copy(in, file.toPath());
		}catch(IOException e) {
			Log("§a> §c保存默认配置 " + fileName + " 失败！");
		}
	}
	
	/**
	 * 版本号转为可比较的数值, 如 2.6.10 -> 26.1
	 * @param version 版本号
	 * @return 数值
	 * @throws NumberFormatException 版本号不是数字
	 */
	public static double parseDouble(String version) {
		// Padding with ".0.0" lets "2.6" parse as 2.6.0, and parts past the third are ignored. For
		// example, 2.6.10 gives 2*10 + 6 + 10/100.0 = 26.1.
		String[] v = (version + ".0.0").split("\\.");
		return Integer.parseInt(v[0]) * 10 + Integer.parseInt(v[1]) + Integer.parseInt(v[2]) / 100.0;
	}
	
	/**
	 * 加载时显示插件名称与版本
	 */
	public static void Show() {
		Log(PluginInfo.log + " §a正在加载 §e" + PluginInfo.name + " §bv" + PluginInfo.version);
	}
}
