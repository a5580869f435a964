// Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout around its content child. Pulling down
// when the content is at its top starts a refresh, pulling up at its end starts a load more; each shows
// its text header or footer until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * The library's header and footer move with the finger and spring back with an animation, whereas
 * this stub only shifts the content by half the drag and shows fixed texts.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop;
    private final float threshold;
    private View content;
    private TextView header;
    private TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        this.header = replace(this.header, header, Gravity.TOP);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
    }

    private TextView replace(TextView old, TextView view, int gravity) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * The library's autoRefresh returns a boolean and plays the pull-down animation before
     * refreshing, whereas this stub only posts the start of a refresh.
     */
    public void autoRefresh() {
        post(this::startRefresh);
    }

    private void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        indicator(true, "正在刷新...");
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        indicator(false, "正在加载...");
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
    }

    private void indicator(boolean top, String text) {
        if (top && header == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (!top && footer == null) setRefreshFooter(new ClassicsFooter(getContext()));
        TextView view = top ? header : footer;
        view.setText(text);
        view.setVisibility(VISIBLE);
    }

    private boolean decide(MotionEvent e) {
        float dy = e.getY() - downY;
        if (pull == 0 && !refreshing && !loading) {
            if (dy > slop && enableRefresh && !canScroll(content, -1)) pull = 1;
            else if (dy < -slop && enableLoadMore && loadMoreListener != null && !canScroll(content, 1)) pull = -1;
        }
        return pull != 0;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && decide(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float offset = (e.getY() - downY) / 2;
        boolean past = Math.abs(offset) >= threshold;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!decide(e)) return true;
                if (content != null) content.setTranslationY(offset * pull > 0 ? offset : 0);
                if (pull > 0) indicator(true, past && offset > 0 ? "释放立即刷新" : "下拉刷新");
                else indicator(false, past && offset < 0 ? "释放立即加载" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                boolean go = past && e.getActionMasked() == MotionEvent.ACTION_UP && offset * pull > 0;
                if (pull > 0) {
                    if (go) startRefresh();
                    else finishRefresh();
                } else if (pull < 0) {
                    if (go) startLoadMore();
                    else finishLoadMore();
                }
                pull = 0;
                return true;
        }
        return true;
    }
}
