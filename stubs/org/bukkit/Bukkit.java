package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** 替身: Bukkit 的静态入口, 转到控制台服务端设置的 Server. */
public final class Bukkit {
	private static Server server;

	/**
	 * Silently replaces any earlier server, unlike Bukkit, which throws once a server is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Command getPluginCommand(String name) {
		return server.getCommands().get(name);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
