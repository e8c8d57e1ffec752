package com.bravoro.transfer.entitys;

/**
 * A titled entry of an icon list: its caption, its drawable resource id and the assets folder it
 * stands for ("album" and "color" are the two background entries that are not folders).
 */
public class IconTitleEntity {
    /**
     * No setters, so each entry is fixed once built. assetsPath is returned as stored, with no
     * check that it exists.
     */
    private String name;
    private int resId;
    private String assetsPath;

    public IconTitleEntity(String name, int resId, String assetsPath) {
        this.name = name;
        this.resId = resId;
        this.assetsPath = assetsPath;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getAssetsPath() {
        return assetsPath;
    }
}
