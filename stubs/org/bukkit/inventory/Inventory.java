package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** 替身: Bukkit 的玩家背包, 36 格, 每格最多 64 个, 按材质、名称与描述合并物品. */
public class Inventory {
	private final ItemStack[] slots = new ItemStack[36];

	public int firstEmpty() {
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] == null) return i;
		}
		return -1;
	}

	/** 先补满相同的物品堆, 再放入空格; 放不下的丢弃 */
	public void addItem(ItemStack... items) {
		for(ItemStack item : items) {
			int left = item.getAmount();
			for(int pass = 0; pass < 2; pass++) {
				for(int i = 0; i < slots.length && left > 0; i++) {
					if(pass == 1 && slots[i] == null) {
						slots[i] = new ItemStack(item.getType());
						slots[i].setItemMeta(item.getItemMeta());
						slots[i].setAmount(0);
					}
					if(slots[i] != null && slots[i].isSimilar(item)) {
						// Every stack caps at 64 here, while Bukkit uses each material's own
						// maximum stack size.
						int n = Math.min(left, 64 - slots[i].getAmount());
						slots[i].setAmount(slots[i].getAmount() + n);
						left -= n;
					}
				}
			}
		}
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		int count = 0;
		for(ItemStack slot : slots) {
			if(slot != null && slot.isSimilar(item)) count += slot.getAmount();
		}
		return count >= amount;
	}

	public void removeItem(ItemStack... items) {
		for(ItemStack item : items) {
			int left = item.getAmount();
			for(int i = 0; i < slots.length && left > 0; i++) {
				if(slots[i] != null && slots[i].isSimilar(item)) {
					int n = Math.min(left, slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() - n);
					left -= n;
					if(slots[i].getAmount() == 0) slots[i] = null;
				}
			}
		}
	}

	public String toString() {
		List<ItemStack> items = new ArrayList<>();
		for(ItemStack slot : slots) {
			if(slot != null) items.add(slot);
		}
		return items.toString();
	}
}
