// Stand-in for the sticker view library: where a template layer goes on the sticker view.
package com.xiaopo.flying.sticker;

/**
 * A box (left, top, width, height) in template units; the template is j() units wide and is
 * stretched to the view's width. The sticker is scaled to fit the box and centred in it.
 */
public class f {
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

    public void k(float width) {
        this.width = width;
    }

    public void f(float height) {
        this.height = height;
    }

    public void g(float left) {
        this.left = left;
    }

    public void i(float top) {
        this.top = top;
    }

    public void j(float templateWidth) {
        this.templateWidth = templateWidth;
    }

    /** One of {@link #FIT_INSIDE}, {@link #FIT_WIDTH}. */
    public void h(int mode) {
        this.mode = mode;
    }
}
