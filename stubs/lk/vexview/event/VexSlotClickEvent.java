package lk.vexview.event;

/** 替身: VexView 的物品槽点击事件, 只有点击方式类型. */
public class VexSlotClickEvent {
	public enum ClickType {}
}
