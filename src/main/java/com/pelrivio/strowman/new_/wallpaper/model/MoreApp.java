/*
 * Plain data holder for an app entry with an int icon, a name, a description and a package name.
 * Fields are filled either through the full constructor or through setters.
 */
package com.pelrivio.strowman.new_.wallpaper.model;

public class MoreApp {

    private int icon;
    private String name;
    private String description;
    private String packageName;

    public MoreApp() {
    }

    public MoreApp(int icon, String name, String description, String packageName) {
        this.icon = icon;
        this.name = name;
        this.description = description;
        this.packageName = packageName;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Each setter returns this, so calls can be chained, as in new
     * MoreApp().setIcon(i).setName(n).
     */
    public MoreApp setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getName() {
        return name;
    }

    public MoreApp setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public MoreApp setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public MoreApp setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }
}
