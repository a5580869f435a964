/*
 * Shows the details of one latest-offers item whose id comes from the "id" bundle value (0 if
 * absent). initData fetches the details; on a 200 response the handler stores them in
 * latestOffersDetails and pushUI fills in the cover, name, collapsible intro, content picture, web
 * content and interested button. The intro toggle and the interested button both read that stored
 * object, and the add/delete requests keep its interested flag (1 or 2) in step with the button's
 * colour and text. The web content is injected by calling the page's JavaScript setData only after
 * the page from HtmlRequestUtils finishes loading.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.LatestOffersDetailsBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.utils.Base64Util;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;

import java.util.HashMap;
import java.util.Map;

public class SchoolLatestOffersActivity extends BaseActivity {
    @BindView(R.id.iv_latest_offers_pic)
    ImageView ivLatestOffersPic;
    @BindView(R.id.tv_latest_offers_name)
    TextView tvLatestOffersName;
    @BindView(R.id.atv_lates_offers_intro_text)
    AppCompatTextView atvLatesOffersIntroText;
    @BindView(R.id.atv_lates_offers_intro_expand_btn)
    AppCompatTextView atvLatesOffersIntroExpandBtn;
    @BindView(R.id.iv_gry_line)
    View ivGryLine;
    @BindView(R.id.wb_lates_offers_detail_webview)
    WebView detailWebView;
    @BindView(R.id.ll_latest_offers_body)
    LinearLayout ll_latest_offers_body;
    @BindView(R.id.sv_latest_offers_body)
    ScrollView svLatestOffersBody;
    @BindView(R.id.ll_latest_offers_true)
    LinearLayout llLatestOffersTrue;
    @BindView(R.id.tv_like_true)
    TextView tv_like_true;
    @BindView(R.id.iv_xiala_icon)
    ImageView ivXialaIcon;
    @BindView(R.id.iv_text_pic)
    ImageView iv_text_pic;

    private WebViewHelper mWebViewHelper;

    /**
     * False at start, so the intro first shows collapsed; pushUI and the toggle both pass it to
     * changeCourseIntroContent.
     */
    private boolean isExpandIntro;

    private HuRequest huRequest;
    private HtmlRequestUtils htmlRequestUtils;
    private UserInfoBean.DataBean userInfo;
    /**
     * Null until the first successful details response; a click that needs it before then throws
     * inside onViewClicked and is only logged.
     */
    private LatestOffersDetailsBean.DataBean latestOffersDetails;
    /**
     * The same id is sent by the details, add and delete requests.
     */
    private int id;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_latest_offers);
    }

    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.latest_offers_title), true);
            huRequest = HuRequest.getInstance();
            userInfo = preferenceUtils.getUserInfo();
            // Falls back to 0 when the bundle has no "id".
            id = getBundleValueInt("id", 0);

            mWebViewHelper = new WebViewHelper(mContext, detailWebView);
            htmlRequestUtils = new HtmlRequestUtils(this);


        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            getLatestOffersDetails();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.atv_lates_offers_intro_expand_btn, R.id.ll_latest_offers_true, R.id.iv_xiala_icon})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                // The text button and the arrow icon share one toggle, so both flip the same
                // state, label and icon.
                case R.id.atv_lates_offers_intro_expand_btn:
                case R.id.iv_xiala_icon:
                    if (isExpandIntro) {
                        isExpandIntro = false;
                        atvLatesOffersIntroExpandBtn.setText(resources.getString(R.string.expand));
                        ivXialaIcon.setImageResource(R.mipmap.video_xiala);
                    } else {
                        isExpandIntro = true;
                        atvLatesOffersIntroExpandBtn.setText(resources.getString(R.string.fewer));
                        ivXialaIcon.setImageResource(R.mipmap.video_shouqi);
                    }
                    // Recomputes the intro text for the new state rather than toggling maxLines,
                    // so the truncation is redone each time.
                    changeCourseIntroContent(isExpandIntro, latestOffersDetails.getIntroduce());
                    break;
                case R.id.ll_latest_offers_true:
                    // 1 means already interested, so the tap removes it; any other value adds it.
                    if (1 == latestOffersDetails.getInterested()) {
                        deleteInterestedActivities();
                    } else {
                        addInterestedActivities();
                    }
                    break;

            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 切换课程介绍文字
     *
     * @param expand 是否展开介绍
     */
    private void changeCourseIntroContent(boolean expand, String intro) {
        // With no intro the text and the toggle controls keep whatever they showed before.
        if (TextUtils.isEmpty(intro)) return;
        // Measured length of the whole intro in the text view's font, compared below with the
        // usable layout width.
        float textLength = CommonUtil.getTextViewLength(atvLatesOffersIntroText, intro);
        int singleLineCount = 0;

        //根据课程介绍字体总长度计算行数，超过行数则显示省略号
        //屏幕宽减去左右边界宽
        int layoutWidth = CommonUtil.getScreenWidthPixels(this) - ll_latest_offers_body.getPaddingLeft() - ll_latest_offers_body.getPaddingRight();
        boolean addBr = false;
        // With a width of 0 or less the division is skipped and singleLineCount stays 0.
        if (layoutWidth > 0) {
            // Example: a measured length of 2500 over a width of 1000 gives 2.5 lines; a
            // 100-character intro then gives 100 / 2.5 = 40 characters per line.
            float lines = textLength / layoutWidth;
            // True when the last line is nearly full, within 0.12 of a line: 2.9 lines gives 3 -
            // 2.9 = 0.1, so true; 2.5 lines gives 0.5, so false.
            addBr = Math.ceil(lines) - lines <= 0.12;
            singleLineCount = (int) (intro.length() / lines);
        }
        // Two lines' worth of characters minus 3, leaving room for the "..." suffix; with 40 per
        // line this is 77.
        int maxCount = singleLineCount * 2 - 3;
        //最多显示2行
        if (intro.length() > maxCount && !expand) {
            // Collapsed and too long: with maxCount 77 a 100-character intro shows its first 77
            // characters plus "...", and the toggle controls become visible.
            atvLatesOffersIntroText.setText(intro.substring(0, maxCount) + "...");
            atvLatesOffersIntroExpandBtn.setVisibility(View.VISIBLE);
            ivXialaIcon.setVisibility(View.VISIBLE);
        } else {
            // An intro that already fits in two lines hides the toggle controls, whatever the
            // expand state.
            if(intro.length() <= maxCount){
                atvLatesOffersIntroExpandBtn.setVisibility(View.GONE);
                ivXialaIcon.setVisibility(View.GONE);
            }else {
                atvLatesOffersIntroExpandBtn.setVisibility(View.VISIBLE);
                ivXialaIcon.setVisibility(View.VISIBLE);
                // Only in the expanded, longer-than-two-lines case, and only when the last line is
                // nearly full, is a trailing newline appended.
                if (addBr){
                    intro += "\n";
                }
            }
            atvLatesOffersIntroText.setText(intro);
        }
    }

    /**
     * Loads the details for id; success stores them and redraws the whole screen through pushUI.
     */
    private void getLatestOffersDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        huRequest.getLatestOffersDetails(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LatestOffersDetailsBean latestOffersDetailsBean = JSON.parseObject(result, LatestOffersDetailsBean.class);
                    if (latestOffersDetailsBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (latestOffersDetailsBean.getCode() == 200) {
                        // Stored before pushUI because pushUI and the click handlers read from
                        // this field.
                        latestOffersDetails = latestOffersDetailsBean.getData();
                        pushUI();
                    } else {
                        ToastUtils.longToast(latestOffersDetailsBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Marks the item as interested; the local flag and button change only after a 200 response, so
     * a failed request leaves the button as it was.
     */
    private void addInterestedActivities() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        huRequest.addInterestedActivities(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LatestOffersDetailsBean latestOffersDetailsBean = JSON.parseObject(result, LatestOffersDetailsBean.class);
                    if (latestOffersDetailsBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (latestOffersDetailsBean.getCode() == 200) {
                        // Sets the flag to 1 with the color_C3C6CF background and the
                        // interested_true text, the same state pushUI shows for 1.
                        latestOffersDetails.setInterested(1);
                        llLatestOffersTrue.setBackgroundColor(getResources().getColor(R.color.color_C3C6CF));
                        tv_like_true.setText(getResources().getString(R.string.latest_offers_interested_true));
                    } else {
                        ToastUtils.longToast(latestOffersDetailsBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Removes the interest; like addInterestedActivities, nothing local changes unless the
     * response code is 200.
     */
    private void deleteInterestedActivities() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        huRequest.deleteInterestedActivities(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LatestOffersDetailsBean latestOffersDetailsBean = JSON.parseObject(result, LatestOffersDetailsBean.class);
                    if (latestOffersDetailsBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (latestOffersDetailsBean.getCode() == 200) {
                        // Sets the flag to 2, which pushUI and the click handler treat like any
                        // other value that is not 1, with the color_15be76 background.
                        latestOffersDetails.setInterested(2);
                        llLatestOffersTrue.setBackgroundColor(getResources().getColor(R.color.color_15be76));
                        tv_like_true.setText(getResources().getString(R.string.latest_offers_interested));
                    } else {
                        ToastUtils.longToast(latestOffersDetailsBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    /**
     * Fills every view from latestOffersDetails; a failure in one step is logged and skips the
     * steps after it.
     */
    private void pushUI() {
        try {
            Glide.with(this).load(latestOffersDetails.getCoverUrl()).into(ivLatestOffersPic);
            tvLatestOffersName.setText(latestOffersDetails.getName());
            // Uses the current isExpandIntro, so a fresh load keeps whichever intro state was last
            // chosen.
            changeCourseIntroContent(isExpandIntro, latestOffersDetails.getIntroduce());
            LoadPhotoUtils.loadPhoto(this,latestOffersDetails.getContentUrl(),iv_text_pic);
            initWebView(latestOffersDetails.getContent());
            // Same two button states that the add and delete handlers set, chosen here from the
            // loaded flag.
            if (1 == latestOffersDetails.getInterested()) {
                llLatestOffersTrue.setBackgroundColor(getResources().getColor(R.color.color_C3C6CF));
                tv_like_true.setText(getResources().getString(R.string.latest_offers_interested_true));
            } else {
                llLatestOffersTrue.setBackgroundColor(getResources().getColor(R.color.color_15be76));
                tv_like_true.setText(getResources().getString(R.string.latest_offers_interested));
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    /**
     * Null content leaves the web view unloaded. Otherwise the intro page from HtmlRequestUtils is
     * loaded, and the content is passed in from onPageFinished, because setData belongs to that
     * page and can be called only after it has loaded.
     */
    private void initWebView(final String endUrl) {
        if (endUrl == null) {
            return;
        }
        final String stringUrl = htmlRequestUtils.getCourseIntro();
        mWebViewHelper.loadUrl(stringUrl);
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setDetailToH5Page(endUrl);
            }
        });

    }

    private void setDetailToH5Page(final String detail) {
        // Guards against the web view field having been cleared.
        if (detailWebView == null) return;
        // Posting queues the script call on the web view's thread after the current page-finished
        // callback returns.
        detailWebView.post(new Runnable() {
            @Override
            public void run() {
                Base64Util.encrypt(detail);
                // escape so the content stays inside the single-quoted JS string literal
                String escaped = detail.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Example: the text it's becomes it\'s, so the call reads setData( 'it\'s'), and a
                // line break becomes the two characters \n.
                detailWebView.loadUrl("javascript:setData( '" + escaped + "')");

            }
        });
    }



}
