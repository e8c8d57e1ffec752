/*
 * Holds the name and placement box of one template picture, set and read through plain accessors,
 * and serializable so it can be written out with the objects that hold it.
 */
package com.bravoro.transfer.entitys;

import java.io.Serializable;

/**
 * The image box of a template: the picture's resource or asset name and its place on the
 * template.
 */
public class ImageCoordinateEntity implements Serializable {
    /**
     * A fixed value, so serialized copies stay readable while the field set is unchanged; changing
     * the fields or this number can break reading data written earlier.
     */
    private static final long serialVersionUID = 1L;

    private String resource_name;
    private int width;
    private int height;
    private int left;
    private int top;

    public String getResource_name() {
        return resource_name;
    }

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

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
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
}
