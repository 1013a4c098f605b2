package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

/** 替身: Bukkit 的插件基类; 数据目录为工作目录下的 plugins/<名称>. */
public abstract class JavaPlugin {
	private String name;

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Null until setName runs; Bukkit reads it from the plugin description.
	 */
	public String getName() {
		return name;
	}

	/** 由服务端按 plugin.yml 设置 */
	public void setName(String name) {
		this.name = name;
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}
}
