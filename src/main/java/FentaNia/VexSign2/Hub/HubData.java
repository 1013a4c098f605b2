/*
 * Holds the hub HUD settings read from config.yml: an on/off flag, the image URL, the image
 * position, two size pairs, a text line and a delay. Main.ReadConfig builds one instance through
 * the full constructor into Main.hub. TipsHub reads it to place the image and text, and
 * SignListener reads the flag and the delay.
 */
package FentaNia.VexSign2.Hub;

public class HubData {
	private boolean enable;
	private String i_url;
	private int i_x;
	private int i_y;
	/**
	 * TipsHub passes i_w and i_h unscaled, while i_x, i_y, i_xs and i_ys are multiplied by the
	 * client scale.
	 */
	private int i_w;
	private int i_h;
	private int i_xs;
	private int i_ys;
	private String text;
	/**
	 * Counted in seconds; SignListener multiplies it by 20 to schedule the HUD in server ticks.
	 */
	private int delay;
	
	/**
	 * Leaves every number at 0, the flag false and both strings null.
	 */
	public HubData() {}
	
	public HubData(boolean enable, String i_url, int i_x, int i_y, int i_w, int i_h, int i_xs, int i_ys,
			String text, int delay) {
		super();
		this.enable = enable;
		this.i_url = i_url;
		this.i_x = i_x;
		this.i_y = i_y;
		this.i_w = i_w;
		this.i_h = i_h;
		this.i_xs = i_xs;
		this.i_ys = i_ys;
		this.text = text;
		this.delay = delay;
	}

	public String getI_url() {
		return i_url;
	}

	public void setI_url(String i_url) {
		this.i_url = i_url;
	}

	public int getI_x() {
		return i_x;
	}

	public void setI_x(int i_x) {
		this.i_x = i_x;
	}

	public int getI_y() {
		return i_y;
	}

	public void setI_y(int i_y) {
		this.i_y = i_y;
	}

	public int getI_w() {
		return i_w;
	}

	public void setI_w(int i_w) {
		this.i_w = i_w;
	}

	public int getI_h() {
		return i_h;
	}

	public void setI_h(int i_h) {
		this.i_h = i_h;
	}

	public int getI_xs() {
		return i_xs;
	}

	public void setI_xs(int i_xs) {
		this.i_xs = i_xs;
	}

	public int getI_ys() {
		return i_ys;
	}

	public void setI_ys(int i_ys) {
		this.i_ys = i_ys;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}
}
