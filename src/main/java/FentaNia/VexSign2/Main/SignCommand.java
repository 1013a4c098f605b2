/*
 * Handles /fg. Any player may open the GUI. Operators also get help, reload, make-up cards for
 * themselves or another online player, and setting a day's sign-in flag in the database, while
 * non-player senders get only help and reload. Branches are chosen by argument count first, then
 * by the first word, compared case-insensitively. onCommand returns true on every path, so Bukkit
 * never prints the usage text.
 */
package FentaNia.VexSign2.Main;

import FentaNia.VexSign2.Gui.GuiManager;
import FentaNia.VexSign2.Gui.SignGui;
import FentaNia.VexSign2.SQL.SQLManager;

import java.util.Calendar;

import lk.vexview.api.VexViewAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SignCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = ((Player)sender).getPlayer();
			if(cmd.getName().equalsIgnoreCase("fg")) {
				// A non-operator with no arguments falls through to the final error message rather
				// than seeing help.
				if(args.length == 0 && player.isOp()) {
					sender.sendMessage("§2---------------------- §e[§bVexSign2§e] §2---------------------");
					sender.sendMessage("§2/fg open - 打开签到界面.");
					sender.sendMessage("§2/fg set [player] {day} [true/false] - 设置玩家的签到状态(day为日期\n可为空，代表今天).");
					sender.sendMessage("§2/fg give [number] - 给予指定数量的补签卡.");
					sender.sendMessage("§2/fg give [player] [number] - 给予指定玩家指定数量的补签卡.");
					sender.sendMessage("§2/fg reload - 重载插件.");
				} 
				else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("Open")) {
						// Open is not limited to operators; the GUI is sized with the player's
						// client scale.
						VexViewAPI.openGui(player, new SignGui(SignListener.Scale(player), player));
					}
					else if(args[0].equalsIgnoreCase("Reload") && player.isOp()){
						// Only the config fields and the GUI settings are refreshed here; database
						// initialisation is not repeated.
						Main.ReadConfig();
						GuiManager.LoadConfig();
						sender.sendMessage("§a重载配置文件成功！");	
					}else {
						sender.sendMessage("§c命令参数错误");
					}
				}
				else if(args.length == 2 && player.isOp()) {
					if(args[0].equalsIgnoreCase("give")) {
						try {
							// firstEmpty returns -1 when no slot is free. This check runs before
							// the count is parsed.
							if(player.getInventory().firstEmpty() == -1) {
								sender.sendMessage("§c背包空间不足，发送物品失败");
								return true;
							}
							int number = Integer.parseInt(args[1]);
							// The card's material name, display name and lore come from Main.card,
							// and the amount is the parsed number, e.g. /fg give 5 adds a stack of
							// 5.
							ItemStack item = new ItemStack(Material.getMaterial(Main.card.getCard_type()));
							ItemMeta temp = item.getItemMeta();
							temp.setDisplayName(Main.card.getCard_name());
							temp.setLore(Main.card.getCard_lore());
							item.setItemMeta(temp);
							item.setAmount(number);
							player.getInventory().addItem(item);
							player.sendMessage("§a发送成功，请查看背包");
							return true;
						}catch(NumberFormatException e) {
							sender.sendMessage("§c请输入正确的数字");
							return true;
						}
					}
					else {
						sender.sendMessage("§c参数错误！");
						return true;
					}
				}
				else if((args.length == 3 || args.length == 4)&& player.isOp()) {
					if(args[0].equalsIgnoreCase("give")) {
						try {
							Player target = Bukkit.getServer().getPlayer(args[1]);
							if(target == null) {
								sender.sendMessage("§c该玩家未在线");
								return true;
							}
							if(target.getInventory().firstEmpty() == -1) {
								sender.sendMessage("§c该玩家背包空间不足，发送物品失败");
								return true;
							}
							// The count is parsed only after the target is found online with a
							// free slot.
							int number = Integer.parseInt(args[2]);
							ItemStack item = new ItemStack(Material.getMaterial(Main.card.getCard_type()));
							ItemMeta temp = item.getItemMeta();
							temp.setDisplayName(Main.card.getCard_name());
							temp.setLore(Main.card.getCard_lore());
							item.setItemMeta(temp);
							item.setAmount(number);
							target.getInventory().addItem(item);
							player.sendMessage("§a发送物品成功");
							target.sendMessage("§a你收到了由 §e" + player.getName() + " §a发送的 §b" + number + " §a张补签卡");
							return true;
						}catch(NumberFormatException e) {
							sender.sendMessage("§c请输入正确的数字");
							return true;
						}
					}
					else if(args[0].equalsIgnoreCase("Set") && player.isOp()) {
						Player target = Bukkit.getServer().getPlayer(args[1]);
						if(target == null) {
							sender.sendMessage("§c该玩家未在线");
							return true;
						}
						// Three arguments mean today: args[2] is the flag and the day is the
						// current day of the month.
						int day = 1;
						if(args.length == 3) {
							if(args[2].equalsIgnoreCase("t") || args[2].equalsIgnoreCase("true") 
								|| args[2].equalsIgnoreCase("false") || args[2].equalsIgnoreCase("f"))
							{
								Calendar cd = Calendar.getInstance();
								// Calendar.DATE is the day of the month, so on the 7th the column
								// is sign_day7.
								day = cd.get(Calendar.DATE);
								// The boolean from UpdatePlayerInfo decides the reply. The stored
								// value is 1 for t or true and 0 for f or false.
								if(SQLManager.UpdatePlayerInfo(target.getUniqueId().toString(), "sign_day" + day, IsTrue(args[2]) ? 1 : 0)) {
									sender.sendMessage("§a成功重置玩家 §b" + target.getName() + "§a 当月 §e" + day + "§a 号的签到状态为: " + (IsTrue(args[2]) ? "§b已签到" : "§c未签到"));
								}
								else sender.sendMessage("§c重置玩家签到状态失败!");
							}
							else {
								sender.sendMessage("§c参数错误！");
								return true;
							}
						}
						else {
							try {
								// The day is used as given, e.g. /fg set <name> 12 true writes 1
								// to sign_day12. It is not range checked here.
								day = Integer.parseInt(args[2]);
							}catch(NumberFormatException e) {
								sender.sendMessage("§c请输入正确的数字");
								return true;
							}
							// args[3] is not validated, so any word other than t or true records
							// 0.
							if(SQLManager.UpdatePlayerInfo(target.getUniqueId().toString(), "sign_day" + day, IsTrue(args[3]) ? 1 : 0)) {
								sender.sendMessage("§a成功重置玩家 §b" + target.getName() + "§a 当月 §e" + day + "§a 号的签到状态为: " + (IsTrue(args[3]) ? "§b已签到" : "§c未签到"));
							}
							else sender.sendMessage("§c重置玩家签到状态失败!");
						}
					}
				}
				else {
					sender.sendMessage("§c参数错误！");
				}
			}
		}
		else {
			// Non-player senders get only help and reload.
			if(cmd.getName().equalsIgnoreCase("fg")) {
				if(args.length == 0) {
					sender.sendMessage("§2---------------------- §e[§bVexSign2§e] §2---------------------");
					sender.sendMessage("§2/fg reload - 重载插件.");
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("Reload")) {
					Main.ReadConfig();
					GuiManager.LoadConfig();
					sender.sendMessage("§a重载配置文件成功！");
				}
				else {
					sender.sendMessage("§c命令参数错误");
				}
			}
		}
		return true;
	}
	
	/**
	 * Case-insensitive; every other string, including f and false, counts as false.
	 */
	public static boolean IsTrue(String str) {
		return (str.equalsIgnoreCase("t") || str.equalsIgnoreCase("true"));
	}
}
