/*
 * Shows a popup list of menu entries and passes the tapped entry to a ChooseListener. The
 * constructor keeps the activity, list and listener, and initView inflates the layout, binds the
 * RecyclerView, attaches the adapter and measures the content once. showAsDropDown centres the
 * popup under an anchor, while showUp and showDown place it above or below by screen coordinates;
 * a row tap dismisses it and reports that row's bean.
 */
package com.zaldelia.coursepatriarch.view;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MenuListBean;
import com.zaldelia.coursepatriarch.ui.adapter.ChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopupWindow extends PopupWindow implements
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Overwritten in the constructor and shared with the adapter, so onItemClick can look up the
     * tapped row by position.
     */
    private List<MenuListBean.DataBean> list = new ArrayList<>();
    private AppCompatActivity mContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int popupWidth;
    private int popupHeight;

    /**
     * The listener may be null; taps then just dismiss the popup.
     */
    public ChoosePopupWindow(AppCompatActivity context, List<MenuListBean.DataBean> list, ChooseListener chooseClassListener) {
        mContext = context;
        this.list = list;
        this.chooseClassListener = chooseClassListener;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_choose_class, null);

        // Must run before recyclerView is used below, or the field is still null.
        ButterKnife.bind(this, rootView);

        setContentView(rootView);

        ChooseAdapter adapter = new ChooseAdapter(list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // 设置弹出窗体的宽和高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(android.R.style.Animation);

        // Measuring the content here gives the natural size used by showUp and by the horizontal
        // offset in showAsDropDown.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        popupWidth = rootView.getMeasuredWidth();
        popupHeight = rootView.getMeasuredHeight();

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    /**
     * On Android 7.0 and later the height is fixed to the distance from the anchor's visible
     * bottom to the screen bottom, and it stays so for later shows.
     */
    @Override
    public void showAsDropDown(View parentView) {
        //适配安卓7.0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);

            int h = parentView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //设置好高
            setHeight(h);
        }

        // The x offset centres the popup under the anchor: a 300 px anchor and 200 px content give
        // 150 - 100 = 50.
        super.showAsDropDown(parentView,  parentView.getWidth()/2 - getContentView().getMeasuredWidth()/2,0 );
    }

    /**
     * x = anchor left + half its width - half popupWidth; y = anchor top - popupHeight, so the
     * popup sits just above it.
     */
    public void showUp(View parent) {


        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        showAtLocation(parent, Gravity.NO_GRAVITY,
                location[0] + parent.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight);

    }

    /**
     * Left edge at screen x 0, top 20 px above the anchor's bottom.
     */
    public void showDown(View parent) {

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        showAtLocation(parent, Gravity.NO_GRAVITY,
                0,
                location[1] + parent.getHeight() - 20);


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissed first; then position indexes list, which must still hold the rows the adapter
        // shows.
        dismiss();
        MenuListBean.DataBean item = list.get(position);

        if (this.chooseClassListener != null) {
            this.chooseClassListener.getClassName(item);
        }
    }

    public interface ChooseListener {

        /**
         * 获得选择的班级名称
         *
         * @param bean
         */
        void getClassName(MenuListBean.DataBean bean);

    }

    private ChooseListener chooseClassListener;

}
