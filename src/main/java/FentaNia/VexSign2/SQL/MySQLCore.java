/*
 * Loads the MySQL JDBC driver and opens connections built from the host, port, database name, user
 * and password held in Main.info. Both methods log failures and report them by returning false or
 * null.
 */
package FentaNia.VexSign2.SQL;

import FentaNia.VexSign2.Main.Main;
import FentaNia.VexSign2.Utils.Utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQLCore {
	
	/**
	 * 初始化MySQL驱动
	 * @return true表示成功
	 */
	public static boolean InitMySQLCore() {
		try {
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException | NullPointerException e) {
			Utils.Msg("§cMySQL -> " + e.getMessage());
			return false;
		}
		return true;
	}
	/**
	 * 获取Mysql数据库连接
	 * @return 连接
	 */
	public static Connection getConnection() {
		try {
			//创建数据库连接
			Connection conn = DriverManager.getConnection("jdbc:mysql://" + Main.info.getIp() + ":" + Main.info.getPort()+"/" + Main.info.getDatabaseName() + 
					"?useSSL=false&serverTimezone=UTC", Main.info.getUsername(), Main.info.getPassword());
			return conn;
		} catch (SQLException e) {
			Utils.Msg("§cMySQL -> " + e.getMessage());
			// Callers must check for null, because a failed connect returns no connection.
			return null;
		}
	}
}
