// Stand-in for the album picker library: one picked media item.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** Display name. */
    public String name;
    /** File path. */
    public String path;
    /** Size in bytes. */
    public long size;

    public Photo(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }
}
