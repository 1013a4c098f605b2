package lk.vexview.hud;

/** 替身: VexView 的图片 HUD. */
public class VexImageShow extends VexShow {
	private final String url;

	/**
	 * Every number is dropped in this stub; VexView draws the HUD image at the given position and
	 * size.
	 */
	public VexImageShow(String id, String url, int x, int y, int w, int h, int xs, int ys, int time) {
		super(id);
		this.url = url;
	}

	public String toString() {
		return getId() + " image " + url;
	}
}
