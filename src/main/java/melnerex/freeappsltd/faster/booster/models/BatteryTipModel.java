/*
 * Holds one tip's title, body text and icon resource id, all set together by the constructor.
 */
package melnerex.freeappsltd.faster.booster.models;

public class BatteryTipModel {

    public String title;
    public String content;
    public int resIcon;

    public BatteryTipModel(String title, String content, int resIcon) {
        this.title = title;
        this.content = content;
        this.resIcon = resIcon;
    }
}
