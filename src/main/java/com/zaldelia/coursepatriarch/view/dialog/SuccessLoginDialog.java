/*
 * Dialog fragment that shows one text message, blocks the back key and outside taps, and closes
 * itself after a short delay. A showDialog overload stores the text and styling and then adds the
 * fragment. onCreateView reads those fields and builds the view. Only when a cancel listener is
 * set does it post mRunnable, which dismisses the dialog after dismissTime milliseconds and
 * notifies the listener. onStart then either removes the dim or centres the window on a rounded
 * white background, depending on alpha.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;

/**
 *
 * 登录成功后的提示框
 *
 */

public class SuccessLoginDialog extends DialogFragment {

    /**
     * Every showDialog overload uses this as the fragment tag, here "SuccessLoginDialog".
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Set as the text view's background; it stays null unless the four-argument showDialog sets
     * it.
     */
    private Drawable backgroundColor;
    private TextView textView;
    private String content;

    //添加监听
    private OnDialogCancelListener mDialogCancelListener;

    //背景透明度，默认150EA
    private int alpha = 150;

    //Dialog显示的间隔时间
    private int dismissTime = 600;

    /**
     * Zero keeps the text size from the layout. Other values go to TextView.setTextSize, which
     * reads them as sp.
     */
    private int textSize = 0;
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // When the host activity is gone or finishing, this is skipped and the listener is not
            // called either.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()){
                // The app may have gone to the background, and its state been saved, by then.
                dismissAllowingStateLoss();
                mDialogCancelListener.onDismiss();
            }
        }
    };

    public interface OnDialogCancelListener {
        void onDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With alpha 0, the dim is removed and onCreateView has already made the background
        // transparent. Any other value gets the centred, rounded white background instead.
        if (alpha == 0){
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.dimAmount = 0f; //去除周边半透明黑色阴影；
            getDialog().getWindow().setAttributes(params);
        }else {
            Rect rect = new Rect();
            Window window = getDialog().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect); //options控制键盘弹出时保证dialog居中，这个才是关键
            window.setGravity(Gravity.CENTER); //屏幕居中
            window.setBackgroundDrawableResource(R.drawable.shape_white_radius10);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The text and the listener come from the caller and are not saved, so a dialog that the
        // system recreates closes instead of staying open without them.
        if (savedInstanceState != null) {
            dismiss();
        }
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (alpha == 0){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither back nor an outside tap closes the dialog, because the key listener consumes
        // back. Only the timed runnable or other code can dismiss it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_success_login, container, false);
        textView = view.findViewById(R.id.successText);
        // content, backgroundColor and textSize are read here, so they must be set before show, as
        // the showDialog overloads do.
        textView.setBackgroundDrawable(backgroundColor);
        textView.setText(content);
        if (textSize != 0){
            textView.setTextSize(textSize);
        }
        // Without a listener no timer is posted, and the dialog stays until code dismisses it.
        // With the default dismissTime of 600, it closes 0.6 s after the view is created.
        if (mDialogCancelListener != null) {
            mHandler.postDelayed(mRunnable, dismissTime);
        }
        return view;
    }

    public void showDialog(FragmentManager manager, String content) {
        this.content = content;
        show(manager,TAG);
    }

    public void showDialog(FragmentManager manager, String content, int textSize) {
        this.content = content;
        this.textSize = textSize;
        show(manager,TAG);
    }


    /**
     * alpha 0 gives a transparent, undimmed window; any other value gives the white rounded
     * background.
     */
    public void showDialog(FragmentManager manager, String content, Drawable backgroundColor, int alpha) {
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.alpha = alpha;
        show(manager,TAG);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Unlike the default show, commitAllowingStateLoss does not throw after the activity has
        // saved its state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置字体大小
     *
     * @param size 字体大小
     */
    public void setTextSize(int size) {
        this.textSize = size;
    }


    /**
     * 添加一个消失的监听
     *
     * @param mDialogCancelListener
     */
    public void setDialogCancelListener(OnDialogCancelListener mDialogCancelListener) {
        // Must be set before show, since onCreateView starts the timer only when this is non-null.
        this.mDialogCancelListener = mDialogCancelListener;
    }
}
