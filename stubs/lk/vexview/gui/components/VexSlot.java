package lk.vexview.gui.components;

/** 替身: VexView 的物品槽组件 (本插件不放物品槽). */
public class VexSlot {
}
