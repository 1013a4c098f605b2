package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** 替身: Bukkit 的玩家退出服务器事件. */
public class PlayerQuitEvent extends PlayerEvent {
	/**
	 * Bukkit's constructor also takes a quit message; this stub keeps none.
	 */
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
