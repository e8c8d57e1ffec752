// Stand-in for the sticker view library: where a template layer goes on the sticker view.
package com.xiaopo.flying.sticker;

/**
 * A box (left, top, width, height) in template units; the template is the template width wide and is
 * stretched to the view's width. The sticker is scaled to fit the box and centred in it.
 */
public class StickerLayer {
    /** Mode: the whole sticker fits inside the box (also the default). */
    public static final int FIT_INSIDE = 1;
    /** Mode: the sticker spans the box's width; its height follows. */
    public static final int FIT_WIDTH = 2;

    float width;
    float height;
    float left;
    float top;
    float templateWidth;
    int mode = FIT_INSIDE;

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setTemplateWidth(float templateWidth) {
        this.templateWidth = templateWidth;
    }

    /** One of {@link #FIT_INSIDE}, {@link #FIT_WIDTH}. */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
