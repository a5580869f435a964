/*
 * Shows a school feature entry: its image, its name, a short intro that can be expanded and
 * collapsed, and a longer description rendered inside a WebView page. initView reads the four
 * string extras and creates the WebView helpers, and initData then uses those values to fill the
 * views. The description is not loaded as a URL. It is passed into a fixed intro page through a
 * JavaScript setData call once that page has finished loading. Tapping the toggle icon or label
 * flips isExpandIntro and redraws the intro, truncated or in full.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;

import org.json.JSONObject;

/**
 * 校园特色详情页面
 */

public class FeatureDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_featuer_details_image)
    ImageView ivFeatuerDetailsImage;
    @BindView(R.id.tv_featuer_details_name)
    AppCompatTextView tvFeatuerDetailsName;
    @BindView(R.id.tv_featuer_details_text)
    AppCompatTextView tvFeatuerDetailsText;
    @BindView(R.id.iv_xiala_icon)
    ImageView ivXialaIcon;
    @BindView(R.id.tv_xiala_btn)
    AppCompatTextView tvXialaBtn;
    @BindView(R.id.wv_featuer_details)
    WebView wvFeatuerDetails;
    @BindView(R.id.ll_featuer_details_jieshao)
    LinearLayout ll_featuer_details_jieshao;
    private WebViewHelper mWebViewHelper;
    private HtmlRequestUtils htmlRequestUtils;
    /**
     * The four extras read in initView; any of them may be null if absent.
     */
    private String image, name, description, simple;
    /* 控制课程简介界面 收起和展开状态 */
    private boolean isExpandIntro = false;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feature_details);
    }

    @Override
    public void initView() {
        try {
            //设置全屏状态，显示状态栏
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_class_detail), true);
            //设置返回图标
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            image = getBundleValueString("image");
            name = getBundleValueString("name");
            description = getBundleValueString("description");
            simple = getBundleValueString("simple");
            mWebViewHelper = new WebViewHelper(mContext, wvFeatuerDetails);
            htmlRequestUtils = new HtmlRequestUtils(FeatureDetailsActivity.this);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


    @Override
    public void initData() {
        try {
            // The placeholder and error images are the same, so a failed or null image URL shows
            // the placeholder.
            RequestOptions options = RequestOptions.centerInsideTransform();
            options = options.placeholder(R.mipmap.school_list_zhanwei);
            options = options.error(R.mipmap.school_list_zhanwei);
            Glide.with(FeatureDetailsActivity.this).load(image).apply(options).into(ivFeatuerDetailsImage);
            tvFeatuerDetailsName.setText(name);
            // The first render always uses the collapsed state, so a long intro starts truncated.
            changeCourseIntroContent(isExpandIntro, simple);
            initWebView(description);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_xiala_icon, R.id.tv_xiala_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xiala_icon:
            case R.id.tv_xiala_btn:
                // The flag is flipped before the intro is redrawn, so changeCourseIntroContent
                // receives the new state.
                if (isExpandIntro) {  // 收起
                    isExpandIntro = false;
                    tvXialaBtn.setText(resources.getString(R.string.expand));
                    ivXialaIcon.setImageResource(R.mipmap.video_xiala);
                } else {  // 展开
                    isExpandIntro = true;
                    tvXialaBtn.setText(resources.getString(R.string.fewer));
                    ivXialaIcon.setImageResource(R.mipmap.video_shouqi);
                }
                // Without an intro, only the label and icon change.
                if (simple != null && !TextUtils.isEmpty(simple)) {// 判断是否存在课程简介
                    changeCourseIntroContent(isExpandIntro, simple);
                }
                break;
        }
    }

    /**
     * 初始化webview
     *
     * @param endUrl
     */
    private void initWebView(final String endUrl) {
        // With no description the intro page is never loaded, and the WebView stays blank.
        if (endUrl == null) {
            return;
        }
        // The loaded page is the fixed course-intro page; endUrl is content that is handed to that
        // page later, not an address.
        String url = htmlRequestUtils.getCourseIntro();
        mWebViewHelper.loadUrl(url);
        wvFeatuerDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //向h5页面传递参数
                setDetailToH5Page(endUrl);
            }
        });
    }


    /**
     * 调用h5页面的 setData 方法，传入详情内容
     */
    private void setDetailToH5Page(final String detail) {
        // The field is null after the bindings are cleared, so a late page-finished callback does
        // nothing.
        if (null == wvFeatuerDetails) {
            return;
        }
        // Posting to the view queues the JavaScript call on the UI thread that owns the WebView.
        wvFeatuerDetails.post(new Runnable() {
            @Override
            public void run() {
                //向h5页面传递参数（转义为安全的字符串字面量）
                wvFeatuerDetails.loadUrl("javascript:setData( " + JSONObject.quote(detail) + ")");
            }
        });
    }

    /**
     * 修改课程简介内容，内容多时，会增加 展开 与 收起 功能
     */
    private void changeCourseIntroContent(boolean isOpen, String briefIntroduction) {
        // 首先判断是否含有内容
        if (TextUtils.isEmpty(briefIntroduction)) {
            return;
        }

        // Single-line pixel width of the whole intro, as measured by CommonUtil for this text
        // view.
        float textLength = CommonUtil.getTextViewLength(tvFeatuerDetailsText, briefIntroduction);
        // The usable line width is the screen width minus the container's left and right padding.
        int screenWidthPixel = CommonUtil.getScreenWidthPixels(this) - ll_featuer_details_jieshao.getPaddingLeft() - ll_featuer_details_jieshao.getPaddingRight();

        int maxCount = 0;
        boolean isHasTab = false;
        if (screenWidthPixel > 0) {

            // This is the number of lines the text would fill. For example, a width of 1500 px on
            // 1000 px lines gives 1.5, and ceil 2 minus 1.5 is 0.5, which is over 0.12, so no
            // newline is added.
            float countOfLine = textLength / screenWidthPixel;
            // 最后一行接近占满时（向上取整后与实际行数相差不超过0.12）
            if (Math.ceil(countOfLine) - countOfLine <= 0.12) {
                isHasTab = true;
            }
            //计算每行显示的最大字数
            maxCount = (int) (briefIntroduction.length() / countOfLine);
        }
        // 最多行数
        int maxLineCount = 2;
        // 最大字符长度
        int MAX_TEXT_LENGTH = maxLineCount * maxCount - 3;
        // When collapsed and over the limit, the intro is cut. A 100-character intro becomes its
        // first 77 characters plus "...", and the toggle is shown.
        if (briefIntroduction.length() > MAX_TEXT_LENGTH && !isOpen) { //当前内容已经超出设定的最大行
            tvFeatuerDetailsText.setText(briefIntroduction.substring(0, MAX_TEXT_LENGTH) + "...");
            tvXialaBtn.setVisibility(View.VISIBLE);
            ivXialaIcon.setVisibility(View.VISIBLE);
        } else {
            // Text within the limit hides the toggle whatever the expand state, since there is
            // nothing to collapse.
            if (briefIntroduction.length() <= MAX_TEXT_LENGTH) {
                tvXialaBtn.setVisibility(View.GONE);
                ivXialaIcon.setVisibility(View.GONE);
            } else {
                tvXialaBtn.setVisibility(View.VISIBLE);
                ivXialaIcon.setVisibility(View.VISIBLE);
                // In the expanded long case, when the last line is nearly full, a trailing newline
                // makes the text end on a fresh line.
                if (isHasTab) { // 最后一行接近占满，追加换行
                    briefIntroduction = briefIntroduction + "\n";
                }
            }
            tvFeatuerDetailsText.setText(briefIntroduction);
        }
    }
}
