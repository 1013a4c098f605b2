package org.bukkit.command;

/** 替身: Bukkit 执行命令出错时的异常. */
public class CommandException extends RuntimeException {
}
