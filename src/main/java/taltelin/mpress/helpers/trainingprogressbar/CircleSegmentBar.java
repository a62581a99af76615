/*
 * Draws a progress ring in a custom view as 60 short arcs, lit in white over a faint background.
 * setProgress clamps a percentage and repaints. setProgressIndeterminateAnimation runs a
 * ValueAnimator that turns a fixed quarter of lit arcs once around the ring. Both entry points
 * call stopIndeterminate first, so at most one animator runs and the mode flag matches it. onDraw
 * reads the shared progress, indeterminate and sweepStart fields on every frame.
 */
package taltelin.mpress.helpers.trainingprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring for the current step: setProgress takes 0..100 percent. The indeterminate look is one
 * finite sweep of the given length; any setProgress ends it.
 */
public class CircleSegmentBar extends View {
    private static final int SEGMENTS = 60;
    private float progress = 0;
    private boolean indeterminate = false;
    private float sweepStart = 0;
    private ValueAnimator animator;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleSegmentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp converted to pixels, for example 16 px at density 2.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        stopIndeterminate();
        // Out-of-range input is clamped, for example 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressIndeterminateAnimation(int duration) {
        stopIndeterminate();
        indeterminate = true;
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(duration);
        // Each frame stores the start angle (0 to 360) and requests a redraw. When the sweep ends,
        // indeterminate stays true, so the quarter stays drawn at its last angle until setProgress
        // clears it.
        animator.addUpdateListener(a -> {
            sweepStart = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopIndeterminate() {
        indeterminate = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the animator from invalidating a view that is no longer in a
        // window.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = progressPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke, so the stroke, which is centred on the path, stays
        // inside the padded bounds.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float step = 360f / SEGMENTS;
        // Progress 45 lights round(45 × 60 / 100) = 27 arcs. The indeterminate look always lights
        // 15.
        int filled = indeterminate ? SEGMENTS / 4 : Math.round(progress * SEGMENTS / 100f);
        for (int i = 0; i < SEGMENTS; i++) {
            // drawArc measures angles clockwise from 3 o'clock, so -90 puts arc 0 at the top. Each
            // arc covers 70% of its 6° slot, which is 4.2°, leaving a 1.8° gap.
            float start = (indeterminate ? sweepStart : 0) - 90 + i * step;
            canvas.drawArc(oval, start, step * 0.7f, false, i < filled ? progressPaint : backPaint);
        }
    }
}
