/*
 * Holds the settings of one button as plain mutable fields: two URL strings, a label, a position,
 * a size and a command list, with a getter and setter for each field and no check on any value.
 */
package FentaNia.VexSign2.Gui;

public class Custom {

    private String bt_url1;//URL
    private String bt_url2;
    private String bt_text;//TEXT
    private int bt_x;//位置
    private int bt_y;
    private int bt_w;//大小
    private int bt_h;
    /**
     * The array is stored and handed back by reference, so a caller that edits it after setBt_cmd
     * or getBt_cmd changes this object's commands too.
     */
    private String[] bt_cmd;//指令

    /**
     * Leaves every String and the array null and every int 0 until the setters run.
     */
    public Custom() {

    }

    public Custom(String bt_url1, String bt_url2, String bt_text, int bt_x, int bt_y, int bt_w, int bt_h, String[] bt_cmd) {
        this.bt_url1 = bt_url1;
        this.bt_url2 = bt_url2;
        this.bt_text = bt_text;
        this.bt_x = bt_x;
        this.bt_y = bt_y;
        this.bt_w = bt_w;
        this.bt_h = bt_h;
        this.bt_cmd = bt_cmd;
    }

    public String getBt_url1() {
        return bt_url1;
    }

    public void setBt_url1(String bt_url1) {
        this.bt_url1 = bt_url1;
    }

    public String getBt_url2() {
        return bt_url2;
    }

    public void setBt_url2(String bt_url2) {
        this.bt_url2 = bt_url2;
    }

    public String getBt_text() {
        return bt_text;
    }

    public void setBt_text(String bt_text) {
        this.bt_text = bt_text;
    }

    public int getBt_x() {
        return bt_x;
    }

    public void setBt_x(int bt_x) {
        this.bt_x = bt_x;
    }

    public int getBt_y() {
        return bt_y;
    }

    public void setBt_y(int bt_y) {
        this.bt_y = bt_y;
    }

    public int getBt_w() {
        return bt_w;
    }

    public void setBt_w(int bt_w) {
        this.bt_w = bt_w;
    }

    public int getBt_h() {
        return bt_h;
    }

    public void setBt_h(int bt_h) {
        this.bt_h = bt_h;
    }

    public String[] getBt_cmd() {
        return bt_cmd;
    }

    public void setBt_cmd(String[] bt_cmd) {
        this.bt_cmd = bt_cmd;
    }
}
