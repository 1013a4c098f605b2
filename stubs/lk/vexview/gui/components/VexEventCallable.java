package lk.vexview.gui.components;

import lk.vexview.event.VexSlotClickEvent;

import org.bukkit.entity.Player;

/** 替身: VexView 界面的回调, 由界面本身实现. */
public interface VexEventCallable {
	void onGuiClosed(Player player);

	void onGuiOpened(Player player);

	void onKeyPressed(Player player, int key, boolean pressed);

	void onButtonClick(Player player, VexButton button);

	void onSlotClick(Player player, VexSlot slot, VexSlotClickEvent.ClickType clickType);

	void onSlotInteractPost(Player player, int slot, boolean pressed);

	void onSlotInteractPre(Player player, int slot, boolean pressed);
}
