package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** 替身: Bukkit 的玩家事件, 也是本服务端所有事件的基类. */
public abstract class PlayerEvent {
	private final Player player;

	protected PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
