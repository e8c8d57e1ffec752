// Stand-in for the album picker library: how the picker loads its thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the image (or a video's frame) at path into imageView. */
    void loadPhoto(Context context, String path, ImageView imageView);
}
