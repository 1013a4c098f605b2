/*
 * Checks startup from an empty data directory, and the three ways a missing or unusable VexView
 * stops the plugin.
 */
package FentaNia.VexSign2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FentaNia.VexSign2.Main.Main;
import FentaNia.VexSign2.SQL.SQLManager;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void enablesWithVexView2610AndStopsItsTasks() throws Exception {
		// This uses clear, not reset, so the plugin saves its own default files; reset would also
		// set Delay to 0.
		TestServer.clear();
		Listener other = new Listener() {};
		// The extra listener is registered under VexView once startup is done, so the test can
		// show that disabling leaves it in place.
		String out = TestServer.run("/fg\njoin Steve\n", () -> Bukkit.getPluginManager().registerEvents(other, Bukkit.getPluginManager().getPlugin("VexView")), "stop\n", "2.6.10");
		assertTrue(Files.exists(TestServer.DIR.resolve("config.yml")));
		assertTrue(Files.exists(TestServer.DIR.resolve("Gui").resolve("SignGui.yml")));
		assertTrue(out.contains("§a> 创建数据表成功！"), out);
		assertTrue(out.contains("启动成功"), out);
		assertTrue(out.contains("§2/fg reload - 重载插件."), out);
		assertTrue(SQLManager.QueryPlayerInfo(TestServer.uuid("Steve")));
		// stop 时取消了尚未执行的 HUD 任务 (默认延迟 3 秒)
		assertFalse(out.contains("HUD"), out);
		// 禁用时只注销本插件的监听器
		assertTrue(Bukkit.getPluginManager().getListeners().containsKey(other));
		assertFalse(Bukkit.getPluginManager().getListeners().containsValue(Main.instance));
	}

	@Test
	void disablesWithoutUsableVexView() throws Exception {
		// By Utils.parseDouble's rule, 2.6.10 gives 26.1 and 2.5.8 gives 25.08, while 2.x makes
		// Integer.parseInt throw.
		String[][] cases = {{"none", "§a> §cVexView 未安装, 插件禁用!"}, {"2.5.8", "§a> §cVexView 版本低于2.6.10, 插件禁用!"}, {"2.x", "§a> §c获取VexView版本时错误, 插件禁用！"}};
		for(String[] c : cases) {
			TestServer.clear();
			String out = TestServer.run("/fg\n", c[0]);
			assertTrue(out.contains(c[1]), out);
			assertTrue(out.contains("启动失败"), out);
			assertFalse(out.contains("重载插件"), out);
		}
	}
}
