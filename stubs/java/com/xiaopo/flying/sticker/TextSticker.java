// Stand-in for the sticker view library: a sticker showing text.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * The box is the measured text plus a padding, wrapped at 4/5 of the screen width. Text, size,
 * style and alignment changes take effect on {@link #resizeText()}; colour and alpha at the next draw.
 */
public class TextSticker extends Sticker {
    private static final float DEFAULT_TEXT_SIZE_SP = 24;

    private final DisplayMetrics metrics;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int textColor = Color.BLACK;
    private int alpha = 255;
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        padding = Math.round(8 * metrics.density);
        setMaxTextSize(DEFAULT_TEXT_SIZE_SP);
    }

    /** The text shown. */
    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textColor = color;
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Text size in sp. */
    public TextSticker setMaxTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics));
        return this;
    }

    /** Opacity, 0 (transparent) to 255 (opaque). */
    public TextSticker setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Typeface style: 0 normal, 1 bold, 2 italic (the {@link Typeface} constants). */
    public TextSticker setTextStyle(int style) {
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        paint.setFakeBoldText((style & Typeface.BOLD) != 0);
        paint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0);
        return this;
    }

    /** Measures the text again and fits the box to it, keeping the box centred where it was. */
    public TextSticker resizeText() {
        PointF oldCenter = layout == null ? null : getMappedCenter();
        int maxWidth = Math.max(1, metrics.widthPixels * 4 / 5);
        float textWidth = Layout.getDesiredWidth(text, paint);
        int layoutWidth = (int) Math.ceil(Math.max(1, Math.min(textWidth, maxWidth)));
        layout = new StaticLayout(text, paint, layoutWidth, alignment, 1f, 0f, false);
        width = layoutWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;
        if (oldCenter != null) {
            PointF center = getMappedCenter();
            getMatrix().postTranslate(oldCenter.x - center.x, oldCenter.y - center.y);
        }
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (layout == null) {
            resizeText();
        }
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        canvas.save();
        applyTransform(canvas);
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        if (layout == null) {
            resizeText();
        }
        return width;
    }

    @Override
    public int getHeight() {
        if (layout == null) {
            resizeText();
        }
        return height;
    }
}
