/*
 * Shows the pictures of the user's school in a three-column grid, fetched page by page for the
 * school id stored in the user's info. Pulling down reloads page 1 and replaces the list, and
 * pulling up requests the page after the last one that returned pictures and appends it. page
 * names the next page to request, and loadedPage records the last page that succeeded. Each
 * response is checked against loadedPage before it changes imagesList, which is the list the
 * adapter displays. Tapping a picture opens SchoolPicDetailActivity with that picture's URL and
 * description.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.SchoolElegantBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolPictureAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 园所精彩
 */
public class SchoolPictureActivity extends BaseActivity {
    @BindView(R.id.rlv_school_picture_list)
    RecyclerView rlvSchoolPictureList;
    @BindView(R.id.srl_school_picture)
    SmartRefreshLayout srlSchoolPicture;

    private SchoolPictureAdapter schoolAdapter;
    private HuRequest huRequest;
    private GridLayoutManager mLayoutManager;

    /**
     * The adapter shares this list by reference, and it is changed in place. That lets item clicks
     * index it by position and lets notifyDataSetChanged show the new contents.
     */
    private List<SchoolElegantBean.DataBean.ListBean> imagesList = new ArrayList<>();
    /**
     * The page number for the next getImages call. It starts at 1, so the first load fetches the
     * first page.
     */
    private int page = 1;
    /**
     * Last page that returned pictures since the last refresh, 0 when none has.
     */
    private int loadedPage = 0;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_picture);
    }

    @Override
    public void initView() {

        // Setup errors are only logged, so the screen still opens with whatever was configured
        // before the failure.
        try {
            //沉浸式状态栏
            requestFulScreen(false, true, true);
            //初始化头部
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_picture), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            huRequest = HuRequest.getInstance();
            //GridView列数设置为3
            mLayoutManager = new GridLayoutManager(this, 3);
            //设置RecyclerView管理器
            rlvSchoolPictureList.setLayoutManager(mLayoutManager);
            //固定宽高
            rlvSchoolPictureList.setHasFixedSize(true);
            schoolAdapter = new SchoolPictureAdapter(this, imagesList);
            rlvSchoolPictureList.setAdapter(schoolAdapter);

            //下拉刷新,上拉加载
            srlSchoolPicture.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The refresh indicator closes after a fixed 1000 ms delay, whether or not the
                    // response has arrived by then.
                    srlSchoolPicture.finishRefresh(1000);
                    page = 1;
                    // Resetting this makes any later-page response still in flight fail the check
                    // in getImages. Example: with pages 1 to 3 shown and page 4 pending, the
                    // expected next page becomes 1, so page 4 is dropped when it arrives.
                    loadedPage = 0;
                    getImages();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    srlSchoolPicture.finishLoadMore(1000);
                    // Set to the page after the last one loaded, so loading after page 2 asks for
                    // page 3 and appends it, and a page that failed is asked for again.
                    page = loadedPage + 1;
                    getImages();
                }
            });

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position matches an index in imagesList because the adapter was built on
                    // this same list.
                    String clickPicUrl = imagesList.get(position).getUrl();
                    String clickPicText = imagesList.get(position).getDescription();

                    Bundle bundle = new Bundle();
                    bundle.putString("picUrl", clickPicUrl);
                    bundle.putString("picText", clickPicText);
                    showActivity(SchoolPicDetailActivity.class, bundle);
                }
            });

            // With the field defaults (page 1, loadedPage 0), this fetches and shows the first
            // page.
            getImages();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    @Override
    public void onClick(View v) {

    }

    private void getImages() {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", getMechanismId());
        // Captured so the callback judges the response by the page it asked for, even if a later
        // gesture has changed page in the meantime.
        final int requestPage = page;
        map.put("pageNum", requestPage);
        huRequest.getSchoolElegant(map, new BaseObserver<String>() {
            @Override
            public void onNext(String string) {
                try {
                    // An empty body, or a parse that yields null, only shows a toast. imagesList
                    // and loadedPage stay as they were.
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    SchoolElegantBean schoolElegantBean = JSON.parseObject(string, SchoolElegantBean.class);
                    if (schoolElegantBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    //成功
                    if (schoolElegantBean.getCode() == 200) {
                        // A later page that no longer follows the pages shown (sent before a
                        // refresh, or asked for twice) is dropped.
                        if (requestPage > 1 && requestPage != loadedPage + 1) return;
                        //刷新清空集合
                        if (imagesList != null && imagesList.size() > 0 && requestPage == 1) {
                            imagesList.clear();
                        }

                        // A null list adds nothing but still falls through to the visibility
                        // update below.
                        List<SchoolElegantBean.DataBean.ListBean> list = schoolElegantBean.getData().getList();
                        if (list != null) {
                            imagesList.addAll(list);
                            schoolAdapter.notifyDataSetChanged();

                        }
                        // loadedPage moves only on a non-empty page. Example: if pages 1 and 2 are
                        // loaded and page 3 comes back empty, loadedPage stays 2 and the next
                        // pull-up asks for page 3 again. An empty page 1 resets it to 0, so the
                        // next pull-up asks for page 1.
                        if (list != null && list.size() > 0) {
                            loadedPage = requestPage;
                        } else if (requestPage == 1) {
                            loadedPage = 0;
                        }

                        // Hides the picture list when nothing is loaded. The refresh layout stays
                        // shown, so its pull gestures can still be used.
                        if (imagesList != null && imagesList.size() > 0) {
                            rlvSchoolPictureList.setVisibility(View.VISIBLE);
                        } else {
                            rlvSchoolPictureList.setVisibility(View.GONE);
                        }

                    } else {
                        // Any non-200 code shows the server's message and leaves the list and
                        // loadedPage untouched.
                        ToastUtils.longToast(schoolElegantBean.getMessage());
                    }


                } catch (Exception e) {
                    // Parse or null errors are logged and reported, and the list keeps whatever it
                    // held.
                    FeiLogUtil.i("fei", e.toString());
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                }
            }
        });
    }

    /**
     * 获取园所id
     */
    private String getMechanismId() {
        // Read from the stored user info on each request and sent as a decimal string.
        int mechanismId = preferenceUtils.getUserInfo().getMechanismId();
        return String.valueOf(mechanismId);
    }
}
