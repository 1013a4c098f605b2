package org.bukkit.command;

/** 替身: Bukkit 的命令发送者 (玩家或控制台). */
public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
