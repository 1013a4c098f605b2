package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** 替身: Bukkit 的玩家登录事件. */
public class PlayerLoginEvent extends PlayerEvent {
	/**
	 * Bukkit's also takes hostname and address and carries a login result; here none.
	 */
	public PlayerLoginEvent(Player player) {
		super(player);
	}
}
