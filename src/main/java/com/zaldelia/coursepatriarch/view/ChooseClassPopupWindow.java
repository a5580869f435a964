/*
 * Shows a popup list of class entries and hands the tapped entry back to the caller. The
 * constructor stores the activity, list and listener, then initView builds and measures the
 * content once, so popupWidth and popupHeight are ready before showAsDropDown, showUp or showDown
 * opens it. A row tap closes the popup and passes the matching entry to ChooseClassListener.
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
import com.zaldelia.coursepatriarch.beans.ClassInfoBean;
import com.zaldelia.coursepatriarch.ui.adapter.ChooseClassAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassPopupWindow extends PopupWindow implements
    BaseQuickAdapter.OnItemClickListener {

    /**
     * The constructor replaces this list; the same reference goes to the adapter and is read again
     * in onItemClick, so row positions index into it.
     */
    private List<ClassInfoBean.ClassListBean> classNameList = new ArrayList<>();
    private AppCompatActivity mContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int popupWidth;
    private int popupHeight;

    /**
     * The listener is stored before initView runs; if it is null, taps only close the popup.
     */
    public ChooseClassPopupWindow(AppCompatActivity context, List<ClassInfoBean.ClassListBean> list, ChooseClassListener chooseClassListener) {
        mContext = context;
        classNameList = list;
        this.chooseClassListener = chooseClassListener;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_choose_class, null);

        // Binding must come before the adapter setup below, which uses recyclerView.
        ButterKnife.bind(this, rootView);

        setContentView(rootView);

        ChooseClassAdapter adapter = new ChooseClassAdapter(classNameList);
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

        // UNSPECIFIED specs let the content take its natural size; the result is stored once and
        // read by showUp.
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
     * From Android 7.0 on, the height becomes the space from the anchor's visible bottom to the
     * screen bottom, e.g. 1920 - 400 = 1520 px, and nothing resets it for later shows.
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

        super.showAsDropDown(parentView, 0, 0);
    }

    /**
     * Centres the popup above the anchor: anchor at x 100, width 200 and popupWidth 150 give x =
     * 100 + 100 - 75 = 125, and y puts the popup's bottom on the anchor's top.
     */
    public void showUp(View parent) {


        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        showAtLocation(parent, Gravity.NO_GRAVITY,
                location[0] + parent.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight);

    }

    /**
     * Puts the popup at the left screen edge with its top 20 px above the anchor's bottom.
     */
    public void showDown(View parent) {

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        showAtLocation(parent, Gravity.NO_GRAVITY,
                0,
                location[1] + parent.getHeight() - 20);


    }

    /**
     * The popup closes before the listener runs; the adapter position is read from classNameList,
     * so the list must still match the rows.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        ClassInfoBean.ClassListBean item = classNameList.get(position);

        if (this.chooseClassListener != null) {
            this.chooseClassListener.getClassName(item);
        }
    }

    public interface ChooseClassListener {

        /**
         * 获得选择的班级名称
         *
         * @param classBean
         */
        void getClassName(ClassInfoBean.ClassListBean classBean);

    }

    private ChooseClassListener chooseClassListener;

}
