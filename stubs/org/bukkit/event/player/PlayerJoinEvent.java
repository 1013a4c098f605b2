package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** 替身: Bukkit 的玩家进入服务器事件. */
public class PlayerJoinEvent extends PlayerEvent {
	/**
	 * Bukkit's constructor also takes a join message; this stub keeps none.
	 */
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
