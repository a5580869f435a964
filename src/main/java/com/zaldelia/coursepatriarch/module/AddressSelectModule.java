/*
 * Drives three linked NumberPickerView wheels (big region, province, city) from a tree of
 * MenuItemBean nodes, where each bean's children form the next level. The caller supplies the
 * data, the three pickers, optional starting rows and an optional text field through setters, then
 * calls showAddressSelector; the pickers must be set first, because initPickerView calls them
 * without checks. Scrolling a wheel refills every wheel below it from the current labels and
 * rewrites the text field with the joined labels. getRegionId then walks the tree by wheel index
 * to rebuild the ids handed to the listener.
 */
package com.zaldelia.coursepatriarch.module;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import com.carbswang.android.numberpickerview.library.NumberPickerView;
import com.zaldelia.coursepatriarch.beans.MenuItemBean;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectModule {

    /**
     * Called after every scroll on any wheel; when null, only the text field is updated.
     */
    private OnSelectAddressListener listener;

    /**
     * Set by the big-region handler and again by getRegionId from the wheel index; the province
     * handler reads its children.
     */
    private MenuItemBean bigRegionBean;
    private MenuItemBean provinceBean;
    private MenuItemBean cityBean;

    /**
     * Each wheel's integer value is used directly as an index into mapDatas or a children list, so
     * rows must stay in the same order as the beans they came from.
     */
    private NumberPickerView bigRegionPickerView;
    private NumberPickerView provincePickerView;
    private NumberPickerView cityPickerView;
    /**
     * Optional; when set, it mirrors getSelectAddress after each scroll.
     */
    private AppCompatEditText addressText;

    private Context context;
    /**
     * setDatas replaces this list by reference, so later changes to the caller's list are seen
     * here.
     */
    private List<MenuItemBean> mapDatas = new ArrayList<>();

    /**
     * Starting rows, applied once by initUIByMapDatas; province and city values outside their list
     * fall back to row 0.
     */
    private int bigRegionPosition;
    private int provincePosition;
    private int cityPosition;

    /**
     * Written by getRegionId as "" + getValue(); a level with no children gives "" for the ids
     * below it.
     */
    private String bigRegionId;
    private String provinceId;
    private String cityId;


    public interface OnSelectAddressListener {
        void onSelectAddress(String address, String bigRegionId, String provinceId, String cityId);
    }

    public AddressSelectModule(Context context, OnSelectAddressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showAddressSelector() {
        initPickerView();
    }

    private void initPickerView() {

        // With wrapping off, a wheel stops at its last row instead of cycling back to the first.
        bigRegionPickerView.setWrapSelectorWheel(false);
        provincePickerView.setWrapSelectorWheel(false);
        cityPickerView.setWrapSelectorWheel(false);


        // With no data the wheels are not filled, but the scroll handlers are still attached.
        if (mapDatas != null && mapDatas.size() > 0) {
            initUIByMapDatas(bigRegionPosition, provincePosition, cityPosition);
        }

        bigRegionPickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            // Provinces must be refilled before cities, because refreshCityPickerView reads the
            // province wheel's current label to choose the cities.
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {

                String[] strArr = null;
                if (mapDatas != null && mapDatas.size() > 0) {
                    strArr = getStringArrByBigRegionName(picker.getContentByCurrValue());
                }
                // When the region has no provinces, a one-element array holding null leaves the
                // wheel with a single blank row.
                if (strArr == null || strArr.length <= 0) {
                    strArr = new String[1];
                }
                provincePickerView.refreshByNewDisplayedValues(strArr);

                refreshCityPickerView();

                // Set after both lower wheels are refilled, so the text shows the new province and
                // city labels.
                if (null != addressText) {
                    addressText.setText(getSelectAddress());
                }
                //大区选择
                int p = bigRegionPickerView.getValue();
                MenuItemBean bean = mapDatas.get(p);
                if (bean == null) {
                    return;
                }
                bigRegionBean = bean;
                if (listener != null) {
                    getRegionId();
                    listener.onSelectAddress(getSelectAddress(), bigRegionId, provinceId, cityId);
                }
            }
        });


        provincePickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                refreshCityPickerView();

                if (null != addressText) {
                    addressText.setText(getSelectAddress());
                }
                //省份选择
                int p = provincePickerView.getValue();

                // provinceBean changes only when the wheel index lies inside the region's children
                // list; otherwise the earlier province stays.
                if (bigRegionBean != null) {
                    List<MenuItemBean> beans = bigRegionBean.getChildren();
                    if (beans != null && beans.size() > 0 && beans.size() > p) {
                        MenuItemBean bean = beans.get(p);
                        if (bean == null) {
                            return;
                        }
                        provinceBean = bean;
                    }
                }

                if (listener != null) {
                    getRegionId();
                    listener.onSelectAddress(getSelectAddress(), bigRegionId, provinceId, cityId);
                }

            }
        });

        cityPickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {

                if (null != addressText) {
                    addressText.setText(getSelectAddress());
                }
                //城市选择
                if (listener != null) {
                    getRegionId();
                    listener.onSelectAddress(getSelectAddress(), bigRegionId, provinceId, cityId);
                }
            }
        });
    }

    /**
     * Rebuilds all three ids top down from the wheels' current indexes. A region whose children
     * list is null, empty or starts with an unlabeled bean counts as having none: bigRegionId is
     * set, and provinceId and cityId become "". The same first-child test on the province decides
     * whether cityId is "". Example: wheels at 1, 0, 2 read mapDatas[1], its child 0 and that
     * child's child 2.
     */
    private void getRegionId() {
        int p = bigRegionPickerView.getValue();
        bigRegionBean = mapDatas.get(p);
        if (bigRegionBean == null) {
            return;
        }

        List<MenuItemBean> beans = bigRegionBean.getChildren();
        if (beans == null || beans.size() <= 0 || TextUtils.isEmpty(beans.get(0).getLabel())) {
            bigRegionId = "" + bigRegionBean.getValue();
            provinceId = "";
            cityId = "";
            return;
        }

        bigRegionId = "" + bigRegionBean.getValue();
        int w = provincePickerView.getValue();
        // A null bean returns early, leaving provinceId and cityId from the previous call.
        MenuItemBean bean = beans.get(w);
        if (bean == null) {
            return;
        }
        provinceId = "" + bean.getValue();

        beans = bean.getChildren();
        if (beans == null || beans.size() <= 0 || TextUtils.isEmpty(beans.get(0).getLabel())) {
            cityId = "";
            return;
        }
        int v = cityPickerView.getValue();
        bean = beans.get(v);
        if (bean == null) {
            return;
        }
        cityId = "" + bean.getValue();
    }

    /**
     * Finds the shown province by label under the shown region; when nothing matches, the city
     * wheel gets one blank row.
     */
    private void refreshCityPickerView() {
        String provinceName = provincePickerView.getContentByCurrValue();
        String[] cityNames = getStringArrByProvinceName(provinceName);
        if (cityNames == null || cityNames.length <= 0) {
            cityNames = new String[1];
        }
        cityPickerView.refreshByNewDisplayedValues(cityNames);
    }

    /**
     * Joins the non-empty labels with single spaces, so labels "R1", "" and "C3" give "R1 C3".
     */
    private String getSelectAddress() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bigRegionPickerView.getContentByCurrValue())) {
            sb.append(bigRegionPickerView.getContentByCurrValue());
        }
        if (!TextUtils.isEmpty(provincePickerView.getContentByCurrValue())) {
            sb.append(" ");
            sb.append(provincePickerView.getContentByCurrValue());
        }
        if (!TextUtils.isEmpty(cityPickerView.getContentByCurrValue())) {
            sb.append(" ");
            sb.append(cityPickerView.getContentByCurrValue());
        }
        return sb.toString();
    }

    /**
     * Linear scan by label in which the last match wins; null children leave null slots in the
     * result, and a missing or childless region gives null.
     */
    private String[] getStringArrByBigRegionName(String name) {
        List<MenuItemBean> beans = null;
        for (int i = 0; i < mapDatas.size(); i++) {
            MenuItemBean bigRegionBean = mapDatas.get(i);
            if (bigRegionBean != null && name.equals(bigRegionBean.getLabel())) {
                beans = bigRegionBean.getChildren();
            }
        }

        if (beans != null && beans.size() > 0) {
            String[] strArr = new String[beans.size()];
            for (int i = 0; i < beans.size(); i++) {
                MenuItemBean bean = beans.get(i);
                if (bean != null) {
                    strArr[i] = bean.getLabel();
                }
            }
            return strArr;
        }
        return null;
    }

    /**
     * Looks up two levels by label: first the region shown on the first wheel, then the province
     * named provinceName inside it. Returns that province's child labels, or null when either
     * lookup fails.
     */
    private String[] getStringArrByProvinceName(String provinceName) {
        String bigRegionName = bigRegionPickerView.getContentByCurrValue();
        List<MenuItemBean> bigRegionBeans = null;
        for (int i = 0; i < mapDatas.size(); i++) {
            MenuItemBean bigRegionBean = mapDatas.get(i);
            if (bigRegionBean != null && bigRegionName.equals(bigRegionBean.getLabel())) {
                bigRegionBeans = bigRegionBean.getChildren();
            }
        }

        if (bigRegionBeans != null && bigRegionBeans.size() > 0) {
            List<MenuItemBean> beans = null;
            for (int i = 0; i < bigRegionBeans.size(); i++) {
                MenuItemBean provinceBean = bigRegionBeans.get(i);
                if (provinceBean != null && provinceName.equals(provinceBean.getLabel())) {
                    beans = provinceBean.getChildren();
                }
            }

            if (beans != null && beans.size() > 0) {
                String[] strArr = new String[beans.size()];
                for (int i = 0; i < beans.size(); i++) {
                    MenuItemBean provinceBean = beans.get(i);
                    if (provinceBean != null) {
                        strArr[i] = provinceBean.getLabel();
                    }
                }
                return strArr;
            }
            return null;
        }
        return null;
    }

    /**
     * Fills the wheels top down: the region at bigRegionPosition supplies the province rows, and
     * the province at provincePosition supplies the city rows. When a position matches no non-null
     * bean, filling stops and the lower wheels keep their old rows. Example: positions 1, 5, 0
     * with three provinces fill the province wheel and reset it to row 0, but no province has
     * index 5, so the city wheel is not refilled.
     */
    private void initUIByMapDatas(int bigRegionPosition, int provincePosition, int cityPosition) {
        if (mapDatas != null && mapDatas.size() > 0) {
            String[] bigRegionArr = new String[mapDatas.size()];
            MenuItemBean cBean = null;
            for (int i = 0; i < mapDatas.size(); i++) {
                MenuItemBean bigRegionBean = mapDatas.get(i);
                if (bigRegionBean == null) {
                    continue;
                }
                bigRegionArr[i] = bigRegionBean.getLabel();
                if (bigRegionPosition == i) {
                    cBean = bigRegionBean;
                }
            }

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
            MenuItemBean pBean = null;
            for (int i = 0; i < bigRegionBeans.size(); i++) {
                MenuItemBean provinceBean = bigRegionBeans.get(i);
                if (provinceBean == null) {
                    continue;
                }
                provinceArr[i] = provinceBean.getLabel();
                if (provincePosition == i) {
                    pBean = provinceBean;
                }
            }
            provincePickerView.refreshByNewDisplayedValues(provinceArr);
            provincePosition = (provincePosition <= 0 || provincePosition >= provinceArr.length) ? 0 : provincePosition;
            provincePickerView.setValue(provincePosition);

            if (pBean == null) {
                return;
            }

            //城市
            List<MenuItemBean> provinceBeans = pBean.getChildren();
            if (provinceBeans == null || provinceBeans.size() <= 0) {
                return;
            }
            String[] cityArr = new String[provinceBeans.size()];
            for (int i = 0; i < provinceBeans.size(); i++) {
                MenuItemBean cityBean = provinceBeans.get(i);
                if (cityBean == null) {
                    continue;
                }
                cityArr[i] = cityBean.getLabel();
            }
            cityPickerView.refreshByNewDisplayedValues(cityArr);
            cityPosition = (cityPosition <= 0 || cityPosition >= cityArr.length) ? 0 : cityPosition;
            cityPickerView.setValue(cityPosition);

        }
    }

    public void setAddressText(AppCompatEditText addressText) {
        this.addressText = addressText;
    }

    public void setBigRegionPickerView(NumberPickerView bigRegionPickerView) {
        this.bigRegionPickerView = bigRegionPickerView;
    }

    /**
     * Positions are read only when showAddressSelector runs, so set them before that call.
     */
    public void setBigRegionPosition(int bigRegionPosition) {
        this.bigRegionPosition = bigRegionPosition;
    }

    public void setCityPickerView(NumberPickerView cityPickerView) {
        this.cityPickerView = cityPickerView;
    }

    public void setCityPosition(int cityPosition) {
        this.cityPosition = cityPosition;
    }

    public void setProvincePickerView(NumberPickerView provincePickerView) {
        this.provincePickerView = provincePickerView;
    }

    public void setDatas(List<MenuItemBean> mapDatas) {
        this.mapDatas = mapDatas;
    }

    public void setProvincePosition(int provincePosition) {
        this.provincePosition = provincePosition;
    }
}
