/*
 * Base dialog fragment that puts a subclass layout inside a shared frame, binds its views and then
 * lets the subclass fill them. onCreateView calls the three abstract hooks in a fixed order, and
 * onStart centres and styles the window. When a DialogTimeOverBack is set, onStart also starts a
 * Handler timer that closes the dialog after timeOut milliseconds. Dismissals made through
 * dismiss, including the timed one, check the host activity first and then call the callback. The
 * setters only store values, so they must be called before the view is created or the dialog
 * starts.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelia.coursepatriarch.R;

/**
 *
 * 通用的DialogFragment，解决dialog多次重复载入的需求
 *
 */

public abstract class SimpleDialogFragment extends DialogFragment {

    /**
     * Set in onAttach. The cast throws ClassCastException if the fragment is attached to a context
     * that is not an Activity.
     */
    public Activity mContext;
    /**
     * Subclasses pass this as the fragment tag in show, e.g. "TvOkBtnDialog".
     */
    protected String TAG = getClass().getSimpleName();
    //背景透明度，默认150EA
    protected int  alpha = 150;
    //自定义的背景
    protected int backgroundColor =0;

    private FrameLayout mContentViewWithFragment;
    private Unbinder unbinder;

    protected boolean close = false;

    //dialog超时回调
    protected DialogTimeOverBack dialogTimeOverBack;

    //超时关闭的时间
    protected long timeOut = 2000L;

    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the fragment.
     */
    protected Handler handler = new Handler();

    /**
     * Read only in onCreateView, so setDialogCancelable has no effect once the view exists.
     */
    private boolean cancelable = true;

    /**
     * onStart posts this and onStop removes it, so the full countdown starts again each time the
     * dialog becomes visible.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Rect rect = new Rect();
        Window window = getDialog().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect); //options控制键盘弹出时保证dialog居中，这个才是关键
        window.setGravity(Gravity.CENTER); //屏幕居中
        window.setBackgroundDrawableResource(R.drawable.shape_lucency);
        // Only zero changes anything here: dimAmount 0 stops the screen behind from being
        // darkened, and any other value keeps the window's default dim.
        if (alpha == 0){
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f; //去除周边半透明黑色阴影；
            window.setAttributes(params);
        }
        // The timer runs only when a callback is set. With the default timeOut of 2000, the dialog
        // closes about two seconds after each start.
        if (dialogTimeOverBack != null) {
            handler.postDelayed(runnable, timeOut);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the runnable keeps a pending timer from dismissing a dialog that is no longer
        // visible.
        handler.removeCallbacks(runnable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must be called before any content is added to the window, so it comes
        // first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogCancel();
        View view = inflater.inflate(R.layout.dialog_base, container, false);
        // The texts, paths and listeners that subclasses get from their callers are not saved, so
        // a dialog that the system recreates closes instead of showing without them.
        if (savedInstanceState != null) {
            dismiss();
            return view;
        }
        // The hooks run only while the frame field is still null, so they run once per fragment
        // instance. setContentView must add the subclass layout to the frame before
        // ButterKnife.bind, or its @BindView ids are not found. initView and initData then see the
        // bound fields.
        if (mContentViewWithFragment == null) {
            mContentViewWithFragment = view.findViewById(R.id.mContentViewWithFragment);
            setContentView(inflater,mContentViewWithFragment,savedInstanceState);
            unbinder = ButterKnife.bind(this, view);
            initView(view);
            initData();
        }
        return view;
        }

    abstract public void setContentView(@NonNull LayoutInflater inflater, FrameLayout mContentViewWithFragment, Bundle savedInstanceState);

    abstract public void initView(View view);

    abstract public void initData();

    private void dialogCancel(){
        // setCancelable controls the back key and setCanceledOnTouchOutside controls taps outside
        // the window; both follow the same flag.
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
        if (cancelable) {
            return;
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when the view was created from saved state, because that path returns
        // before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        Log.e(TAG, "onDestroyView");
    }

    @Override
    public void dismiss() {
        // Dismisses only while the host activity is alive; otherwise this does nothing and the
        // callback is not called. The callback runs after every dismiss that goes through, not
        // only after a timeout. A result that arrives after the state has been saved still closes
        // the dialog.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()){
            super.dismissAllowingStateLoss();
            if (dialogTimeOverBack != null){dialogTimeOverBack.TimeOver();}
        }
    }

    /**
     * 设置透明度，来实现是否有遮罩显示
     *
     * @param alpha 透明度
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * 设置背景，默认透明，可设置自定义的背景
     *
     * @param backgroundColor 背景
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Dialog消失以后的回调
     * @param dialogTimeOverBack  Dialog消失以后的回调
     */
    public void setDialogTimeOverBack(DialogTimeOverBack dialogTimeOverBack) {
        this.dialogTimeOverBack = dialogTimeOverBack;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets show run after the activity has saved its state without
        // throwing IllegalStateException. The added fragment may then be lost if the activity is
        // recreated.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Milliseconds, passed straight to postDelayed. It must be set before onStart to take effect.
     */
    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    /**
     * true lets both the back key and an outside tap cancel the dialog, and false blocks both.
     * Call this before the view is created.
     */
    public void setDialogCancelable(boolean connot){
        cancelable = connot;
    }

    /**
     * 超时回调
     */
    public interface DialogTimeOverBack {
        /**
         * Dialog消失后的回调
         */
        void TimeOver();
    }
}
