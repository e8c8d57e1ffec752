// Stand-in for the album picker library: its entry point.
package com.huantansheng.easyphotos;

import android.content.Context;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    /**
     * A picker of one photo (or video, see {@link AlbumBuilder#onlyVideo()}). This picker has no camera
     * entry and reads no image sizes, so showCamera and useWidth change nothing.
     */
    public static AlbumBuilder createAlbum(Context context, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(context, imageEngine);
    }
}
