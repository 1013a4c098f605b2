package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** 替身: Bukkit 的插件管理器, 启用/禁用插件, 登记监听器并分发事件. */
public class PluginManager {
	private final List<JavaPlugin> enabled = new ArrayList<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	/** 标为启用后调用 onEnable, 与 Bukkit 相同 */
	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin);
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		if(enabled.remove(plugin)) plugin.onDisable();
	}

	public JavaPlugin getPlugin(String name) {
		for(JavaPlugin plugin : enabled) {
			if(plugin.getName().equals(name)) return plugin;
		}
		return null;
	}

	public boolean isPluginEnabled(String name) {
		return getPlugin(name) != null;
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return enabled.contains(plugin);
	}

	/**
	 * Unlike Bukkit, which throws for a plugin that is not enabled, this stub registers without
	 * checking.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	/** 监听器及登记它的插件 */
	public Map<Listener, JavaPlugin> getListeners() {
		return listeners;
	}

	/** 调用各监听器中参数类型匹配的 @EventHandler 方法 */
	public void callEvent(PlayerEvent event) {
		for(Listener listener : new ArrayList<>(listeners.keySet())) {
			for(Method method : listener.getClass().getMethods()) {
				// Handler priority and ignoreCancelled are ignored here, unlike Bukkit.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					}catch(IllegalAccessException | InvocationTargetException e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
					}
				}
			}
		}
	}
}
