/*
 * Holds the sign screen's layout: background bounds, the twelve month title images and their
 * bounds, per-day buttons, cumulative rewards, custom buttons, a Defaults fallback and the
 * day-count text position. SignGui reads it through GuiManager.ui and multiplies each coordinate
 * by its scale factor.
 */
package FentaNia.VexSign2.Gui;

import java.util.List;
import java.util.Vector;

public class SignGuiData {
	private String bg_url;
	private int bg_x;
	private int bg_y;
	private int bg_w;
	private int bg_h;
	private int bg_xs;	
	private int bg_ys;
	/**
	 * This starts as a new Defaults, so the no-arg path gives SignGui a non-null fallback. It
	 * stays non-null unless it is replaced.
	 */
	private Defaults default_=new Defaults();
	private List<DayInfo> Bt_day;
	private List<Reward> Reward;
	private List<Custom> Custom;
	/**
	 * Indexed by month-1, so it must hold 12 entries. setMonth replaces it with whatever array it
	 * is given.
	 */
	private String[] Month=new String[12];
	private int month_x;
	private int month_y;
	private int month_w;
	private int month_h;
	private String day_text;
	private int day_x;
	private int day_y;
	
	/**
	 * The lists start empty as Vectors. SignGui indexes them directly, so they must be filled
	 * before a screen is built.
	 */
	public SignGuiData(){
		Bt_day=new Vector<DayInfo>();
		Reward=new Vector<Reward>();
		Custom=new Vector<Custom>();
	}
	
	/**
	 * Stores each argument by reference without copying. x, y, w, h, xs and ys fill the bg_
	 * fields.
	 */
	public SignGuiData(String bg_url, int x, int y, int w, int h, int xs, int ys, Defaults default_, List<DayInfo> bt_day,
			List<Reward> reward, List<Custom> custom, String[] month, int month_x, int month_y, int month_w,
			int month_h, String day_text, int day_x, int day_y) {
		super();
		this.bg_url = bg_url;
		this.bg_x = x;
		this.bg_y = y;
		this.bg_w = w;
		this.bg_h = h;
		this.bg_xs = xs;
		this.bg_ys = ys;
		this.default_ = default_;
		this.Bt_day = bt_day;
		this.Reward = reward;
		this.Custom = custom;
		Month = month;
		this.month_x = month_x;
		this.month_y = month_y;
		this.month_w = month_w;
		this.month_h = month_h;
		this.day_text = day_text;
		this.day_x = day_x;
		this.day_y = day_y;
	}

	public String getDay_text() {
		return day_text;
	}

	public void setDay_text(String day_text) {
		this.day_text = day_text;
	}

	public int getDay_x() {
		return day_x;
	}

	public void setDay_x(int day_x) {
		this.day_x = day_x;
	}

	public int getDay_y() {
		return day_y;
	}

	public void setDay_y(int day_y) {
		this.day_y = day_y;
	}

	public int getMonth_x() {
		return month_x;
	}

	public void setMonth_x(int month_x) {
		this.month_x = month_x;
	}

	public int getMonth_y() {
		return month_y;
	}

	public void setMonth_y(int month_y) {
		this.month_y = month_y;
	}

	public int getMonth_w() {
		return month_w;
	}

	public void setMonth_w(int month_w) {
		this.month_w = month_w;
	}

	public int getMonth_h() {
		return month_h;
	}

	public void setMonth_h(int month_h) {
		this.month_h = month_h;
	}

	/**
	 * Returns the stored array itself, so a caller's edits change the shared configuration.
	 */
	public String[] getMonth() {
		return Month;
	}

	public void setMonth(String[] month) {
		Month = month;
	}

	public Defaults getDefault_() {
		return default_;
	}

	public void setDefault_(Defaults default_) {
		this.default_ = default_;
	}

	public void setBt_day(List<DayInfo> bt_day) {
		Bt_day = bt_day;
	}

	public void setReward(List<Reward> reward) {
		Reward = reward;
	}

	public void setCustom(List<Custom> custom) {
		Custom = custom;
	}

	public String getBg_url() {
		return bg_url;
	}

	public void setBg_url(String bg_url) {
		this.bg_url = bg_url;
	}

	public int getBg_x() {
		return bg_x;
	}

	public void setBg_x(int x) {
		this.bg_x = x;
	}

	public int getBg_y() {
		return bg_y;
	}

	public void setBg_y(int y) {
		this.bg_y = y;
	}

	public int getBg_w() {
		return bg_w;
	}

	public void setBg_w(int w) {
		this.bg_w = w;
	}

	public int getBg_h() {
		return bg_h;
	}

	public void setBg_h(int h) {
		this.bg_h = h;
	}

	public int getBg_xs() {
		return bg_xs;
	}

	public void setBg_xs(int xs) {
		this.bg_xs = xs;
	}

	public int getBg_ys() {
		return bg_ys;
	}

	public void setBg_ys(int ys) {
		this.bg_ys = ys;
	}

	/**
	 * Returns the live list, as getReward and getCustom also do.
	 */
	public List<DayInfo> getBt_day() {
		return Bt_day;
	}

	public List<Reward> getReward() {
		return Reward;
	}

	public List<Custom> getCustom() {
		return Custom;
	}
}
