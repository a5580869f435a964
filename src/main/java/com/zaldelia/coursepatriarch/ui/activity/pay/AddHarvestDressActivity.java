/*
 * Lets the user create a new delivery address or edit an existing one, chosen by the bundle value
 * "type": "addDress" means create, and anything else means edit with the fields prefilled from the
 * bundle. The region list is fetched once in initData and handed to SelectRegionPopDialog, whose
 * callback stores the chosen big region, province and city ids in fields. On submit the four text
 * fields must all be non-empty. The form and the stored region ids are then posted to the add or
 * change endpoint, and a 200 reply shows a success toast and closes the screen.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.DressListBean;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;
import com.zaldelia.coursepatriarch.beans.RegionLevelTwoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.view.dialog.SelectRegionPopDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHarvestDressActivity extends BaseActivity implements SelectRegionPopDialog.SelectRegionPopDialogListener {
    @BindView(R.id.et_people_name)
    EditText etPeopleName;
    @BindView(R.id.et_people_phone)
    EditText etPeoplePhone;
    @BindView(R.id.tv_diqu_text)
    TextView tvDiquText;
    @BindView(R.id.ll_select_diqu)
    LinearLayout llSelectDiqu;
    @BindView(R.id.et_address_menpai)
    EditText etAddressMenpai;
    @BindView(R.id.et_address_mail)
    EditText etAddressMail;
    @BindView(R.id.iv_default_select)
    ImageView ivDefaultSelect;
    @BindView(R.id.sv_addharvest_dress_body)
    ScrollView svAddharvestDressBody;
    @BindView(R.id.tv_add_dress)
    TextView tvAddDress;
    /**
     * Toggled on every tap of the default-address icon; the icon shown is picked from the value
     * before the flip.
     */
    private boolean selectDefault = false;
    private HuRequest huRequest;

    /**
     * type selects create versus edit; dressId is the id of the address being edited and is sent
     * as "id" by changeAdress.
     */
    private String type, dressId;
    /**
     * Region ids come from the bundle in edit mode and are overwritten by every dialog selection;
     * they are sent as provinceId, cityId and area.
     */
    private String provinceId;
    private String cityId;
    private String bigRegionId;
    private String address;

    /**
     * Replaced as a whole when the region request succeeds, so a dialog opened before that reply
     * receives the initial empty list.
     */
    private List<MenuItemBean> addressDatas = new ArrayList<>();
    /**
     * Compared against type with equals called on this constant, so a null type reads as edit mode
     * instead of throwing.
     */
    private String addDress = "addDress";

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_harvest_dress);
    }

    @Override
    public void initView() {
        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.harvest_address_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            huRequest = new HuRequest();
            type = getBundleValueString("type");
            // Edit mode: every form field, including the region's display text, is prefilled from
            // the bundle; the bundle key "area" fills bigRegionId.
            if (!addDress.equals(type)) {
                String userName = getBundleValueString("userName");
                String phone = getBundleValueString("phone");
                String dress = getBundleValueString("dress");
                String email = getBundleValueString("email");
                String cityId = getBundleValueString("cityId");
                String area = getBundleValueString("area");
                String provinceId = getBundleValueString("provinceId");
                String dressName = getBundleValueString("dressName");
                dressId = getBundleValueString("id");
                this.cityId = cityId;
                bigRegionId = area;
                this.provinceId = provinceId;
                etPeopleName.setText(userName);
                etPeoplePhone.setText(phone);
                etAddressMenpai.setText(dress);
                etAddressMail.setText(email);
                tvDiquText.setText(dressName);
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            getRegionLevelThreeList();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @OnClick({R.id.ll_select_diqu, R.id.iv_default_select, R.id.tv_add_dress})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_select_diqu:
                    // A new dialog is built on each tap with the current addressDatas, and this
                    // activity receives the selection through getSelectRegionData.
                    SelectRegionPopDialog dialog = new SelectRegionPopDialog(this, addressDatas, this);
                    dialog.show();
                    break;
                case R.id.iv_default_select:
                    ivDefaultSelect.setImageResource(selectDefault ? R.mipmap.default_dress_select_true : R.mipmap.default_dress_select_false);
                    selectDefault = !selectDefault;
                    break;
                case R.id.tv_add_dress:
                    String peopleName = etPeopleName.getText().toString();
                    String peoplePhone = etPeoplePhone.getText().toString();

                    String address = etAddressMenpai.getText().toString();
                    String email = etAddressMail.getText().toString();

                    // Name, phone, street address and email must all be non-empty; otherwise a
                    // hint toast is shown and nothing is sent.
                    if (TextUtils.isEmpty(peopleName) || TextUtils.isEmpty(peoplePhone) || TextUtils.isEmpty(address) || TextUtils.isEmpty(email)) {
                        Toast.makeText(mContext, getResources().getString(R.string.add_dress_tishi), Toast.LENGTH_SHORT).show();
                    } else {
                        if (addDress.equals(type)) {
                            addAdress(peopleName, peoplePhone, address, email);
                        } else {
                            changeAdress(peopleName, peoplePhone, address, email);
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            // An exception from any click is logged and the form stays as it is.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 获取三级地址
     */
    private void getRegionLevelThreeList() {
        // The region request is sent with an empty parameter map.
        Map<String, Object> typeMap = new HashMap<>();
        huRequest.getAreaListTwo(typeMap, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // An empty body and a null parse both end in the generic failure toast; a non-200
                // code shows the server's message and leaves addressDatas unchanged.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                RegionLevelTwoBean regionLevelTwoBean = JSON.parseObject(s, RegionLevelTwoBean.class);
                if (regionLevelTwoBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                if (200 == regionLevelTwoBean.getCode()) {
                    // Raw cast, so element types are not checked here; the dialog receives
                    // whatever list the parser built.
                    addressDatas = (List) regionLevelTwoBean.getData();
                } else {
                    ToastUtils.longToast(regionLevelTwoBean.getMessage());
                }
            }
        });
    }


    /**
     * 获取地址id
     */
    private String getAreaId() {
        // Picks the most specific region id that is set: city, then province, then big region,
        // skipping empty values and "0". For example, cityId "0", provinceId "44" and bigRegionId
        // "4" give "44"; if all three are empty or "0" the result is the empty string.
        String areaId = "";

        if (!TextUtils.isEmpty(cityId) && !"0".equals(cityId)) {
            areaId = cityId;
        } else if (!TextUtils.isEmpty(provinceId) && !"0".equals(provinceId)) {
            areaId = provinceId;
        } else if (!TextUtils.isEmpty(bigRegionId) && !"0".equals(bigRegionId)) {
            areaId = bigRegionId;
        }

        if (TextUtils.isEmpty(areaId))
            return "";
        return areaId;
    }

    @Override
    public void getSelectRegionData(String areaStr, String bigRegionId, String provinceId, String cityId) {
        // All four values are stored as given, including empty ones, so an earlier choice is
        // replaced even when the dialog returns empty ids.
        this.address = areaStr;
        this.bigRegionId = bigRegionId;
        this.provinceId = provinceId;
        this.cityId = cityId;


        if (TextUtils.isEmpty(address)) {
            tvDiquText.setHint(resources.getString(R.string.harvest_address_xuanze_diqu));
        } else {
            tvDiquText.setText(areaStr);
        }
        tvDiquText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 添加地址
     */
    private void addAdress(String username, String phone, String address, String email) {
        // Region ids go out exactly as stored; in create mode they stay null until a region is
        // chosen.
        Map<String, Object> typeMap = new HashMap<>();
        typeMap.put("address", address);
        typeMap.put("area", bigRegionId);
        typeMap.put("cityId", cityId);
        typeMap.put("email", email);
        typeMap.put("phone", phone);
        typeMap.put("provinceId", provinceId);
        typeMap.put("receiverName", username);

        huRequest.addAdress(typeMap, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // Same reply handling as the region request, except that success shows a toast and
                // finishes the activity.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                DressListBean dressListBean = JSON.parseObject(s, DressListBean.class);
                if (dressListBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (200 == dressListBean.getCode()) {
                    Toast.makeText(AddHarvestDressActivity.this, getResources().getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.longToast(dressListBean.getMessage());
                }
            }
        });
    }


    /**
     * Same payload as addAdress plus the "id" of the edited address from the bundle, sent to the
     * change endpoint; a 200 reply shows the change-success toast and closes the screen.
     */
    private void changeAdress(String username, String phone, String address, String email) {
        Map<String, Object> typeMap = new HashMap<>();
        typeMap.put("id", dressId);
        typeMap.put("address", address);
        typeMap.put("area", bigRegionId);
        typeMap.put("cityId", cityId);
        typeMap.put("email", email);
        typeMap.put("phone", phone);
        typeMap.put("provinceId", provinceId);
        typeMap.put("receiverName", username);


        huRequest.changeAdress(typeMap, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                DressListBean dressListBean = JSON.parseObject(s, DressListBean.class);
                if (dressListBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (200 == dressListBean.getCode()) {
                    Toast.makeText(AddHarvestDressActivity.this, getResources().getString(R.string.change_success), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.longToast(dressListBean.getMessage());
                }
            }
        });
    }
}
