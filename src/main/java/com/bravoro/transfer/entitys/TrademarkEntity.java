/*
 * Describes a trademark layout as a width, a height, a background resource name and two lists of
 * image and text coordinate entities. It has only getters and setters and implements Serializable
 * so instances can be written out and read back whole.
 */
package com.bravoro.transfer.entitys;

import java.io.Serializable;
import java.util.List;

public class TrademarkEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized data readable after edits to the class, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 4392658638228501L;

    private int height;
    private int width;
    private String background_res_name;
    /**
     * Both lists are serialized with the object, so writing it succeeds only if the list
     * implementation and its element types are serializable too.
     */
    private List<ImageCoordinateEntity> image_list;
    private List<TextCoordinateEntity> text_list;

    public String getBackground_res_name() {
        return background_res_name;
    }

    public int getHeight() {
        return height;
    }

    public List<ImageCoordinateEntity> getImage_list() {
        return image_list;
    }

    public List<TextCoordinateEntity> getText_list() {
        return text_list;
    }

    public int getWidth() {
        return width;
    }

    public void setBackground_res_name(String background_res_name) {
        this.background_res_name = background_res_name;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getImage_list.
     */
    public void setImage_list(List<ImageCoordinateEntity> image_list) {
        this.image_list = image_list;
    }

    public void setText_list(List<TextCoordinateEntity> text_list) {
        this.text_list = text_list;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
