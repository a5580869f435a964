/*
 * Edits the signed-in user's profile: photo, name, email display, sex, birthday, region and class.
 * Each time the screen resumes, the form is filled from the stored user record, or from a server
 * request when nothing is stored; the region list is fetched once, in initData, for the region
 * dialog. Picked photos come back through onActivityResult and the picture callbacks, which
 * replace the photo URL in the in-memory record. Saving needs a name and a birthday, sends the
 * fields, writes the updated record back to preferences, posts refresh events, shows a success
 * dialog and after 1.5 seconds returns to the main screen. The back key is swallowed, so the user
 * can only leave through cancel or save.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;
import com.zaldelia.coursepatriarch.beans.RegionLevelTwoBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.photo.PhotoUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.module.DateTimePickerModule;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.LoginJoinClassActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.PictureUtils;
import com.zaldelia.coursepatriarch.utils.URLEncoderDecoder;
import com.zaldelia.coursepatriarch.utils.upload.UploadPictureUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvDialog;
import com.zaldelia.coursepatriarch.view.dialog.SelectRegionPopDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人信息
 */
public class MyInfoLoginActivity extends BaseActivity implements UploadPictureUtils.PictureUrlCallback, SelectRegionPopDialog.SelectRegionPopDialogListener, PictureUtils.PictureUrlListener {
    /**
     * Round avatar; tapping it opens the media picker, and both picture callbacks reload it with
     * the new URL.
     */
    @BindView(R.id.activity_my_info_header_img)
    CircleImageView headerImg;
    @BindView(R.id.activity_my_info_name_text)
    CustomEditText nameEdit;
    @BindView(R.id.activity_my_info_email_text)
    CustomEditText emailEdit;
    /**
     * The man and woman icons pair with the _select marks below; tapping either an icon or its
     * mark sets sex and shows only that mark.
     */
    @BindView(R.id.iv_my_info_man)
    ImageView iv_my_info_man;
    @BindView(R.id.iv_my_info_woman)
    ImageView iv_my_info_woman;
    @BindView(R.id.iv_my_info_man_select)
    ImageView iv_my_info_man_select;
    @BindView(R.id.iv_my_info_woman_select)
    ImageView iv_my_info_woman_select;

    /**
     * Filled by the date picker and by the stored birthday; its text is the birthday sent on save,
     * and an empty text blocks saving.
     */
    @BindView(R.id.activity_my_birth_text)
    AppCompatTextView activity_my_birth_text;
    //个人地区
    @BindView(R.id.my_info_localtion_text)
    AppCompatTextView localtionText;

    /**
     * Shows the joined class names, or the select-class prompt when there are none; tapping it
     * opens LoginJoinClassActivity.
     */
    @BindView(R.id.ctv_baji)
    AppCompatTextView ctv_baji; // 切换班级
    /**
     * Visible only while the user has no class names, both in initUserInfo and in onResume.
     */
    @BindView(R.id.ll_your_class)
    LinearLayout ll_your_class;

    // 取消保存
    @BindView(R.id.my_info_cancle_save_btn)
    AppCompatTextView my_info_cancle_save_btn;

    //地区二级数据数据
    private List<MenuItemBean> addressDatas = new ArrayList<>();
    /**
     * Space-separated region text from the region dialog; on save it is split into province, city
     * and area.
     */
    private String address;
    /**
     * Stored from the region dialog callback together with address.
     */
    private String bigRegionId;
    private String provinceId;
    private String cityId;

    /**
     * Bound to the birthday text with the pattern yyyy-MM-dd.
     */
    private DateTimePickerModule dateTimePickerMonth;
    /**
     * In-memory user record; null until onResume or getUserInfo loads it, and while null the photo
     * callbacks and saving do nothing.
     */
    private UserInfoBean.DataBean userInfo;

    private HuRequest huRequest;
    private UploadPictureUtils mUploadPictureUtils;
    /**
     * Success dialog shown after a save; runnable checks it before leaving the screen.
     */
    private IvTvDialog ivTvDialog;
    /**
     * Runs the delayed runnable after a save; onDestroy removes it.
     */
    private Handler handler = new Handler();
    /**
     * 1 for man and 2 for woman as set by the click handler; initUserInfo copies the stored value,
     * so a save without tapping keeps it.
     */
    private int sex = 1;

    private List<String> resultData;
    private SmartMediaPicker smartMediaPicker;

    /**
     * Limits given to PictureUtils.init: one picture and no videos.
     */
    private int Upload_Picture_Max_Num = 1;  //上传最多图片数
    private int Upload_Video_Max_Num = 0;    //上传最多视频数

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // Also turns off the base class flag isAddConnectListener for this screen.
        setContentView(R.layout.activity_my_info_login_layout);
        isAddConnectListener = false;
    }

    @Override
    public void initView() {
        // Any setup exception is only logged, so the screen still opens with whatever was set up
        // before it.
        try {
            huRequest = new HuRequest();
            // This activity is the callback that receives uploaded URLs through
            // onPictureUrl(bucket, urlLst, pathLst).
            mUploadPictureUtils = new UploadPictureUtils(this, 2, this);
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.change_my_info), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            // This activity is also the listener for the picker's onPictureUrl(List) callback.
            smartMediaPicker = PictureUtils.init(this, Upload_Picture_Max_Num, Upload_Video_Max_Num, this);

            dateTimePickerMonth = new DateTimePickerModule(this, activity_my_birth_text, 1, "yyyy-MM-dd");
            dateTimePickerMonth.setListener(new DateTimePickerModule.DateSelectedListener() {
                @Override
                public void onSelectedDate(String time) {
                    try {
                        // Writes the chosen date into the text that updateUserInfo reads as the
                        // birthday.
                        activity_my_birth_text.setText(time);
                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


    @Override
    public void initData() {
        // Loads the regions early so the dialog has data; until the request succeeds addressDatas
        // stays an empty list.
        getRegionLevelThreeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The form is filled from stored info only while nothing is loaded yet, so returning
            // from the picker or the class screen keeps the picked photo and edits. The server is
            // asked only when nothing is cached.
            UserInfoBean.DataBean dataBean = preferenceUtils.getUserInfo();
            if (preferenceUtils.getLogin() && userInfo == null) {
                //刷新界面
                if (dataBean == null) {
                    getUserInfo();
                } else {
                    userInfo = dataBean;
                    initUserInfo(userInfo);
                }
            } else if (userInfo != null && dataBean != null) {
                // The class screen stores the joined classes, so the stored info is taken with
                // the picked photo, and only the class row is refilled.
                dataBean.setPhoto(userInfo.getPhoto());
                userInfo = dataBean;
                ll_your_class.setVisibility(TextUtils.isEmpty(userInfo.getClassNames()) ? View.VISIBLE : View.GONE);
                ctv_baji.setText(TextUtils.isEmpty(userInfo.getClassNames()) ? getResources().getString(R.string.select_class) : userInfo.getClassNames());
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    //判断输入的信息
    private boolean chekcUserInput() {
        // Only the name is checked here; the birthday check lives in updateUserInfo.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.longToast(resources.getString(R.string.please_input_your_name));
            return false;
        }
        return true;
    }

    @OnClick({R.id.my_info_save_btn, R.id.my_info_cancle_save_btn, R.id.my_info_localtion_btn,
            R.id.iv_my_info_man, R.id.iv_my_info_woman, R.id.activity_my_info_header_img,
            R.id.iv_my_info_man_select, R.id.iv_my_info_woman_select, R.id.ctv_baji,
            R.id.activity_my_birth_text})
    public void handleClickEvent(View v) {
        try {
            switch (v.getId()) {
                case R.id.my_info_cancle_save_btn:
                    // Cancel leaves without saving, then posts events 3 and 4 so listeners refresh
                    // the class circle and the user info.
                    showActivity(MainActivity.class);
                    finish();
                    EventBus.getDefault().post(new BaseEvent<>(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
                    EventBus.getDefault().post(new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
                    break;
                case R.id.my_info_localtion_btn:
                    //地区2级筛选
                    new SelectRegionPopDialog(this, addressDatas, this).show();
                    break;
                case R.id.my_info_save_btn:
                    //保存信息
                    if (!chekcUserInput()) {
                        return;
                    }
                    updateUserInfo();
                    break;
                case R.id.iv_my_info_man_select:
                case R.id.iv_my_info_man:
                    sex = 1;
                    iv_my_info_man_select.setVisibility(View.VISIBLE);
                    iv_my_info_woman_select.setVisibility(View.GONE);
                    break;
                case R.id.iv_my_info_woman_select:
                case R.id.iv_my_info_woman:
                    sex = 2;
                    iv_my_info_man_select.setVisibility(View.GONE);
                    iv_my_info_woman_select.setVisibility(View.VISIBLE);
                    break;
                case R.id.ctv_baji:
                    // Joining a class there updates the stored record, which onResume picks up
                    // when the user comes back.
                    showActivity(LoginJoinClassActivity.class);
                    break;
                case R.id.activity_my_info_header_img:
                    smartMediaPicker.show();
                    break;
                case R.id.activity_my_birth_text:
                    // Shows the birthday picker; the chosen date arrives in onSelectedDate.
                    dateTimePickerMonth.showDateTimeDialog("", "1930");
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }


    /**
     * 获取地区数据
     */
    private void getRegionLevelThreeList() {
        // A 200 response replaces addressDatas with its data list; other codes toast the server
        // message, and an empty or unparseable reply toasts a generic failure and keeps the old
        // list.
        huRequest.getAreaList(new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                RegionLevelTwoBean beanBean = JSON.parseObject(s, RegionLevelTwoBean.class);
                if (beanBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }

                if (beanBean.getCode() == 200) {
                    addressDatas = (List) beanBean.getData();
                } else {
                    ToastUtils.longToast(beanBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops it from dismissing the dialog and starting
        // MainActivity after this screen is gone.
        handler.removeCallbacks(runnable);
    }


    //初始化界面
    private void initUserInfo(UserInfoBean.DataBean dataBean) {
        // A null record leaves the form as it is.
        if (dataBean == null) {
            return;
        }
        // No class names means the class row is shown with the select-class prompt; otherwise the
        // row is hidden and the names are shown.
        String className = userInfo.getClassNames();
        if (TextUtils.isEmpty(className)) {
            ll_your_class.setVisibility(View.VISIBLE);
            ctv_baji.setText(getResources().getString(R.string.select_class));
        } else {
            ll_your_class.setVisibility(View.GONE);
            ctv_baji.setText(className);
        }
        LoadPhotoUtils.loadPhotoCircle(this, dataBean.getPhoto(), headerImg);
        // The stored name goes through URLEncoderDecoder.appendEncoded before it is shown.
        String encodeName = URLEncoderDecoder.appendEncoded(userInfo.getName());
        nameEdit.setText(encodeName);
        emailEdit.setText(dataBean.getEmail());
        // Only sex 1 shows the man mark; any other value, including 0, shows the woman mark.
        if (1 == dataBean.getSex()) {
            iv_my_info_man_select.setVisibility(View.VISIBLE);
            iv_my_info_woman_select.setVisibility(View.GONE);
        } else {
            iv_my_info_man_select.setVisibility(View.GONE);
            iv_my_info_woman_select.setVisibility(View.VISIBLE);
        }
        sex = dataBean.getSex();
        // A null birthday leaves whatever text is already in the field.
        if (dataBean.getBirthday() != null) {
            activity_my_birth_text.setText(dataBean.getBirthday());
        }

        // Both callers pass userInfo itself, so this compares province and city: province "A",
        // city "A", area "X" gives "A X"; province "A", city "B", area "X" gives "A B X".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(dataBean.getProvinceVal())
                && !TextUtils.isEmpty(dataBean.getCityVal())
                && userInfo.getProvinceVal().equals(dataBean.getCityVal())) {
            stringBuilder.append(TextUtils.isEmpty(dataBean.getCityVal()) ? "" : dataBean.getCityVal());
            stringBuilder.append(" ");
        } else {
            stringBuilder.append(TextUtils.isEmpty(dataBean.getProvinceVal()) ? "" : dataBean.getProvinceVal());
            stringBuilder.append(" ");
            stringBuilder.append(TextUtils.isEmpty(dataBean.getCityVal()) ? "" : dataBean.getCityVal());
            stringBuilder.append(" ");
        }
        stringBuilder.append(TextUtils.isEmpty(dataBean.getAreaVal()) ? "" : dataBean.getAreaVal());

        // With no province, city or area the text is "  ", which trims to empty, so an empty
        // string is shown instead.
        localtionText.setText(!TextUtils.isEmpty(stringBuilder.toString()) && !TextUtils.isEmpty(stringBuilder.toString().trim()
        ) ? stringBuilder.toString() : "");
    }

    //获取userInfo
    private void getUserInfo() {
        // The request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        huRequest.getUserInfoAgain(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    FeiLogUtil.i("fei", mContext.getResources().getString(R.string.login_fail));
                    return;
                }
                UserInfoBean userInfoBean = JSON.parseObject(s, UserInfoBean.class);
                if (userInfoBean == null) {
                    FeiLogUtil.i("fei", mContext.getResources().getString(R.string.login_fail));
                    return;
                }
                // Code 200 with data stores and shows the record, code 1010 opens
                // SecondLoginActivity, and any other code is ignored; empty or unparseable replies
                // are only logged.
                if (userInfoBean.getCode() == 200) {
                    if (userInfoBean.getData() == null) {
                        FeiLogUtil.i("fei", mContext.getResources().getString(R.string.login_fail));
                        return;
                    }
                    // Caching the result means a later visit fills the form from preferences
                    // without another request.
                    userInfo = userInfoBean.getData();
                    //保存用户信息
                    preferenceUtils.setUserInfo(userInfo);

                    //刷新界面
                    initUserInfo(userInfo);
                } else if (userInfoBean.getCode() == 1010) {
                    Intent intent = new Intent(mContext, SecondLoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    //修改个人信息
    private void updateUserInfo() {
        // Without a loaded record nothing is sent and an update-failure toast is shown.
        if (userInfo == null) {
            ToastUtils.longToast(resources.getString(R.string.update_fail));
            return;
        }
        String name = nameEdit.getText().toString();
        String birth = activity_my_birth_text.getText().toString();

        Map<String, Object> map = new HashMap<>();
        // An empty birthday stops the save with a short toast; name, birthday, photo and sex are
        // sent only when it is set.
        if (!TextUtils.isEmpty(birth)) {
            map.put("parentName", TextUtils.isEmpty(name) ? "" : name);
            map.put("birthday", TextUtils.isEmpty(birth) ? "" : birth);
            // The photo is the URL last set by a picture callback, or the stored one, or an empty
            // string.
            map.put("photo", TextUtils.isEmpty(userInfo.getPhoto()) ? "" : userInfo.getPhoto());
            map.put("sex", sex);
            // Region fields are sent only after the dialog set a non-blank address, which must
            // split into three space-separated parts: "P C A" gives provinceVal P, cityVal C and
            // areaVal A.
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(address.trim())) {
                String[] region = address.split(" ");
                map.put("provinceVal", region[0]);
                map.put("cityVal", region[1]);
                map.put("areaVal", region[2]);
            }


            huRequest.xiuGaiUserInfo(map, new BaseObserver<String>() {
                @Override
                public void onNext(String s) {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(resources.getString(R.string.update_fail));
                        return;
                    }
                    BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                    if (baseBean == null) {
                        ToastUtils.longToast(resources.getString(R.string.update_fail));
                        return;
                    }
                    // On 200 the record takes the name, sex and birthday captured before the
                    // request, so edits made while it runs are not copied; otherwise the server
                    // message is toasted.
                    if (baseBean.getCode() == 200) {
                        userInfo.setName(name);
                        userInfo.setSex(sex);
                        userInfo.setBirthday(birth);
                        if (!TextUtils.isEmpty(address)
                                && !TextUtils.isEmpty(address.trim())) {
                            String[] arr = address.split(" ");
                            userInfo.setProvinceVal(TextUtils.isEmpty(arr[0]) ? "" : arr[0]);
                            userInfo.setCityVal(TextUtils.isEmpty(arr[1]) ? "" : arr[1]);
                            userInfo.setAreaVal(TextUtils.isEmpty(arr[2]) ? "" : arr[2]);
                        }
                        // Storing the record lets onResume and other screens read the new values
                        // without a request.
                        saveUserInfo(userInfo);
                        EventBus.getDefault().post(new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
                        showUpdateHitDialog();
                    } else {
                        ToastUtils.longToast(baseBean.getMessage());
                    }
                }
            });
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.please_select_birth), Toast.LENGTH_SHORT).show();
        }
    }


    private void showUpdateHitDialog() {
        // The dialog can't be dismissed by the user; only runnable closes it.
        ivTvDialog = new IvTvDialog();
        ivTvDialog.setCancelable(false);
        ivTvDialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.save_success_text), true);
        EventBus.getDefault().post(new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
        // After 1.5 seconds runnable closes the dialog and leaves the screen.
        handler.postDelayed(runnable, 1500);
    }


    /**
     * 保存用户信息
     */
    private void saveUserInfo(UserInfoBean.DataBean userInfoBean) {
        preferenceUtils.setUserInfo(userInfoBean);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Leaves only if the success dialog was created, then goes to the main screen and
            // posts the same two refresh events as cancel.
            if (ivTvDialog != null) {
                ivTvDialog.dismiss();
                showActivity(MainActivity.class);
                finish();
                EventBus.getDefault().post(new BaseEvent<>(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
                EventBus.getDefault().post(new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
            }
        }
    };

    @Override
    public void onGrantedPermission(@NonNull List<String> grantedPermissions) {
        // Once permission is granted, a single photo is chosen through PhotoUtils with the upload
        // helper's handler; the uploaded URL comes back to onPictureUrl(bucket, urlLst, pathLst).
        PhotoUtils.getInstance(mContext).choicePhoto(mUploadPictureUtils.getHandler(), 1);
    }


    @Override
    public void onPictureUrl(String bucket, List<String> urlLst, List<String> pathLst) {
        // The result is dropped if no record is loaded; only the first URL is used, so urlLst must
        // not be empty.
        if (userInfo == null) {
            return;
        }
        userInfo.setPhoto(urlLst.get(0));
        LoadPhotoUtils.loadPhotoCircle(mContext, urlLst.get(0), headerImg);
    }

    /**
     * This callback variant, onPictureFile and onClick have empty bodies here, and those results
     * are ignored.
     */
    @Override
    public void onPictureUrl(String bucket, List<String> urlLst) {

    }

    @Override
    public void onPictureFile(List<File> files) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void getSelectRegionData(String address, String bigRegionId, String proviceId, String cityId) {
        // Keeps the dialog's choice for updateUserInfo; an empty address only sets the hint and
        // leaves the current text.
        this.address = address;
        this.bigRegionId = bigRegionId;
        this.provinceId = proviceId;
        this.cityId = cityId;

        if (TextUtils.isEmpty(address)) {

            localtionText.setHint(resources.getString(R.string.please_select_address));
        } else {
            localtionText.setText(address);

        }
    }

    /**
     * 屏蔽返回键，只能通过页面上的按钮离开
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the press and the release of the back key are consumed, so neither reaches the base
        // class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //选择图片的回调
    @Override
    public void onPictureUrl(List<String> urls) {
        // Picker result; the first URL becomes the record's photo and is loaded with Glide, and
        // the result is dropped while no record is loaded.
        if (userInfo == null) {
            return;
        }
        userInfo.setPhoto(urls.get(0));
        Glide.with(mContext).load(urls.get(0)).into(headerImg);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result goes through SmartMediaPicker and then to PictureUtils, whose
        // listener set in initView is this activity.
        resultData = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        PictureUtils.getInstance().onActivityResult(resultData);
    }

}
