/*
 * Carries one promoted app's details. Every string starts empty except feature and position, which
 * stay null until assigned.
 */
package melnerex.freeappsltd.faster.booster.models;

public class MyAdModel {
    public String adsType = "";
    public String category = "";
    public String description = "";
    public String link = "";
    public String appId = "";
    public String packageName = "";
    public String name = "";
    public String icon = "";
    public String feature;
    public String position;
}
