// Stand-in for the album picker library: one picked media item.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** Display name. */
    public String b;
    /** File path. */
    public String c;
    /** Size in bytes. */
    public long h;

    public Photo(String name, String path, long size) {
        b = name;
        c = path;
        h = size;
    }
}
