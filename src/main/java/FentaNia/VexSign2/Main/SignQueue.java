/*
 * Takes tasks one by one from a shared static queue and schedules each to run on the server's main
 * thread under the plugin instance, logging a message when scheduling fails.
 */
package FentaNia.VexSign2.Main;

import FentaNia.VexSign2.Utils.Utils;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.scheduler.BukkitRunnable;

public class SignQueue extends BukkitRunnable{
	
	public static Queue<BukkitRunnable> queue;
	
	public SignQueue(){
		// The first constructor call creates the shared queue, so it stays null until a SignQueue
		// is built.
		if(queue == null){
			queue = new LinkedBlockingQueue<BukkitRunnable>();
		}
	}
	
	/**
	 * 执行队列执行的任务
	 */
	public void run(){
		while(!queue.isEmpty()){
			BukkitRunnable pollEle = queue.poll();
			try{
				// Bukkit throws IllegalStateException if this task was already scheduled.
				pollEle.runTask(Main.instance);
			}catch (IllegalArgumentException | IllegalStateException e) {
				Utils.Msg("§cQueue -> 任务执行失败！");
			}
		}
	}
}
