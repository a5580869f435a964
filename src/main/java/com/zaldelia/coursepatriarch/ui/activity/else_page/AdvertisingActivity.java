/*
 * Shows a full-screen advertisement image taken from the first entry of the intent's data extra,
 * with a skip button that counts down seconds. A CountDownTimer updates the label and, on finish,
 * posts NEXT_WHAT to a handler that opens MainActivity and closes this screen. The skip button
 * posts the same message at once. isSkipedOpe lets that navigation happen only once, and
 * isContinue holds it back while the advert's web page, opened by tapping the image, is in front.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.AdvertisingBean;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;

import pl.droidsonroids.gif.GifImageView;

public class AdvertisingActivity extends BaseActivity {


    @BindView(R.id.advertising_act_img)
    ImageView imageView;

    GifImageView gifImageView;

    @BindView(R.id.activity_advertising_skip_btn)
    AppCompatTextView skipBtn;

    @BindView(R.id.activity_advertising_empty_view)
    View emptyView;

    private MyCountDownTimer myCountDownTimer;

    /**
     * Countdown length in milliseconds, ticking every 1000 ms.
     */
    private int duration = 3000;

    private AdvertisingBean.SubDataBean data;
    private AdvertisingBean.DataBean firstDataBean;

    private boolean isContinue = true;


    private boolean isSkipedOpe;//是否已执行过跳过操作

    private final static int NEXT_WHAT = 0x1111;

    /**
     * The timer's finish and the skip click both arrive here, so the checks below decide whether
     * navigation happens.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == NEXT_WHAT) {
                // Ignored while the web page opened by an image tap is in front; onResume sets
                // isContinue back to true.
                if (!isContinue) return;
                if (isSkipedOpe) return;
                // Set before navigating, so a second NEXT_WHAT, e.g. skip pressed just as the
                // timer ends, does nothing.
                isSkipedOpe = true;

                showActivity(MainActivity.class);
                finish();
            }
        }
    };

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advertising_layout);
        isAddConnectListener = false;

        // May be null; initView checks it before reading the first list entry.
        data = (AdvertisingBean.SubDataBean) getIntent().getSerializableExtra("data");
    }

    private void adaptLayout() {
        // Phone type 1 shows the spacer view; any other type hides it.
        if (MyApplication.getMyApplicationInstance().getPhoneType() == 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        //全屏显示
        requestFulScreen(false, true,true);

        adaptLayout();
        mCustomToolbar.setVisibility(View.GONE);


        try {
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                firstDataBean = data.getList().get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageView.setOnClickListener(this);
        skipBtn.setOnClickListener(this);

        try {
            if (firstDataBean != null && !TextUtils.isEmpty(firstDataBean.getPhoto())) {
                String photo = firstDataBean.getPhoto();
                // The extension is taken from the last dot to the end. A path with no dot makes
                // substring throw, and the catch below still starts the timer.
                String imgType = photo.substring(photo.lastIndexOf("."), photo.length());

                if (!TextUtils.isEmpty(imgType)) imgType = imgType.toLowerCase();
                boolean isGif = !TextUtils.isEmpty(imgType) && "gif".equals(imgType);
                if (!isGif) {
                    //加载网络图片
                    Glide.with(AdvertisingActivity.this)
                            .load(firstDataBean.getPhoto())
                            .into(imageView);
                }
            }
            // The timer starts whether or not an image was loaded, so a missing photo still leads
            // on after the countdown.
            countDownTimer(duration);
        } catch (Exception e) {
            e.printStackTrace();
            countDownTimer(duration);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isContinue = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void initData() {

    }

    private void countDownTimer(int duration) {
        // Any earlier timer is cancelled, so only one countdown can post NEXT_WHAT.
        if (myCountDownTimer != null) myCountDownTimer.cancel();
        myCountDownTimer = new MyCountDownTimer(duration, 1000);
        myCountDownTimer.start();
    }

    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds the remaining time down, e.g. 2450 ms shows 2s.
            skipBtn.setText((millisUntilFinished / 1000 + "s 跳过"));
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(NEXT_WHAT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_advertising_skip_btn:
                // A zero delay still goes through the handler, so skip obeys the same once-only
                // guard as the timer.
                handler.sendEmptyMessageDelayed(NEXT_WHAT, 0);
                break;
            case R.id.advertising_act_img:
                if (firstDataBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromAdvertPage",true);

                bundle.putString("advertUrl", firstDataBean.getUrl());
                bundle.putInt("WEB_PAGE_TYPE", 6);

                showActivity(CommonWebActivity.class, bundle);
                // Holds back the timer's navigation until this screen resumes.
                isContinue = false;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer ticks the label or posts its finish message once the
        // activity is destroyed.
        if (myCountDownTimer != null) myCountDownTimer.cancel();
    }
}
