/*
 * Shows the school's news feed: a cover image, the parent's name and avatar, and a paged list of
 * posts with like toggles. initView reads the cached user, builds the list and its adapter, and
 * installs the pull-to-refresh and load-more listeners. initData fetches the cover and sets the
 * row click handlers, and onResume triggers a refresh each time the screen returns. Refresh and
 * load-more both go through getDongtaiList, which sends the current page and, on a 200 reply,
 * replaces (page 1) or extends the shared dongTaiList before redrawing. A like changes the row
 * locally first and is then posted to the server.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.DongTaiListBean;
import com.zaldelia.coursepatriarch.beans.GetFengMianImageBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.PublishDynamicActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyDongtaiActivity;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolDongTaiAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学校动态
 */

public class SchoolNewsActivity extends BaseActivity {

    private HuRequest huRequest;
    private UserInfoBean.DataBean userInfo;
    private SchoolDongTaiAdapter dongTaiAdapter;
    /**
     * Number of the last page that loaded successfully, starting at 1; load-more raises it only
     * while the request is built, and the list callback stores the page it actually answered.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter: a refresh clears it, load-more appends to it, and the like
     * handler edits its items in place, each change followed by notifyDataSetChanged.
     */
    private List<DongTaiListBean.DataBean.RecordsBean> dongTaiList = new ArrayList<>();
    @BindView(R.id.iv_school_icon)
    ImageView ivSchoolIcon;
    @BindView(R.id.tv_empty_line)
    TextView tvEmptyLine;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.civ_user_head)
    CircleImageView civUserHead;
    @BindView(R.id.cl_head_item)
    ConstraintLayout clHeadItem;
    @BindView(R.id.school_news_body)
    RecyclerView schoolNewsBody;
    @BindView(R.id.school_news_refresh_layout)
    SmartRefreshLayout schoolNewsRefreshLayout;
    @BindView(R.id.common_empty_view)
    RelativeLayout commonEmptyView;
    @BindView(R.id.iv_write_dongtai)
    ImageView iv_write_dongtai;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    /**
     * Left empty; the avatar and write-button taps reach onViewClicked through the annotation
     * binding instead.
     */
    @Override
    public void onClick(View view) {}

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school_news);
    }

    @Override
    public void initView() {
        // Any exception here, for instance from a null userInfo, is logged and the rest of setup
        // is skipped, leaving later fields such as dongTaiAdapter null.
        try {
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.school_group_news), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            // userInfo is read only here and reused by every request and by the like handler, so
            // this activity keeps the user values it had when initView ran.
            huRequest = HuRequest.getInstance();
            userInfo = preferenceUtils.getUserInfo();
            tv_user_name.setText(userInfo.getParentName());
            LoadPhotoUtils.loadPhotoCircle(SchoolNewsActivity.this, userInfo.getPhoto(), civUserHead);

            //实例化布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(SchoolNewsActivity.this);
            schoolNewsBody.setLayoutManager(manager);
            schoolNewsBody.setHasFixedSize(true);
            schoolNewsBody.setNestedScrollingEnabled(false);//禁止嵌套滑动
            // The adapter is handed the same list object that getDongtaiList later clears and
            // fills, together with the user id.
            dongTaiAdapter = new SchoolDongTaiAdapter(SchoolNewsActivity.this, dongTaiList, userInfo.getId());
            schoolNewsBody.setAdapter(dongTaiAdapter);

            initRefreshLayout();


        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    private void initRefreshLayout() {
        schoolNewsRefreshLayout.setRefreshHeader(new ClassicsHeader(SchoolNewsActivity.this));//设置 Header 为经典样式
        schoolNewsRefreshLayout.setRefreshFooter(new ClassicsFooter(SchoolNewsActivity.this));//设置 footer 为经典样式
        schoolNewsRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the reply clears the old rows before
                // adding the new ones.
                page = 1;
                getDongtaiList();
                // The indicator is told to finish 1000 ms after the request is issued, so closing
                // it never waits for the server's answer; load-more does the same below.
                schoolNewsRefreshLayout.finishRefresh(1000);
            }
        });
        schoolNewsRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced while the request is built, so the request reads the new
                // value (the first load-more asks for page 2); it is kept once that page loads.
                page++;
                getDongtaiList();
                page--;
                schoolNewsRefreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void initData() {
        try {
            // Needs userInfo and dongTaiAdapter from initView; if either is null the exception is
            // caught below and no row handlers get set.
            getFengMianImage();

            // A child-view click on a row toggles its like: the flag and count change and the list
            // redraws before the request is sent. Example: an unliked post with 4 likes becomes
            // liked with 5, records the current parent's name as the latest liker, and then
            // dongTaiZanTrue is called.
            dongTaiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //点赞与取消赞
                    if (dongTaiList.get(position).isIsLikePost()) {
                        //取消赞
                        dongTaiList.get(position).setIsLikePost(false);
                        // Unliking lowers the count by one and leaves the latest-liker name as it
                        // was.
                        dongTaiList.get(position).setPostLikeCount(dongTaiList.get(position).getPostLikeCount() - 1);
                        dongTaiAdapter.notifyDataSetChanged();
                        dongTaiZanFalse(dongTaiList.get(position).getId(), position);
                    } else {
                        //点赞
                        dongTaiList.get(position).setIsLikePost(true);
                        dongTaiList.get(position).setJustNowLikeUserName(userInfo.getParentName());
                        dongTaiList.get(position).setPostLikeCount(dongTaiList.get(position).getPostLikeCount() + 1);
                        dongTaiAdapter.notifyDataSetChanged();
                        dongTaiZanTrue(dongTaiList.get(position).getId(), position);
                    }
                }
            });

            dongTaiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        //学校动态详情
                        Bundle bundle = new Bundle();
                        // Only the post id is passed to the details screen, under the key postId.
                        bundle.putInt("postId", dongTaiList.get(position).getId());
                        showActivity(SchoolNewsDetailsActivity.class, bundle);
                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }
                }
            });

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener set above, so the list reloads from page 1 every
        // time the screen comes back, for example after publishing a post; the null check skips
        // this when the view field is not bound.
        if (schoolNewsRefreshLayout != null) {
            schoolNewsRefreshLayout.autoRefresh();
        }
    }

    //学校动态列表
    private void getDongtaiList() {
        Map<String, Object> mapParm = new HashMap<>();
        // A mechanismId of 0 is sent as an empty string instead of as the number.
        if (userInfo.getMechanismId() != 0) {
            mapParm.put("mechanismId", userInfo.getMechanismId());
        } else {
            mapParm.put("mechanismId", "");
        }
        mapParm.put("start", page);
        // Captured because the load-more listener restores page right after this call returns; the
        // callback uses this copy to decide whether to clear and which page to record. Example:
        // with page 1, load-more sends start=2 and page drops back to 1; a 200 reply then sets it
        // to 2, while an empty, unparsable or non-200 reply leaves it at 1, so the next load-more
        // asks for page 2 again.
        final int requestPage = page;
        huRequest.getDongtaiList(mapParm, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiListBean dongTaiListBean = JSON.parseObject(s, DongTaiListBean.class);
                    if (dongTaiListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (dongTaiListBean.getCode() == 200) {

                        // Clearing happens only for a page-1 answer and only after it arrives, so
                        // during a refresh the old rows stay on screen until new ones replace
                        // them.
                        if (dongTaiList != null && dongTaiList.size() > 0 && requestPage == 1) {
                            dongTaiList.clear();
                        }
                        // A null data or records value throws here and is only logged; for a
                        // page-1 answer the list was already cleared by then, and page is not
                        // updated.
                        List<DongTaiListBean.DataBean.RecordsBean> data = dongTaiListBean.getData().getRecords();
                        dongTaiList.addAll(data);
                        page = requestPage;
                        dongTaiAdapter.notifyDataSetChanged();
                        // The empty view takes the list's place whenever no rows remain, including
                        // a page-1 answer with no records.
                        if (dongTaiList != null && dongTaiList.size() > 0) {
                            schoolNewsBody.setVisibility(View.VISIBLE);
                            commonEmptyView.setVisibility(View.GONE);
                        } else {
                            schoolNewsBody.setVisibility(View.GONE);
                            commonEmptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.longToast(dongTaiListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }

            }
        });
    }

    //点赞
    private void dongTaiZanTrue(int postId, int position) {
        Map<String, Object> mapParm = new HashMap<>();
        mapParm.put("mechanismId", userInfo.getMechanismId());
        // likeOrCancelLike is 1 here and 0 in dongTaiZanFalse; otherwise the two requests carry
        // the same fields.
        mapParm.put("likeOrCancelLike", 1);
        mapParm.put("postId", postId);
        huRequest.dongTaiZanTrue(mapParm, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // The reply is parsed with the list bean only to read its code and message; a
                    // 200 code needs no further step, since the click handler already updated the
                    // row.
                    DongTaiListBean dongTaiListBean = JSON.parseObject(s, DongTaiListBean.class);
                    if (dongTaiListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (dongTaiListBean.getCode() != 200) {
                        ToastUtils.longToast(dongTaiListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }

            }
        });
    }

    //取消赞
    private void dongTaiZanFalse(int postId, int position) {
        Map<String, Object> mapParm = new HashMap<>();
        mapParm.put("mechanismId", userInfo.getMechanismId());
        mapParm.put("likeOrCancelLike", 0);
        mapParm.put("postId", postId);
        huRequest.dongTaiZanFalse(mapParm, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiListBean dongTaiListBean = JSON.parseObject(s, DongTaiListBean.class);
                    if (dongTaiListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (dongTaiListBean.getCode() != 200) {
                        ToastUtils.longToast(dongTaiListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }

            }
        });
    }

    //获取封面图
    private void getFengMianImage() {
        Map<String, Object> mapParm = new HashMap<>();
        // The cover request identifies the user by id, with usertype fixed at 1.
        mapParm.put("userid", userInfo.getId());
        mapParm.put("usertype", 1); //用户类型

        huRequest.getFengMianImage(mapParm, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    GetFengMianImageBean getFengMianImageBean = JSON.parseObject(s, GetFengMianImageBean.class);
                    if (getFengMianImageBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (getFengMianImageBean.getCode() == 200) {
                        // Glide is bound to this activity, so the image load follows its
                        // lifecycle; a null data block throws and is caught and logged below.
                        Glide.with(SchoolNewsActivity.this).load(getFengMianImageBean.getData().getCover()).into(ivSchoolIcon);
                    } else {
                        ToastUtils.longToast(getFengMianImageBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    //头像进入我的动态，发布按钮进入发布动态
    @OnClick({R.id.civ_user_head, R.id.iv_write_dongtai})
    public void onViewClicked(View view) {
        // Only these two ids are bound to this method; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.civ_user_head:
                showActivity(MyDongtaiActivity.class);
                break;
            case R.id.iv_write_dongtai:
                showActivity(PublishDynamicActivity.class);
                break;
        }
    }


}
