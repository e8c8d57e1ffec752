/*
 * Draws a bitmap scaled to fit and centred in the view, dims everything outside a rectangular
 * frame, and lets touch drags move or resize that frame. layoutImage sets imageRect and resets the
 * frame whenever the bitmap or the view size changes, so any frame the user set is lost on a size
 * change. onTouchEvent edits the frame in view coordinates and redraws. getCroppedBitmap maps the
 * frame back to bitmap pixels with the same scale. imageRect and frame are the shared state, and
 * each move is clamped so the frame stays within imageRect.
 */
package com.bravoro.transfer.ui.mime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging one of its corners sizes it; the frame never leaves the picture.
 */
public class CropImageView extends View {

    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when it is scaled into imageRect.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // where the picture is drawn, and the frame, both in view coordinates
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    /**
     * A touch within this distance of both an x edge and a y edge grabs a corner, e.g. 24 dp is 72
     * px at density 3.
     */
    private final float grabRadius;
    /**
     * The smallest frame side allowed while sizing, e.g. 144 px at density 3.
     */
    private final float minSize;
    private Bitmap bitmap;
    /**
     * At most one of moving and sizing is true; both are set on ACTION_DOWN and cleared on UP or
     * CANCEL.
     */
    private boolean moving;
    private boolean sizing;
    /**
     * These pick which vertical and horizontal edge a corner drag changes.
     */
    private boolean sizeLeft;
    private boolean sizeTop;
    /**
     * The last touch point; each move applies only the delta since the previous event.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        grabRadius = 24 * density;
        minSize = 48 * density;
        // ARGB black with alpha 0x99, so the picture stays visible under the shade.
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap set before the view had a size is laid out here, since layoutImage skips a zero
        // width or height.
        layoutImage();
    }

    /**
     * Fits the picture into the view, centred, and puts the frame a tenth inside its edges.
     */
    private void layoutImage() {
        // Returning early leaves imageRect as it was, which starts out empty and makes onDraw and
        // onTouchEvent do nothing.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // The smaller ratio keeps the whole picture visible, e.g. a 1080x1920 view and a 2048x1536
        // bitmap give min(0.527, 1.25) = 0.527, so w = 1080, h = 810, left = 0 and top = 555.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        imageRect.set(left, top, left + w, top + h);
        frame.set(imageRect);
        // Insetting by a tenth on each side leaves a frame 80% of the picture, e.g. 108 px off
        // each side of 1080 gives 864.
        frame.inset(w / 10, h / 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        // The top and bottom bands span the full width, and the side bands only span between
        // frame.top and frame.bottom, so no area is shaded twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each test measures the distance to the nearer edge line on that axis; only when
                // both are close is it a corner grab.
                boolean nearX = Math.min(Math.abs(x - frame.left), Math.abs(x - frame.right)) < grabRadius;
                boolean nearY = Math.min(Math.abs(y - frame.top), Math.abs(y - frame.bottom)) < grabRadius;
                sizing = nearX && nearY;
                // A touch inside the frame but away from every corner moves it.
                moving = !sizing && frame.contains(x, y);
                // Returning false on ACTION_DOWN means the view gets no further events of this
                // gesture.
                if (!sizing && !moving) return false;
                // The nearer edge wins, and a tie goes to left or top.
                sizeLeft = Math.abs(x - frame.left) <= Math.abs(x - frame.right);
                sizeTop = Math.abs(y - frame.top) <= Math.abs(y - frame.bottom);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (moving) {
                    // The delta is limited so no edge passes imageRect, e.g. with frame.left 108
                    // and imageRect.left 0, dx can be no less than -108.
                    dx = clamp(dx, imageRect.left - frame.left, imageRect.right - frame.right);
                    dy = clamp(dy, imageRect.top - frame.top, imageRect.bottom - frame.bottom);
                    frame.offset(dx, dy);
                } else if (sizing) {
                    // Capped by the picture size so the clamp range stays valid when the picture
                    // is smaller than minSize.
                    float minW = Math.min(minSize, imageRect.width());
                    float minH = Math.min(minSize, imageRect.height());
                    // The left edge may go from imageRect.left up to minW short of the right edge;
                    // the other edges follow the same rule.
                    if (sizeLeft) frame.left = clamp(frame.left + dx, imageRect.left, frame.right - minW);
                    else frame.right = clamp(frame.right + dx, frame.left + minW, imageRect.right);
                    if (sizeTop) frame.top = clamp(frame.top + dy, imageRect.top, frame.bottom - minH);
                    else frame.bottom = clamp(frame.bottom + dy, frame.top + minH, imageRect.bottom);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                sizing = false;
                return true;
        }
        // Other actions, such as extra pointers, are not handled.
        return false;
    }

    private static float clamp(float value, float min, float max) {
        // If min exceeds max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The part of the picture under the frame, in the picture's own pixels; null while no picture
     * is shown.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.isEmpty()) return null;
        // One factor serves both axes because layoutImage keeps the aspect ratio, e.g. a 2048-wide
        // bitmap shown 1080 wide gives 1.896.
        float scale = bitmap.getWidth() / imageRect.width();
        // The origin is clamped inside the bitmap, and the width and height are at least 1 and no
        // more than what is left past the origin, so the region passed to createBitmap stays
        // within the source.
        int x = (int) clamp(Math.round((frame.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int y = (int) clamp(Math.round((frame.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int w = (int) clamp(Math.round(frame.width() * scale), 1, bitmap.getWidth() - x);
        int h = (int) clamp(Math.round(frame.height() * scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
