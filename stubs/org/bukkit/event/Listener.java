package org.bukkit.event;

/** 替身: Bukkit 的事件监听器. */
public interface Listener {
}
