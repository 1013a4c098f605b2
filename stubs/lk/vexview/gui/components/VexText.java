package lk.vexview.gui.components;

import java.util.List;

/** 替身: VexView 的文字组件. */
public class VexText {
	private final List<String> lines;

	/**
	 * x, y and scale are ignored here; VexView uses them to place and size the text.
	 */
	public VexText(int x, int y, List<String> lines, double scale) {
		this.lines = lines;
	}

	public String toString() {
		return "text " + lines;
	}
}
