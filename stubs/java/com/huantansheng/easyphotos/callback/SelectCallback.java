// Stand-in for the album picker library: the picker's result callback.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** The chosen items; isOriginal is always false here. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** The picker was closed without a choice. */
    public abstract void onCancel();
}
