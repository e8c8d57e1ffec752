package com.bravoro.transfer.entitys;

/**
 * One entry of the toolbox grid: a drawable resource id and its caption.
 */
public class HelpInfo {
    /**
     * Both fields are fixed once built, since there are no setters.
     */
    private int imgPath;
    private String imgName;

    public HelpInfo(int imgPath, String imgName) {
        this.imgPath = imgPath;
        this.imgName = imgName;
    }

    public int getImgPath() {
        return imgPath;
    }

    public String getImgName() {
        return imgName;
    }
}
