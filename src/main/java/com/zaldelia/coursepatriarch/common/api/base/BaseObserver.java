/*
 * A base RxJava Observer for network calls. Subclasses supply onNext, while this class stores the
 * Disposable from onSubscribe and can show a LoadingDialog when it is built. On error or
 * completion it disposes the subscription and closes the dialog. onError turns timeout, connection
 * and HTTP failures into toast messages, and cancelling the dialog also unsubscribes.
 */
package com.zaldelia.coursepatriarch.common.api.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.zaldelia.coursepatriarch.common.R;
import com.zaldelia.coursepatriarch.common.base.BaseApplication;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 基类 Observer
 */
public abstract class BaseObserver<T> implements Observer<T> {
    /**
     * Uses the runtime class's simple name so logs show the concrete observer; for an anonymous
     * subclass getSimpleName returns an empty string.
     */
    private String TAG = getClass().getSimpleName();
    private Disposable mDisposable;
    private LoadingDialog mLoadingDialog;
    private Context mContext;

    public BaseObserver() {

    }

    /**
     * 不显示loading dialog
     * @param context 上下文
     */
    public BaseObserver(Context context) {
        mContext = context;
    }

    /**
     *
     * @param context 上下文
     * @param isShowDialog 是否显示loading dialog，不需要就传入false，效果跟第一种一样
     */
    public BaseObserver(Context context,boolean isShowDialog) {
        mContext = context;
        if (isShowDialog) {
            mLoadingDialog = new LoadingDialog();
            // The cast requires the context to be an AppCompatActivity. Any other Context type
            // throws ClassCastException when isShowDialog is true.
            mLoadingDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager());
            mLoadingDialog.setDialogCancelListener(new LoadingDialog.OnDialogCancelListener() {
                @Override
                public void onCancel() {
                    unSubscribe();
                    Log.e(TAG, "系统返回键消失loading");
                }
            });
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.d(TAG, "onSubscribe");
        mDisposable = d;
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        // Unsubscribes first so the dialog is dismissed before the toast appears. Both timeout
        // types are checked before ConnectException, and each error takes only one branch.
        unSubscribe();

        Log.e(TAG, "onError:" + e);
        e.printStackTrace();


        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            ToastUtils.shortToast(BaseApplication.getInstance().getResources().getString(R.string.http_error_time_out));
        } else if (e instanceof ConnectException) {
            ToastUtils.shortToast(BaseApplication.getInstance().getResources().getString(R.string.http_error_connect));
        } else if (e instanceof HttpException) {
            ((HttpException) e).code();
            // Every HttpException gets the same service-error toast, whatever its status code.
            ToastUtils.shortToast(BaseApplication.getInstance().getResources().getString(R.string.http_error_service));
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            // This fallback toast shows only when the message is non-empty, so an error with a
            // null or empty message produces no toast at all.
            ToastUtils.shortToast("请检查网络是否有效");
        }
    }

    @Override
    public void onComplete() {
        unSubscribe();
    }

    public void unSubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            // The reference is cleared after disposing, so a later unSubscribe, for example from a
            // dialog cancel after onError, skips the dispose and only retries the dismiss.
            mDisposable = null;
        }
        dismissDialog();
    }

    private void dismissDialog() {
        // With no context, no dialog can have been created, because only the two-argument
        // constructor makes one and that constructor also sets mContext.
        if (mContext == null) {
            return;
        }

        if (mLoadingDialog != null) {
            if (mLoadingDialog.getShowsDialog()) {
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state, where a plain dismiss would throw.
                mLoadingDialog.dismissAllowingStateLoss();
            }
        }
    }
}
