/*
 * Reads Gui/SignGui.yml from the plugin's data folder and builds one SignGuiData that describes
 * the sign-in screen. That object holds the background, a default sign button, 31 day buttons,
 * four reward slots, any number of custom buttons and a list of month images. LoadConfig builds
 * each part in turn, then stores the result in both the static ui field and Main.gui, so the two
 * references share one object until the next load replaces it. Each image URL has "[local]"
 * rewritten to "[local]VexSign2/", so local resources resolve under the plugin's own folder.
 */
package FentaNia.VexSign2.Gui;

import FentaNia.VexSign2.Main.Main;
import FentaNia.VexSign2.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class GuiManager {

    /**
     * Set only by LoadConfig, so it stays null until the first load, either through the
     * constructor or a direct call.
     */
    public static SignGuiData ui;

    /**
     * Building a manager only triggers a load. LoadConfig is static, so it can also be called
     * again later to reload the file without a new instance.
     */
    public GuiManager() {
        LoadConfig();
    }


    /**
     * Converts each element with toString and keeps the list order. An empty list yields an empty
     * array. Used to turn YAML command lists into String arrays.
     */
    public static String[] List_Str(List<?> list) {
        String[] temp1 = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            temp1[i] = list.get(i).toString();
        }
        return temp1;
    }

    public static void LoadConfig() {
        // Each URL path read below must be present in the file, because replace is called directly
        // on the result of getString.
        FileConfiguration config = YamlConfiguration.loadConfiguration(new File(Main.instance.getDataFolder() + File.separator + "Gui" + File.separator, "SignGui.yml"));

        // The default sign button takes two image URLs and its command list from the Button.Sign
        // section.
        Defaults default_t = new Defaults(

                config.getString("VexSign2.Button.Sign.url1").replace("[local]", "[local]VexSign2/"),
                config.getString("VexSign2.Button.Sign.url2").replace("[local]", "[local]VexSign2/"),
                List_Str(config.getStringList("VexSign2.Button.Sign.command"))
        );

        List<DayInfo> info = new ArrayList<>();
        // Runs for i = 1 to 31 and reads keys day1 through day31. The list index is therefore the
        // day number minus one, so day 5 is at index 4.
        for (int i = 1; i < 32; i++) {
            DayInfo temp_a = new DayInfo(
                    config.getString("VexSign2.Button.day" + i + ".url1").replace("[local]", "[local]VexSign2/"),
                    config.getString("VexSign2.Button.day" + i + ".url2").replace("[local]", "[local]VexSign2/"),
                    config.getString("VexSign2.Button.day" + i + ".url3").replace("[local]", "[local]VexSign2/"),
                    config.getString("VexSign2.Button.day" + i + ".url4").replace("[local]", "[local]VexSign2/"),
                    config.getInt("VexSign2.Button.day" + i + ".x"),
                    config.getInt("VexSign2.Button.day" + i + ".y"),
                    config.getInt("VexSign2.Button.day" + i + ".w"),
                    config.getInt("VexSign2.Button.day" + i + ".h"),
                    List_Str(config.getStringList("VexSign2.Button.day" + i + ".command"))
            );
            info.add(temp_a);
        }

        List<Reward> rew = new ArrayList<>();
        // Reward keys are multiples of seven: i = 1, 2, 3, 4 gives rew7, rew14, rew21 and rew28.
        // The list holds them in that order, so rew21 is at index 2.
        for (int i = 1; i < 5; i++) {
            Reward temp_b = new Reward(

                    config.getString("VexSign2.Reward.rew" + (i * 7) + ".image.url1").replace("[local]", "[local]VexSign2/"),
                    config.getString("VexSign2.Reward.rew" + (i * 7) + ".image.url2").replace("[local]", "[local]VexSign2/"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".image.x"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".image.y"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".image.w"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".image.h"),

                    config.getString("VexSign2.Reward.rew" + (i * 7) + ".button.url1").replace("[local]", "[local]VexSign2/"),
                    config.getString("VexSign2.Reward.rew" + (i * 7) + ".button.url2").replace("[local]", "[local]VexSign2/"),
                    config.getString("VexSign2.Reward.rew" + (i * 7) + ".button.url3").replace("[local]", "[local]VexSign2/"),
                    config.getString("VexSign2.Reward.rew" + (i * 7) + ".button.text"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".button.x"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".button.y"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".button.w"),
                    config.getInt("VexSign2.Reward.rew" + (i * 7) + ".button.h"),
                    List_Str(config.getStringList("VexSign2.Reward.rew" + (i * 7) + ".button.command"))

            );
            rew.add(temp_b);
        }

        /* 自定义按钮配置 */
        List<Custom> cm = new ArrayList<>();

        ConfigurationSection cs = config.getConfigurationSection("VexSign2.Custom");
        // 遍历所有按钮的键
        for (String key : cs != null ? cs.getKeys(false) : List.<String>of()) {
            // 为每个键新建一个Custom实例
            Custom temp_custom = new Custom();
            ConfigurationSection cs2 = cs.getConfigurationSection(key);
            // getKeys(true) also yields nested paths such as "a.b". Only the exact top-level names
            // below match a case, and any other key is skipped.
            for (String key2 : cs2.getKeys(true)) {
                switch (key2) {
                    case "url1" -> {
                        temp_custom.setBt_url1(cs2.getString(key2).replace("[local]", "[local]VexSign2/"));
                    }
                    case "url2" -> {
                        temp_custom.setBt_url2(cs2.getString(key2).replace("[local]", "[local]VexSign2/"));
                    }
                    case "text" -> {
                        temp_custom.setBt_text(cs2.getString(key2));
                    }
                    case "x" -> {
                        temp_custom.setBt_x(cs2.getInt(key2));
                    }
                    case "y" -> {
                        temp_custom.setBt_y(cs2.getInt(key2));
                    }
                    case "w" -> {
                        temp_custom.setBt_w(cs2.getInt(key2));
                    }
                    case "h" -> {
                        temp_custom.setBt_h(cs2.getInt(key2));
                    }
                    case "command" -> {
                        temp_custom.setBt_cmd(List_Str(cs2.getStringList(key2)));
                    }
                }
            }

            cm.add(temp_custom);
        }

        // Logs the count only when at least one custom button was loaded.
        if (cm.size() > 0) {
            Utils.Log("§a> 成功加载了 " + cm.size() + " 个自定义按钮配置.");
        }
        // The month image list may have any length, and the array mirrors it element for element
        // after the same "[local]" rewrite.
        List<String> temp_l = config.getStringList("VexSign2.Button.Month.url");
        String[] temp_month = new String[temp_l.size()];
        for (int i = 0; i < temp_month.length; i++) {
            temp_month[i] = temp_l.get(i).replace("[local]", "[local]VexSign2/");
        }
        // Groups everything in one object: background URL and geometry, the parts built above, the
        // month button's position and size, and the rew_day text with its position.
        ui = new SignGuiData(
                config.getString("VexSign2.bg.url").replace("[local]", "[local]VexSign2/"),
                config.getInt("VexSign2.bg.x"),
                config.getInt("VexSign2.bg.y"),
                config.getInt("VexSign2.bg.w"),
                config.getInt("VexSign2.bg.h"),
                config.getInt("VexSign2.bg.xs"),
                config.getInt("VexSign2.bg.ys"),
                default_t,
                info,
                rew,
                cm,
                temp_month,
                config.getInt("VexSign2.Button.Month.x"),
                config.getInt("VexSign2.Button.Month.y"),
                config.getInt("VexSign2.Button.Month.w"),
                config.getInt("VexSign2.Button.Month.h"),
                config.getString("VexSign2.Reward.rew_day.text"),
                config.getInt("VexSign2.Reward.rew_day.x"),
                config.getInt("VexSign2.Reward.rew_day.y")
        );
        // Main.gui gets the same instance as ui, so code reading either one sees the latest load.
        Main.gui = ui;
    }

}
