// Stands in for PageIndicatorView (com.rd), which no reachable registry serves: a small stand-in
// written here with only the members this app calls. It draws `count` dots and marks the selected
// one with a darker, larger dot.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        this.selection = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = (int) (count * 16 * d) + getPaddingLeft() + getPaddingRight();
        int h = (int) (16 * d) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        float start = (getWidth() - count * 16 * d) / 2 + 8 * d;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xFF616161 : 0xFFBDBDBD);
            canvas.drawCircle(start + i * 16 * d, getHeight() / 2f, (i == selection ? 4 : 3) * d, paint);
        }
    }
}
