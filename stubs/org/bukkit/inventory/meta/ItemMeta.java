package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

/** 替身: Bukkit 的物品名称与描述. */
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public boolean equals(Object o) {
		return o instanceof ItemMeta meta && Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore);
	}

	public int hashCode() {
		return Objects.hash(displayName, lore);
	}

	/**
	 * Unlike Bukkit, meta with no display name prints as an empty string.
	 */
	public String toString() {
		return displayName == null ? "" : " " + displayName + " " + lore;
	}
}
