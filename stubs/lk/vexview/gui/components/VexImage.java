package lk.vexview.gui.components;

/** 替身: VexView 的图片组件. */
public class VexImage {
	private final String url;

	/**
	 * Position and size are ignored here, unlike VexView, which draws the image with them.
	 */
	public VexImage(String url, int x, int y, int w, int h) {
		this.url = url;
	}

	public String toString() {
		return "image " + url;
	}
}
