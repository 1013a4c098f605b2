/*
 * Holds the MySQL connection settings (host, port, credentials, database name and table name), set
 * once in the constructor and exposed through read-only getters.
 */
package FentaNia.VexSign2.SQL;

public class MySQLInfo {
	
	private String ip;// 项目目标数据库IP
	private String username;// 访问数据库用户名
	private String password;// 访问数据库密码
	private String databaseName;// 项目目标数据库名称
	private String datatableName;// 项目数据表名称
	private int port;// 项目访问数据库端口
	
	/**
	 * Arguments are stored as given, with no checks for null, empty strings or port range.
	 */
	public MySQLInfo(String c_ip,String c_username,String c_password,String c_databaseName,String c_datatableName,int c_port){
		this.ip = c_ip;
		this.username = c_username;
		this.password = c_password;
		this.databaseName = c_databaseName;
		this.datatableName = c_datatableName;
		this.port = c_port;
	}

	public String getIp() {
		return this.ip;
	}

	public String getUsername() {
		return this.username;
	}

	public String getPassword() {
		return this.password;
	}

	public String getDatabaseName() {
		return this.databaseName;
	}
	
	/**
	 * MySQLCore does not use the table name when it builds the connection URL.
	 */
	public String getDataTableName(){
		return this.datatableName;
	}

	public int getPort() {
		return this.port;
	}
}
