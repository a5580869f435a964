/*
 * Bottom sheet dialog for choosing a region on three nested levels of MenuItemBean children.
 * onCreate connects three NumberPickerView wheels to an AddressSelectModule, whose callback writes
 * the chosen text and ids into shared fields. On confirm, onClick reads those fields, fills them
 * from the first entry at each level if no text was reported, sends empty ids as "0" to the
 * listener and then dismisses. The data list has to be set before onCreate, because it is handed
 * to the module there.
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
import com.zaldelia.coursepatriarch.module.AddressSelectModule;

import java.util.List;

public class SelectRegionPopDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private boolean isCancelable;
    private SelectRegionPopDialogListener listener;
    /**
     * Nested entry list; each deeper level is read through getChildren.
     */
    private List<MenuItemBean> mapDatas;
    /**
     * Selection state written by the module callback or by getFirstAddressData, and read on
     * confirm.
     */
    private String bigRegionId;
    private String provinceId;
    private String cityId;
    private String address;

    public SelectRegionPopDialog(Context context, List<MenuItemBean> mapDatas, SelectRegionPopDialogListener listener) {
        super(context, R.style.CusstomBottomPopDialog);
        this.context = context;
        this.mapDatas = mapDatas;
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


        NumberPickerView bigRegionPickerView = view.findViewById(R.id.big_region_picker_view);
        NumberPickerView provincePickerView = view.findViewById(R.id.province_picker_view);
        NumberPickerView cityPickerView = view.findViewById(R.id.city_picker_view);

        // Selections reported by the module are only stored here; nothing reaches the listener
        // until confirm is pressed.
        AddressSelectModule module = new AddressSelectModule(context, new AddressSelectModule.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(String addressStr, String bigid, String provinceid, String cityid) {
                address = addressStr;
                bigRegionId = bigid;
                provinceId = provinceid;
                cityId = cityid;
            }
        });

        module.setDatas(mapDatas);

        module.setBigRegionPickerView(bigRegionPickerView);
        module.setProvincePickerView(provincePickerView);
        module.setCityPickerView(cityPickerView);

        module.setAddressText(null);
        // The data and all three pickers are given to the module before showAddressSelector is
        // called.
        module.showAddressSelector();

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Window setup runs after setContentView: the dialog sits at the bottom, spans the full
        // width and is only as tall as its content.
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
                    // The fallback runs only when the address text is empty, so ids reported
                    // without text are overwritten by the first entries.
                    if (TextUtils.isEmpty(address)){
                        getFirstAddressData();
                    }
                    // Empty ids become "0"; for example, with an empty list and no reported choice
                    // the listener gets a null address and "0", "0", "0".
                    listener.getSelectRegionData(address,
                            TextUtils.isEmpty(bigRegionId) ? "0" : bigRegionId,
                            TextUtils.isEmpty(provinceId) ? "0" : provinceId,
                            TextUtils.isEmpty(cityId) ? "0" : cityId
                    );
                }
                dismiss();
                break;
        }
    }


    /**
     * 默认选择第一条
     */
    private void getFirstAddressData() {
        // Walks down the first entry at each level and joins the labels with spaces, so labels A,
        // B and C give "A B C". It stops early at an empty list or a null entry, which leaves the
        // deeper fields as they were, and each id is the string form of getValue.
        if (mapDatas != null && mapDatas.size()>0) {
            MenuItemBean countryBean = mapDatas.get(0);
            if (countryBean == null) return;
            address = countryBean.getLabel();
            bigRegionId = countryBean.getValue() + "";
            List<MenuItemBean> provinceList = countryBean.getChildren();
            if (provinceList != null && provinceList.size() > 0) {
                MenuItemBean provinceBean = provinceList.get(0);
                if (provinceBean == null) return;
                address += " " + provinceBean.getLabel();
                provinceId = provinceBean.getValue() + "";
                List<MenuItemBean> cityList = provinceBean.getChildren();
                if (cityList != null && cityList.size() > 0) {
                    MenuItemBean cityBean = cityList.get(0);
                    if (cityBean == null) return;
                    address += " " + cityBean.getLabel();
                    cityId = cityBean.getValue() + "";
                }
            }
        }
    }


    public interface SelectRegionPopDialogListener {
        void getSelectRegionData(String address, String bigRegionId, String provinceId, String cityId);
    }

    /**
     * Only affects the confirm fallback and any later onCreate; a module already created keeps the
     * list it was given.
     */
    public void setMapDatas(List<MenuItemBean> mapDatas) {
        this.mapDatas = mapDatas;
    }
}
