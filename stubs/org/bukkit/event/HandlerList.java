package org.bukkit.event;

import org.bukkit.Bukkit;

/** 替身: Bukkit 的事件处理列表. */
public class HandlerList {
	public static void unregisterAll() {
		Bukkit.getPluginManager().getListeners().clear();
	}
}
