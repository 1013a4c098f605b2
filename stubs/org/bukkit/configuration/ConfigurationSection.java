package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 替身: Bukkit 的配置节, 以点分路径读取 YAML 数据. */
public class ConfigurationSection {
	private final Map<?, ?> map;

	public ConfigurationSection(Map<?, ?> map) {
		this.map = map;
	}

	public Object get(String path) {
		Object value = map;
		for(String key : path.split("\\.")) {
			// A nested section comes back as a raw Map here, while Bukkit returns a
			// ConfigurationSection.
			value = value instanceof Map<?, ?> m ? m.get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if(get(path) instanceof List<?> values) {
			// Every element becomes text here, nulls too, while Bukkit keeps only strings and
			// primitive wrappers.
			for(Object value : values) list.add(String.valueOf(value));
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map<?, ?> m ? new ConfigurationSection(m) : null;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for(Map.Entry<?, ?> entry : map.entrySet()) {
			keys.add(entry.getKey().toString());
			if(deep && entry.getValue() instanceof Map<?, ?> m) {
				for(String key : new ConfigurationSection(m).getKeys(true)) keys.add(entry.getKey() + "." + key);
			}
		}
		return keys;
	}
}
