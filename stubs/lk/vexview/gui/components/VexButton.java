package lk.vexview.gui.components;

/** 替身: VexView 的按钮: id、文字与普通/悬停图片. */
public class VexButton {
	private final String id;
	private final String text;
	private String url;
	private String url2;

	/**
	 * x, y, w and h are ignored in this stub; VexView places and sizes the button with them.
	 */
	public VexButton(String id, String text, String url, String url2, int x, int y, int w, int h) {
		this.id = id;
		this.text = text;
		this.url = url;
		this.url2 = url2;
	}

	public String getId() {
		return id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}

	public String toString() {
		return "button " + id + " \"" + text + "\" " + url + " " + url2;
	}
}
