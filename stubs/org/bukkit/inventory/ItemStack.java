package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** 替身: Bukkit 的物品堆. */
public class ItemStack {
	private final Material type;
	private int amount = 1;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		// Returns the stored meta itself, while Bukkit returns a copy that needs setItemMeta to
		// take effect.
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	/** 材质、名称与描述相同 */
	public boolean isSimilar(ItemStack item) {
		return type == item.type && meta.equals(item.meta);
	}

	public String toString() {
		return type + " x" + amount + meta;
	}
}
