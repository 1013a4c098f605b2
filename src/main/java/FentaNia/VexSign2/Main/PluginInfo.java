/*
 * Fixed plugin identity strings and two builders for startup log lines. Author joins the names
 * with a coloured bar and appends the version, so one name gives no bar and two names give one.
 */
package FentaNia.VexSign2.Main;

public class PluginInfo {
	public static final String name = "VexSign2";
	public static final String log = "§a[§eVexSign2§a]";
	public static final String version = "1.2.2";
	public static final String[] author = {"ExampleAuthor"};
	public static final String qq_group = "000000000";
	
	public static String Author() {
		StringBuffer sb = new StringBuffer();
		sb.append("§a> 作者: §e");
		for(int i = 0;i < author.length;i++) {
			if(i < author.length - 1) sb.append(author[i] + "§b|§a ");
			else sb.append(author[i]);
		}
		sb.append(" §b|§a 当前版本: §b" + version);
		return sb.toString();
	}
	
	public static String Poster() {
		return "§a> 贴图作者: 1000000000  (接贴图定制, 配套贴图修改)";
	}
}
