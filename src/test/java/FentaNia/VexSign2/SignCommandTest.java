/*
 * Drives the /fg subcommands through TestServer and checks the messages that players and the
 * console receive, plus sign data read back through SQLManager. Each test starts from reset, so
 * config.yml holds the defaults with the listed edits, and the plugin saves its other files on
 * startup.
 */
package FentaNia.VexSign2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FentaNia.VexSign2.SQL.SQLManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class SignCommandTest {
	final String uuid = TestServer.uuid("Alex");

	@Test
	void showsHelpByWhoAsks() throws Exception {
		TestServer.reset();
		String out = TestServer.run("join Steve op\njoin Alex\nSteve /fg\n/fg\nAlex /fg\n");
		// Steve, an op, gets six help lines. Player lines carry a [name] prefix, so "\n§2/fg
		// reload" matches only the console's copy, and the console's help has no /fg open line.
		assertEquals(6, TestServer.count(out, "[Steve] §2"), out);
		assertEquals(1, TestServer.count(out, "\n§2/fg reload - 重载插件."), out);
		assertFalse(out.contains("\n§2/fg open"), out);
		assertTrue(out.contains("[Alex] §c参数错误！"), out);
	}

	@Test
	void givesMakeUpCards() throws Exception {
		TestServer.reset();
		// Steve gets 2 cards and then 2302. The 2304 cards fill all 36 slots as stacks of 64, so
		// the later gives of 1 fail for lack of room. abc and the offline Bob fail earlier checks.
		String out = TestServer.run("join Steve op\njoin Alex\nSteve /fg give 2\nSteve /fg give Alex 3\nSteve /fg give abc\nSteve /fg give Bob 1\n"
				+ "inv Alex\nSteve /fg give 2302\nSteve /fg give 1\nSteve /fg give Steve 1\ninv Steve\n");
		assertTrue(out.contains("[Alex] §a你收到了由 §eSteve §a发送的 §b3 §a张补签卡"), out);
		assertTrue(out.contains("[Alex] inventory [PAPER x3 §b补签卡 [§7在签到界面点击过去未签到的日期即可补签]]"), out);
		assertTrue(out.contains("[Steve] §c请输入正确的数字"), out);
		assertTrue(out.contains("[Steve] §c该玩家未在线"), out);
		assertTrue(out.contains("[Steve] §c背包空间不足，发送物品失败"), out);
		assertTrue(out.contains("[Steve] §c该玩家背包空间不足，发送物品失败"), out);
		assertEquals(36, TestServer.count(out.substring(out.indexOf("[Steve] inventory")), "PAPER x64"), out);
	}

	@Test
	void setsADaySignedOrNot() throws Exception {
		TestServer.reset();
		int today = LocalDate.now().getDayOfMonth();
		// Without a day, set marks today. maybe is not a boolean and x is not a number, which
		// gives the two different errors checked below.
		String out = TestServer.run("join Steve op\njoin Alex\nSteve /fg set Alex true\nSteve /fg set Alex 3 true\nSteve /fg set Alex 3 false\n"
				+ "Steve /fg set Alex maybe\nSteve /fg set Alex x true\nSteve /fg set Bob true\n");
		assertTrue(out.contains("[Steve] §a成功重置玩家 §bAlex§a 当月 §e" + today + "§a 号的签到状态为: §b已签到"), out);
		assertTrue(SQLManager.QueryPlayerSign(uuid, "sign_day" + today));
		assertEquals(today == 3, SQLManager.QueryPlayerSign(uuid, "sign_day3"));
		assertTrue(out.contains("[Steve] §c参数错误！"), out);
		assertTrue(out.contains("[Steve] §c请输入正确的数字"), out);
		assertTrue(out.contains("[Steve] §c该玩家未在线"), out);
	}

	@Test
	void reloadsChangedConfigFiles() throws Exception {
		TestServer.reset();
		Runnable edit = () -> {
			try {
				Path config = TestServer.DIR.resolve("config.yml"), gui = TestServer.DIR.resolve("Gui").resolve("SignGui.yml");
				Files.writeString(config, Files.readString(config).replace("§b补签卡", "§d新补签卡"));
				Files.writeString(gui, Files.readString(gui).replace("tell [player]", "say [player]"));
			}catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		};
		// SignGui.yml exists only after the plugin saves it at startup, so the edits run as the
		// between step. The console and Steve each reload, hence two success messages.
		String out = TestServer.run("join Steve op\n", edit, "/fg reload\nSteve /fg give 1\nSteve /fg reload\nSteve /fg open\nclick Steve VexSign2_Custom0\ninv Steve\n");
		assertEquals(2, TestServer.count(out, "§a重载配置文件成功！"), out);
		assertTrue(out.contains("[Steve] inventory [PAPER x1 §d新补签卡"), out);
		assertTrue(out.contains("CONSOLE issued: /say Steve "), out);
	}

	@Test
	void createsARowOnceOnJoinAndForgetsOnQuit() throws Exception {
		TestServer.reset("Auto: false", "Auto: true");
		// The second join must not add another row, and quitting removes both tip HUD ids.
		String out = TestServer.run("join Alex\nquit Alex\njoin Alex\n");
		assertEquals(1, TestServer.count(out, "§a创建玩家记录成功！"), out);
		assertTrue(SQLManager.QueryPlayerInfo(uuid));
		assertTrue(out.contains("[Alex] HUD - VexSign2_Hub\n[Alex] HUD - VexSign2_Hubt"), out);
		// 自动打开界面: 退出时忘记状态, 重新进入后只打开一次
		assertEquals(2, TestServer.count(out, "[Alex] GUI ["), out);
	}
}
