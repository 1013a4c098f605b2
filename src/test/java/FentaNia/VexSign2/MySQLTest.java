/*
 * Runs the plugin against a local MySQL/MariaDB database. It points the config at a fresh table,
 * signs Steve in through the GUI, and checks the row both through SQLManager and through a direct
 * JDBC query. It then restarts with a wrong password and expects startup to fail.
 */
package FentaNia.VexSign2;

import static org.junit.jupiter.api.Assertions.assertTrue;

import FentaNia.VexSign2.SQL.SQLManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/** 需要本机 MariaDB/MySQL 中的库 vexsign2 与用户 vexsign2 (见 .ci/run) */
class MySQLTest {

	@Test
	void keepsRowsInMariaDB() throws Exception {
		int day = LocalDate.now().getDayOfMonth();
		String uuid = TestServer.uuid("Steve");
		try(Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/vexsign2", "vexsign2", "vexsign2")) {
			// Dropping the table first means the plugin must create vexsign2_test itself on
			// startup.
			conn.prepareStatement("DROP TABLE IF EXISTS vexsign2_test").executeUpdate();
			TestServer.reset("UseMySQL: false", "UseMySQL: true", "DataTableName: vexsign2", "DataTableName: vexsign2_test");
			// Button ids are zero-based, so day - 1 is today's button.
			String out = TestServer.run("join Steve\nSteve /fg open\nclick Steve VexSign2_" + (day - 1) + "\n");
			assertTrue(out.contains("启动成功"), out);
			assertTrue(out.contains("[Steve] §a签到成功！"), out);
			assertTrue(SQLManager.QueryPlayerSign(uuid, "sign_day" + day));
			PreparedStatement query = conn.prepareStatement("SELECT sign_day" + day + " FROM vexsign2_test WHERE sign_uuid=?");
			query.setString(1, uuid);
			ResultSet rs = query.executeQuery();
			assertTrue(rs.next() && rs.getInt(1) == 1);
		}
		TestServer.reset("UseMySQL: false", "UseMySQL: true", "PassWord: vexsign2", "PassWord: wrong");
		String out = TestServer.run("");
		assertTrue(out.contains("§a> §c连接数据库出错！"), out);
		assertTrue(out.contains("启动失败"), out);
	}
}
