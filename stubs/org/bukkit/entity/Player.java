package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** 替身: Bukkit 的在线玩家; 玩家看到的消息打印为 "[名字] 消息". */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Inventory inventory = new Inventory();
	private Object view;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public Player getPlayer() {
		return this;
	}

	public String getName() {
		return name;
	}

	/**
	 * Op status is fixed at construction in this stub; on a Bukkit server, setOp can change it.
	 */
	public boolean isOp() {
		return op;
	}

	/** 离线模式的 UUID, 同名玩家每次相同 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** 客户端当前打开的界面, 没有时为 null */
	public Object getView() {
		return view;
	}

	public void setView(Object view) {
		this.view = view;
	}

	public void closeInventory() {
		if(view != null) System.out.println("[" + name + "] GUI closed");
		view = null;
	}
}
