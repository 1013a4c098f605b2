package lk.vexview;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import lk.vexview.event.VerificationFinishEvent;
import lk.vexview.hud.VexShow;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** 替身: VexView 插件 (不重写客户端渲染), 保存版本、玩家客户端窗口宽度与 HUD. */
public class VexView extends JavaPlugin {
	private final String version;
	private final Map<String, Integer> widths = new HashMap<>();
	private final Map<String, Map<String, VexShow>> huds = new HashMap<>();

	public VexView(String version) {
		this.version = version;
		setName("VexView");
	}

	public String getVersion() {
		return version;
	}

	/** 客户端窗口宽度; 未知时抛出 NullPointerException */
	public int getPlayerClientWindowWidth(Player player) {
		return widths.get(player.getName());
	}

	/** 玩家客户端验证完成 (服务端用) */
	public void verify(Player player, Integer width) {
		widths.put(player.getName(), width);
		Bukkit.getPluginManager().callEvent(new VerificationFinishEvent(player));
	}

	/** 玩家当前显示的 HUD, 以 id 为键 */
	public Map<String, VexShow> getHuds(Player player) {
		return huds.computeIfAbsent(player.getName(), name -> new LinkedHashMap<>());
	}
}
