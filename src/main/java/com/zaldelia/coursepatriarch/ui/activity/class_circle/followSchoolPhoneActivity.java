/*
 * Lets a user follow a school either by scanning a code or by entering a phone number. The scan
 * button asks for permissions through AndPermissionUtils, whose callbacks open CaptureActivity
 * when granted or show a toast when denied. The scan result returns in onActivityResult and is
 * split into school fields. The follow button checks the number and queries the school by phone.
 * Both paths end in SaomaResultActivity with the same bundle keys, told apart by resultType 1 for
 * a scan and 2 for a phone lookup.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.SchoolInfo;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.permission.AndPermissionUtils;
import com.zaldelia.coursepatriarch.ui.activity.school.SaomaResultActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class followSchoolPhoneActivity extends BaseActivity implements
        BaseActivity.KeybordListener,
        AndPermissionUtils.AddPermissionCallback{

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_sao)
    TextView tvSao;
    @BindView(R.id.tv_school_follow)
    TextView tvSchoolFollow;

    /**
     * Request code that onActivityResult matches to recognise replies from CaptureActivity.
     */
    private int REQUEST_CODE_SCAN = 1001;
    private AndPermissionUtils mPermissionUtils;

    private HuRequest huRequest;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_follow_school_phone);
    }

    @Override
    public void initView() {
        //状态栏颜色
        requestFulScreen(false, true, true);
        //页面标题
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.follow_school_phone_title), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        //扫码权限判断
        mPermissionUtils = new AndPermissionUtils(this, this);
        // The shared HuRequest instance that joinSchoolCricle uses for the phone lookup.
        huRequest=HuRequest.getInstance();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showKeybordCallback() {
    }

    @Override
    public void closeKeybordCallback() {
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.tv_sao, R.id.tv_school_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sao:
                //首先判断权限
                mPermissionUtils.requestPermission(AndPermissionUtils.twoCodePermissions);
                break;
            case R.id.tv_school_follow:
                String numTxt = etPhoneNum.getText().toString();
                // Both checks must pass: exactly 11 characters and the mobile-number format from
                // StringUtils. Otherwise a toast is shown and no request is sent.
                if (numTxt.length() != 11 || !StringUtils.isMobileNO(numTxt)) {
                    ToastUtils.longToast(resources.getString(R.string.follow_school_num_err));
                    return;
                }
                //关注班圈
                joinSchoolCricle(numTxt);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions) {
        // Reached only after the scan permissions are granted, so the button never opens the
        // camera screen directly.
        openSaoMiao();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions) {
        android.widget.Toast.makeText(mContext, resources.getString(R.string.saoma_shouquan_false), android.widget.Toast.LENGTH_SHORT).show();
    }

    //从权限管理页面返回
    @Override
    public void onComeback() {
        Toast.makeText(mContext, resources.getString(R.string.saoma_shouquan_false), Toast.LENGTH_SHORT).show();
    }

    //开启扫描封装
    private void openSaoMiao() {
        Intent intent = new Intent(this, CaptureActivity.class);
        //扫描配置
        ZxingConfig config = new ZxingConfig();
        //是否全屏显示
        config.setFullScreenScan(false);
        // CaptureActivity reads its options from the "zxingConfig" extra.
        intent.putExtra("zxingConfig",config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * activity返回
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        data数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and a null intent are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            try {
                String resultString = data.getStringExtra("codedContent");//   schoolId;schoolName;schoolDress;phone
                // A result with fewer than four ';'-separated fields, such as three, makes
                // result[3] throw, and the catch shows the two_code_err toast. A null codedContent
                // ends the same way.
                String[] result = resultString.split(";");
                Bundle bundle = new Bundle();
                bundle.putInt("resultType", 1);
                bundle.putString("schoolId", result[0]);
                bundle.putString("schoolName", result[1]);
                bundle.putString("schoolDress", result[2]);
                bundle.putString("phone", result[3]);
                showActivity(SaomaResultActivity.class, bundle);
            } catch (Exception e) {
                Toast.makeText(mContext, getResources().getString(R.string.two_code_err), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 加入班圈请求
     */
    private void joinSchoolCricle(String phoneNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        // The phone number is the only parameter sent.
        huRequest.inquirySchoolByPhone(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(@NonNull String baseModelResponse) {

                if (TextUtils.isEmpty(baseModelResponse)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                SchoolInfo schoolInfo = JSON.parseObject(baseModelResponse, SchoolInfo.class);
                // Only code 200 continues to the result screen; any other code shows the server's
                // message.
                if (schoolInfo.getCode() == 200) {

                    // A missing data object throws inside this try, which shows the
                    // follow_school_false toast instead of opening the result screen.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt("resultType", 2);
                        bundle.putString("schoolName", schoolInfo.getData().getMechanismName());
                        bundle.putString("schoolDress", schoolInfo.getData().getAddress());
                        bundle.putString("schoolId", String.valueOf(schoolInfo.getData().getId()));
                        // The typed number, not a value from the response, is passed on as phone.
                        bundle.putString("phone", phoneNum);
                        showActivity(SaomaResultActivity.class, bundle);
                    } catch (Exception e) {
                        Toast.makeText(mContext, getResources().getString(R.string.follow_school_false), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtils.longToast(schoolInfo.getMessage());
                }

            }
        });
    }
}
