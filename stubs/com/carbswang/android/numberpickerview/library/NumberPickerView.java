// Stand-in for NumberPickerView (carbswang, not served): a wheel column of texts showing five rows with
// the selected one in the middle; dragging moves the selection row by row (wrapping around when
// allowed) and reports each change while scrolling. Values are the row indexes.
package com.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private String[] values = new String[0];
    private int value;
    private boolean wrap = true;
    private OnValueChangeListenerInScrolling listener;
    private float lastY;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        wrap = wrapSelectorWheel;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        this.listener = listener;
    }

    public void refreshByNewDisplayedValues(String[] displayedValues) {
        values = displayedValues == null ? new String[0] : displayedValues;
        value = 0;
        invalidate();
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(values.length - 1, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public String getContentByCurrValue() {
        return value < values.length ? values[value] : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, cy - rowHeight / 2, getWidth(), cy - rowHeight / 2, paint);
        canvas.drawLine(0, cy + rowHeight / 2, getWidth(), cy + rowHeight / 2, paint);
        for (int k = -2; k <= 2; k++) {
            int index = value + k;
            if (wrap && values.length > 0) index = (index % values.length + values.length) % values.length;
            if (index < 0 || index >= values.length || values[index] == null) continue;
            paint.setTextSize((k == 0 ? 17 : 14) * density);
            paint.setColor(k == 0 ? Color.DKGRAY : Color.GRAY);
            canvas.drawText(values[index], cx, cy + k * rowHeight - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The selection moves only in whole-row steps while the finger moves. Nothing is drawn
            // between rows, and nothing happens on release: there is no fling and no settle
            // animation, unlike the library's smoothly scrolling wheel.
            while (Math.abs(event.getY() - lastY) >= rowHeight) {
                int step = event.getY() > lastY ? -1 : 1;
                lastY -= step * rowHeight;
                move(step);
            }
        }
        return true;
    }

    private void move(int step) {
        int next = value + step;
        if (wrap && values.length > 0) next = (next + values.length) % values.length;
        if (next < 0 || next >= values.length || next == value) return;
        int old = value;
        value = next;
        invalidate();
        if (listener != null) listener.onValueChangeInScrolling(this, old, next);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }
}
