package lk.vexview.api;

import lk.vexview.VexView;
import lk.vexview.gui.OpenedVexGui;
import lk.vexview.gui.VexGui;
import lk.vexview.hud.VexShow;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** 替身: VexView 的接口; 打开的界面与 HUD 打印为一行. */
public class VexViewAPI {
	public static VexView getVexView() {
		return (VexView) Bukkit.getPluginManager().getPlugin("VexView");
	}

	public static void openGui(Player player, VexGui gui) {
		player.setView(new OpenedVexGui(player, gui));
		System.out.println("[" + player.getName() + "] GUI " + gui);
	}

	public static OpenedVexGui getPlayerCurrentGui(Player player) {
		return player.getView() instanceof OpenedVexGui open ? open : null;
	}

	public static void sendHUD(Player player, VexShow show) {
		getVexView().getHuds(player).put(show.getId(), show);
		System.out.println("[" + player.getName() + "] HUD + " + show);
	}

	public static void removeHUD(Player player, String id) {
		if(getVexView().getHuds(player).remove(id) != null) System.out.println("[" + player.getName() + "] HUD - " + id);
	}
}
