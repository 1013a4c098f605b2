/*
 * Builds one player's scaled VexView check-in screen and handles its button clicks. The
 * constructor reads the layout from the shared GuiManager.ui configuration and multiplies
 * positions and sizes by the scale factor xl. It picks each day and reward image from the player's
 * sign-in records, which it reads through SQLManager. A click is routed by its button id prefix.
 * Each action is wrapped in a BukkitRunnable, offered to SignQueue.queue, and then Main.SQ.run()
 * is called; the task checks the database again before writing and resets the flag to 0 if a
 * reward command fails.
 */
package FentaNia.VexSign2.Gui;

import FentaNia.VexSign2.Main.Main;
import FentaNia.VexSign2.Main.SignQueue;
import FentaNia.VexSign2.SQL.SQLManager;
import FentaNia.VexSign2.Utils.Utils;

import java.time.LocalDate;
import java.util.Arrays;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.VexSlotClickEvent;
import lk.vexview.gui.OpenedVexGui;
import lk.vexview.gui.VexGui;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexEventCallable;
import lk.vexview.gui.components.VexImage;
import lk.vexview.gui.components.VexSlot;
import lk.vexview.gui.components.VexText;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandException;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class SignGui extends VexGui implements VexEventCallable{
	public SignGui(int xl,Player player) {
		// A background x or y of -1 is passed through as -1 instead of being scaled. Every other
		// value is multiplied by xl, so a bg_w of 200 with xl 2 gives 400.
		super(GuiManager.ui.getBg_url(), GuiManager.ui.getBg_x()==-1?-1:GuiManager.ui.getBg_x()*xl, GuiManager.ui.getBg_y()==-1?-1:GuiManager.ui.getBg_y()*xl, GuiManager.ui.getBg_w()*xl, GuiManager.ui.getBg_h()*xl);
		String uuid=player.getUniqueId().toString();
		int rew_day=0;
		int month=LocalDate.now().getMonthValue();
		// When the current month has no record, UpdateMonthDay is called. If that fails, the
		// inventory is closed and the constructor returns, leaving only the background with no
		// buttons.
		if(!SQLManager.QueryMonthInfo(uuid,month)) {
			if(!SQLManager.UpdateMonthDay(uuid, month)) {
				player.closeInventory();
				player.sendMessage("§c重置签到信息失败，请联系管理员！");
				return;
			}
		}
		// The array is indexed by month-1, so January reads entry 0 and the array needs all 12
		// entries.
		String title_url=GuiManager.ui.getMonth()[month-1];
		VexImage title=new VexImage(title_url,GuiManager.ui.getMonth_x()*xl,GuiManager.ui.getMonth_y()*xl,GuiManager.ui.getMonth_w()*xl,GuiManager.ui.getMonth_h()*xl);
		this.addComponent(title);
		int days=LocalDate.now().lengthOfMonth();
		int day=LocalDate.now().getDayOfMonth();
		// One button is added per calendar day, so getBt_day needs at least lengthOfMonth entries
		// (up to 31) or get(i) throws. Ids use the zero-based index, so day 5 is "VexSign2_4".
		for(int i=0;i<days;i++) {		//按钮+背景信息
			String url[]= {"",""};
			// rew_day counts signed days up to today and feeds both the streak rewards and the
			// day-count text. Today shows url4 once it is signed; otherwise it shows url3, with
			// the default url1 as the second image.
			if(i==day-1) {
				//当天是否签到
				if(SQLManager.QueryPlayerSign(uuid, "sign_day"+day)) {
					url[0]=GuiManager.ui.getBt_day().get(i).getUrl4();
					url[1]=GuiManager.ui.getBt_day().get(i).getUrl4();
					rew_day++;
				}
				else {
					url[0]=GuiManager.ui.getBt_day().get(i).getUrl3();
					url[1]=GuiManager.ui.getDefault_().getUrl1();
				}
			}
			else if(i<day-1) {		//已过去的日期
				//是否补签
				if(SQLManager.QueryPlayerSign(uuid,"sign_day"+(i+1))) {
					url[0]=GuiManager.ui.getBt_day().get(i).getUrl2();
					url[1]=GuiManager.ui.getBt_day().get(i).getUrl2();
					rew_day++;
				}
				else {
					url[0]=GuiManager.ui.getBt_day().get(i).getUrl3();
					url[1]=GuiManager.ui.getDefault_().getUrl2();
				}
			}
			else if(i>day-1) {		//未到来的日期
				// Future days show url1 for both images and cannot be signed.
				url[0]=GuiManager.ui.getBt_day().get(i).getUrl1();
				url[1]=GuiManager.ui.getBt_day().get(i).getUrl1();
			}
			VexButton bt_day=new VexButton("VexSign2_"+i,"",url[0],url[1],GuiManager.ui.getBt_day().get(i).getX()*xl,GuiManager.ui.getBt_day().get(i).getY()*xl,GuiManager.ui.getBt_day().get(i).getW()*xl,GuiManager.ui.getBt_day().get(i).getH()*xl);
			this.addComponent(bt_day);
		}
		// There are four cumulative rewards at thresholds 7, 14, 21 and 28, with ids such as
		// "VexSign2_Rew14". With rew_day 15, rewards 7 and 14 get bt_url2 as their second image,
		// while 21 and 28 show bt_url1 twice. A reward already claimed shows image_url2 and
		// bt_url3.
		for(int i=0;i<4;i++) {//累签信息
			String url="";
			String bt_url[]=new String[2];
			if(!SQLManager.QueryPlayerRew(uuid,"sign_rew"+(i+1)*7)) {
				if(rew_day>=(i+1)*7) {
					bt_url[0]=GuiManager.ui.getReward().get(i).getBt_url1();			//累签按钮
					bt_url[1]=GuiManager.ui.getReward().get(i).getBt_url2();
				}
				else {
					bt_url[0]=GuiManager.ui.getReward().get(i).getBt_url1();
					bt_url[1]=GuiManager.ui.getReward().get(i).getBt_url1();
				}
				url=GuiManager.ui.getReward().get(i).getImage_url1();		//累签图片
			}
			else {
				url=GuiManager.ui.getReward().get(i).getImage_url2();
				bt_url[0]=GuiManager.ui.getReward().get(i).getBt_url3();
				bt_url[1]=GuiManager.ui.getReward().get(i).getBt_url3();
			}
			VexImage image=new VexImage(url,GuiManager.ui.getReward().get(i).getImage_x()*xl,GuiManager.ui.getReward().get(i).getImage_y()*xl,GuiManager.ui.getReward().get(i).getImage_w()*xl,GuiManager.ui.getReward().get(i).getImage_h()*xl);
			this.addComponent(image);
			VexButton bt_rew=new VexButton("VexSign2_Rew"+(i+1)*7,GuiManager.ui.getReward().get(i).getBt_text(),bt_url[0],bt_url[1],GuiManager.ui.getReward().get(i).getBt_x()*xl,GuiManager.ui.getReward().get(i).getBt_y()*xl,GuiManager.ui.getReward().get(i).getBt_w()*xl,GuiManager.ui.getReward().get(i).getBt_h()*xl);
			this.addComponent(bt_rew);
		}
		// Counts below 10 are padded with a space, so 5 becomes " 5" and 12 stays "12".
		this.addComponent(new VexText(GuiManager.ui.getDay_x()*xl,GuiManager.ui.getDay_y()*xl, Arrays.asList(GuiManager.ui.getDay_text()+(rew_day<=9?" "+rew_day:rew_day)), 1.5*xl));
		// Custom buttons take ids "VexSign2_Custom" plus their list index. onButtonClick later
		// reads that index back.
		for(int i=0;i<GuiManager.ui.getCustom().size();i++) {
			VexButton bt_custom=new VexButton("VexSign2_Custom"+i,GuiManager.ui.getCustom().get(i).getBt_text(),GuiManager.ui.getCustom().get(i).getBt_url1(),GuiManager.ui.getCustom().get(i).getBt_url2(),GuiManager.ui.getCustom().get(i).getBt_x()*xl,GuiManager.ui.getCustom().get(i).getBt_y()*xl,GuiManager.ui.getCustom().get(i).getBt_w()*xl,GuiManager.ui.getCustom().get(i).getBt_h()*xl);
			this.addComponent(bt_custom);
		}
	}
	
	/**
	 * The opened, closed and key callbacks required by VexEventCallable do nothing.
	 */
	@Override
	public void onGuiClosed(Player player) {
		return;
	}

	@Override
	public void onGuiOpened(Player player) {
		return;
	}

	@Override
	public void onKeyPressed(Player player, int key, boolean pressed) {
		return;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onButtonClick(Player player, VexButton bt) {
		String id=bt.getId().toString();
		// The Rew and Custom tests must come before the bare "VexSign2_" test, because those ids
		// contain that prefix too. In the day branch their suffix would fail parseInt and the
		// click would be dropped.
		if(id.contains("VexSign2_Rew")) {
			int x=-1;
			try {
				// "VexSign2_Rew14" gives x=14. A non-numeric suffix leaves x at -1, and the click
				// is ignored.
				x=Integer.parseInt(id.replace("VexSign2_Rew", ""));
			}catch(NumberFormatException nfe) {
			}
			if(x==-1) return;
			String name=player.getPlayer().getName();
			String uuid=player.getPlayer().getUniqueId().toString();
			//累签日期是否已签到
			if(SQLManager.QueryPlayerDays(uuid)<x) return;
			//是否已领取
			if(SQLManager.QueryPlayerRew(uuid, "sign_rew"+x)) return;
			// x is reassigned above, so it is copied into rew so the anonymous runnable can
			// capture it.
			int rew=x;
			SignQueue.queue.offer(new BukkitRunnable() {
				@Override
				public void run() {
					// This is checked again because two clicks can both pass the check above
					// before either queued task runs. The flag is set to 1 before any commands
					// run.
					if(SQLManager.QueryPlayerRew(uuid, "sign_rew"+rew)) {		//二次确认
						return;
					}
					else {
						if(SQLManager.UpdatePlayerRew(uuid, "sign_rew"+rew,1)) {
							try {							//try防止数组越界
								// The threshold maps to an index, so 7 gives 0 and 28 gives 3. If
								// the first entry is "[default]", the default list is used
								// instead. An empty array makes cmd[0] throw, and the catch below
								// resets the flag to 0.
								String[] cmd=GuiManager.ui.getReward().get(rew/7-1).getCmd();
								if(cmd.length<0) {
									cmd=GuiManager.ui.getDefault_().getCmd();
								}
								else if(cmd[0].contentEquals("[default]")) {
									cmd=GuiManager.ui.getDefault_().getCmd();
								}
								for(String temp:cmd) {
									try {
										// Each command runs as the console. It is lowercased
										// before [player] and %player% are replaced, so the
										// player's name keeps its case.
										Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), temp.toLowerCase().replace("[player]", name).replace("%player%", name));
									}catch(NullPointerException | CommandException ex) {
										player.sendMessage("§c领取累计签到奖励失败失败，指令有误！");
										SQLManager.UpdatePlayerInfo(uuid, "sign_rew"+rew, 0);
										return;
									}
									
								}
								player.sendMessage("§a领取累计签到奖励成功！");
								return;
							}catch(ArrayIndexOutOfBoundsException aioobe) {
								Utils.Msg("§c领取累计签到奖励失败，累计签到奖励不能为空");
								SQLManager.UpdatePlayerInfo(uuid, "sign_rew"+rew, 0);
								return;
							}
						}
						else {
							player.sendMessage("§a领取累计签到奖励失败！");
							return;
						}
					}
				}
			});
			// The reward button is not redrawn in place, so the screen is closed instead.
			player.closeInventory();
			Main.SQ.run();
		}
		else if(id.contains("VexSign2_Custom")) {
			int x=-1;
			try {
				x=Integer.parseInt(id.replace("VexSign2_Custom", ""));
			}catch(NumberFormatException nfe) {
			}
			if(x==-1) return;
			String name=player.getPlayer().getName();
			// x is copied into index so the anonymous runnable can capture it.
			int index=x;
			SignQueue.queue.offer(new BukkitRunnable() {
				@Override
				public void run() {
					try {
						// An index beyond the list makes Vector.get throw
						// ArrayIndexOutOfBoundsException, which is caught below.
						String[] cmd=GuiManager.ui.getCustom().get(index).getBt_cmd();
						if(cmd.length<0) {
							player.sendMessage("§c该按钮暂未设置任何指令");
						}
						// A failing command is logged on its own and the loop goes on. No flag is
						// set or reset here.
						for(String temp:cmd) {
							try {
								Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), temp.toLowerCase().replace("[player]", name).replace("%player%", name));
							}catch(NullPointerException | CommandException ex) {
								Utils.Msg("§c自定义按钮 Custom"+index+" 执行指令 "+temp+" 失败! ");
							}
						}
						
					}catch(ArrayIndexOutOfBoundsException ex) {
						Utils.Msg("§c自定义按钮 Custom"+index+" 执行指令失败! ");
					}
				}
			});
			player.closeInventory();
			Main.SQ.run();
		}
		else if(id.contains("VexSign2_")) {		//签到
			int x=-1;
			try {
				x=Integer.parseInt(id.replace("VexSign2_", ""));
			}catch(NumberFormatException nfe) {
			}
			if(x==-1) return;
			// The zero-based id becomes a day of the month, so "VexSign2_4" is day 5. A day after
			// today returns without queuing anything.
			int days=x+1;
			String name=player.getPlayer().getName();
			String uuid=player.getPlayer().getUniqueId().toString();
			int month=LocalDate.now().getMonthValue();
			int day=LocalDate.now().getDayOfMonth();
			//是否已签到
			if(days>day) return;
			SignQueue.queue.offer(new BukkitRunnable() {
				@Override
				public void run() {
					// This repeats the already-signed check inside the task, so that queued
					// duplicates sign only once.
					if(SQLManager.QueryPlayerSign(uuid, "sign_day"+days)) {		//二次确认
						return;
					}
					else {
						ItemStack item = null;
						// Signing a past day needs a make-up card. The card is an item built from
						// Main.card's type, name and lore, and the player must hold at least one
						// matching stack.
						if(days<day) {
							int amount=1;
							item=new ItemStack(Material.getMaterial(Main.card.getCard_type()));
							ItemMeta temp=item.getItemMeta();
							temp.setDisplayName(Main.card.getCard_name());temp.setLore(Main.card.getCard_lore());item.setItemMeta(temp);
							if(!player.getInventory().containsAtLeast(item, amount)){
								player.sendMessage("§c补签失败，你还没有补签卡！");
								return;
							}
						}
						// The day flag is written for the current month before any commands run.
						// It is set back to 0 if any command or the lookup fails.
						if(SQLManager.UpdatePlayerInfo(uuid, month,"sign_day"+(days),1)) {
							try {							//try防止数组越界
								String[] cmd=GuiManager.ui.getBt_day().get(days-1).getCmd();
								if(cmd.length<0) {
									cmd=GuiManager.ui.getDefault_().getCmd();
								}
								else if(cmd[0].contentEquals("[default]")) {
									cmd=GuiManager.ui.getDefault_().getCmd();
								}
								for(String temp:cmd) {
									try {
										Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), temp.toLowerCase().replace("[player]", name).replace("%player%", name));
									}catch(NullPointerException | CommandException ex) {
										player.sendMessage("§c"+(days<day?"补签":"签到")+"失败，指令有误！");
										SQLManager.UpdatePlayerInfo(uuid, month, "sign_day"+days, 0);
										return;
									}
									
								}
								// The card is taken only after every command has succeeded. The
								// button's images are switched to url2, and it is removed and
								// re-added as a dynamic component so the open screen shows the
								// change.
								if(days<day) {
									player.getInventory().removeItem(item);
									OpenedVexGui open = VexViewAPI.getPlayerCurrentGui(player.getPlayer());
									bt.setUrl(GuiManager.ui.getBt_day().get(days-1).getUrl2());
									bt.setUrl2(GuiManager.ui.getBt_day().get(days-1).getUrl2());
									open.removeDynamicComponent(bt);
									open.addDynamicComponent(bt);
								}
								player.sendMessage("§a"+(days<day?"补签":"签到")+"成功！");
								return;
							}catch(ArrayIndexOutOfBoundsException aioobe) {
								Utils.Msg("§c"+(days<day?"补签":"签到")+"失败，奖励不能为空");
								SQLManager.UpdatePlayerInfo(uuid, month, "sign_day"+days, 0);
								return;
							}
						}
						else {
							player.sendMessage("§c"+(days<day?"补签":"签到")+"失败，请稍后重试！");
							return;
						}
					}
				}
			});
			// Only signing today closes the screen. After a make-up sign it stays open, so more
			// past days can be signed.
			if(days==day) {
				player.closeInventory();
			}
			Main.SQ.run();
		}
		else {
			return;
		}
	}

	/**
	 * The three slot callbacks do nothing.
	 */
	@Override
	public void onSlotClick(Player player, VexSlot slot, VexSlotClickEvent.ClickType clickMode) {
		return;
	}

	@Override
	public void onSlotInteractPost(Player player, int arg1, boolean arg2) {
		return;
	}

	@Override
	public void onSlotInteractPre(Player player, int arg1, boolean arg2) {
		return;
	}

}
