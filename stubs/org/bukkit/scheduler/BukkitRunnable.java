package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** 替身: Bukkit 的可调度任务. */
public abstract class BukkitRunnable implements Runnable {
	/**
	 * Unlike Bukkit, returns no task and never rejects rescheduling.
	 */
	public void runTask(JavaPlugin plugin) {
		Bukkit.getScheduler().runTask(plugin, this);
	}
}
