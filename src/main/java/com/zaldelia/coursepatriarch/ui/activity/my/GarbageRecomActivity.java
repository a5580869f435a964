/*
 * Category page for garbage sorting: it shows a header image, up to six named sub-category tiles
 * and a recommendation list for the category number passed in the launch bundle. initView reads
 * that number, sets up the toolbar and binds the adapter to the shared garbageContentList.
 * initData fetches the category data, appends the content entries to the list, loads the header
 * with rounded corners and fills the tiles in order. Tapping a tile opens GarbageInfoActivity with
 * the tile's name, the category number and that category's type label from a string array.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GarbageRecomBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.GarbageRecomAdapter;
import com.zaldelia.coursepatriarch.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 垃圾推荐 功能
 */
public class GarbageRecomActivity extends BaseActivity {
    @BindView(R.id.iv_garbage_icon)
    ImageView ivGarbageIcon;
    @BindView(R.id.iv_category_one_icon)
    ImageView ivCategoryOneIcon;
    @BindView(R.id.tv_category_one_text)
    TextView tvCategoryOneText;
    @BindView(R.id.ll_category_first_one)
    LinearLayout llCategoryFirstOne;
    @BindView(R.id.iv_category_two_icon)
    ImageView ivCategoryTwoIcon;
    @BindView(R.id.tv_category_two_text)
    TextView tvCategoryTwoText;
    @BindView(R.id.ll_category_first_two)
    LinearLayout llCategoryFirstTwo;
    @BindView(R.id.iv_category_three_icon)
    ImageView ivCategoryThreeIcon;
    @BindView(R.id.tv_category_three_text)
    TextView tvCategoryThreeText;
    @BindView(R.id.ll_category_first_three)
    LinearLayout llCategoryFirstThree;
    @BindView(R.id.ll_body_first)
    LinearLayout llBodyFirst;
    @BindView(R.id.iv_second_one_icon)
    ImageView ivSecondOneIcon;
    @BindView(R.id.tv_second_one_text)
    TextView tvSecondOneText;
    @BindView(R.id.ll_category_second_one)
    LinearLayout llCategorySecondOne;
    @BindView(R.id.iv_second_two_icon)
    ImageView ivSecondTwoIcon;
    @BindView(R.id.tv_second_two_text)
    TextView tvSecondTwoText;
    @BindView(R.id.ll_category_second_two)
    LinearLayout llCategorySecondTwo;
    @BindView(R.id.iv_second_three_icon)
    ImageView ivSecondThreeIcon;
    @BindView(R.id.tv_second_three_text)
    TextView tvSecondThreeText;
    @BindView(R.id.ll_category_second_three)
    LinearLayout llCategorySecondThree;
    @BindView(R.id.ll_body_second)
    LinearLayout llBodySecond;
    @BindView(R.id.category_kuai)
    ImageView categoryKuai;
    @BindView(R.id.category_kuai_two)
    ImageView categoryKuaiTwo;
    @BindView(R.id.mlv_category_body)
    MyListView mlvCategoryBody;
    /**
     * Category number, read in initView with a default of 1; it is the request's typeId and the
     * index into garbage_type_arr used in showGarbageInfo.
     */
    private int categoryType;
    private HuRequest huRequest;
    private GarbageRecomAdapter recomAdapter;
    /**
     * Shared with recomAdapter; each successful response appends to it.
     */
    private List<GarbageRecomBean.DataBean.GarbageContentListBean> garbageContentList = new ArrayList<>();
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_garbage_recomctivity);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.category_title), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);
        categoryType = getBundleValueInt("categoryType",1);
        huRequest = new HuRequest();
        initMyList();
    }
    private void initMyList() {
        recomAdapter = new GarbageRecomAdapter(GarbageRecomActivity.this,garbageContentList);
        // Nested scrolling is disabled so the list scrolls along with the page instead of on its
        // own.
        mlvCategoryBody.setNestedScrollingEnabled(false);
        mlvCategoryBody.setAdapter(recomAdapter);
    }
    @Override
    public void initData() {
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("typeId",categoryType);
        huRequest.getGarbageRecom(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // Empty bodies, unparsable bodies and non-200 codes each toast and return before
                // any view is touched.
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
                // Content entries are appended, not used to replace the list; the adapter is then
                // given the same list it was built with.
                garbageContentList.addAll(garbageRecomBean.getData().getGarbageContentList());
                recomAdapter.setNewData(garbageContentList);
                RequestOptions options = new RequestOptions();
                // The corner radius is 40 dp converted to pixels for this device, with no margin,
                // and the transformation applies to all four corners.
                options.transforms(new RoundedCornersTransformation(getApplicationContext(), CommonUtil.dip2px(getApplicationContext(), 40) , 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(mContext).load(garbageRecomBean.getData().getUrl()).apply(options).into(ivGarbageIcon);
                // Tile 0 is filled only when the list has at least one entry; with a null or empty
                // list all six tiles keep their layout defaults.
                if(garbageList!=null && !garbageList.isEmpty()){
                    Glide.with(mContext).load(garbageList.get(0).getUrl()).into(ivCategoryOneIcon);
                    tvCategoryOneText.setText(garbageList.get(0).getName());
                    // Tiles 1 to 5 are filled in order, and the first missing index throws and
                    // ends the block. For example, a list of 3 fills the first row, then get(3)
                    // throws IndexOutOfBoundsException, the exception is caught, and the second
                    // row keeps its layout defaults.
                    try{
                        Glide.with(mContext).load(garbageList.get(1).getUrl()).into(ivCategoryTwoIcon);
                        tvCategoryTwoText.setText(garbageList.get(1).getName());
                        Glide.with(mContext).load(garbageList.get(2).getUrl()).into(ivCategoryThreeIcon);
                        tvCategoryThreeText.setText(garbageList.get(2).getName());
                        Glide.with(mContext).load(garbageList.get(3).getUrl()).into(ivSecondOneIcon);
                        tvSecondOneText.setText(garbageList.get(3).getName());
                        Glide.with(mContext).load(garbageList.get(4).getUrl()).into(ivSecondTwoIcon);
                        tvSecondTwoText.setText(garbageList.get(4).getName());
                        Glide.with(mContext).load(garbageList.get(5).getUrl()).into(ivSecondThreeIcon);
                        tvSecondThreeText.setText(garbageList.get(5).getName());
                    }catch (Exception e){
                        e.toString();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * All six tile containers share this handler, and each id is mapped to the TextView that holds
     * that tile's name.
     */
    @OnClick({R.id.ll_category_first_one, R.id.ll_category_first_two, R.id.ll_category_first_three, R.id.ll_category_second_one, R.id.ll_category_second_two, R.id.ll_category_second_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_category_first_one:
                // The name that is passed on is whatever the tile currently shows, which is the
                // layout's text if the tile has not been filled yet.
                showGarbageInfo(tvCategoryOneText);
                break;
            case R.id.ll_category_first_two:
                showGarbageInfo(tvCategoryTwoText);
                break;
            case R.id.ll_category_first_three:
                showGarbageInfo(tvCategoryThreeText);
                break;
            case R.id.ll_category_second_one:
                showGarbageInfo(tvSecondOneText);
                break;
            case R.id.ll_category_second_two:
                showGarbageInfo(tvSecondTwoText);
                break;
            case R.id.ll_category_second_three:
                showGarbageInfo(tvSecondThreeText);
                break;
        }
    }

    /**
     * Builds the bundle that GarbageInfoActivity reads as "categoryType", "name" and "type".
     */
    private void showGarbageInfo(TextView nameText) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryType", categoryType);
        bundle.putString("name", nameText.getText().toString());
        // The category number is 1-based and the array is 0-based, so category 1 reads element 0.
        // A number of 0 or one past the array's end throws ArrayIndexOutOfBoundsException here.
        bundle.putString("type", resources.getStringArray(R.array.garbage_type_arr)[categoryType - 1]);
        showActivity(GarbageInfoActivity.class, bundle);
    }
}
