/*
 * A View that draws a faint full ring and, over it, a white arc whose sweep is progress over max.
 * setMax and setProgress only store the value and invalidate, so the change shows on the next
 * draw.
 */
package taltelin.mpress.helpers.pbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with progress / max. It draws no centre text: the screens
 * pass a null formatter and lay a TextView over the ring.
 */
public class CircleProgressBarR extends View {
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private int max = 100;
    private int progress = 0;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBarR(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp stroke, so 12 px at density 2.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke's outer edge stays inside the
        // padding.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Starts at -90°, the top. Progress is capped at max, so 30 of 120 sweeps 90° and 150 of
        // 120 draws the full ring. A max of 0 or less draws no arc, which avoids dividing by zero.
        if (max > 0) canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, progressPaint);
    }
}
