/*
 * Holds two hover image URLs and default commands; the no-argument constructor leaves all three
 * null, so every getter may return null.
 */
package FentaNia.VexSign2.Gui;

public class Defaults {
	private String url1;//今天未签到的悬停图片
	private String url2;//过去未签到的悬停图片
	private String[] cmd;//默认指令
	
	public Defaults() {}
	
	public Defaults(String url1, String url2, String[] cmd) {
		this.url1 = url1;
		this.url2 = url2;
		this.cmd = cmd;
	}

	public String getUrl1() {
		return url1;
	}

	public String getUrl2() {
		return url2;
	}

	public String[] getCmd() {
		return cmd;
	}
}
