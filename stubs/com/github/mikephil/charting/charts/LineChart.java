// Stands in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no reachable
// registry serves: a small stand-in written here. It keeps the data, axes and formatters the app
// sets and draws the lines, values, axis labels and legend plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is only kept for getAxisRight and is never drawn, whereas MPAndroidChart's
     * LineChart also draws an enabled right axis, and it is enabled by default.
     */
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is stored but onDraw never draws it, unlike MPAndroidChart, which draws an
     * enabled description's text in a corner of the chart.
     */
    public void setDescription(Description desc) {
        this.description = desc;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        this.data = null;
        invalidate();
    }

    /**
     * Each call only paints a fixed picture, with no touch, drag, zoom, highlight or animation,
     * which MPAndroidChart's charts support.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * d);
        paint.setPathEffect(null);
        if (data == null) {
            paint.setColor(0xFFF7BD33);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet s : data.getDataSets()) {
            for (Entry e : ((LineDataSet) s).getEntries()) {
                xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) { xMin = 0; xMax = 0; yMin = 0; yMax = 0; }
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) yMax = axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1;
        if (xMax <= xMin) { xMin -= 0.5f; xMax += 0.5f; }
        float text = paint.getTextSize(), pad = 8 * d;
        float left = axisLeft.isEnabled() ? pad + paint.measureText(axisLeft.getValueFormatter().getAxisLabel(yMax, axisLeft)) + axisLeft.getXOffset() * d : pad;
        float right = getWidth() - pad - text;
        float top = pad + text + (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? text + pad : 0);
        float bottom = getHeight() - pad - (legend.isEnabled() ? text + pad : 0) - (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? text + pad : 0);
        float sx = (right - left) / (xMax - xMin), sy = (bottom - top) / (yMax - yMin);
        // y labels and horizontal grid lines
        for (int i = 0; i <= 4; i++) {
            float v = yMin + (yMax - yMin) * i / 4, y = bottom - (v - yMin) * sy;
            drawGrid(canvas, axisLeft, left, y, right, y);
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), left - axisLeft.getXOffset() * d, y + text / 3, paint);
            }
        }
        // x labels and vertical grid lines
        float step = Math.max(1f, xAxis.getGranularity());
        for (float v = (float) Math.ceil(xMin); v <= xMax; v += step) {
            float x = left + (v - xMin) * sx;
            drawGrid(canvas, xAxis, x, top, x, bottom);
            if (xAxis.isEnabled()) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + pad + text : top - pad;
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), x, y, paint);
            }
        }
        // lines, fill, circles, values and the legend
        float legendX = pad;
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            Path line = new Path();
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) * sx, y = bottom - (e.getY() - yMin) * sy;
                if (line.isEmpty()) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled() && !set.getEntries().isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(left + (set.getEntries().get(set.getEntries().size() - 1).getX() - xMin) * sx, bottom);
                fill.lineTo(left + (set.getEntries().get(0).getX() - xMin) * sx, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * d);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * d);
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) * sx, y = bottom - (e.getY() - yMin) * sy;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * d, paint);
                paint.setColor(data.getValueTextColor());
                canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY()), x, y - set.getCircleRadius() * d - 2 * d, paint);
            }
            paint.setTextSize(text);
            if (legend.isEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawRect(legendX, getHeight() - pad - text, legendX + text, getHeight() - pad, paint);
                paint.setColor(legend.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), legendX + text + 4 * d, getHeight() - pad, paint);
                legendX += text + 4 * d + paint.measureText(set.getLabel()) + 2 * pad;
            }
        }
    }

    private void drawGrid(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        if (!axis.isDrawGridLinesEnabled()) return;
        float[] dash = axis.getGridDash();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFDDDDDD);
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }
}
