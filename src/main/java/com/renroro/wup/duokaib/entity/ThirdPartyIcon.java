/*
 * Holds a display name and two int icon values, one for the normal state and one for the checked
 * state. The constructor sets all three together, and setters can change them later. It does not
 * extend CheckableItem and is not parcelled.
 */
package com.renroro.wup.duokaib.entity;

public class ThirdPartyIcon {
    private int icon;
    private int iconChecked;
    private String name;

    public ThirdPartyIcon(int icon,int iconChecked,String name){
        this.icon =icon;
        this.iconChecked =iconChecked;
        this.name =name;
    }
    public int getIcon() {
        return icon;
    }

    public int getIconChecked() {
        return iconChecked;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconChecked(int iconChecked) {
        this.iconChecked = iconChecked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
