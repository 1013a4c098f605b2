package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** 替身: Bukkit 的 YAML 配置, 由 SnakeYAML 读取; 读不了的文件得到空配置. */
public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<?, ?> map) {
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try(Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		}catch(IOException e) {
			System.out.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration(Map.of());
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		// A YAML syntax error throws here, while Bukkit logs it and returns an empty
		// configuration.
		return new YamlConfiguration(new Yaml().load(reader) instanceof Map<?, ?> m ? m : Map.of());
	}
}
