/*
 * Lets the user enter a class teacher's phone number and ask to join a class circle for the baby
 * whose id comes in the launch bundle. A tap on the join button checks the number, and then
 * addClassCircle sends the user id, baby id and phone through HuRequest. A 200 code opens a
 * non-cancelable dialog, and its time-out callback posts a refresh event on EventBus and closes
 * the screen. initView must run before any tap, because it creates the request object that the
 * submit path uses.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.view.dialog.IvTvDialog;
import com.zaldelia.coursepatriarch.view.dialog.SimpleDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddClassCircleActivity extends BaseActivity {

    @BindView(R.id.activity_join_class_circle_edit)
    CustomEditText classTeacherEdit;

    private HuRequest huRequest;
    /**
     * Read once in initView from the "babyId" bundle key. It may be null or empty, and the request
     * then sends an empty string.
     */
    private String babyId;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_class_circle_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);
        babyId = getBundleValueString("babyId");
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.add_class_circle), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.activity_join_class_circle_btn})
    public void handleClickEvnet(View view) {
        switch (view.getId()) {
            case R.id.activity_join_class_circle_btn:
                String teacherPhone = classTeacherEdit.getText().toString();
                // An empty field stops here with its own prompt, before the format check, so the
                // two cases show different messages.
                if (TextUtils.isEmpty(teacherPhone)) {
                    ToastUtils.longToast(R.string.please_input_class_teacher_phone);
                    return;
                }

                // StringUtils.isMobileNO decides which phone formats are accepted; a number it
                // rejects never reaches the server.
                if (!StringUtils.isMobileNO(teacherPhone)) {
                    ToastUtils.longToast(R.string.please_input_true_phone);
                    return;
                }
                addClassCircle();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The phone is read again from the edit field rather than passed in, so the request uses
     * whatever the field holds at this moment. Each value falls back to an empty string: for
     * example, a missing babyId is sent as babyId="" instead of being left out of the map.
     */
    private void addClassCircle() {
        String userId = preferenceUtils.getUserId();
        String mobilePhone = classTeacherEdit.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("babyId", TextUtils.isEmpty(babyId) ? "" : babyId);
        params.put("tel", TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone);
        huRequest.addClassCircle(params, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                // An empty body and a body that fastjson parses to null both show a generic submit
                // failure. Any code other than 200 shows the server's own message.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.longToast(resources.getString(R.string.submit_fail));
                    return;
                }
                BaseBean bean = JSON.parseObject(data, BaseBean.class);
                if (bean == null){
                    ToastUtils.longToast(resources.getString(R.string.submit_fail));
                    return;
                }
                if (bean.getCode() == 200){
                    //提交申请成功
                    showRequestResultDialog();
                }else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }

    private void showRequestResultDialog() {
        IvTvDialog ivTvDialog = new IvTvDialog();
        ivTvDialog.setCancelable(false);
        ivTvDialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.join_success), true);
        ivTvDialog.setDialogTimeOverBack(new SimpleDialogFragment.DialogTimeOverBack() {
            @Override
            public void TimeOver() {
                // The event is posted only after the dialog's timer ends, just before finish, so
                // subscribers hear of the join only once the success dialog has run its course.
                BaseEvent baseEvent = new BaseEvent<>(6, "REFRESH_BABY_ADD_CLASS_CIRCLE_LIST", "", null);
                EventBus.getDefault().post(baseEvent);
                finish();
            }
        });
    }
}
