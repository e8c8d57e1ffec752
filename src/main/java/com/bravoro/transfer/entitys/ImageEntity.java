package com.bravoro.transfer.entitys;

/**
 * One picture of the MediaStore: its file path and the name of the folder it lies in.
 */
public class ImageEntity {

    private String path;
    /**
     * Name of the containing folder, not of the picture file itself.
     */
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
