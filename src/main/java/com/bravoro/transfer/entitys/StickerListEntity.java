/*
 * Holds the state of one sticker list entry: a bitmap, a Sticker from the flying sticker library,
 * a text with its colour, an int alphaSave and a flag for showing the image style. It is plain
 * mutable state with getters and setters and no logic.
 */
package com.bravoro.transfer.entitys;

import android.graphics.Bitmap;

import com.xiaopo.flying.sticker.Sticker;

public class StickerListEntity {
    private Bitmap drawable;
    private Sticker sticker; //Sticker源
    private String text; //文本
    private int textColor; //文本色值
    /**
     * No initialiser, so it is 0 until setAlphaSave is called.
     */
    private int alphaSave;
    /**
     * Only this field has an explicit default. The bitmap, sticker and text start as null, and
     * textColor and alphaSave start as 0.
     */
    private boolean showSticker = false; //是否显示图片样式
    public int getAlphaSave() {
        return alphaSave;
    }

    public Bitmap getDrawable() {
        return drawable;
    }


    public Sticker getSticker() {
        return sticker;
    }


    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isShowSticker() {
        return showSticker;
    }

    public void setAlphaSave(int alphaSave) {
        this.alphaSave = alphaSave;
    }


    public void setDrawable(Bitmap drawable) {
        this.drawable = drawable;
    }

    public void setShowSticker(boolean showSticker) {
        this.showSticker = showSticker;
    }


    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

}
