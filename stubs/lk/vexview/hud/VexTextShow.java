package lk.vexview.hud;

import java.util.List;

/** 替身: VexView 的文字 HUD. */
public class VexTextShow extends VexShow {
	private final List<String> lines;

	/**
	 * x and y are dropped here; VexView uses them to place the HUD text.
	 */
	public VexTextShow(String id, int x, int y, List<String> lines, int time) {
		super(id);
		this.lines = lines;
	}

	public String toString() {
		return getId() + " text " + lines;
	}
}
