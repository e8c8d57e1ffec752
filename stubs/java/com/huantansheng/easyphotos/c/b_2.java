// Stand-in for the album picker library: the picker's result callback.
package com.huantansheng.easyphotos.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class b_2 {
    /** The chosen items; isOriginal is always false here. */
    public abstract void b(ArrayList<Photo> photos, boolean isOriginal);

    /** The picker was closed without a choice. */
    public abstract void a();
}
