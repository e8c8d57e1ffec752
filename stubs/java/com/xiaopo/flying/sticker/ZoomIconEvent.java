// Stand-in for the sticker view library: the zoom icon's event.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Dragging the icon scales and rotates the current sticker about its centre. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        StickerView.OnStickerOperationListener listener = stickerView.getOnStickerOperationListener();
        if (listener != null && stickerView.getCurrentSticker() != null) {
            listener.onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
