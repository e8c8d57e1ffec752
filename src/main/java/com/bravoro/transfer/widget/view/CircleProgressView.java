package com.bravoro.transfer.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a percentage: a full background ring and, over it, a progress arc that starts at
 * twelve o'clock and runs clockwise over progress/100 of the circle.
 */
public class CircleProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.parseColor("#FFE6ECF8"));
        // Stroke widths are raw pixels, not dp.
        backPaint.setStrokeWidth(32);
        progPaint.setStyle(Paint.Style.STROKE);
        // Round caps reach half a stroke beyond each end of the arc, so at 100 the two ends
        // overlap.
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setColor(Color.parseColor("#FF266BF5"));
        progPaint.setStrokeWidth(30);
    }

    /**
     * Sets the progress in percent, kept within 0..100, and redraws.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Runs the arc from 0 up to the given progress over the given time in milliseconds.
     */
    public void animateProgress(int progress, long duration) {
        // The previous animation is cancelled so two animators do not set progress in turn.
        if (animator != null) {
            animator.cancel();
        }
        // The target is clamped like setProgress. The run always starts from 0, not from the
        // current progress.
        animator = ValueAnimator.ofInt(0, Math.max(0, Math.min(100, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setProgress((int) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval, so the oval is inset by half the wider stroke to keep
        // both rings inside the view.
        float inset = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()) / 2f;
        // For example, a 200 px square view with no padding and strokes of 32 and 30 gets an inset
        // of 16, so the oval spans 16..184.
        rect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // Angle 0 is three o'clock, so -90 starts at twelve. Progress 25 sweeps 90 degrees.
        canvas.drawArc(rect, -90, 360f * progress / 100, false, progPaint);
    }
}
