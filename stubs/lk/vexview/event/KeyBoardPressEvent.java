package lk.vexview.event;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** 替身: VexView 的按键事件; NOGUI 表示按键时没有打开界面. */
public class KeyBoardPressEvent extends PlayerEvent {
	public enum Type { NOGUI, GUI }

	private final int key;
	private final boolean pressed;
	private final Type type;

	public KeyBoardPressEvent(Player player, int key, boolean pressed, Type type) {
		super(player);
		this.key = key;
		this.pressed = pressed;
		this.type = type;
	}

	public int getKey() {
		return key;
	}

	/** true 为按下, false 为松开 */
	public boolean getEventKeyState() {
		return pressed;
	}

	public Type getType() {
		return type;
	}
}
