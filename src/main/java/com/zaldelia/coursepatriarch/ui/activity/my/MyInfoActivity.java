/*
 * Edits the signed-in user's profile: name, sex, birthday, location and photo, plus a class-name
 * label that opens a class screen. initData loads the region list for the location picker and
 * fills the form from the cached profile, fetching it from the server only when logged in with
 * nothing cached; onResume re-reads the class names from the same cache. Pickers and callbacks
 * write into shared fields (sex, address, userInfo's photo), and the save button sends them with
 * the typed name and birthday. A successful save updates the cached profile, broadcasts a refresh
 * event, shows a confirmation and closes the screen after a delay.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.permission.AndPermissionUtils;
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
 * Implements the permission, upload, region and picture callbacks itself, so their results arrive
 * as method calls on this activity.
 */
public class MyInfoActivity extends BaseActivity implements AndPermissionUtils.AddPermissionCallback , UploadPictureUtils.PictureUrlCallback ,SelectRegionPopDialog.SelectRegionPopDialogListener ,PictureUtils.PictureUrlListener {
    @BindView(R.id.activity_my_info_header_img)
    CircleImageView headerImg;
    @BindView(R.id.my_info_localtion_text)
    AppCompatTextView localtionText;
    @BindView(R.id.activity_my_info_email_text)
    CustomEditText emailEdit;
    @BindView(R.id.iv_my_info_woman)
    ImageView iv_my_info_woman;
    @BindView(R.id.iv_my_info_woman_select)
    ImageView iv_my_info_woman_select;
    @BindView(R.id.iv_my_info_man)
    ImageView iv_my_info_man;
    @BindView(R.id.iv_my_info_man_select)
    ImageView iv_my_info_man_select;
    @BindView(R.id.ctv_baji)
    AppCompatTextView ctv_baji;
    @BindView(R.id.activity_my_birth_text)
    AppCompatTextView activity_my_birth_text;
    @BindView(R.id.activity_my_info_name_text)
    CustomEditText nameEdit;
    @BindView(R.id.ll_your_class)
    LinearLayout ll_your_class;
    private HuRequest huRequest;
    private SmartMediaPicker smartMediaPicker;
    /**
     * The profile being edited; null until loaded. A new photo is written here and reaches the
     * server only when the user saves.
     */
    private UserInfoBean.DataBean userInfo;
    private UploadPictureUtils mUploadPictureUtils;
    /**
     * Replaced by the server's list when the area request succeeds; a region dialog opened before
     * then gets this empty list.
     */
    private List<MenuItemBean> addressDatas = new ArrayList<>();
    private DateTimePickerModule dateTimePickerMonth;
    /**
     * Runs the delayed close after a save; onDestroy removes the pending run.
     */
    private Handler handler = new Handler();
    private int sex = 1;//1 男 2女
    private IvTvDialog ivTvDialog;
    /**
     * Passed to PictureUtils.init, limiting the picker to one picture and no video.
     */
    private int Upload_Picture_Max_Num = 1;
    private int Upload_Video_Max_Num = 0;
    /**
     * Space-separated region text from the region dialog; updateUserInfo splits it, so "P C A"
     * gives province P, city C and area A.
     */
    private String address;
    private String bigRegionId;
    private String provinceId;
    private String cityId;
    private List<String> resultData;//图片返回结果集合

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info_layout);
        isAddConnectListener = false;
    }

    @Override
    public void initView() {
        // Any exception during setup is only logged, so fields assigned after the failing step
        // stay null while the screen still opens.
        try{
            huRequest = new HuRequest();
            mUploadPictureUtils = new UploadPictureUtils(this, 2, this);
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.change_my_info), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            smartMediaPicker = PictureUtils.init(MyInfoActivity.this,Upload_Picture_Max_Num,Upload_Video_Max_Num,this);
            // Bound to the birthday text view with a yyyy-MM-dd format; the listener writes the
            // picked date back into that view, which is what save reads.
            dateTimePickerMonth = new DateTimePickerModule(this, activity_my_birth_text, 1, "yyyy-MM-dd");
            dateTimePickerMonth.setListener(new DateTimePickerModule.DateSelectedListener() {
                @Override
                public void onSelectedDate(String date) {
                    try {
                        activity_my_birth_text.setText(date);
                    } catch (Exception e) {
                        FeiLogUtil.i("fei" ,e.toString());
                    }
                }
            });
        } catch (Exception e){
            FeiLogUtil.i("fei" ,e.toString());
        }
    }


    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the label follows the cache after the class
        // screen opened from ctv_baji; a missing profile or empty names falls back to the
        // select-class prompt.
        super.onResume();
        UserInfoBean.DataBean cachedInfo = preferenceUtils.getUserInfo();
        String classNames = cachedInfo == null ? null : cachedInfo.getClassNames();
        if(TextUtils.isEmpty(classNames)){
            ctv_baji.setText(getResources().getString(R.string.select_class));
        }else {
            ctv_baji.setText(classNames);
        }
    }

    @Override
    public void initData() {
        try{
            // Started before, and regardless of, the login check, so the location dialog can get
            // data on either path.
            getRegionLevelThreeList();
            UserInfoBean.DataBean userInfo = preferenceUtils.getUserInfo();
            // When not logged in, the form stays blank and userInfo stays null, so save ends at
            // the update-fail toast.
            if (preferenceUtils.getLogin()) {
                if (userInfo == null) {
                    getUserInfo();
                } else {
                    this.userInfo = userInfo;
                    initUserInfo(userInfo);
                }
            }
        } catch (Exception e){
            FeiLogUtil.i("fei" ,e.toString());
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The man and woman icons and their selected overlays map onto two cases; each case shows
     * exactly one overlay, matching the sex value it sets.
     */
    @OnClick({R.id.activity_my_birth_text, R.id.ctv_baji, R.id.my_info_localtion_btn, R.id.my_info_save_btn, R.id.iv_my_info_man, R.id.iv_my_info_man_select, R.id.iv_my_info_woman, R.id.iv_my_info_woman_select,R.id.activity_my_info_header_img})
    public void handleClickEvent(View view) {
        try{
            switch (view.getId()) {
                case R.id.activity_my_birth_text:
                    dateTimePickerMonth.showDateTimeDialog("", "1930");
                    break;
                case R.id.activity_my_info_header_img:
                    smartMediaPicker.show();
                    break;
                case R.id.ctv_baji:
                    showActivity(LoginJoinClassActivity.class);
                    break;
                case R.id.my_info_save_btn:
                    // Only the name is checked; an empty birthday or location is allowed.
                    if (!chekcUserInput()) {
                        return;
                    }
                    updateUserInfo();
                    break;
                case R.id.my_info_localtion_btn:
                    // Built fresh on each click with the current addressDatas; the choice comes
                    // back through getSelectRegionData.
                    SelectRegionPopDialog selectRegionPopDialog = new SelectRegionPopDialog(MyInfoActivity.this, addressDatas, MyInfoActivity.this);
                    selectRegionPopDialog.show();
                    break;
                case R.id.iv_my_info_man:
                case R.id.iv_my_info_man_select:
                    sex = 1;
                    iv_my_info_man_select.setVisibility(View.VISIBLE);
                    iv_my_info_woman_select.setVisibility(View.GONE);
                    break;
                case R.id.iv_my_info_woman:
                case R.id.iv_my_info_woman_select:
                    sex = 2;
                    iv_my_info_man_select.setVisibility(View.GONE);
                    iv_my_info_woman_select.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e){
            FeiLogUtil.i("fei" ,e.toString());
        }
    }

    @Override
    public void onComeback() {

    }

    private void getRegionLevelThreeList() {
        huRequest.getAreaList(new BaseObserver<String>(this, true ) {
            @Override
            public void onNext(String data) {
                // Empty data, or a parse that gives null, shows a failure toast and leaves
                // addressDatas unchanged; a non-200 code shows the server's message instead.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                RegionLevelTwoBean regionLevelTwoBean = JSON.parseObject(data, RegionLevelTwoBean.class);
                if (regionLevelTwoBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                if (regionLevelTwoBean.getCode() == 200) {
                    addressDatas = regionLevelTwoBean.getData();
                } else {
                    ToastUtils.longToast(regionLevelTwoBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a close still pending from showUpdateHitDialog, so it cannot call finish after
        // the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    private boolean chekcUserInput() {

        // Uses plain isEmpty, so a name made only of spaces passes.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.longToast(resources.getString(R.string.please_input_your_name));
            return false;
        }

        return true;
    }


    private void initUserInfo(UserInfoBean.DataBean userInfo) {
        if (userInfo == null) {
            return;
        }
        String classNames = this.userInfo.getClassNames();
        if (TextUtils.isEmpty(classNames)) {
            ctv_baji.setText(getResources().getString(R.string.select_class));
        } else {
            ctv_baji.setText(classNames);
        }

        LoadPhotoUtils.loadPhotoCircle(this, userInfo.getPhoto(), headerImg);
        // The name is passed through URLEncoderDecoder.appendEncoded before display, and save
        // later sends the field's text as displayed.
        String encodedName = URLEncoderDecoder.appendEncoded(this.userInfo.getName());
        nameEdit.setText(encodedName);

        emailEdit.setText(userInfo.getEmail());

        // Any value other than 1 shows the woman overlay, while sex keeps the stored value, so a
        // save sends that value unchanged.
        if (1 == userInfo.getSex()) {
            iv_my_info_man_select.setVisibility(View.VISIBLE);
            iv_my_info_woman_select.setVisibility(View.GONE);
        } else {
            iv_my_info_man_select.setVisibility(View.GONE);
            iv_my_info_woman_select.setVisibility(View.VISIBLE);
        }
        sex = userInfo.getSex();
        if (userInfo.getBirthday() != null) {
            activity_my_birth_text.setText(userInfo.getBirthday());
        }

        // Joins province, city and area with spaces, dropping the province when it equals the
        // city: "A","A","X" gives "A X", and "A","B","C" gives "A B C". If all three are empty,
        // the result is two spaces, which trims to empty, so the field is cleared.
        StringBuilder stringBuffer = new StringBuilder();
        if (!TextUtils.isEmpty(userInfo.getProvinceVal()) && !TextUtils.isEmpty(userInfo.getCityVal()) && this.userInfo.getProvinceVal().equals(userInfo.getCityVal())) {
            stringBuffer.append(TextUtils.isEmpty(userInfo.getCityVal()) ? "" : userInfo.getCityVal()).append(" ");
        } else {
            stringBuffer.append(TextUtils.isEmpty(userInfo.getProvinceVal()) ? "" : userInfo.getProvinceVal()).append(" ");
            stringBuffer.append(TextUtils.isEmpty(userInfo.getCityVal()) ? "" : userInfo.getCityVal()).append(" ");
        }
        stringBuffer.append(TextUtils.isEmpty(userInfo.getAreaVal()) ? "" : userInfo.getAreaVal());
        localtionText.setText(!TextUtils.isEmpty(stringBuffer.toString()) && !TextUtils.isEmpty(stringBuffer.toString().trim()) ? stringBuffer.toString() : "");
    }


    private void getUserInfo() {
        // The map is empty, so the request adds no parameters of its own.
        Map<String, Object> map = new HashMap<>();
        huRequest.getUserInfoAgain(map, new BaseObserver<String>(this, true ) {
            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)) {
                    FeiLogUtil.i("fei" ,mContext.getResources().getString(R.string.login_fail));
                    return;
                }
                UserInfoBean userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                if (userInfoBean == null) {
                    FeiLogUtil.i("fei" ,mContext.getResources().getString(R.string.login_fail));
                    return;
                }
                // Code 200 with data caches and shows the profile; 1010 opens the second login
                // screen; any other code is ignored without a message.
                if (userInfoBean.getCode() == 200) {
                    if (userInfoBean.getData() == null) {
                        FeiLogUtil.i("fei" ,mContext.getResources().getString(R.string.login_fail));
                        return;
                    }
                    userInfo = userInfoBean.getData();
                    preferenceUtils.setUserInfo(userInfo);
                    initUserInfo(userInfo);
                } else if (userInfoBean.getCode() == 1010) {
                    Intent intent = new Intent(mContext, SecondLoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void updateUserInfo() {
        // A loaded profile is needed, since the photo is read from it and the success path writes
        // back into it.
        if (userInfo == null) {
            ToastUtils.longToast(resources.getString(R.string.update_fail));
            return;
        }
        final String name = nameEdit.getText().toString();
        final String birth = activity_my_birth_text.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("parentName", TextUtils.isEmpty(name) ? "" : name);
        // An empty birthday is sent as null, while an empty name or photo is sent as an empty
        // string.
        map.put("birthday", TextUtils.isEmpty(birth) ? null : birth);
        map.put("photo", TextUtils.isEmpty(userInfo.getPhoto()) ? "" : userInfo.getPhoto());
        map.put("sex", sex);
        // The chosen region goes as the names that the profile answers with.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(address.trim())) {
            String[] region = address.split(" ");
            map.put("provinceVal", region[0]);
            map.put("cityVal", region[1]);
            map.put("areaVal", region[2]);
        }
        huRequest.xiuGaiUserInfo(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.longToast(resources.getString(R.string.update_fail));
                    return;
                }
                BaseBean baseBean = JSON.parseObject(data, BaseBean.class);
                if (baseBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.update_fail));
                    return;
                }
                // The local copy and the cache change only after the server accepts, so a rejected
                // save leaves the cached profile as it was.
                if (baseBean.getCode() == 200) {
                    userInfo.setName(name);
                    userInfo.setSex(sex);
                    userInfo.setBirthday(birth);
                    if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(address.trim())) {
                        String[] split = address.split(" ");
                        userInfo.setProvinceVal(TextUtils.isEmpty(split[0]) ? "" : split[0]);
                        userInfo.setCityVal(TextUtils.isEmpty(split[1]) ? "" : split[1]);
                        userInfo.setAreaVal(TextUtils.isEmpty(split[2]) ? "" : split[2]);
                    }
                    saveUserInfo(userInfo);
                    // showUpdateHitDialog posts this same event again, so each successful save
                    // delivers it twice.
                    EventBus.getDefault().post(new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
                    showUpdateHitDialog();
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }


    private void showUpdateHitDialog() {
        ivTvDialog = new IvTvDialog();
        // Not cancelable, so the dialog stays until the 1500 ms delayed run dismisses it and
        // closes the screen.
        ivTvDialog.setCancelable(false);
        ivTvDialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.save_success_text), true);
        EventBus.getDefault().post(new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
        handler.postDelayed(runnable, 1500);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing if no dialog has been shown, so only a completed save leads to finish.
            if (ivTvDialog != null) {
                ivTvDialog.dismiss();
                finish();
            }
        }
    };


    private void saveUserInfo(UserInfoBean.DataBean userInfo) {
        preferenceUtils.setUserInfo(userInfo);
    }

    @Override
    public void onGranted(@NonNull List<String> permissions) {

    }

    @Override
    public void onDenied(@NonNull List<String> permissions) {

    }

    @Override
    public void onGrantedPermission(@NonNull List<String> permissions) {
        // With permission granted, opens the photo chooser, handing it mUploadPictureUtils's
        // handler.
        PhotoUtils.getInstance(mContext).choicePhoto(mUploadPictureUtils.getHandler(), 1);
    }

    @Override
    public void onPictureUrl(List<String> imgUrl) {
        // Ignored while no profile is loaded; otherwise imgUrl must hold at least one URL, and the
        // first becomes the photo, shown at once but saved only by the save button.
        if (userInfo == null) {
            return;
        }
        userInfo.setPhoto(imgUrl.get(0));
        Glide.with(mContext).load(imgUrl.get(0)).into(headerImg);
    }

    @Override
    public void onPictureUrl(String imgBg, List<String> imgUrl) {

    }

    @Override
    public void onPictureUrl(String iconImgUrl, List<String> imgUrl, List<String> videoBgUrls) {
        // Handled like the single-list callback; the icon URL and video-cover URLs are not used.
        if (userInfo == null) {
            return;
        }
        userInfo.setPhoto(imgUrl.get(0));
        Glide.with(mContext).load(imgUrl.get(0)).into(headerImg);
    }

    @Override
    public void onPictureFile(List<File> files) {

    }

    @Override
    public void getSelectRegionData(String address, String bigRegionId, String provinceId, String cityId) {
        // Stored for the next save; an empty address sets the hint but leaves any text already
        // shown in the field.
        this.address = address;
        this.bigRegionId = bigRegionId;
        this.provinceId = provinceId;
        this.cityId = cityId;
        if (TextUtils.isEmpty(address)) {
            localtionText.setHint(resources.getString(R.string.please_select_address));
        } else {
            localtionText.setText(address);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is given to the media picker to extract its selection, then passed
        // to PictureUtils, for which this activity was registered as listener in initView.
        resultData = SmartMediaPicker.getResultData(MyInfoActivity.this, requestCode, resultCode, data);
        PictureUtils.getInstance().onActivityResult(resultData);
    }
}
