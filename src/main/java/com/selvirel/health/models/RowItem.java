/*
 * Holds the resource ids for one list row: image, title and description strings, theme, icon and
 * color. The image, description and icon are fixed at construction, while title, theme and color
 * can change later.
 */
package com.selvirel.health.models;

public class RowItem {
    public final int imageId;
    public int title;
    public final int description;
    public int theme;
    public int color;
    public final int icon;

    /**
     * The arguments after theme come as icon, then color, which differs from the field order.
     */
    public RowItem(int imageId, int title, int description, int theme, int icon, int color) {
        this.imageId = imageId;
        this.title = title;
        this.description = description;
        this.theme = theme;
        this.icon = icon;
        this.color = color;
    }

    public int getImageId() {
        return imageId;
    }

    public int getColor() {
        return color;
    }

    public int getTheme() {
        return theme;
    }

    public int getIcon() {
        return icon;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

}
