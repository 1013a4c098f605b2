package lk.vexview.gui;

import java.util.ArrayList;
import java.util.List;

/** 替身: VexView 的界面: 背景图与组件. */
public class VexGui {
	private final String url;
	private final List<Object> components = new ArrayList<>();

	/**
	 * Position and size are dropped in this stub; VexView uses them to place the background.
	 */
	public VexGui(String url, int x, int y, int w, int h) {
		this.url = url;
	}

	public void addComponent(Object component) {
		components.add(component);
	}

	public List<Object> getComponents() {
		return components;
	}

	public String toString() {
		return url + " " + components;
	}
}
