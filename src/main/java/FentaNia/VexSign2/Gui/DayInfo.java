/*
 * Holds display data for one entry: four image URLs, one for each sign-in state in the field
 * comments, plus a position, a size and commands. The constructor sets them all once, and getters
 * read them.
 */
package FentaNia.VexSign2.Gui;

public class DayInfo {
	private String url1;//未到来
	private String url2;//已补签
	private String url3;//未签到
	private String url4;//今天已签到
	private int x;//位置
	private int y;
	private int w;//大小
	private int h;
	private String[] cmd;//指令
	
	public DayInfo(String url1, String url2, String url3, String url4, int x, int y, int w, int h, String[] cmd) {
		this.url1 = url1;
		this.url2 = url2;
		this.url3 = url3;
		this.url4 = url4;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.cmd = cmd;
	}

	public String getUrl1() {
		return url1;
	}

	public String getUrl2() {
		return url2;
	}

	public String getUrl3() {
		return url3;
	}

	public String getUrl4() {
		return url4;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	/**
	 * Returns the constructor's array itself, so a caller that changes its elements changes this
	 * object too.
	 */
	public String[] getCmd() {
		return cmd;
	}
}
