/*
 * Runs two linked NumberPickerView wheels from a tree of MenuItemBean nodes, read through getName
 * and getId: the first wheel lists the top-level beans and the second lists the children of the
 * selected one. Setters supply the data, both pickers, starting rows and an optional text field
 * before showAddressSelector fills the wheels and attaches the scroll handlers. Each scroll goes
 * through getCityId, which refreshes the text field and rebuilds provinceId and currentCityId from
 * the wheel indexes before the listener receives them. getPositionByName turns two names back into
 * the index pair that the position setters take.
 */
package com.zaldelia.coursepatriarch.module;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import com.carbswang.android.numberpickerview.library.NumberPickerView;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级地址联动
 */

public class AddressSelectTwoLevelModule {

    private OnSelectAddressListener listener;

    /**
     * Holds the top-level bean selected on the first wheel; it is set by initUIByMapDatas and the
     * first wheel's handler, and read by getCityId.
     */
    private MenuItemBean provinceBean;

    /**
     * Wheel values serve as indexes into datas and into the selected bean's children, so row order
     * must match list order.
     */
    private NumberPickerView bigRegionPickerView;
    private NumberPickerView provincePickerView;

    private AppCompatEditText addressText;

    private Context context;
    private List<MenuItemBean> datas = new ArrayList<>();

    private int bigRegionPosition;
    private int provincePosition;

    /**
     * provinceId comes from the first wheel's bean and currentCityId from the second wheel's bean;
     * currentCityId is "" when the top bean has no named children.
     */
    private String provinceId;
    private String currentCityId;


    /**
     * Called after each scroll on either wheel with the joined labels and both ids.
     */
    public interface OnSelectAddressListener {
        void onSelectAddress(String address, String provinceId, String cityId);
    }

    public AddressSelectTwoLevelModule(Context context, OnSelectAddressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showAddressSelector() {
        initPickerView();
    }

    private void initPickerView() {

        bigRegionPickerView.setWrapSelectorWheel(false);
        provincePickerView.setWrapSelectorWheel(false);

        if (datas != null && datas.size() > 0) {
            initUIByMapDatas(bigRegionPosition, provincePosition);
        }

        bigRegionPickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            // Refills the second wheel from the newly shown top-level name, then takes
            // provinceBean from the wheel index; a region with no children gets one blank row from
            // the one-element null array.
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {

                String[] strArr = null;
                if (datas != null && datas.size() > 0) {
                    strArr = getStringArrByBigRegionName(picker.getContentByCurrValue());
                }
                if (strArr == null || strArr.length <= 0) {
                    strArr = new String[1];
                }
                provincePickerView.refreshByNewDisplayedValues(strArr);
                if (null != addressText) {
                    addressText.setText(getSelectAddress());
                }
                //大区选择
                int p = bigRegionPickerView.getValue();
                MenuItemBean bean = datas.get(p);
                if (bean == null) {
                    return;
                }
                provinceBean = bean;
                if (listener != null) {
                    // Runs only when a listener is set, so without one the ids keep their old
                    // values after this scroll.
                    getCityId();
                    listener.onSelectAddress(getSelectAddress(), provinceId, currentCityId);
                }
            }
        });


        provincePickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                // Called before the listener check, so the text field is refreshed even with no
                // listener.
                getCityId();
                if (listener != null) {
                    listener.onSelectAddress(getSelectAddress(), provinceId, currentCityId);
                }
            }
        });

    }

    /**
     * Reads the second wheel's index first, updates the text field, then derives the ids from
     * provinceBean. A null provinceBean changes nothing further. If its children list is null,
     * empty or starts with a nameless bean, only provinceId is set and currentCityId becomes "".
     * Example: a bean with id 7 and the second wheel at row 2 give provinceId "7" and
     * currentCityId from child 2.
     */
    private void getCityId() {
        int v = provincePickerView.getValue();

        if (null != addressText) {
            addressText.setText(getSelectAddress());
        }

        if (provinceBean == null) {
            return;
        }
        List<MenuItemBean> beans = provinceBean.getChildren();
        if (beans == null || beans.size() <= 0 || TextUtils.isEmpty(beans.get(0).getName())) {
            provinceId = "" + provinceBean.getId();
            currentCityId = "";
            return;
        }

        provinceId = "" + provinceBean.getId();
        MenuItemBean bean = beans.get(v);
        // A null child returns early, keeping the previous currentCityId.
        if (bean == null) {
            return;
        }
        currentCityId = "" + bean.getId();
    }


    /**
     * The second label is added only when non-empty: "R1" and "P2" give "R1-P2", while "R1" and ""
     * give "R1".
     */
    private String getSelectAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(bigRegionPickerView.getContentByCurrValue());
        if (!TextUtils.isEmpty(provincePickerView.getContentByCurrValue())) {
            sb.append("-");
            sb.append(provincePickerView.getContentByCurrValue());
        }
        return sb.toString();
    }

    /**
     * Linear scan by name in which the last match wins; returns the children's names in order,
     * null in slots for null children, or null when nothing matches.
     */
    private String[] getStringArrByBigRegionName(String name) {
        List<MenuItemBean> beans = null;
        for (int i = 0; i < datas.size(); i++) {
            MenuItemBean bigRegionBean = datas.get(i);
            if (bigRegionBean != null && name.equals(bigRegionBean.getName())) {
                beans = bigRegionBean.getChildren();
            }
        }
        if (beans != null && beans.size() > 0) {
            String[] strArr = new String[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                MenuItemBean bean = beans.get(i);
                if (bean != null) {
                    strArr[i] = bean.getName();
                }
            }
            return strArr;
        }
        return null;
    }

    /**
     * Looks one level below the wheels: it finds the bean under the first wheel's name, then its
     * child named provinceName, and returns that child's children's names, or null when any step
     * finds nothing.
     */
    public String[] getStringArrByProvinceName(String provinceName) {
        String bigRegionName = bigRegionPickerView.getContentByCurrValue();
        List<MenuItemBean> bigRegionBeans = null;
        for (int i = 0; i < datas.size(); i++) {
            MenuItemBean bigRegionBean = datas.get(i);
            if (bigRegionBean != null && bigRegionName.equals(bigRegionBean.getName())) {
                bigRegionBeans = bigRegionBean.getChildren();
            }
        }

        if (bigRegionBeans != null && bigRegionBeans.size() > 0) {
            List<MenuItemBean> beans = null;
            for (int i = 0; i < bigRegionBeans.size(); i++) {
                MenuItemBean provinceBean = bigRegionBeans.get(i);
                if (provinceBean != null && provinceName.equals(provinceBean.getName())) {
                    beans = provinceBean.getChildren();
                }
            }

            if (beans != null && beans.size() > 0) {
                String[] strArr = new String[beans.size()];
                for (int i = 0; i < beans.size(); i++) {
                    MenuItemBean provinceBean = beans.get(i);
                    if (provinceBean != null) {
                        strArr[i] = provinceBean.getName();
                    }
                }
                return strArr;
            }
            return null;
        }
        return null;
    }

    /**
     * Maps names back to wheel indexes, defaulting to {0, 0}. With an empty provinceName, the
     * first matching top-level index is returned at once; otherwise later matches overwrite
     * earlier ones. Example: "B" at index 2 with child "Y" at index 1 gives {2, 1}.
     */
    public int[] getPositionByName(String bigRegionName, String provinceName) {
        int[] positionArr = {0, 0};
        if (TextUtils.isEmpty(bigRegionName)) {
            return positionArr;
        }
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                MenuItemBean bigRegionBean = datas.get(i);
                if (bigRegionBean == null) {
                    continue;
                }
                if (bigRegionName.equals(bigRegionBean.getName())) {
                    positionArr[0] = i;
                    if (TextUtils.isEmpty(provinceName)) {
                        return positionArr;
                    }
                    List<MenuItemBean> bigRegionBeans = bigRegionBean.getChildren();
                    if (bigRegionBeans == null || bigRegionBeans.size() <= 0) {
                        return positionArr;
                    }
                    for (int j = 0; j < bigRegionBeans.size(); j++) {
                        MenuItemBean provinceBean = bigRegionBeans.get(j);
                        if (provinceBean == null) {
                            continue;
                        }
                        if (provinceName.equals(provinceBean.getName())) {
                            positionArr[1] = j;
                        }
                    }
                }

            }
        }

        return positionArr;
    }

    /**
     * Fills the first wheel with every top-level name and the second with the children of the bean
     * at bigRegionPosition.
     */
    private void initUIByMapDatas(int bigRegionPosition, int provincePosition) {
        if (datas != null && datas.size() > 0) {
            String[] bigRegionArr = new String[datas.size()];
            MenuItemBean cBean = null;
            for (int i = 0; i < datas.size(); i++) {
                MenuItemBean bigRegionBean = datas.get(i);
                if (bigRegionBean == null) {
                    continue;
                }
                bigRegionArr[i] = bigRegionBean.getName();
                if (bigRegionPosition == i) {
                    cBean = bigRegionBean;
                }
            }
            // provinceBean is assigned before the null check, so it becomes null when the position
            // matches no non-null bean; the second wheel then keeps its earlier rows.
            provinceBean = cBean;
            //大区
            bigRegionPickerView.refreshByNewDisplayedValues(bigRegionArr);
            bigRegionPosition = (bigRegionPosition <= 0) ? 0 : bigRegionPosition;
            bigRegionPickerView.setValue(bigRegionPosition);

            if (cBean == null) {
                return;
            }

            //省份
            List<MenuItemBean> bigRegionBeans = cBean.getChildren();
            if (bigRegionBeans == null || bigRegionBeans.size() <= 0) {
                return;
            }
            String[] provinceArr = new String[bigRegionBeans.size()];
            for (int i = 0; i < bigRegionBeans.size(); i++) {
                MenuItemBean provinceBean = bigRegionBeans.get(i);
                if (provinceBean == null) {
                    continue;
                }
                provinceArr[i] = provinceBean.getName();
            }
            provincePickerView.refreshByNewDisplayedValues(provinceArr);
            // A position of zero or less, or at or past the array length, resets to row 0.
            provincePosition = (provincePosition <= 0 || provincePosition >= provinceArr.length) ? 0 : provincePosition;
            provincePickerView.setValue(provincePosition);
        }
    }

    public void setAddressText(AppCompatEditText addressText) {
        this.addressText = addressText;
    }

    public void setBigRegionPickerView(NumberPickerView bigRegionPickerView) {
        this.bigRegionPickerView = bigRegionPickerView;
    }

    /**
     * Read only when showAddressSelector runs; the first value from getPositionByName fits here.
     */
    public void setBigRegionPosition(int bigRegionPosition) {
        this.bigRegionPosition = bigRegionPosition;
    }

    public void setDatas(List<MenuItemBean> datas) {
        this.datas = datas;
    }

    public void setProvincePickerView(NumberPickerView provincePickerView) {
        this.provincePickerView = provincePickerView;
    }

    public void setProvincePosition(int provincePosition) {
        this.provincePosition = provincePosition;
    }

    /**
     * Returns the value from the latest getCityId run, or null if it has never run.
     */
    public String getCurrentCityId() {
        return currentCityId;
    }
}
