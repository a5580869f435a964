/*
 * Edit text that shows its right compound drawable as a clear button only while it has focus and
 * text, and empties itself when a tap ends over that right edge. It also rolls back any insertion
 * of two or more characters that EmojiUtils reports as holding emoji, and can mirror "length/max"
 * into a separate TextView. One TextWatcher drives the text side: beforeTextChanged snapshots the
 * current text, onTextChanged checks the inserted span and may restore the snapshot, and
 * afterTextChanged refreshes the drawable and the counter. The resetText flag makes these
 * callbacks ignore the pass caused by the view's own restoring setText.
 */
package com.zaldelia.coursepatriarch.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.common.utils.EmojiUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;

public class CustomEditText extends AppCompatEditText {
    private Rect mBounds; //限制Rect

    private Drawable mLeft;
    private Drawable mTop;
    private Drawable mRight;//右侧图片
    private Drawable mBottom;

    private TextView totalNumberOfWords;
    private int CUSTOM_MAX_COUNT;
    private int cursorPos;
    private String inputAfterText;
    /**
     * True only between the restoring setText in setLimitExpression and the nested onTextChanged
     * it triggers; while it is set, beforeTextChanged keeps the old snapshot and
     * setLimitExpression only clears the flag.
     */
    private boolean resetText;

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDrawable();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!resetText) {
                    cursorPos = getSelectionEnd();
                    // Snapshot of the text before the edit, which becomes the rollback value if
                    // the inserted span holds emoji.
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLimitExpression(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
                if(totalNumberOfWords!=null)
                    totalNumberOfWords.setText(s.length()+"/"+CUSTOM_MAX_COUNT);
            }
        });
    }


    private void setLimitExpression(CharSequence s, int start, int before, int count) {
        if (!resetText) {
            // Only insertions of two or more UTF-16 chars are checked, such as a paste or an emoji
            // that needs a surrogate pair; deletions have count 0, and single typed characters are
            // skipped.
            if (count >= 2) {
                String subString = s.subSequence(start, start + count).toString();
                if (EmojiUtils.containsEmoji(subString)) {
                    // Must be set before setText, because that call re-enters this watcher
                    // synchronously and the flag keeps the rollback itself from being snapshotted
                    // or checked.
                    resetText = true;
                    ToastUtils.shortToast("暂不支持输入表情符号");
                    // Example: with text "ab", pasting "x😀" at the end gives start 2 and count 3;
                    // if EmojiUtils flags that span, the whole field returns to "ab", so the "x"
                    // is dropped too.
                    setText(inputAfterText);
                    CharSequence text = getText();
                    if (text instanceof Spannable) {
                        // The caret is placed explicitly at the end of the restored text.
                        Selection.setSelection((Spannable) text, text.length());
                    }
                }
            }
        } else {
            // Reached from the nested onTextChanged of the rollback; clearing the flag here rearms
            // the check for the next real edit.
            resetText = false;
        }
    }

    /**
     * Hides the right drawable when the field is empty or unfocused. It is called from init, after
     * every text change and on every focus change, so the clear button follows both states.
     */
    private void setDrawable() {
        if (length() == 0 || !isFocused()) {
            setCompoundDrawables(mLeft, mTop, null, mBottom);
        } else {
            setCompoundDrawables(mLeft, mTop, mRight, mBottom);
        }
    }

    /**
     * Caches the first non-null drawable seen for each side, so setDrawable can pass null for the
     * right side to hide it and later restore the cached one; later non-null drawables are shown
     * but never replace a cached one.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        //获取原始图片
        if (mLeft == null)
            mLeft = left;
        if (mTop == null)
            mTop = top;
        if (mRight == null)
            mRight = right;
        if (mBottom == null)
            mBottom = bottom;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mRight is cached once, so the shown right drawable is checked as well.
        if (mRight != null && getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mBounds = mRight.getBounds();
                mRight.getIntrinsicWidth();
                int x = (int) event.getX();
                // x is relative to the view, and getRight() - getLeft() is the view's width. With
                // a width of 400 px and a drawable 40 px wide, an ACTION_UP at x above 320 clears
                // the text, a strip twice the drawable's width.
                int mLength = mBounds.width();
                //触发区域
                if (x > (getRight() - mLength * 2 - getLeft())) {
                    setText("");
                    // Turning the release into a cancel keeps the superclass from handling this
                    // tap as a normal release.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mLeft = null;
        mTop = null;
        mRight = null;
        mBottom = null;
        mBounds = null;
    }

    /**
     * Gaining or losing focus re-evaluates whether the clear button is shown.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDrawable();
    }


    /**
     * Stores the counter view and the number shown after the slash; the counter is only written in
     * afterTextChanged, so it keeps its old text until the next edit.
     */
    public void setTotalNumberOfWords(TextView totalNumberOfWords, int CUSTOM_MAX_COUNT) {
        this.totalNumberOfWords = totalNumberOfWords;
        this.CUSTOM_MAX_COUNT = CUSTOM_MAX_COUNT;
    }
}
