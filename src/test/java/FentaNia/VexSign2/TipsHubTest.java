/*
 * Checks the join tip HUD. With Delay: 1 it appears only after the next input line is echoed, and
 * with Enable: false no HUD is sent at all.
 */
package FentaNia.VexSign2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TipsHubTest {

	@Test
	void showsTheTipAfterTheDelayOnlyWhenEnabled() throws Exception {
		TestServer.reset("Delay: 0", "Delay: 1");
		String out = TestServer.run("join Steve\ninv Steve\n");
		assertTrue(out.indexOf("> inv Steve") < out.indexOf("[Steve] HUD + VexSign2_Hub image [local]VexSign2/hub.png"), out);
		assertTrue(out.contains("[Steve] HUD + VexSign2_Hubt text [§e今天签到了吗? 按 G 打开签到界面]"), out);
		TestServer.reset("Enable: true", "Enable: false");
		assertFalse(TestServer.run("join Steve\nquit Steve\n").contains("HUD"));
	}
}
