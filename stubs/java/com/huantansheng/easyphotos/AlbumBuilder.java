// Stand-in for the album picker library: the picker's settings and start.
package com.huantansheng.easyphotos;

import android.content.Context;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Context context;
    private final ImageEngine imageEngine;
    private boolean videosOnly;

    AlbumBuilder(Context context, ImageEngine imageEngine) {
        this.context = context;
        this.imageEngine = imageEngine;
    }

    /** Lists videos only, instead of images. */
    public AlbumBuilder onlyVideo() {
        videosOnly = true;
        return this;
    }

    /** Opens the picker; the choice (or the cancel) goes to the callback. */
    public void start(SelectCallback callback) {
        EasyPhotosActivity.start(context, videosOnly, imageEngine, callback);
    }
}
