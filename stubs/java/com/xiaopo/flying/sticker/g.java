// Stand-in for the sticker view library: the type a sticker list row holds as its source.
package com.xiaopo.flying.sticker;

/**
 * Anything the sticker view can show; every {@link Sticker} is one.
 */
public interface g {
}
