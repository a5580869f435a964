/*
 * Shows one web page in a WebView and picks its address from an integer page type passed in the
 * launch bundle. setContentView reads the type and the other extras (title, link, advert address,
 * object and mechanism ids) into fields. initView then sets up the toolbar for that type, and
 * initData builds the URL from those fields and loads it. Every link the loaded page tries to
 * follow goes to processUrl instead of being loaded, and a link containing "return" closes the
 * activity.
 */
package com.zaldelia.coursepatriarch.ui.activity.common;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;

public class CommonWebActivity extends BaseActivity {
    private String webTitle;
    private String webPageLink;
    private WebViewHelper mWebViewHelper;
    private HtmlRequestUtils htmlRequestUtils;
    private int type; //页面类型，决定加载的地址
    /**
     * Used as the URL only for type 6.
     */
    private String advertUrl;
    private boolean isFromAdvertPage;
    /**
     * objectId feeds the article URL (type 9) and the message-detail URL (type 10); mechanismId
     * feeds the type 8 intro URL.
     */
    private String objectId;
    private String mechanismId;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_web_view);
        htmlRequestUtils = new HtmlRequestUtils(this);
        mWebViewHelper = new WebViewHelper(this, mWebView);
        // The type defaults to 2, the external-link case, so a launch without WEB_PAGE_TYPE loads
        // WEB_PAGE_LINK.
        type = getBundleValueInt("WEB_PAGE_TYPE", 2);
        if (type == 2) {
            requestFulScreen(false, true, true);
        } else {
            requestFulScreen(false, true, true);
        }
        webTitle = getBundleValueString("WEB_TITLE");
        webPageLink = getBundleValueString("WEB_PAGE_LINK");
        isFromAdvertPage = getBundleValueBoolean("isFromAdvertPage", false);
        advertUrl = getBundleValueString("advertUrl");
        objectId = getBundleValueString("objectId");
        mechanismId = getBundleValueString("mechanismId");
    }

    @Override
    public void initView() {
        // Types 1, 3 and 5 to 10 hide the toolbar, while types 2 and 4 keep it with a title and a
        // black back arrow; a type outside 1 to 10 leaves the toolbar untouched.
        switch (type) {
            case 1:
            case 3:
            case 5:
            case 6://广告页
            case 7:
            case 8://机构介绍
            case 9://课程资讯
            case 10://消息详情
                mCustomToolbar.setVisibility(View.GONE);
                mCustomToolbar.setToolbarDefault("", true);
                mCustomToolbar.getToolbarRightText().setOnClickListener(this);
                break;
            case 2://外部链接
                requestFulScreen(false, true, true);
                // Without a WEB_TITLE extra the toolbar title is not set.
                if (webTitle != null) {
                    mCustomToolbar.setToolbarDefault(webTitle, true);                //设置标题
                }
                mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);//设置返回(退出)箭头
                break;
            case 4://服务协议和隐私政策
                requestFulScreen(false, true, true);
                mCustomToolbar.setToolbarDefault("用户协议和隐私政策", true);                //设置标题
                mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);//设置返回(退出)箭头
                break;

        }
    }

    @Override
    public void initData() {
        // The URL starts empty, so a type matched by none of the branches below, such as 0 or 11,
        // hands an empty string to loadUrl.
        String url = "";
        if (type == 2) {
            url = webPageLink;
        } else if (type == 3) {
            // Types 1, 3 and 7 share getCommonWebUrl and differ only in its second argument: type
            // 3 passes 1, type 1 passes 2 and type 7 passes 3.
            url = htmlRequestUtils.getCommonWebUrl(MyApplication.getMyApplicationInstance().getPhoneType(), 1);
        } else if (type == 4) {
            url = "http://203.0.113.10:8085/";
        } else if (type == 1) {
            url = htmlRequestUtils.getCommonWebUrl(MyApplication.getMyApplicationInstance().getPhoneType(), 2);
        } else if (type == 5) {
            url = htmlRequestUtils.getHelpterCenterUrl(MyApplication.getMyApplicationInstance().getPhoneType());
        } else if (type == 6) {
            url = advertUrl;
        } else if (type == 7) {
            url = htmlRequestUtils.getCommonWebUrl(MyApplication.getMyApplicationInstance().getPhoneType(), 3);
        } else if (type == 8) {
            url = htmlRequestUtils.getSchoolIntro(MyApplication.getMyApplicationInstance().getPhoneType(), mechanismId);
        } else if (type == 9)//课程资讯详情
        {
            url = htmlRequestUtils.getArticleWebUrl(MyApplication.getMyApplicationInstance().getPhoneType(), 6, objectId);
        } else if (type == 10)//消息详情
        {
            url = htmlRequestUtils.getNotifyDetail(MyApplication.getMyApplicationInstance().getPhoneType(), objectId);
        }
        mWebViewHelper.loadUrl(url);
        // Both overloads return true, which tells WebView not to load the link itself, so a
        // followed link has no effect except through processUrl.
        mWebView.setWebViewClient(new WebViewClient() {
            // This request-based overload is the one used on Lollipop and later; the string
            // overload below covers older WebView versions.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)//新式方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                processUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {//旧式方法
                processUrl(s);
                return true;
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both are ignored. Any URL containing "return"
     * anywhere, for example ".../page?return=1", finishes the activity, and every other URL does
     * nothing.
     */
    private void processUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains("return")) {
            finish();
        }
    }


    @Override
    public void onClick(View view) {

    }

}
