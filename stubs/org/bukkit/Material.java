package org.bukkit;

/** 替身: Bukkit 的物品材质, 只有默认补签卡用到的材质. */
public enum Material {
	/**
	 * Only PAPER exists, so getMaterial gives null for names Bukkit accepts.
	 */
	PAPER;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		}catch(IllegalArgumentException | NullPointerException e) {
			return null;
		}
	}
}
