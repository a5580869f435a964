/*
 * Shows the detail of one message. initView reads the message id from the launch bundle and sets
 * up the toolbar, and initData requests the detail for that id. The response callback fills four
 * text views and stores the returned content as packageId. Tapping the go-study view then opens
 * SchoolVideoActivity, passing packageId as both specialColumnId and packageId. Each step catches
 * and logs its exceptions, so a failure ends in a log line or a toast and leaves the screen
 * unchanged.
 */
package com.zaldelia.coursepatriarch.ui.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.MyMessageDetailBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_class_text)
    TextView tvClassText;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_long)
    TextView tvClassLong;
    @BindView(R.id.tv_go_study)
    TextView tvGoStudy;
    private HuRequest huRequest;
    /**
     * Set only by a response with code 200.
     */
    private String packageId;
    /**
     * Defaults to 0 when the bundle has no "id" entry, and the request is still sent with id 0.
     */
    private int id;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.message_detail_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            id = getBundleValueInt("id", 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            getMyMessageDetail();
        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reached through the binding's debounced listener. The empty onClick(View) above plays no
     * part in this.
     */
    @OnClick(R.id.tv_go_study)
    public void onViewClicked() {
        try {
            if (TextUtils.isEmpty(packageId)) {
                ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCourseForeshow", false);
            bundle.putInt("courseType", 2);
            bundle.putBoolean("isAudio", false);
            // The empty ids and the fixed flags are the same on every tap; only the two package
            // entries depend on the loaded message.
            bundle.putString("mechanismId", "");
            // packageId is null until the detail loads, so a tap before that is refused above.
            bundle.putString("specialColumnId", packageId + "");
            bundle.putString("courseId", "");
            // Same value as specialColumnId. Appending "" leaves the already checked non-empty
            // string unchanged.
            bundle.putString("packageId", packageId + "");
            showActivity(SchoolVideoActivity.class, bundle);
        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }
    private void getMyMessageDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Only onNext is overridden here, so request errors are left to BaseObserver. An empty
        // body or a null parse result shows the generic failure toast, and a code other than 200
        // shows the server's message.
        huRequest.getMyMessageDetail(params, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                try {
                    if (TextUtils.isEmpty(t)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    MyMessageDetailBean myMessageDetailBean = JSON.parseObject(t, MyMessageDetailBean.class);
                    if (myMessageDetailBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (myMessageDetailBean.getCode() == 200) {
                        try {
                            // packageId is assigned before any text is set, so a later throwing
                            // line still leaves the tap usable. If getData() returns null, the
                            // inner catch logs the error and packageId keeps its old value.
                            packageId = myMessageDetailBean.getData().getContent();
                            tvTime.setText(myMessageDetailBean.getData().getPushTime());
                            tvClassText.setText(myMessageDetailBean.getData().getTitle());
                            tvClassName.setText(myMessageDetailBean.getData().getKeep1());
                            tvClassLong.setText(myMessageDetailBean.getData().getKeep2());
                        } catch (Exception e) {
                            FeiLogUtil.i("fei",e.toString());
                        }
                    } else {
                        ToastUtils.longToast(myMessageDetailBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }
}
