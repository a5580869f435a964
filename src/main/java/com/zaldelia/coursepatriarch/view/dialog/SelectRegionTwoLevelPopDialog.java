/*
 * Bottom sheet dialog for choosing a province and city from a two-level MenuItemBean list, using
 * the same layout as the three-level picker but hiding its third wheel. The dialog itself listens
 * to AddressSelectTwoLevelModule, so onSelectAddress stores the module's current choice in fields
 * that onClick reads on confirm. When a current province name is given, onCreate asks the module
 * for matching positions and sets them before the wheels are shown. If no province id has been
 * reported by confirm time, the first entry and its first child are used, and empty ids are sent
 * as "0".
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.carbswang.android.numberpickerview.library.NumberPickerView;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;
import com.zaldelia.coursepatriarch.module.AddressSelectTwoLevelModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择城市的
 */

public class SelectRegionTwoLevelPopDialog extends Dialog implements View.OnClickListener, AddressSelectTwoLevelModule.OnSelectAddressListener {
    private Context context;
    private boolean isCancelable;
    private SelectRegionPopDialogListener listener;
    /**
     * Replaced by the constructor argument, so the empty list is only the starting value.
     */
    private List<MenuItemBean> mapDatas = new ArrayList<>();
    private AddressSelectTwoLevelModule module = null;
    private String cityId;
    private String provinceId;
    private String address;

    /**
     * Used once in onCreate for preselection; a city name alone has no effect because the lookup
     * runs only when the province name is not empty.
     */
    private String currentProvinceName;//当前选中的省份名称
    private String currentCityName;//当前选中的城市名称

    public SelectRegionTwoLevelPopDialog(Context context,
                                         List<MenuItemBean> mapDatas,
                                         String currentProvinceName,
                                         String currentCityName,
                                         SelectRegionPopDialogListener listener) {
        super(context, R.style.CusstomBottomPopDialog);
        this.context = context;
        this.mapDatas = mapDatas;
        this.currentCityName = currentCityName;
        this.currentProvinceName = currentProvinceName;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.select_region_pop_dialog_layout, null);
        AppCompatTextView cancleBtn = view.findViewById(R.id.select_region_pop_dialog_cancel_btn);
        cancleBtn.setOnClickListener(this);
        AppCompatTextView confimBtn = view.findViewById(R.id.select_region_pop_dialog_confirm_btn);
        confimBtn.setOnClickListener(this);

        module = new AddressSelectTwoLevelModule(context, this);


        // Only the first two wheels are handed to the module; the third wheel from the shared
        // layout is hidden instead.
        NumberPickerView bigRegionPickerView = view.findViewById(R.id.big_region_picker_view);
        NumberPickerView provincePickerView = view.findViewById(R.id.province_picker_view);
        NumberPickerView cityPickerView = view.findViewById(R.id.city_picker_view);

        module.setDatas(mapDatas);

        module.setBigRegionPickerView(bigRegionPickerView);
        module.setProvincePickerView(provincePickerView);
        cityPickerView.setVisibility(View.GONE);

        module.setAddressText(null);

        if (!TextUtils.isEmpty(currentProvinceName)) {
            // positionArr[0] is applied to the first wheel and positionArr[1] to the second; a
            // null result means no preselection is done here.
            int[] positionArr = module.getPositionByName(currentProvinceName,currentCityName);
            if (null != positionArr) {
                module.setBigRegionPosition(positionArr[0]);
                module.setProvincePosition(positionArr[1]);
            }
        }

        // Positions are set before showAddressSelector so they are in place when the wheels are
        // first shown.
        module.showAddressSelector();

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.CusstomBottomPopDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置dialog的宽高为屏幕的宽高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_region_pop_dialog_cancel_btn:
                dismiss();
                break;
            case R.id.select_region_pop_dialog_confirm_btn:
                if (null != listener) {
                    // Local copies are taken so the fallback can be detected by an empty province
                    // id; in that case the fallback also replaces address, even one the module
                    // reported earlier.
                    String proviceIdTmp = provinceId;
                    String cityIdTmp = cityId;
                    if (TextUtils.isEmpty(proviceIdTmp)) {
                        address = getFirstAddressData();
                        proviceIdTmp = provinceId;
                        cityIdTmp = cityId;
                    }
                    // For example, with an empty list and no earlier choice the listener gets ""
                    // as the address and "0" for both ids.
                    listener.getSelectRegionData(address,
                            TextUtils.isEmpty(proviceIdTmp) ? "0" : proviceIdTmp,
                            TextUtils.isEmpty(cityIdTmp) ? "0" : cityIdTmp
                    );
                }
                dismiss();
                break;
        }
    }

    /**
     * 默认选择第一条
     */
    private String getFirstAddressData() {
        // Builds "name-childName" from the first entry and its first child, so names X and Y give
        // "X-Y", and sets provinceId and cityId from their getId values. If the first entry has no
        // children, only its name is returned and cityId keeps its old value; an empty list
        // returns "".
        if (mapDatas != null && mapDatas.size() > 0) {
            StringBuilder sb = new StringBuilder();
            MenuItemBean mainBean = mapDatas.get(0);
            provinceId = mainBean.getId() + "";
            sb.append(mainBean.getName());

            if (mainBean.getChildren() != null && mainBean.getChildren().size() > 0) {
                MenuItemBean provinceBean = mainBean.getChildren().get(0);
                if (provinceBean != null) {
                    cityId = provinceBean.getId() + "";
                    sb.append("-").append(provinceBean.getName());
                }
            }
            return sb.toString();
        }
        return "";
    }


    @Override
    public void onSelectAddress(String address, String provinceId, String cityId) {
        // Only stores the choice; the outside listener is called from onClick on confirm.
        this.address = address;
        this.cityId = cityId;
        this.provinceId = provinceId;
    }


    /**
     * 获得数据
     */
    public interface SelectRegionPopDialogListener {
        void getSelectRegionData(String address, String provinceId, String cityId);
    }

    /**
     * Affects only the confirm fallback and any later onCreate; a module already created keeps the
     * list it received.
     */
    public void setMapDatas(List<MenuItemBean> mapDatas) {
        this.mapDatas = mapDatas;
    }
}
