package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** 替身: Bukkit 的事件处理列表. */
public class HandlerList {
	/** 注销该插件登记的全部监听器 */
	public static void unregisterAll(JavaPlugin plugin) {
		Bukkit.getPluginManager().getListeners().values().removeIf(plugin::equals);
	}
}
