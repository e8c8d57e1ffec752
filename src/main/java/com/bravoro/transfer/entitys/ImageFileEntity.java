package com.bravoro.transfer.entitys;

import java.util.List;

/**
 * One entry of the picker's folder list: the folder name, its pictures, how many there are and the
 * path of the cover picture.
 */
public class ImageFileEntity {

    private String name;
    /**
     * Path of the folder's cover picture, not of the folder.
     */
    private String path;
    /**
     * Stored apart from list, so it keeps whatever the setter last gave even if the list changes.
     */
    private int size;
    private List<ImageEntity> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<ImageEntity> getList() {
        return list;
    }

    public void setList(List<ImageEntity> list) {
        this.list = list;
    }
}
