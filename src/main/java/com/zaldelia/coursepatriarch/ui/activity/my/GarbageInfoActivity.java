/*
 * Shows a detail page for one garbage item: its name, its type label, a large category icon and a
 * list of recommendation entries. The name, type label and category number all come from the
 * launch bundle, which GarbageRecomActivity's showGarbageInfo fills. initView builds the adapter
 * over the shared garbageContentList. initData fills the header and requests recommendations for
 * the category, then appends the returned content entries to that same list and hands it back to
 * the adapter.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GarbageRecomBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.GarbageRecomAdapter;
import com.zaldelia.coursepatriarch.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 垃圾 列表 统一页面
 */
public class GarbageInfoActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.category_kuai_two)
    ImageView categoryKuaiTwo;
    @BindView(R.id.mlv_category_body)
    MyListView mlvCategoryBody;
    private String name;
    private String type;
    private int categoryType;
    private HuRequest huRequest;
    private GarbageRecomAdapter recomAdapter;
    /**
     * Backing list that is shared with recomAdapter; responses append to it and never clear it.
     */
    private List<GarbageRecomBean.DataBean.GarbageContentListBean> garbageContentList = new ArrayList<>();
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_garbage_info);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.category_info_title), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);
        huRequest = new HuRequest();
        initMyList();
    }
    private void initMyList() {
        recomAdapter = new GarbageRecomAdapter(GarbageInfoActivity.this,garbageContentList);
        // Nested scrolling is turned off so the list doesn't take scroll gestures away from the
        // page that contains it.
        mlvCategoryBody.setNestedScrollingEnabled(false);
        mlvCategoryBody.setAdapter(recomAdapter);

    }
    @Override
    public void initData() {
        // Defaults to 1 when the bundle has no value, so the first icon is shown and typeId 1 is
        // requested.
        categoryType = getBundleValueInt("categoryType",1);
        name = getBundleValueString("name");
        type = getBundleValueString("type");
        tvName.setText(name);
        tvType.setText(type);
        // Categories 1 to 4 each pick a large icon; any other number leaves the icon from the
        // layout unchanged, but the request below is still sent with that number.
        switch (categoryType){
            case 1:
                ivIcon.setImageResource(R.mipmap.gan_big);
                break;
            case 2:
                ivIcon.setImageResource(R.mipmap.shi_big);
                break;
            case 3:
                ivIcon.setImageResource(R.mipmap.youhai_big);
                break;
            case 4:
                ivIcon.setImageResource(R.mipmap.huishou_big);
                break;
            default:
                break;
        }
        Map<String,Object> params = new HashMap<String,Object>();
        // The same category number drives both the icon and the server's typeId parameter.
        params.put("typeId",categoryType);
        huRequest.getGarbageRecom(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // Each check below toasts and returns, so the adapter is updated only for a
                // non-empty body that parses and carries code 200.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                GarbageRecomBean garbageRecomBean = JSON.parseObject(s, GarbageRecomBean.class);
                if (garbageRecomBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return ;
                }
                if (garbageRecomBean.getCode() != 200) {
                    ToastUtils.longToast(garbageRecomBean.getMessage());
                    return;
                }
                List<GarbageRecomBean.DataBean.GarbageListBean> garbageList = garbageRecomBean.getData().getGarbageList();
                // Entries are appended to what the list already holds, so a second successful
                // response would show the earlier entries plus the new ones.
                garbageContentList.addAll(garbageRecomBean.getData().getGarbageContentList());
                // The adapter is given the same list instance it was built with, now holding the
                // added entries.
                recomAdapter.setNewData(garbageContentList);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled here, after super.onCreate; initData writes to tvName,
        // tvType and ivIcon, which are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }
}
