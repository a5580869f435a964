/*
 * A minimal loading DialogFragment that shows a spinning image on a transparent, title-less
 * window. Touches outside the dialog never close it. A cancel, such as a back press, is passed to
 * an optional OnDialogCancelListener. show(manager) uses the runtime class's simple name as the
 * fragment tag.
 */
package com.zaldelia.coursepatriarch.common.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.zaldelia.coursepatriarch.common.R;

public class LoadingDialog  extends DialogFragment{

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, because the dialog is built after onCreate, and
        // a later change would not reach it.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_loading_progress,container,false);
        intiView(root);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart because the dialog exists by then. Outside touches are always ignored,
        // but the dialog stays cancelable otherwise, which still reaches onCancel.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setAttributes(window.getAttributes());
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * The layout must contain an ImageView with id progressbar, or the cast fails. It turns one
     * full rotation about its centre every 2000 ms, forever.
     */
    private void intiView(View root) {
        ImageView progress_bar = (ImageView) root.findViewById(R.id.progressbar);
        //加载动画
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                      Animation.RELATIVE_TO_SELF, 0.5f);
        //匀速
        animation.setInterpolator(new LinearInterpolator());
        //2000毫秒=2秒
        animation.setDuration(2000);
        //重复次数,-1为一直不停的动画
        animation.setRepeatCount(Animation.INFINITE);
        //开始动画
        progress_bar.startAnimation(animation);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(mDialogCancelListener != null){
            mDialogCancelListener.onCancel();
        }
    }

    /**
     * The tag is getClass().getSimpleName(), so a subclass is tagged with its own name rather than
     * this class's.
     */
    public void show(FragmentManager manager){

        show(manager, getClass().getSimpleName());
    }


    public void setDialogCancelListener(OnDialogCancelListener dialogCancelListener) {
        mDialogCancelListener = dialogCancelListener;
    }

    private OnDialogCancelListener mDialogCancelListener;
    public interface OnDialogCancelListener{
        void onCancel();
    }

}
