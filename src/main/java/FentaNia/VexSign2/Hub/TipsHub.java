/*
 * Sends a player two HUD elements built from Main.hub: the image, and the text line placed under
 * it. Each position and the image's second size pair are multiplied by the scale xl, and the ids
 * are the ones SignListener removes on quit.
 */
package FentaNia.VexSign2.Hub;

import FentaNia.VexSign2.Main.Main;

import java.util.Arrays;

import lk.vexview.api.VexViewAPI;
import lk.vexview.hud.VexImageShow;
import lk.vexview.hud.VexShow;
import lk.vexview.hud.VexTextShow;

import org.bukkit.entity.Player;

public class TipsHub {
	public TipsHub(Player player, int xl) {
		VexImageShow show = new VexImageShow("VexSign2_Hub", Main.hub.getI_url(), 
				Main.hub.getI_x() == 0 ? 0 : Main.hub.getI_x()*xl, 
				Main.hub.getI_y() == 0 ? 0 : Main.hub.getI_y()*xl, 
				Main.hub.getI_w(), 
				Main.hub.getI_h(),
				Main.hub.getI_xs()*xl, 
				Main.hub.getI_ys()*xl, 0);
		VexShow vt = new VexTextShow("VexSign2_Hubt",
				Main.hub.getI_x() == 0 ? 0 : Main.hub.getI_x()*xl, 
				(Main.hub.getI_y() == 0 ? 0 : (Main.hub.getI_y() + Main.hub.getI_ys() + 2))*xl, 
				Arrays.asList(Main.hub.getText()), 0);
		VexViewAPI.sendHUD(player, show);
		VexViewAPI.sendHUD(player, vt);
	}
}
