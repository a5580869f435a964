/*
 * Draws a line chart from two Axis objects and a list of Line objects; each setter stores its
 * value and requests a redraw. onDraw reserves room for the widest Y label and for one text line
 * above and below to find the plot rectangle. It then draws X ticks evenly from left to right and
 * Y ticks from bottom to top, clips the canvas, and draws each line through drawLine. The progress
 * field, animated from 0 to 1 by showWithAnimation, sets how much of the width the clip reveals.
 */
package com.zaldelia.coursepatriarch.view.polylinechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zaldelia.coursepatriarch.view.polylinechart.bean.Axis;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.AxisValue;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.Line;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.PointValue;

import java.util.List;

/**
 * 折线图：X 轴刻度从左到右、Y 轴刻度从下到上均匀分布，点的 x、y（0..1）按图表区域换算；
 * showWithAnimation 从左向右逐渐画出折线
 */
public class LeafLineChart extends View {
    private Axis axisX;
    private Axis axisY;
    private List<Line> lines;
    /**
     * Starts at 1, so a chart that is never animated is shown in full.
     */
    private float progress = 1f;
    /**
     * One Paint is shared by all drawing, so each step sets its own color, style, alignment and
     * stroke width first.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public LeafLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Label text is 10 sp, so it scales with the user's font size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setAxisX(Axis axisX) {
        this.axisX = axisX;
        invalidate();
    }

    public void setAxisY(Axis axisY) {
        this.axisY = axisY;
        invalidate();
    }

    public void setChartData(List<Line> lines) {
        this.lines = lines;
        invalidate();
    }

    public void showWithAnimation(int duration) {
        // Each frame stores the animated value in progress and redraws, so lines appear from left
        // to right over duration milliseconds.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = paint.getFontSpacing();
        float labelWidth = 0;
        if (axisY != null && axisY.isShowText() && axisY.getValues() != null) {
            for (AxisValue value : axisY.getValues()) {
                labelWidth = Math.max(labelWidth, paint.measureText(text(value.getLabel())));
            }
        }
        // For example, at density 2 with Y labels 40 px wide and no padding, left = 40 + 16 = 56
        // px.
        float left = getPaddingLeft() + labelWidth + 8 * density;
        float top = getPaddingTop() + textHeight + 8 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        float bottom = getHeight() - getPaddingBottom() - textHeight - 8 * density;
        // A view too small for the labels and margins draws nothing at all.
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStrokeWidth(density);
        if (axisX != null) {
            List<AxisValue> values = axisX.getValues();
            int count = values == null ? 0 : values.size();
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                // Ticks spread across the full plot width: 5 values over 56..456 px land at 56,
                // 156, 256, 356 and 456. A single value sits at left, which also avoids dividing
                // by zero.
                float x = count == 1 ? left : left + (right - left) * i / (count - 1);
                if (axisX.isHasLines()) {
                    paint.setColor(axisX.getAxisColor());
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (axisX.isShowText()) {
                    paint.setColor(axisX.getTextColor());
                    // The label baseline sits one text height plus 4 dp below the axis, inside the
                    // band reserved at the bottom.
                    canvas.drawText(text(values.get(i).getLabel()), x, bottom + 4 * density + textHeight, paint);
                }
            }
            paint.setColor(axisX.getAxisColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (axisY != null) {
            List<AxisValue> values = axisY.getValues();
            int count = values == null ? 0 : values.size();
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                // Same spacing upward: the first value sits on the bottom edge and the last on the
                // top edge.
                float y = count == 1 ? bottom : bottom - (bottom - top) * i / (count - 1);
                if (axisY.isHasLines()) {
                    paint.setColor(axisY.getAxisColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                if (axisY.isShowText()) {
                    paint.setColor(axisY.getTextColor());
                    // Right-aligned 4 dp left of the axis; adding a third of the text height
                    // brings the text's middle close to the tick.
                    canvas.drawText(text(values.get(i).getLabel()), left - 4 * density, y + textHeight / 3, paint);
                }
            }
            paint.setColor(axisY.getAxisColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (lines == null) {
            return;
        }
        canvas.save();
        // The clip's right edge grows with progress, and the extra 16 dp matches the right margin
        // so points at x = 1 are not cut. For example, progress 0.5 with left 56 and right 456 at
        // density 2 clips at 256 + 32 = 288.
        canvas.clipRect(0, 0, left + (right - left) * progress + 16 * density, getHeight());
        paint.setTextAlign(Paint.Align.CENTER);
        for (Line line : lines) {
            drawLine(canvas, line, left, top, right, bottom);
        }
        canvas.restore();
    }

    /**
     * Builds one path through the points in list order and draws the optional fill under it, then
     * the stroke, then the points and labels on top.
     */
    private void drawLine(Canvas canvas, Line line, float left, float top, float right, float bottom) {
        List<PointValue> values = line.getValues();
        if (values == null || values.isEmpty()) {
            return;
        }
        Path path = new Path();
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = left + (right - left) * values.get(i).getX();
            float y = bottom - (bottom - top) * values.get(i).getY();
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float midX = (lastX + x) / 2;
                path.cubicTo(midX, lastY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (line.isFill()) {
            // The fill copies the path and closes it down to the bottom edge under the last point
            // and back under the first point, covering the area beneath the line.
            Path fillPath = new Path(path);
            fillPath.lineTo(lastX, bottom);
            fillPath.lineTo(left + (right - left) * values.get(0).getX(), bottom);
            fillPath.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getFillColor());
            canvas.drawPath(fillPath, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line.getLineWidth() * density);
        paint.setColor(line.getLineColor());
        canvas.drawPath(path, paint);
        // Circles and text need fill style, and the stroke width goes back to 1 dp after this
        // line's own width was set.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(density);
        float radius = line.getPointRadius() * density;
        for (PointValue value : values) {
            float x = left + (right - left) * value.getX();
            float y = bottom - (bottom - top) * value.getY();
            if (line.isHasPoints()) {
                paint.setColor(line.getPointColor());
                canvas.drawCircle(x, y, radius, paint);
            }
            if (line.isHasLabels()) {
                paint.setColor(line.getLabelColor());
                // Labels are centered above the point, radius plus 4 dp clear of it; the radius
                // spaces them even when points are hidden.
                canvas.drawText(text(value.getLabel()), x, y - radius - 4 * density, paint);
            }
        }
    }

    /**
     * A null label becomes empty text, so measureText and drawText always get a string.
     */
    private static String text(String label) {
        return label == null ? "" : label;
    }
}
