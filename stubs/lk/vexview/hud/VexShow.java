package lk.vexview.hud;

/** 替身: VexView 的 HUD 基类. */
public abstract class VexShow {
	private final String id;

	protected VexShow(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
