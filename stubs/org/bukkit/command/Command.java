package org.bukkit.command;

/** 替身: Bukkit 的插件命令 (Command 与 PluginCommand 合一). */
public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Returns null until setExecutor runs; Bukkit's PluginCommand starts with its owning plugin as
	 * executor.
	 */
	public CommandExecutor getExecutor() {
		return executor;
	}
}
