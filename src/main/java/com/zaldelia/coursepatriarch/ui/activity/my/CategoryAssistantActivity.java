/*
 * Shows a menu of category tiles and opens another screen for each tap. The search area opens
 * GarbageSearchActivity. Four category tiles open GarbageRecomActivity with a categoryType from 1
 * to 4. Two more tiles open GarbageImageActivity with a type of 2 or 3. initView sets up the
 * toolbar, and taps arrive at onViewClicked, which the view binding attaches to each of the seven
 * clickable views.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;

public class CategoryAssistantActivity extends BaseActivity {

    /**
     * categoryKuai, llBodyFirst and llBodySecond are bound but take no clicks here.
     */
    @BindView(R.id.category_kuai)
    ImageView                                                                                categoryKuai;
    @BindView(R.id.ll_category_youhai)
    LinearLayout llCategoryYouhai;
    @BindView(R.id.ll_category_kehuishou)
    LinearLayout llCategoryKehuishou;
    @BindView(R.id.ll_category_shi)
    LinearLayout                                                                                     llCategoryShi;
    @BindView(R.id.ll_body_first)
    LinearLayout                                                                                     llBodyFirst;
    @BindView(R.id.cl_category_search)
    ConstraintLayout                                                                                 clCategorySearch;
    @BindView(R.id.ll_category_gan)
    LinearLayout                                                                                     llCategoryGan;
    @BindView(R.id.ll_category_fenlei)
    LinearLayout                                                                                     llCategoryFenlei;
    @BindView(R.id.ll_category_zhishi)
    LinearLayout                                                                                     llCategoryZhishi;
    @BindView(R.id.ll_body_second)
    LinearLayout llBodySecond;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_category_assistant);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.category_title), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views through its
        // view binding class.
        ButterKnife.bind(this);
    }

    /**
     * Clicks go through onViewClicked, so this override does nothing.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void initData() {
    }


    /**
     * Each case returns at once. Under key categoryType the values are: ll_category_gan 1,
     * ll_category_shi 2, ll_category_youhai 3 and ll_category_kehuishou 4. Under key type,
     * ll_category_fenlei gives 2 and ll_category_zhishi gives 3.
     */
    @OnClick({R.id.cl_category_search, R.id.ll_category_youhai, R.id.ll_category_kehuishou, R.id.ll_category_shi, R.id.ll_category_gan, R.id.ll_category_fenlei, R.id.ll_category_zhishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_category_search:
                this.showActivity(GarbageSearchActivity.class);
                return;
            case R.id.ll_category_youhai:
                // A new Bundle for each case keeps one tile's extras out of another's launch.
                Bundle bundle = new Bundle();
                bundle.putInt("categoryType", 3);
                this.showActivity(GarbageRecomActivity.class, bundle);
                return;
            case R.id.ll_category_kehuishou:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("categoryType", 4);
                this.showActivity(GarbageRecomActivity.class, bundle1);
                return;
            case R.id.ll_category_shi:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("categoryType", 2);
                this.showActivity(GarbageRecomActivity.class, bundle2);
                return;
            case R.id.ll_category_gan:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("categoryType", 1);
                this.showActivity(GarbageRecomActivity.class, bundle3);
                return;
            case R.id.ll_category_fenlei:
                // These two tiles use the key type rather than categoryType.
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 2);
                this.showActivity(GarbageImageActivity.class, bundle4);
                return;
            case R.id.ll_category_zhishi:
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 3);
                this.showActivity(GarbageImageActivity.class, bundle5);
                return;
            // Any other id does nothing.
            default:
                return;
        }
    }
}
