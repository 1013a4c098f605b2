package lk.vexview.event;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** 替身: VexView 的玩家客户端验证完成事件. */
public class VerificationFinishEvent extends PlayerEvent {
	public VerificationFinishEvent(Player player) {
		super(player);
	}
}
