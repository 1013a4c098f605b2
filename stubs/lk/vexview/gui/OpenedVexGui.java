package lk.vexview.gui;

import java.util.ArrayList;
import java.util.List;

import lk.vexview.gui.components.VexButton;

import org.bukkit.entity.Player;

/** 替身: VexView 中玩家打开着的界面与其动态组件. */
public class OpenedVexGui {
	private final Player player;
	private final VexGui gui;
	private final List<Object> dynamic = new ArrayList<>();

	public OpenedVexGui(Player player, VexGui gui) {
		this.player = player;
		this.gui = gui;
	}

	public VexGui getGui() {
		return gui;
	}

	public void addDynamicComponent(Object component) {
		dynamic.add(component);
		System.out.println("[" + player.getName() + "] GUI + " + component);
	}

	public void removeDynamicComponent(Object component) {
		dynamic.remove(component);
		System.out.println("[" + player.getName() + "] GUI - " + component);
	}

	/** 按 id 找按钮, 动态组件优先 (服务端用) */
	public VexButton getButton(String id) {
		List<Object> all = new ArrayList<>(dynamic);
		all.addAll(gui.getComponents());
		for(Object component : all) {
			if(component instanceof VexButton button && button.getId().equals(id)) return button;
		}
		return null;
	}
}
