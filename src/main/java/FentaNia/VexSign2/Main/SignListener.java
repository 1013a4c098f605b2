/*
 * Bukkit and VexView event handlers. They open the sign-in GUI on a hotkey or automatically after
 * VexView's client check, create a database row for new players, and show or remove the hub HUD.
 * The auto map, keyed by player name, records whether a player has passed login. Bukkit fires
 * login before join, so a new player is put as true at login, and join leaves that entry alone.
 * The verification event then finds true and opens the GUI, and quit removes the entry and the
 * HUD.
 */
package FentaNia.VexSign2.Main;

import FentaNia.VexSign2.Gui.SignGui;
import FentaNia.VexSign2.Hub.TipsHub;
import FentaNia.VexSign2.SQL.SQLManager;

import java.util.HashMap;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.KeyBoardPressEvent;
import lk.vexview.event.VerificationFinishEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SignListener implements Listener {
	/**
	 * Filled only while Main.auto is on; each entry is removed on quit.
	 */
	private HashMap<String, Boolean> auto = new HashMap<String, Boolean>();
	
	@EventHandler
	public void OnKey(KeyBoardPressEvent e) {
		// Returns when the key state is true, so only the other state can open the GUI.
		if(e.getEventKeyState()) return;
		// Reacts only while the event type is NOGUI.
		if(e.getType().toString().equalsIgnoreCase("NOGUI")) {
			if(Main.SignKeys == -1) return;
			else if(e.getKey() == Main.SignKeys){
				VexViewAPI.openGui(e.getPlayer(), new SignGui(Scale(e.getPlayer()), e.getPlayer()));
			}
		}
	}
	
	@EventHandler
	public void OnJoin(PlayerJoinEvent e) {
		if(Main.auto) {
			if(!auto.containsKey(e.getPlayer().getName())) {
				auto.put(e.getPlayer().getName(), false);
			}
		}
		// A false result means this UUID has no row yet, so one is created on the first join.
		if(!SQLManager.QueryPlayerInfo(e.getPlayer().getUniqueId().toString())) {
			SQLManager.CreatePlayerInfo(e.getPlayer().getUniqueId().toString());
		}
	}
	
	@EventHandler
	public void OnLogin(PlayerLoginEvent e) {
		if(Main.auto) {
			if(auto.containsKey(e.getPlayer().getName())) {
				// A true entry opens the GUI here; a false one is switched to true.
				if(auto.get(e.getPlayer().getName())) {
					VexViewAPI.openGui(e.getPlayer(), new SignGui(Scale(e.getPlayer()), e.getPlayer()));
				}
				else {
					auto.replace(e.getPlayer().getName(), true);
				}
			}
			else {
				auto.put(e.getPlayer().getName(), true);
			}
		}
	}
	
	@EventHandler
	public void OnVexViewLoad(VerificationFinishEvent e) {
		if(Main.auto) {
			if(auto.containsKey(e.getPlayer().getName())) {
				// Same handling as OnLogin. After a login the entry is true, so the GUI opens once
				// the client check finishes.
				if(auto.get(e.getPlayer().getName())) {
					VexViewAPI.openGui(e.getPlayer(), new SignGui(Scale(e.getPlayer()), e.getPlayer()));
				}
				else {
					auto.replace(e.getPlayer().getName(), true);
				}
			}
			else {
				auto.put(e.getPlayer().getName(), true);
			}
		}
		if(Main.hub.isEnable()) {
			// Delay is in seconds and the scheduler counts ticks, e.g. a Delay of 3 waits 60
			// ticks. The scale is read when the task runs.
			Bukkit.getScheduler().runTaskLater(Main.instance, () -> new TipsHub(e.getPlayer(), Scale(e.getPlayer())), Main.hub.getDelay() * 20L);
		}
	}
	
	@EventHandler
	public void OnQuit(PlayerQuitEvent e) {
		if(Main.auto) {
			if(auto.containsKey(e.getPlayer().getName())) {
				auto.remove(e.getPlayer().getName());
			}
		}
		if(Main.hub.isEnable()) {
			// Both ids match the ones TipsHub sends.
			VexViewAPI.removeHUD(e.getPlayer(), "VexSign2_Hub");
			VexViewAPI.removeHUD(e.getPlayer(), "VexSign2_Hubt");
		}
	}
	
	// Maps the client window width to a GUI scale factor; unknown widths keep 1
	public static int Scale(Player player) {
		int xl = 1;
		try{
			int w = VexViewAPI.getVexView().getPlayerClientWindowWidth(player);
			// E.g. a window 1920 wide gives 4, and one 1366 wide stays 1.
			if(w >= 480 && w <= 500) xl = 1;
			else if(w >= 960 && w <= 1000) xl = 2;
			else if(w >= 1920 && w <= 2000) xl = 4;
			else if(w >= 2560 && w <= 2600) xl = 8;
			else if(w >= 4096 && w <= 4150) xl = 16;
			else if(w >= 8192 && w <= 8200) xl = 32;
		}catch(NullPointerException e) {
			// A failed width lookup also falls back to 1.
			xl = 1;
		}
		return xl;
	}
}
