/*
 * A plain data holder with six fields, read and written only through its getters and setters. It
 * implements Serializable, so a whole text box can be written and read back by Java serialization.
 */
package com.bravoro.transfer.entitys;

import java.io.Serializable;

/**
 * A text box of a template: its place on the template, its colour ("#RRGGBB") and text size.
 */
public class TextCoordinateEntity implements Serializable {
    /**
     * A fixed version number keeps serialized copies readable after edits that leave the fields
     * compatible. Changing it makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private int width;
    private int height;
    private int left;
    private int top;
    private String text_color;
    private int text_size;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public String getText_color() {
        return text_color;
    }

    public int getText_size() {
        return text_size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setText_size(int text_size) {
        this.text_size = text_size;
    }
}
