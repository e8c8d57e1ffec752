// Stand-in for the sticker view library: the delete icon's event.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Removes the current sticker when the touch on the icon ends. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) {
            stickerView.remove(stickerView.getCurrentSticker());
        }
    }
}
