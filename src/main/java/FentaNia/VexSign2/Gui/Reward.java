/*
 * Holds the layout of one reward entry as plain mutable fields. It has an image with two URL
 * strings and a position and size, and a button with three URL strings, a label, a position and
 * size, and a command list. Each field has its own getter and setter, and none of them checks its
 * value.
 */
package FentaNia.VexSign2.Gui;

public class Reward {

    private String image_url1;
    private String image_url2;
    private int image_x;
    private int image_y;
    private int image_w;
    private int image_h;


    private String bt_url1;
    private String bt_url2;
    private String bt_url3;

    private String bt_text;
    private int bt_x;
    private int bt_y;
    private int bt_w;
    private int bt_h;

    /**
     * Unlike the button fields, this one has no bt_ prefix, yet it is the last constructor
     * argument. The array is kept and returned by reference, so edits made to it from outside show
     * up here.
     */
    private String[] cmd;

    /**
     * Takes fifteen arguments by position: six for the image, then eight for the button, then the
     * commands. Many neighbouring arguments share a type, so swapping two of them, such as image_w
     * and image_h, still compiles and only shows up as a wrong layout.
     */
    public Reward(String image_url1, String image_url2, int image_x, int image_y, int image_w, int image_h, String bt_url1, String bt_url2, String bt_url3, String bt_text, int bt_x, int bt_y, int bt_w, int bt_h, String[] cmd) {
        this.image_url1 = image_url1;
        this.image_url2 = image_url2;
        this.image_x = image_x;
        this.image_y = image_y;
        this.image_w = image_w;
        this.image_h = image_h;
        this.bt_url1 = bt_url1;
        this.bt_url2 = bt_url2;
        this.bt_url3 = bt_url3;
        this.bt_text = bt_text;
        this.bt_x = bt_x;
        this.bt_y = bt_y;
        this.bt_w = bt_w;
        this.bt_h = bt_h;
        this.cmd = cmd;
    }

    /**
     * Leaves the URLs, the text and cmd null and all coordinates and sizes 0 until the setters
     * run.
     */
    public Reward() {

    }

    public String[] getCmd() {
        return cmd;
    }

    public void setCmd(String[] cmd) {
        this.cmd = cmd;
    }

    public String getImage_url1() {
        return image_url1;
    }

    public void setImage_url1(String image_url1) {
        this.image_url1 = image_url1;
    }

    public String getImage_url2() {
        return image_url2;
    }

    public void setImage_url2(String image_url2) {
        this.image_url2 = image_url2;
    }

    public int getImage_x() {
        return image_x;
    }

    public void setImage_x(int image_x) {
        this.image_x = image_x;
    }

    public int getImage_y() {
        return image_y;
    }

    public void setImage_y(int image_y) {
        this.image_y = image_y;
    }

    public int getImage_w() {
        return image_w;
    }

    public void setImage_w(int image_w) {
        this.image_w = image_w;
    }

    public int getImage_h() {
        return image_h;
    }

    public void setImage_h(int image_h) {
        this.image_h = image_h;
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

    public String getBt_url3() {
        return bt_url3;
    }

    public void setBt_url3(String bt_url3) {
        this.bt_url3 = bt_url3;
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
}
