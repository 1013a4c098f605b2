/*
 * Stores each player's monthly sign-in record in one database table, using MySQL or SQLite
 * according to the Main.MySQL flag for both the connection and the table name. InitDataBase sets
 * up the driver and tests a connection, and CreatePlayerTable then issues CREATE TABLE IF NOT
 * EXISTS; the per-player methods rely on that table existing. Every query or update opens its own
 * connection through getConnections and closes it in a finally block. A row holds a uuid, the
 * month it belongs to, 31 day flags and four reward flags, and a flag counts as set when it equals
 * 1.
 */
package FentaNia.VexSign2.SQL;

import FentaNia.VexSign2.Main.Main;
import FentaNia.VexSign2.Utils.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;

public class SQLManager {
	
	/**
	 * Column list and placeholders for inserting a full row: 37 columns (uuid, month, 31 days, 4
	 * rewards) match the 37 question marks, so adding a column to the table builders also needs a
	 * name here, one more placeholder and a longer loop in CreatePlayerInfo.
	 */
	public static final String Table_Press = "(sign_uuid, sign_month, sign_day1, sign_day2, "
			+"sign_day3, sign_day4, sign_day5, sign_day6, sign_day7, sign_day8, sign_day9, "
			+"sign_day10, sign_day11, sign_day12, sign_day13, sign_day14, sign_day15, "
			+"sign_day16, sign_day17, sign_day18, sign_day19, sign_day20, sign_day21, "
			+"sign_day22, sign_day23, sign_day24, sign_day25, sign_day26, sign_day27, "
			+"sign_day28, sign_day29, sign_day30, sign_day31, sign_rew7, "
			+"sign_rew14, sign_rew21, sign_rew28) "
			+"values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * 获取数据库表
	 * @param name 表名
	 * @return 数据库表
	 */
	public static String getMySQLTable(String name){
		StringBuffer table = new StringBuffer();
		// 开始定义数据表
		table.append("CREATE TABLE IF NOT EXISTS `"+Main.info.getDatabaseName()+"`.`"+name+"` (`id` int(11) NOT NULL AUTO_INCREMENT");
		// 定义表头
		table.append(", `sign_uuid` varchar(36) NOT NULL");
		// 定义表头 -> 签到月份
		table.append(", `sign_month` int(2)");
		// 定义表进度
		for(int i=1;i<=31;i++){
			// Produces sign_day1 through sign_day31, one column for each possible day of a month.
			table.append(", `sign_day"+i+"` int(1)");
		}
		// 累计奖励
		for(int i=1;i<=4;i++){
			// i*7 gives sign_rew7, sign_rew14, sign_rew21 and sign_rew28; these names must match
			// Table_Press and UpdateMonthDay.
			table.append(", `sign_rew"+(i*7)+"` int(1) ");
		}
		// 查询设置
		table.append(", PRIMARY KEY (`id`)) ");
		table.append("ENGINE=InnoDB AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;");
		return table.toString();
	}
	
	/**
	 * 获取数据库表
	 * @param name 表名
	 * @return 数据库表
	 */
	public static String getSQLiteTable(String name){
		// Same columns as the MySQL builder, but without the database prefix and the
		// ENGINE/CHARSET clauses, which are MySQL syntax, and with sign_uuid left nullable.
		StringBuffer table = new StringBuffer();
		// 开始定义数据表
		table.append("CREATE TABLE IF NOT EXISTS "+name+" (id INTEGER PRIMARY KEY AUTOINCREMENT,");
		// 定义表头
		table.append("`sign_uuid` varchar(36),");
		// 定义表头 -> 签到月份
		table.append("`sign_month` int(2)");
		// 定义表进度
		for(int i=1;i<=31;i++){
			table.append(", `sign_day"+i+"` int(1)");
		}
		// 累计奖励
		for(int i=1;i<=4;i++){
			table.append(", `sign_rew"+(i*7)+"` int(1)");
		}
		// 查询设置
		table.append(")");
		return table.toString();
	}
	
	/**
	 * 获取连接(可能为MySQL/SQLite)
	 * @return Connection
	 */
	public static Connection getConnections() {
		// A null result means no connection, and every caller below checks for null before use.
		return (Main.MySQL)?MySQLCore.getConnection():SQLiteCore.getConnection();
	}
	
	/**
	 * 获取数据表名称(若使用SQLite则固定为VexSign2)
	 * @return 数据表名称
	 */
	public static String getDataTableName(){
		return (Main.MySQL)?Main.info.getDataTableName():"VexSign2";
	}
	
	/**
	 * 数据库初始化
	 * @return 结果
	 */
	public static boolean InitDataBase(){
		// If the driver cannot be set up, the plugin disables itself and false is returned before
		// any connection is tried.
		if(Main.MySQL){
			if(!MySQLCore.InitMySQLCore()){
				Utils.Log("§a> §c初始化驱动出错！");
				Bukkit.getPluginManager().disablePlugin(Main.instance);
				return false;
			}
		}else{
			if(!SQLiteCore.InitSQLiteCore()){
				Utils.Log("§a> §c初始化驱动出错！");
				Bukkit.getPluginManager().disablePlugin(Main.instance);
				return false;
			}
		}
		// This connection only proves the settings work, so true is returned only when both
		// opening and closing it succeed, while a null connection disables the plugin.
		Connection conn = getConnections();
		if(conn != null){
			// 连接成功则关闭测试连接
			try {
				conn.close();
				return true;
			} catch (SQLException e) {
				Utils.Log("§a> §a连接数据库成功！");
			}
		}else{
			Utils.Log("§a> §c连接数据库出错！");
			Bukkit.getPluginManager().disablePlugin(Main.instance);
		}
		return false;
	}
	
	/**
	 * 创建数据表
	 */
	public static void CreatePlayerTable(String name){
		Connection conn = getConnections();
		if(conn != null){
			try {
				// On SQLite the name argument is ignored and VexSign2 is used, which matches
				// getDataTableName, so later queries hit the same table.
				String sql = (Main.MySQL)?getMySQLTable(name):getSQLiteTable("VexSign2");
				PreparedStatement prepar = conn.prepareStatement(sql);
				//执行建表语句
				prepar.executeUpdate();
				Utils.Log("§a> 创建数据表成功！");
			} catch (SQLException e) {
				Utils.Log("§a> §c创建数据表失败！"+e.getLocalizedMessage() + " " + e.getErrorCode());
				// The other methods cannot work without the table, so a failed CREATE disables the
				// plugin.
				Bukkit.getPluginManager().disablePlugin(Main.instance);
			} finally {
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}else{
			Utils.Log("§a> §c创建数据表失败！");
			Bukkit.getPluginManager().disablePlugin(Main.instance);
		}
	}
	
	/**
	 * 创建一份空白的玩家签到数据
	 * @param uuid UUID
	 */
	public static void CreatePlayerInfo(String uuid){
		// Insertion is skipped when a row already exists, so repeated calls keep one row per uuid;
		// QueryPlayerInfo also returns true when it cannot connect or the query fails, and then
		// nothing is inserted.
		if(!QueryPlayerInfo(uuid)){
			Connection conn = getConnections();
			if(conn != null){
				try {
					String sql = "INSERT INTO `"+getDataTableName()+"` "
							+ Table_Press;
					PreparedStatement prepar = conn.prepareStatement(sql);
					prepar.setString(1, uuid);
					prepar.setInt(2, 0);
					// Parameter 1 is the uuid and 2 the month, so i+2 fills parameters 3 to 37:
					// the 31 day columns, then the four reward columns, all set to 0.
					for(int i=1;i<=35;i++){
						prepar.setInt(i+2, 0);
					}
					if(prepar.executeUpdate()>0){
						Utils.Msg("§a创建玩家记录成功！");
					}else{
						Utils.Msg("§c创建玩家记录失败！");
					}
				} catch (SQLException e) {
					Utils.Msg("§c创建玩家记录失败！\n"+e.getMessage());
				} finally{
					try {
						conn.close();
					} catch (SQLException e) {
					}
				}
			}
		}
	}
	
	/**
	 * 查找玩家签到数据
	 * @param uuid UUID
	 * @return false表示没有
	 */
	public static boolean QueryPlayerInfo(String uuid){
		Connection conn = getConnections();
		if(conn != null){
			try {
				String sql = "SELECT * FROM `"+getDataTableName()+"` WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				ResultSet rs = prepar.executeQuery();
				// True when at least one row matches; the finally block still closes the
				// connection after this return.
				return rs.next();
			} catch (SQLException e) {
				Utils.Msg("§c查询玩家记录失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		// Reached only when no connection was made or the query threw, and reports the row as
		// present.
		return true;
	}
	
	/**
	 * 查询玩家-日签到状态
	 * @param uuid UUID
	 * @param day 日期
	 * @return 状态
	 */
	public static boolean QueryPlayerSign(String uuid,String day){
		Connection conn = getConnections();
		if(conn != null){
			try {
				String sql = "SELECT * FROM `"+getDataTableName()+"` WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				ResultSet rs = prepar.executeQuery();
				if(rs.next()){
					// day is a column name such as sign_day5; a name not in the table throws
					// SQLException, which is caught below, giving false.
					return rs.getInt(day)==1;
				}
			} catch (SQLException e) {
				Utils.Msg("§c查询玩家签到状态失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		return false;
	}
	
	/**
	 * 查询月份状态
	 * @param uuid UUID
	 * @param month 月份
	 * @return 状态
	 */
	public static boolean QueryMonthInfo(String uuid,int month){
		Connection conn = getConnections();
		if(conn != null){
			try {
				String sql = "SELECT * FROM `"+getDataTableName()+"` WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				ResultSet rs = prepar.executeQuery();
				if(rs.next()){
					// Compares the stored month with the given one; for example, stored 3 and
					// month 4 gives false.
					return rs.getInt("sign_month")==month;
				}
			} catch (SQLException e) {
				Utils.Msg("§c查询玩家月份信息失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		// A missing row, a missing connection or a failed query all end here and give true.
		return true;
	}
	
	/**
	 * 重置-月签到
	 * @param uuid UUID
	 * @param month 月份
	 */
	public static boolean UpdateMonthDay(String uuid,int month){
		Connection conn = getConnections();
		if(conn != null){
			try {
				StringBuffer sql = new StringBuffer();
				// Sets the new month and clears all 31 day flags and the four reward flags in one
				// statement; only the uuid is a bound parameter.
				sql.append("UPDATE `"+getDataTableName()+"` SET `sign_month`='"+month+"'");
				for(int i=1;i<=31;i++){
					sql.append(", `sign_day"+i+"`='0' ");
				}
				sql.append(", `sign_rew7`='0', `sign_rew14`='0', `sign_rew21`='0', `sign_rew28`='0'");
				sql.append(" WHERE `sign_uuid`=?");
				PreparedStatement prepar = conn.prepareStatement(sql.toString());
				prepar.setString(1, uuid);
				// executeUpdate returns the affected row count, so 0 means no row for this uuid
				// and the method returns false.
				if(prepar.executeUpdate()>0){
					return true;
				}
			} catch (SQLException e) {
				Utils.Msg("§c重置修改玩家月签到失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		return false;
	}
	
	/**
	 * 查询玩家总签到天数
	 * @param uuid UUID
	 * @return 天数
	 */
	public static int QueryPlayerDays(String uuid){
		Connection conn = getConnections();
		int days = 0;
		if(conn != null){
			try {
				String sql = "SELECT * FROM `"+getDataTableName()+"` WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				ResultSet rs = prepar.executeQuery();
				// Counts the flags equal to 1 across sign_day1 to sign_day31 for every matching
				// row; with flags on days 1, 2 and 5, days is 3. No row gives 0, while an error or
				// a missing connection gives -1.
				while(rs.next()){
					for(int i=1;i<32;i++){
						if(rs.getInt("sign_day"+i)==1){
							days++;
						}
					}
				}
				return days;
			} catch (SQLException e) {
				Utils.Msg("§c查询玩家已签到天数失败！\n"+e.getMessage());
				return -1;
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		return -1;
	}
	
	/**
	 * 查询玩家累计奖励领取状态
	 * @param uuid UUID
	 * @param rew 奖励
	 * @return false表示没有
	 */
	public static boolean QueryPlayerRew(String uuid,String rew){
		Connection conn = getConnections();
		if(conn != null){
			try {
				String sql = "SELECT * FROM `"+getDataTableName()+"` WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				ResultSet rs = prepar.executeQuery();
				if(rs.next()){
					// rew is a reward column name such as sign_rew14, read the same way as a day
					// flag.
					return rs.getInt(rew)==1;
				}
			} catch (SQLException e) {
				Utils.Msg("§c查询玩家累计奖励领取状态失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		return false;
	}
	
	/**
	 * 修改玩家签到状态
	 * @param uuid UUID
	 * @param day 日期
	 * @param index 状态
	 */
	public static boolean UpdatePlayerInfo(String uuid,int month,String day,int index){
		Connection conn = getConnections();
		if(conn != null){
			try {
				// Writes the month together with one day column, so marking a day also stamps the
				// row's month; day and index are placed into the SQL text as given.
				String sql = "UPDATE `"+getDataTableName()+"` SET `sign_month`='"+month+"', `"+day+"`="+index+" WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				if(prepar.executeUpdate()>0){
					return true;
				}
			} catch (SQLException e) {
				Utils.Msg("§c修改玩家签到状态失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		return false;
	}
	
	/**
	 * 修改玩家签到状态
	 * @param uuid UUID
	 * @param day 日期
	 * @param index 状态
	 */
	public static boolean UpdatePlayerInfo(String uuid,String day,int index){
		Connection conn = getConnections();
		if(conn != null){
			try {
				// Same as the four-argument overload, except sign_month is left unchanged.
				String sql = "UPDATE `"+getDataTableName()+"` SET `"+day+"`="+index+" WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				if(prepar.executeUpdate()>0){
					return true;
				}
			} catch (SQLException e) {
				Utils.Msg("§c修改玩家签到状态失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		return false;
	}
	
	/**
	 * 修改玩家累计奖励领取状态
	 * @param uuid UUID
	 * @param rew 奖励列名
	 * @param index 状态
	 */
	public static boolean UpdatePlayerRew(String uuid,String rew,int index){
		Connection conn = getConnections();
		if(conn != null){
			try {
				// rew must name one of the sign_rew columns; true is returned only when a row for
				// the uuid was changed.
				String sql = "UPDATE `"+getDataTableName()+"` SET `"+rew+"`="+index+" WHERE `sign_uuid`=?";
				PreparedStatement prepar = conn.prepareStatement(sql);
				prepar.setString(1, uuid);
				if(prepar.executeUpdate()>0){
					return true;
				}
			} catch (SQLException e) {
				Utils.Msg("§c修改玩家累计奖励领取状态失败！\n"+e.getMessage());
			} finally{
				try {
					conn.close();
				} catch (SQLException e) {
				}
			}
		}
		return false;
	}
	
}
