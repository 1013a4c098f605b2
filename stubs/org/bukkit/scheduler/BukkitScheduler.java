package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/** 替身: Bukkit 的调度器; 所有任务在同一个服务器线程上执行, 一刻 (tick) 为 50 毫秒. */
public class BukkitScheduler {
	private final ScheduledThreadPoolExecutor thread = new ScheduledThreadPoolExecutor(1);
	private final Map<JavaPlugin, List<Future<?>>> tasks = new HashMap<>();

	public BukkitScheduler() {
		thread.setRemoveOnCancelPolicy(true);
	}

	/** 当前工作结束后执行 */
	public void runTask(JavaPlugin plugin, Runnable task) {
		runTaskLater(plugin, task, 0);
	}

	public synchronized void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		// Ticks become wall-clock time (delay × 50 ms) and nothing is returned, while Bukkit
		// counts server ticks and returns a BukkitTask.
		tasks.computeIfAbsent(plugin, p -> new ArrayList<>()).add(thread.schedule(() -> run(task), delay * 50, TimeUnit.MILLISECONDS));
	}

	public synchronized void cancelTasks(JavaPlugin plugin) {
		for(Future<?> task : tasks.getOrDefault(plugin, List.of())) task.cancel(false);
		tasks.remove(plugin);
	}

	/** 在服务器线程上排在已到期的任务之后执行一项工作并等它结束 (服务端用) */
	public void call(Runnable work) throws InterruptedException, ExecutionException {
		thread.submit(() -> thread.schedule(() -> run(work), 0, TimeUnit.MILLISECONDS)).get().get();
	}

	/** 等已安排的任务执行完后停止服务器线程 (服务端用) */
	public void finish() throws InterruptedException {
		thread.shutdown();
		thread.awaitTermination(1, TimeUnit.HOURS);
	}

	private static void run(Runnable task) {
		try {
			task.run();
		}catch(RuntimeException e) {
			System.out.println("Task failed: " + e);
		}
	}
}
