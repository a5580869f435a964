/*
 * A DialogFragment that shows a spinning progress indicator over an undimmed screen, in one of two
 * modes. In simple mode the box wraps its content and the hint text is hidden. Otherwise the box
 * is a fixed 240 by 150 dp and shows the handling text. onCreateView reads isSimple and mCancel
 * once, so setSimple and setCancelOutSideTouched only take effect if called before the view is
 * created, which in practice means before show. Cancelling the dialog is forwarded to an optional
 * OnDialogCancelListener.
 */
package com.zaldelia.coursepatriarch.common.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.common.R;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;

public class CusstomLoadingDialog extends DialogFragment {

    protected static final String TAG = "IphoneDialog";

    /**
     * Sets the mode before the fragment is shown, so onCreateView sees it; a theme of 0 keeps the
     * default theme with the title bar removed.
     */
    public static CusstomLoadingDialog newInstance(boolean isSimple) {
        CusstomLoadingDialog f = new CusstomLoadingDialog();
        f.setSimple(isSimple);
        f.setStyle(DialogFragment.STYLE_NO_TITLE,0);
        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout is visible. mCancel
        // defaults to false, so outside touches do not cancel unless setCancelOutSideTouched(true)
        // came first.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
        getDialog().setCanceledOnTouchOutside(mCancel);//加载框是否可以取消
        View view = inflater.inflate(R.layout.cusstom_progress_bar_simple_layout, container, false);
        RelativeLayout container_layout = (RelativeLayout) view.findViewById(R.id.cusstom_progress_bar_dialog_container);
        TextView text = (TextView) view.findViewById(R.id.cusstom_progress_bar_dialog_hit_text);
        if(isSimple) {
            // In simple mode the container shrinks to the indicator's size, and the hint text is
            // removed from layout rather than just hidden.
            container_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setVisibility(View.GONE);
        }else {
            // Both dp sizes are converted to pixels for the current context before the fixed box
            // size is applied.
            container_layout.setLayoutParams(new LinearLayout.LayoutParams(CommonUtil.dip2px(getContext(),240), CommonUtil.dip2px(getContext(),150)));
            text.setText(getText(R.string.handling_text));
            text.setVisibility(View.VISIBLE);
        }
        initView(view);
        return view;
    }

    /**
     * Spins the indicator about its own centre from 0 to 360 degrees every 2000 ms at constant
     * speed, repeating without end until the view goes away.
     */
    private void initView(View view) {
        View iv = view.findViewById(R.id.cusstom_progressbar);
        //加载动画
        RotateAnimation mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //重复次数,-1为一直不停的动画
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        //匀速
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        //2000毫秒=2秒
        mRotateAnimation.setDuration(2000);
        //开始动画
        iv.startAnimation(mRotateAnimation);
    }


    /**
     * Runs on cancel (back press, or outside touch when allowed), not on a plain dismiss(); the
     * listener is optional.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(cancelListener != null){
            cancelListener.onCancel();
        }
    }

    public void setCancelOutSideTouched(boolean b) {
        mCancel = b;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager,tag);
    }

    /**
     * Uses the fixed tag "loading", so a caller can find the shown dialog by that tag.
     */
    public void show(FragmentManager manager){
        super.show(manager, "loading");
    }

    public interface OnDialogCancelListener{
        void onCancel();
    }

    public void setOnDialogCancelListener(OnDialogCancelListener listener){
        cancelListener = listener;
    }

    private OnDialogCancelListener cancelListener;

    /**
     * Defaults to false, so an instance made without newInstance uses the full 240 by 150 dp box
     * with text.
     */
    private boolean isSimple;
    private boolean mCancel;

    public void setSimple(boolean simple) {
        isSimple = simple;
    }
}
