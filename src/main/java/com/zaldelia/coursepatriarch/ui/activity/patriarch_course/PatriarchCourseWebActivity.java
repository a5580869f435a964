/*
 * Opens the parent course shop in an embedded Youzan browser after asking the backend for a login
 * entry. initView builds the request helper, the toolbar and full-screen video handling. initData
 * then sends the user id. On a 200 reply, the returned cookie is stored for the returned URL and
 * that URL is loaded. The back key walks the browser history before closing the screen.
 */
package com.zaldelia.coursepatriarch.ui.activity.patriarch_course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.youzan.androidsdkx5.YouzanBrowser;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.YouZanInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 家长课堂（有赞商城）
 */
public class PatriarchCourseWebActivity extends BaseActivity {

    @BindView(R.id.fragment_patriarch_course_view)
    YouzanBrowser youzanBrowser;
    @BindView(R.id.flVideoContainer)
    FrameLayout mFrameLayout;//网页视频全屏容器

    /**
     * Must be set in initView before initData runs getYouZanLogin, which sends its request through
     * it.
     */
    private HuRequest huRequest;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_patriarch_course_web);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.patriarch_course), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            new WebViewHelper(this, youzanBrowser);
            // Web video that asks for full screen is hosted in mFrameLayout: the page's view is
            // added and the container shown, and on hide every child is removed and the container
            // hidden again.
            youzanBrowser.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    mFrameLayout.addView(view);
                    mFrameLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onHideCustomView() {
                    mFrameLayout.removeAllViews();
                    mFrameLayout.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the screen is only logged, so the activity stays open
            // with whatever was set up before the exception.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        getYouZanLogin();
    }

    /**
     * 有赞登录信息：写入 cookie 后打开商城地址
     */
    private void getYouZanLogin() {
        // A null or empty user id is sent as an empty string rather than left out of the map.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        huRequest.getYouZanLoginApiList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    // An empty body is treated like a parse that returned null, so both paths show
                    // the generic failure toast.
                    YouZanInfoBean bean = TextUtils.isEmpty(result) ? null : JSON.parseObject(result, YouZanInfoBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    } else if (bean.getCode() == 200) {
                        YouZanInfoBean.DataBean data = bean.getData();
                        // The cookie is written only when a key is present, and before loadUrl, so
                        // the store already holds it when the first request for that URL goes out;
                        // the stored string has the form key=value.
                        if (!TextUtils.isEmpty(data.getCookie_key())) {
                            CookieManager.getInstance().setCookie(data.getUrl(), data.getCookie_key() + "=" + data.getCookie_value());
                        }
                        youzanBrowser.loadUrl(data.getUrl());
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions here, such as a 200 reply with no data object, are only logged
                    // and no page is loaded.
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    @Override
    protected void onKeyDown() {
        // Back first steps through the browser's own history and only finishes the activity once
        // there is no page to return to.
        if (youzanBrowser != null && youzanBrowser.canGoBack()) {
            youzanBrowser.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
