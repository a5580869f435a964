/*
 * Shows the signed-in user's own posts and a message list in tabbed RecyclerViews under a header
 * with the user's avatar, name and a cover image. initView reads the stored user info and wires
 * the adapters, the like and delete handlers and the shared pull-to-refresh and load-more
 * listeners; initData then starts the cover, posts and messages requests, all of which use the
 * huRequest and userInfo that initView sets. Tab clicks set type, which decides the visible list
 * and which list refresh and load-more act on. Each list request captures its page, and its reply
 * clears the list on page 1, appends the records, commits the page and notifies the adapter.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zaldelia.coursepatriarch.beans.DongTaiNewsBean;
import com.zaldelia.coursepatriarch.beans.GetFengMianImageBean;
import com.zaldelia.coursepatriarch.beans.MyDongTaiListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.MyDongTaiAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.MyDongtaiXiaoxiAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：我的动态
 */
public class MyDongtaiActivity extends BaseActivity {

    /**
     * Target of the cover image that getFengMianImage loads once the reply succeeds.
     */
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.civ_user_head)
    CircleImageView civUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_school_icon)
    ImageView ivSchoolIcon;
    @BindView(R.id.cl_head_item)
    ConstraintLayout clHeadItem;
    @BindView(R.id.tv_my_collect_class_label)
    AppCompatTextView tvMyCollectClassLabel;
    @BindView(R.id.rl_my_collect_class)
    RelativeLayout rlMyCollectClass;
    @BindView(R.id.v_my_collect_class_line)
    View vMyCollectClassLine;
    @BindView(R.id.tv_my_collect_article_label)
    AppCompatTextView tvMyCollectArticleLabel;
    @BindView(R.id.rl_my_collect_article)
    RelativeLayout rlMyCollectArticle;


    @BindView(R.id.v_my_collect_article_line)
    View vMyCollectArticleLine;
    /**
     * changeTabSelectState indexes this layout's children by tab position, so the child order must
     * match the 0, 1, 2 values given to type.
     */
    @BindView(R.id.ll_my_collect_tab_layout)
    LinearLayout llMyCollectTabLayout;
    @BindView(R.id.school_news_body)
    RecyclerView schoolNewsBody;
    @BindView(R.id.school_xiaoxi_body)
    RecyclerView schoolXiaoxiBody;
    /**
     * One refresh layout serves every tab; its listeners branch on type to reload or extend the
     * matching list.
     */
    @BindView(R.id.school_news_refresh_layout)
    SmartRefreshLayout schoolNewsRefreshLayout;
    @BindView(R.id.school_pingbi_body)
    RecyclerView school_pingbi_body;

    /**
     * Tab selector set only in onViewClicked: 0 shows the posts list, 1 the message list, 2 the
     * third list; the refresh and load-more listeners read it.
     */
    private int type = 0;

    private MyDongTaiAdapter dongTaiAdapter;
    /**
     * Backing list owned by dongTaiAdapter; it is changed in place and then notified, so it must
     * stay the same instance the adapter was built with.
     */
    private List<MyDongTaiListBean.DataBean.RecordsBean> myDongTaiList = new ArrayList<>();

    /**
     * Backing list owned by xiaoxiAdapter, filled by getDongTaiNewsList in the same
     * clear-on-page-1, append-otherwise way as myDongTaiList.
     */
    private List<DongTaiNewsBean.DataBean.RecordsBean> newsList = new ArrayList<>();
    private MyDongtaiXiaoxiAdapter xiaoxiAdapter;

    private HuRequest huRequest;
    /**
     * Read once in initView; every request reads its mechanismId or id, and the like handler
     * copies its parent name into a liked post.
     */
    private UserInfoBean.DataBean userInfo;

    /**
     * One-based page numbers sent as "start". A refresh resets the page to 1 and each successful
     * load-more adds 1, so after two load-mores from a fresh start the page is 3.
     */
    private int dongTaiPage = 1;
    private int newsPage = 1;

    private MyDongTaiAdapter pingbiAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_dongtai);
    }

    @Override
    public void initView() {
        try {
            // Created before any request method runs, because initData's requests and every click
            // handler call through it.
            huRequest = new HuRequest();

            requestFulScreen(false, true, true);
            // 初始化头部栏
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_dongtai_dongtai), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            // If this returns null, the next line throws, the catch below logs it, and the rest of
            // the setup, including adapters and listeners, is skipped.
            userInfo = preferenceUtils.getUserInfo();

            LoadPhotoUtils.loadPhotoCircle(MyDongtaiActivity.this, userInfo.getPhoto(), civUserHead);
            tvUserName.setText(userInfo.getParentName());

            LinearLayoutManager layoutManager = new LinearLayoutManager(MyDongtaiActivity.this);
            schoolNewsBody.setLayoutManager(layoutManager);
            schoolNewsBody.setHasFixedSize(true);
            schoolNewsBody.setNestedScrollingEnabled(false);

            dongTaiAdapter = new MyDongTaiAdapter(MyDongtaiActivity.this, myDongTaiList, false);
            schoolNewsBody.setAdapter(dongTaiAdapter);

            dongTaiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the item's index in myDongTaiList, because the adapter was built
                    // on that list.
                    switch (view.getId()) {
                        // 删除
                        case R.id.ll_dongtai_delete:
                            // Nothing is removed locally; the list changes only when a successful
                            // delete reply triggers a refresh.
                            deleteDongTai(myDongTaiList.get(position).getId());
                            break;
                        // 点赞
                        case R.id.ll_dongtai_like:
                            // The like is applied locally before the server call: flag flipped and
                            // count moved by one, e.g. 5 becomes 6 on like and 6 becomes 5 on
                            // unlike, then the whole list is redrawn. A non-200 reply only shows
                            // its message; the local change stays.
                            if (myDongTaiList.get(position).isIsLikePost()) {
                                myDongTaiList.get(position).setIsLikePost(false);
                                myDongTaiList.get(position).setPostLikeCount(myDongTaiList.get(position).getPostLikeCount() - 1);
                                dongTaiAdapter.notifyDataSetChanged();
                                dongTaiZanFalse(myDongTaiList.get(position).getId(), position);
                            } else {
                                myDongTaiList.get(position).setIsLikePost(true);
                                // Records the current user as the latest liker so the item can
                                // show the name at once without reloading.
                                myDongTaiList.get(position).setJustNowLikeUserName(userInfo.getParentName());
                                myDongTaiList.get(position).setPostLikeCount(myDongTaiList.get(position).getPostLikeCount() + 1);
                                dongTaiAdapter.notifyDataSetChanged();
                                dongTaiZanTrue(myDongTaiList.get(position).getId(), position);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });


            LinearLayoutManager layoutManager2 = new LinearLayoutManager(MyDongtaiActivity.this);
            schoolXiaoxiBody.setLayoutManager(layoutManager2);
            schoolXiaoxiBody.setHasFixedSize(true);
            schoolXiaoxiBody.setNestedScrollingEnabled(false);

            xiaoxiAdapter = new MyDongtaiXiaoxiAdapter(MyDongtaiActivity.this, newsList);
            schoolXiaoxiBody.setAdapter(xiaoxiAdapter);

            schoolNewsRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Type 0 reloads posts from page 1; any other type reloads messages from page
                    // 1.
                    if (type == 0) {
                        dongTaiPage = 1;
                        getMyDongTaiList();
                    } else {
                        newsPage = 1;
                        getDongTaiNewsList();
                    }
                    // The indicator closes after a fixed 1000 ms delay, independent of when or
                    // whether the reply arrives.
                    schoolNewsRefreshLayout.finishRefresh(1000);
                }
            });

            schoolNewsRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (type == 0) {
                        // The page advances only while the request is built; the reply keeps it
                        // once the page has loaded.
                        dongTaiPage++;
                        getMyDongTaiList();
                        dongTaiPage--;
                    } else {
                        newsPage++;
                        getDongTaiNewsList();
                        newsPage--;
                    }
                    // Closed at once because the request is asynchronous; the new records appear
                    // later when the reply arrives.
                    refreshLayout.finishLoadMore();
                }
            });
        } catch (Exception e) {
            // Any setup failure is only logged, so the screen may show with parts of it unwired.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {

        // The three requests are independent and run in parallel; each reply updates only its own
        // view.
        try {
            getFengMianImage();
            getMyDongTaiList();
            getDongTaiNewsList();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * Switching tabs shows an already loaded list and starts no request; the lists keep whatever
     * pages were loaded before.
     */
    @OnClick({R.id.rl_my_collect_class, R.id.rl_my_collect_article, R.id.rl_my_pingbi})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.rl_my_collect_class:
                    type = 0;
                    changeTabSelectState(llMyCollectTabLayout, 0);
                    schoolNewsBody.setVisibility(View.VISIBLE);
                    schoolXiaoxiBody.setVisibility(View.GONE);
                    school_pingbi_body.setVisibility(View.GONE);
                    break;
                case R.id.rl_my_collect_article:
                    type = 1;
                    changeTabSelectState(llMyCollectTabLayout, 1);
                    schoolNewsBody.setVisibility(View.GONE);
                    schoolXiaoxiBody.setVisibility(View.VISIBLE);
                    school_pingbi_body.setVisibility(View.GONE);
                    break;
                case R.id.rl_my_pingbi:
                    type = 2;
                    changeTabSelectState(llMyCollectTabLayout, 2);
                    schoolNewsBody.setVisibility(View.GONE);
                    schoolXiaoxiBody.setVisibility(View.GONE);
                    school_pingbi_body.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 切换tab导航栏选择的状态
     */
    private void changeTabSelectState(LinearLayout viewGroup, int position) {
        // Tabs are counted by all children, so a child that is not a ViewGroup still takes an
        // index and is left unchanged.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // Each tab group must hold the indicator at index 0 and an AppCompatTextView at index
            // 1; any other type at index 1 makes the cast fail and the caller's catch logs it.
            if (childAt instanceof ViewGroup) {
                ViewGroup childAtGroup = (ViewGroup) childAt;
                View childView0 = childAtGroup.getChildAt(0);
                AppCompatTextView childView1 = (AppCompatTextView) childAtGroup.getChildAt(1);
                // For position 1 the second group shows its indicator and the highlight color,
                // while every other group hides its indicator and takes the grey color.
                if (position == i) {
                    childView0.setVisibility(View.VISIBLE);
                    childView1.setTextColor(resources.getColor(R.color.color_15be76));
                } else {
                    childView0.setVisibility(View.GONE);
                    childView1.setTextColor(resources.getColor(R.color.color_808080));
                }
            }
        }
    }

    /**
     * 获得我的所有动态
     */
    private void getMyDongTaiList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        // The page is captured here so the reply uses the page it asked for, even though load-more
        // moves dongTaiPage back right after this call.
        final int requestPage = dongTaiPage;
        map.put("start", requestPage);

        huRequest.getMyDongTaiList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    MyDongTaiListBean myDongTaiListBean = JSON.parseObject(s, MyDongTaiListBean.class);
                    if (myDongTaiListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (myDongTaiListBean.getCode() == 200) {
                        // Page 1 replaces the list and later pages append: e.g. page 1 with 10
                        // records gives 10 items, page 2 with 10 more gives 20, and a refresh back
                        // to page 1 gives 10 again.
                        if (myDongTaiList != null && myDongTaiList.size() > 0 && requestPage == 1) {
                            myDongTaiList.clear();
                        }

                        // If the reply has no data or records, the exception below is logged and
                        // the page is not committed.
                        List<MyDongTaiListBean.DataBean.RecordsBean> records = myDongTaiListBean.getData().getRecords();
                        myDongTaiList.addAll(records);
                        // Commits the page only after a successful reply, so a failed load-more
                        // leaves the page where it was and the next load-more asks for the same
                        // page again.
                        dongTaiPage = requestPage;
                        dongTaiAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.longToast(myDongTaiListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 获取我的消息列表
     */
    private void getDongTaiNewsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        // Same page capture as in getMyDongTaiList, for the same reason.
        final int requestPage = newsPage;
        map.put("start", requestPage);

        huRequest.getDongTaiNewsList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiNewsBean dongTaiNewsBean = JSON.parseObject(s, DongTaiNewsBean.class);
                    if (dongTaiNewsBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (dongTaiNewsBean.getCode() == 200) {

                        if (newsList != null && newsList.size() > 0 && requestPage == 1) {
                            newsList.clear();
                        }

                        List<DongTaiNewsBean.DataBean.RecordsBean> records = dongTaiNewsBean.getData().getRecords();
                        newsList.addAll(records);
                        // Commits the requested page, so after this reply the next load-more asks
                        // for the page after it.
                        newsPage = requestPage;
                        xiaoxiAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.longToast(dongTaiNewsBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void dongTaiZanTrue(int postId, int postion) {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        // Sends 1 in likeOrCancelLike; dongTaiZanFalse sends 0 for the same postId and
        // mechanismId.
        map.put("likeOrCancelLike", 1);
        map.put("postId", postId);

        huRequest.dongTaiZanTrue(map, new BaseObserver<String>() {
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
                    // The reply is parsed only to read its code and message; a success changes
                    // nothing, because the like was already applied locally.
                    if (dongTaiListBean.getCode() != 200) {
                        ToastUtils.longToast(dongTaiListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 取消点赞
     */
    private void dongTaiZanFalse(int postId, int postion) {
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", userInfo.getMechanismId());
        // Server-side counterpart of the local unlike already shown; a failure only toasts the
        // message.
        map.put("likeOrCancelLike", 0);
        map.put("postId", postId);

        huRequest.dongTaiZanFalse(map, new BaseObserver<String>() {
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

    /**
     * 获取我的头部大封面
     */
    private void getFengMianImage() {
        Map<String, Object> map = new HashMap<>();
        // Keyed by the user's own id, not the mechanismId the list requests use.
        map.put("userid", userInfo.getId());
        map.put("usertype", 2);

        huRequest.getFengMianImage(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    GetFengMianImageBean fengMianImageBean = JSON.parseObject(s, GetFengMianImageBean.class);
                    if (fengMianImageBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (fengMianImageBean.getCode() == 200) {
                        // Glide loads the returned cover URL into the header background
                        // asynchronously.
                        Glide.with(MyDongtaiActivity.this).load(fengMianImageBean.getData().getCover()).into(ivHeadBg);
                    } else {
                        ToastUtils.longToast(fengMianImageBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 删除某条动态
     */
    private void deleteDongTai(int postId) {
        Map<String, Object> map = new HashMap<>();
        // Only the post id is sent; the reply is read just for its code and message.
        map.put("postId", postId);

        huRequest.deleteDongTai(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    MyDongTaiListBean myDongTaiListBean = JSON.parseObject(s, MyDongTaiListBean.class);
                    if (myDongTaiListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (myDongTaiListBean.getCode() == 200) {
                        if (schoolNewsRefreshLayout != null) {
                            // autoRefresh runs the refresh listener, which, while type is 0,
                            // resets dongTaiPage to 1 and reloads the posts, so the deleted post
                            // drops out of the list.
                            schoolNewsRefreshLayout.autoRefresh();
                        }
                    } else {
                        ToastUtils.longToast(myDongTaiListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    /**
     * Left empty; clicks on this screen are handled by onViewClicked and the adapter's child-click
     * listener.
     */
    @Override
    public void onClick(View v) {

    }
}
