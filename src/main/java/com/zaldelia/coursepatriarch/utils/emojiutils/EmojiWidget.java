/*
 * Builds the emotion picker once in its constructor. It pages the emotion names into GridViews of
 * 20, appends a delete cell to each page, and sets a dot indicator under the pager. Taps never
 * edit text directly: each one becomes a handler Message, and the owning page passes that message
 * back to refreshWidgetUI, which inserts the emotion as an image span or deletes text before the
 * cursor. The indicator state is shared between the page-change listener and selectCursor.
 */
package com.zaldelia.coursepatriarch.utils.emojiutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.utils.EmotionUtils;
import com.zaldelia.coursepatriarch.utils.Lerist;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情键盘：在页面的 emoji_viewpage / emoji_cursor（没有时在 ll_emoji 里自建）中按页显示
 * EmotionUtils 的表情，每页最后一格为删除。点击经 handler 发出 what 消息（obj 为表情名，删除为 null），
 * 页面收到后调用 refreshWidgetUI 修改输入框
 */
public class EmojiWidget {
    private static final int COLUMNS = 7;
    /**
     * 7 columns × 3 rows, minus one cell kept for delete, gives 20 emotions per page, so the
     * current 16 fit on one page.
     */
    private static final int PAGE_SIZE = COLUMNS * 3 - 1;

    private Context context;
    private Activity activity;
    private int what;
    private Handler handler;
    private EditText editText;
    private LinearLayout cursor;

    public EmojiWidget(Context context, Activity activity, int what, Handler handler, EditText editText) {
        this.context = context;
        this.activity = activity;
        this.what = what;
        this.handler = handler;
        this.editText = editText;
        // The pager and cursor come from the layout when present; otherwise they are built inside
        // ll_emoji.
        ViewPager viewPager = activity.findViewById(R.id.emoji_viewpage);
        cursor = activity.findViewById(R.id.emoji_cursor);
        if (viewPager == null) {
            View panel = activity.findViewById(R.id.ll_emoji);
            if (!(panel instanceof LinearLayout)) {
                // Without a pager or a LinearLayout panel the picker stays empty, but
                // refreshWidgetUI still works for messages sent from elsewhere.
                return;
            }
            LinearLayout panelLayout = (LinearLayout) panel;
            // The vertical panel gives the pager all remaining height (weight 1) and a 20 dp strip
            // to the cursor below it.
            panelLayout.setOrientation(LinearLayout.VERTICAL);
            viewPager = new ViewPager(context);
            viewPager.setId(R.id.emoji_viewpage);
            panelLayout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            cursor = new LinearLayout(context);
            cursor.setId(R.id.emoji_cursor);
            cursor.setGravity(Gravity.CENTER);
            panelLayout.addView(cursor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Lerist.dip2px(context, 20)));
        }
        // Keys keep EmotionUtils' insertion order, which sets the panel order.
        List<String> names = new ArrayList<>(EmotionUtils.EMOTION_MAP.keySet());
        final List<View> pages = new ArrayList<>();
        // Splits the names into chunks of PAGE_SIZE: 16 names give one page, and 45 would give 20,
        // 20 and 5.
        for (int start = 0; start < names.size(); start += PAGE_SIZE) {
            pages.add(createPage(names.subList(start, Math.min(start + PAGE_SIZE, names.size()))));
        }
        // Pages are built once and the same views are reused, so destroyItem must remove a view
        // before instantiateItem adds it again.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // A layout with a pager but no emoji_cursor gets no indicator.
        if (cursor != null) {
            cursor.removeAllViews();
            // Dots are 6 dp with 3 dp margins on each side.
            int dot = Lerist.dip2px(context, 6);
            for (int i = 0; i < pages.size(); i++) {
                View point = new View(context);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(Color.GRAY);
                point.setBackground(drawable);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
                params.setMargins(dot / 2, 0, dot / 2, 0);
                cursor.addView(point, params);
            }
            // Page 0 starts selected, matching the pager's first page.
            selectCursor(0);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectCursor(position);
                }
            });
        }
    }

    private View createPage(final List<String> names) {
        final GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        final int padding = Lerist.dip2px(context, 6);
        List<String> cells = new ArrayList<>(names);
        // A trailing null is the delete cell, so every page has one, even a short last page.
        cells.add(null);
        gridView.setAdapter(new ArrayAdapter<String>(context, 0, cells) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled ImageView is reused; other views are replaced.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(padding, padding, padding, padding);
                String name = getItem(position);
                // Non-null names come from the map's keys, so the lookup does not return null
                // here.
                imageView.setImageResource(name == null ? android.R.drawable.ic_input_delete : EmotionUtils.getImgByName(name));
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The message object is the emotion name, or null for delete; the handler target
                // acts on it.
                handler.obtainMessage(what, parent.getItemAtPosition(position)).sendToTarget();
            }
        });
        return gridView;
    }

    private void selectCursor(int position) {
        for (int i = 0; i < cursor.getChildCount(); i++) {
            // The selected dot is fully opaque and the others are drawn at 0.3 alpha.
            cursor.getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }

    /**
     * 没传输入框时改当前获得焦点的输入框。删除时光标前是完整表情则整个删掉
     */
    public void refreshWidgetUI(Message msg) {
        // The EditText given to the constructor takes priority over the focused view.
        EditText target = editText;
        if (target == null && activity.getCurrentFocus() instanceof EditText) {
            target = (EditText) activity.getCurrentFocus();
        }
        if (target == null) {
            return;
        }
        Editable editable = target.getText();
        // With no selection (start < 0) the change goes at the end of the text; min and max
        // correct a selection made backwards.
        int start = target.getSelectionStart() < 0 ? editable.length() : Math.min(target.getSelectionStart(), target.getSelectionEnd());
        int end = target.getSelectionStart() < 0 ? editable.length() : Math.max(target.getSelectionStart(), target.getSelectionEnd());
        if (msg.obj instanceof String) {
            // The name is inserted as a span string, so it shows as an image right away.
            editable.replace(start, end, EmojiConversionUtils.INSTANCE.getExpressionString(context, (String) msg.obj));
        } else if (start != end) {
            // Delete with a selection removes the selected text only.
            editable.delete(start, end);
        } else if (start > 0) {
            // Delete with a bare cursor removes one character, or a whole known emotion. "hi[微笑]"
            // with the cursor at 6 finds '[' at 2 and removes "[微笑]", leaving "hi".
            int from = start - 1;
            if (editable.charAt(from) == ']') {
                int open = editable.toString().lastIndexOf('[', from);
                // Bracketed text that is not in the table loses only its ']'.
                if (open >= 0 && EmotionUtils.getImgByName(editable.subSequence(open, start).toString()) != null) {
                    from = open;
                }
            }
            editable.delete(from, start);
        }
    }
}
