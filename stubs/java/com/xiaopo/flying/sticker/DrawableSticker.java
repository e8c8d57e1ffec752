// Stand-in for the sticker view library: a sticker showing a drawable.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableSticker extends Sticker {
    /** Box size used when the drawable has no intrinsic size (e.g. a plain colour). */
    private static final int DEFAULT_SIZE = 200;

    private Drawable drawable;
    private int alpha = 255;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /** The drawable shown. */
    public Drawable getDrawable() {
        return drawable;
    }

    /** Shows another drawable in the same place, keeping the alpha set before. */
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        setAlpha(alpha);
        return this;
    }

    /** Sets the opacity, 0 (transparent) to 255 (opaque). */
    public DrawableSticker setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        // mutate, so a drawable shared through its resource is not changed elsewhere
        drawable = drawable.mutate();
        drawable.setAlpha(this.alpha);
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        applyTransform(canvas);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        int width = drawable.getIntrinsicWidth();
        return width > 0 ? width : DEFAULT_SIZE;
    }

    @Override
    public int getHeight() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : DEFAULT_SIZE;
    }
}
