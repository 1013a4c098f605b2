package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/** 替身: Bukkit 的文件配置. */
public class FileConfiguration extends ConfigurationSection {
	/**
	 * Bukkit's FileConfiguration is abstract and has no Map constructor; here a parsed map fills
	 * it directly.
	 */
	public FileConfiguration(Map<?, ?> map) {
		super(map);
	}
}
