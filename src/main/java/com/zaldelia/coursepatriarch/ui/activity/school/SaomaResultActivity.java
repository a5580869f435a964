/*
 * Takes a school id, result type and phone number from the launching bundle, shows that school's
 * name, address, description and photo, and lets the user follow it. initView must run before
 * initData, because the bundle values it reads are used by the detail request. When a follow
 * succeeds, the saved user info is changed to point at the followed school, an event is posted,
 * and the main screen opens 800 ms later. Both requests report failure through toasts.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.SchoolInfo;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaomaResultActivity extends BaseActivity {
    @BindView(R.id.tv_name_text)
    TextView tvNameText;
    @BindView(R.id.tv_dress_text)
    TextView tvDressText;
    @BindView(R.id.tv_school_follow)
    TextView tvSchoolFollow;
    @BindView(R.id.iv_school_icon)
    ImageView ivSchoolIcon;
    @BindView(R.id.tv_jianjie_text)
    TextView tvJianjieText;
    private String schoolName;
    private String schoolDress;
    private String schoolId;
    private HuRequest huRequest;
    private int resultType;
    private String phone;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_saoma_result);
    }

    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault("", true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            // When the extra is missing, resultType is 0; it is sent as "way" when following.
            resultType = getBundleValueInt("resultType", 0);
            schoolName = getBundleValueString("schoolName");
            schoolDress = getBundleValueString("schoolDress");
            schoolId = getBundleValueString("schoolId");
            phone = getBundleValueString("phone");

            // Unlike the list screen, this uses the shared HuRequest instance.
            huRequest = HuRequest.getInstance();


        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }


    }

    @Override
    public void initData() {
        try {
            // Despite its name, the method called here loads the school's details by schoolId.
            getSpecialCourseList();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }


    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_school_follow)
    public void onViewClicked() {
        followSchool();
    }

    private void followSchool() {
        // The request pairs the school id with the current user id as parentId, plus the way and
        // phone values taken from the bundle.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", schoolId);
        map.put("parentId", userId);
        map.put("way", resultType);
        map.put("byPhone", phone);
        huRequest.followSchool(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                IsOkBean isOkBean = JSON.parseObject(response, IsOkBean.class);
                if (isOkBean.getCode() == 200) {
                    // The saved user info is read, changed and written back, so later reads of the
                    // mechanism id, such as the offers list's, use the followed school.
                    UserInfoBean.DataBean infoBean = preferenceUtils.getUserInfo();
                    infoBean.setJoinClassCricle(2);
                    // A non-empty schoolId must be decimal digits here, or Integer.valueOf throws
                    // before the info is saved.
                    if (!TextUtils.isEmpty(schoolId)) {
                        infoBean.setMechanismId(Integer.valueOf(schoolId));
                    }
                    preferenceUtils.setUserInfo(infoBean);
                    //发布订阅  修改班级终端页面更改（班级圈）
                    EventBus.getDefault().post(new BaseEvent<>(21, "TO_CLASSCRICLE_FRAGMENT", "", null));
                    // The Handler is made on the main thread, so showActivity runs there; the
                    // toast below appears at once and the screen changes 800 ms later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showActivity(MainActivity.class);
                        }
                    }, 800);
                    Toast.makeText(SaomaResultActivity.this, getResources().getString(R.string.follow_success), Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.longToast(isOkBean.getMessage());
                }

            }
        });
    }

    /**
     * 获取学校详情  result
     */
    private void getSpecialCourseList() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", schoolId);
        huRequest.getSchoolinfoById(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolInfo schoolInfo = JSON.parseObject(response, SchoolInfo.class);
                    if (schoolInfo == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (schoolInfo.getCode() == 200) {
                        // Each text is set only when the server sent a value, so a missing field
                        // keeps the layout's own text.
                        if (schoolInfo.getData().getMechanismName() != null) {
                            tvNameText.setText(schoolInfo.getData().getMechanismName());
                        }
                        if (schoolInfo.getData().getAddress() != null) {
                            tvDressText.setText(schoolInfo.getData().getAddress());
                        }

                        if (schoolInfo.getData().getSimpleDescription() != null) {
                            tvJianjieText.setText(schoolInfo.getData().getSimpleDescription());
                        }
                        // The photo goes through Glide with this activity as context, so the load
                        // is tied to this activity's lifecycle.
                        Glide.with(SaomaResultActivity.this).load(schoolInfo.getData().getPhoto()).into(ivSchoolIcon);
                    } else {
                        ToastUtils.longToast(schoolInfo.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());

                }
            }
        });
    }
}
