/*
 * Exercises the signing GUI: opening it by command and key, signing today, making up a past day
 * with a card, claiming a cumulative reward and running a custom button. Day buttons are
 * zero-based, so VexSign2_(n - 1) is day n; on the 10th, today is VexSign2_9 with image
 * day/10_3.png. Data stays on disk across TestServer.run calls within one test, since only reset
 * clears it.
 */
package FentaNia.VexSign2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import FentaNia.VexSign2.SQL.SQLManager;

import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class SignGuiTest {
	final LocalDate today = LocalDate.now();
	final int day = today.getDayOfMonth();
	final String uuid = TestServer.uuid("Steve");

	@Test
	void opensByCommandAndKeyAndResetsANewMonth() throws Exception {
		TestServer.reset();
		String out = TestServer.run("join Steve\nSteve /fg open\n");
		// Only the first GUI line is kept, which is the full GUI printed on opening.
		String gui = out.substring(out.indexOf("[Steve] GUI "));
		gui = gui.substring(0, gui.indexOf('\n'));
		assertTrue(gui.contains("image [local]VexSign2/month/" + today.getMonthValue() + ".png"), gui);
		// The 4 + 1 subtracted are the non-day reward and custom buttons, leaving one button per
		// day of the month.
		assertEquals(today.lengthOfMonth(), TestServer.count(gui, "button VexSign2_") - 4 - 1);
		assertTrue(gui.contains("button VexSign2_" + (day - 1) + " \"\" [local]VexSign2/day/" + day + "_3.png [local]VexSign2/sign_today.png"), gui);
		// The last day of a month has no next-day button to check.
		if(day < today.lengthOfMonth()) assertTrue(gui.contains("button VexSign2_" + day + " \"\" [local]VexSign2/day/" + (day + 1) + "_1.png"), gui);
		assertTrue(gui.contains("button VexSign2_Rew28 \"§e累计28天\""), gui);
		assertTrue(gui.contains("text [§e本月已签到: 0]"), gui);
		assertTrue(gui.contains("button VexSign2_Custom0 \"§b签到说明\""), gui);
		// 按键: 没有打开界面时松开 G 键打开; 界面已打开时不再打开
		assertEquals(1, TestServer.count(TestServer.run("join Steve\nkey Steve 34\nkey Steve 34\n"), "[Steve] GUI ["));
		// 上个月的记录在打开界面时清空
		SQLManager.UpdatePlayerInfo(uuid, today.minusMonths(1).getMonthValue(), "sign_day" + day, 1);
		TestServer.run("join Steve\nSteve /fg open\n");
		assertTrue(SQLManager.QueryMonthInfo(uuid, today.getMonthValue()));
		assertFalse(SQLManager.QueryPlayerSign(uuid, "sign_day" + day));
		// 键码 -1 关闭按键 (自动打开见 SignCommandTest)
		TestServer.reset("Keys: 34", "Keys: -1");
		assertFalse(TestServer.run("join Steve\nkey Steve 34\n").contains("[Steve] GUI ["));
	}

	@Test
	void signsInTodayOnce() throws Exception {
		TestServer.reset();
		// Clicking tomorrow must not sign. The step is skipped on the last day, which has no
		// tomorrow.
		String future = day < today.lengthOfMonth() ? "click Steve VexSign2_" + day + "\n" : "";
		// Today is clicked twice with a reopen in between, yet only one reward and one success
		// message may appear.
		String out = TestServer.run("join Steve\nSteve /fg open\n" + future + "click Steve VexSign2_" + (day - 1) + "\nSteve /fg open\nclick Steve VexSign2_" + (day - 1) + "\n");
		assertEquals(1, TestServer.count(out, "CONSOLE issued: /give Steve emerald 1"), out);
		assertEquals(1, TestServer.count(out, "[Steve] §a签到成功！"), out);
		assertTrue(out.contains("button VexSign2_" + (day - 1) + " \"\" [local]VexSign2/day/" + day + "_4.png"), out);
		assertTrue(SQLManager.QueryPlayerSign(uuid, "sign_day" + day));
		assertFalse(SQLManager.QueryPlayerSign(uuid, "sign_day" + (day + 1)));
	}

	@Test
	void makesUpAPastDayWithACard() throws Exception {
		assumeTrue(day > 1, "本月第一天没有过去的日期");
		TestServer.reset();
		// The first click has no card and fails. With 2 cards, the second click makes up day 1,
		// leaves 1 card and sends the button back as a dynamic component.
		String out = TestServer.run("join Steve op\nSteve /fg open\nclick Steve VexSign2_0\nSteve /fg give 2\nclick Steve VexSign2_0\ninv Steve\n");
		assertTrue(out.contains("[Steve] §c补签失败，你还没有补签卡！"), out);
		assertEquals(1, TestServer.count(out, "CONSOLE issued: /give Steve emerald 1"), out);
		assertTrue(out.contains("[Steve] GUI + button VexSign2_0 \"\" [local]VexSign2/day/1_2.png [local]VexSign2/day/1_2.png"), out);
		assertTrue(out.contains("[Steve] §a补签成功！"), out);
		assertTrue(out.contains("[Steve] inventory [PAPER x1 §b补签卡"), out);
		assertTrue(SQLManager.QueryPlayerSign(uuid, "sign_day1"));
	}

	@Test
	void givesACumulativeRewardOnceWithEnoughDays() throws Exception {
		TestServer.reset();
		StringBuilder in = new StringBuilder("join Steve op\nSteve /fg open\n");
		// Days 1 to 6 exist in every month, so six signed days can be set on any date, one short
		// of the 7-day reward.
		for(int i = 1; i <= 6; i++) in.append("Steve /fg set Steve ").append(i).append(" true\n");
		in.append("Steve /fg open\nclick Steve VexSign2_Rew7\n");
		String out = TestServer.run(in.toString());
		assertFalse(out.contains("diamond"), out);
		assertFalse(SQLManager.QueryPlayerRew(uuid, "sign_rew7"));
		// Setting day 7 makes seven signed days. Rew7 is clicked twice but pays once and is
		// recorded in sign_rew7.
		out = TestServer.run("join Steve op\nSteve /fg set Steve 7 true\nSteve /fg open\nclick Steve VexSign2_Rew7\nSteve /fg open\nclick Steve VexSign2_Rew7\n");
		assertEquals(1, TestServer.count(out, "CONSOLE issued: /give Steve diamond 1"), out);
		assertEquals(1, TestServer.count(out, "[Steve] §a领取累计签到奖励成功！"), out);
		assertTrue(SQLManager.QueryPlayerRew(uuid, "sign_rew7"));
	}

	@Test
	void runsACustomButtonsCommands() throws Exception {
		TestServer.reset();
		String out = TestServer.run("join Steve\nSteve /fg open\nclick Steve VexSign2_Custom0\n");
		assertTrue(out.contains("CONSOLE issued: /tell Steve 每天签到领取奖励, 累计签到7/14/21/28天还有额外奖励"), out);
		// 没有自定义按钮时照常加载界面
		String yml = Files.readString(TestServer.DIR.resolve("Gui").resolve("SignGui.yml"));
		// Cutting at the Custom: key drops that section and everything after it. The file exists
		// because the first run saved it.
		Files.writeString(TestServer.DIR.resolve("Gui").resolve("SignGui.yml"), yml.substring(0, yml.indexOf("  Custom:")));
		out = TestServer.run("join Steve\nSteve /fg open\n");
		assertTrue(out.contains("[Steve] GUI ["), out);
		assertFalse(out.contains("VexSign2_Custom"), out);
	}
}
