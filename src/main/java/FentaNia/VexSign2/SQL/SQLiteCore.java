/*
 * Loads the SQLite JDBC driver and opens a connection to a database file in the plugin's folder.
 * Failures show up only as a false or null return, without any logging.
 */
package FentaNia.VexSign2.SQL;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class SQLiteCore {

	/**
	 * 初始化SQLite驱动
	 * @return true表示成功
	 */
	public static boolean InitSQLiteCore(){
		try {
			Class.forName("org.sqlite.JDBC");
			return true;
		} catch (ClassNotFoundException | NullPointerException e) {
			return false;
		}
	}
	
	/**
	 * 创建SQLite连接
	 * @return 连接
	 */
	public static Connection getConnection(){
		try {
			// The path is relative to the working directory, for example
			// plugins/VexSign2/VexSign2.db on Unix.
			return DriverManager.getConnection("jdbc:sqlite:plugins"+File.separator+"VexSign2"+File.separator+"VexSign2"+".db");
		} catch (SQLException e) {
			return null;
		}
	}
}
