/*
 * Shows a school class's dynamic posts in a pull-to-refresh list and handles likes, comments,
 * comment expansion and sharing for them. Refresh and load-more fetch pages of 20 from the server,
 * filtered by user, institution, class and label. Refresh resets the page to 1 and replaces the
 * list, load-more appends to it, and a failed request rolls the page number back. The list adapter
 * receives this fragment and reaches the public methods here for item actions. setCommentInfo
 * stores the target dynamic, ids and views in fields that sendComment later reads, so it must run
 * first. Comment input and video pausing go through the host, which is cast to
 * ClassDynamicStateActivity.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicCommentListBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicCommentResultBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateListBean;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.module.LookBigImageModule;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassDynamicStateActivity;
import com.zaldelia.coursepatriarch.ui.adapter.ClassDynamicStateAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.CommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.LikePersonAdapter;
import com.zaldelia.coursepatriarch.utils.MyUtils;
import com.zaldelia.coursepatriarch.utils.ShareHelper;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the share dialog listener to receive the chosen share channel, and the ShareHelper
 * listener to learn when a share has finished.
 */
public class ClassDynamicStateFragment extends BaseFragment implements SharePopDialog.SharePopDialogListener, ShareHelper.ShareResultListener {

    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;

    @BindView(R.id.recycler_view_bottom_empty_layout)
    AppCompatTextView listBottomEmptyView;


    /**
     * Built in initView from the host activity and handed to the list adapter.
     */
    private LookBigImageModule lookBigImageModule;


    /**
     * Set by setCommentInfo and sent with the next comment. Both are reset to "" after a
     * successful comment. addCommentToList reads relatedId to place a reply after the comment it
     * answers, so relatedId must not be cleared before that insert.
     */
    private String dynamicId, relatedId;

    private AppCompatTextView commentNumBtn;

    private ClassDynamicStateAdapter adapter;

    /**
     * Backing list shared by reference with the adapter. A successful refresh clears it and every
     * loaded page is appended to it.
     */
    private List<ClassDynamicStateBean.DataBean> classDynamicStateDatas = new ArrayList<>();

    /**
     * 1-based page number. It is changed before each request, and handlePageValue restores it when
     * a request fails.
     */
    private int page = 1;

    private HuRequest huRequest;

    /**
     * The "libType" argument, sent to the server as "label".
     */
    private int type;
    private String classId, mechanismId;
    private SharePopDialog sharePopDialog;
    private ShareHelper shareHelper;
    /**
     * These fields describe the dynamic being commented on and are all written together by
     * setCommentInfo.
     */
    private ClassDynamicStateBean.DataBean currentDynamic;
    private CommentAdapter likePersonAdapter;
    private int currentDynamicPosition;
    private RecyclerView commentRecycerView;

    @Override
    public void setContentView(FrameLayout fl, Bundle savedInstanceState) {
        // Inflates with a null parent and adds the result to the container that the base class
        // supplies.
        fl.addView(LayoutInflater.from(getContext()).inflate(R.layout.class_dynamic_state_fragment_layout, null));
    }

    /**
     * The bundle keys used here are read back in initView, so the two sets of keys must stay the
     * same.
     */
    public static ClassDynamicStateFragment newInstance(int libType, String classId, String mechanismId) {
        ClassDynamicStateFragment fragment = new ClassDynamicStateFragment();
        Bundle args = new Bundle();
        args.putInt("libType", libType);
        args.putString("classId", classId);
        args.putString("mechanismId", mechanismId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View rootView) {
        huRequest = new HuRequest();
        // Registered here and unregistered in onDestroy, so handleBusEvent only receives events
        // while the fragment exists.
        EventBus.getDefault().register(this);
        // This cast throws ClassCastException unless the host is ClassDynamicStateActivity.
        lookBigImageModule = new LookBigImageModule((ClassDynamicStateActivity) getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave type at 0 and leave classId and mechanismId null; the
            // request later sends both ids as "".
            type = bundle.getInt("libType", 0);
            classId = bundle.getString("classId");
            mechanismId = bundle.getString("mechanismId");
        }
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_E8F3F0));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_E8F3F0));

        // The refresh listeners have to be installed before initData calls autoRefresh, because
        // the first page is loaded by onRefresh.
        initRefreshLayout();
        initclassDynamicStateRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always asks for page 1, whatever page was loaded last.
                page = 1;
                getClassDynamic(page, LOAD_WAY_REFRESH);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, page 3 becomes 4, and if
                // that request fails handlePageValue sets it back to 3.
                page++;
                getClassDynamic(page, LOAD_WAY_LOADMORE);

            }
        });
    }


    /**
     * A stored user id is parsed as an int for the adapter and an empty id gives 0.
     * Integer.parseInt throws on a non-numeric id. One share dialog with an empty ShareInfoBean is
     * created here and shared by all items through the adapter.
     */
    private void initclassDynamicStateRecyclerView() {
        String userId = preferenceUtils.getUserId();
        sharePopDialog = new SharePopDialog(getActivity(), new ShareInfoBean.DataBean(), 2,
                ClassDynamicStateFragment.this);
        shareHelper = new ShareHelper(getActivity());
        adapter = new ClassDynamicStateAdapter(this,
                getActivity(), classDynamicStateDatas, TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId),
                lookBigImageModule, sharePopDialog);
        // Tapping a row does nothing; item actions call the public methods below instead.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取班级动态
     *
     * @param pageNo  页
     * @param loadWay 加载方式
     */
    private void getClassDynamic(int pageNo, int loadWay) {
        // Null or empty ids are sent as "" rather than left out of the request.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> pram = new HashMap<>();

        pram.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        pram.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        pram.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        pram.put("label", type);
        pram.put("current", pageNo);
        pram.put("size", 20);
        huRequest.getClassDynamic(pram, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // An empty response shows an error, rolls back the page, stops the spinners and
                // updates the empty view, the same as when parsing gives null.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    closeRefreshOrLoad();
                    showOrHideEmptyView(classDynamicStateDatas, emptyView);
                    return;
                }
                ClassDynamicStateListBean listBean = JSON.parseObject(s, ClassDynamicStateListBean.class);
                if (listBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    closeRefreshOrLoad();
                    showOrHideEmptyView(classDynamicStateDatas, emptyView);
                    return;
                }
                // Only code 200 counts as success. Any other code shows the server message and
                // rolls back the page, and the current list is kept.
                if (listBean.getCode() == 200) {

                    // Old items are cleared only after a successful refresh response, so a failed
                    // refresh leaves the previous list on screen.
                    if (loadWay == LOAD_WAY_REFRESH && null != classDynamicStateDatas && classDynamicStateDatas.size() > 0) {
                        classDynamicStateDatas.clear();
                        adapter.notifyDataSetChanged();
                    }

                    ClassDynamicStateListBean.SubDataBean subDataBean = listBean.getData();
                    // An empty or missing page adds nothing. In that case the page keeps its
                    // changed value.
                    if (null != subDataBean && subDataBean.getList() != null &&
                            subDataBean.getList().size() > 0) {
                        List<ClassDynamicStateBean.DataBean> list = subDataBean.getList();
                        // Items are tagged as video or image before they reach the adapter.
                        handleClassDynamicListDatas(list);
                        classDynamicStateDatas.addAll(list);
                        adapter.setNewData(classDynamicStateDatas);
                    }
                } else {
                    ToastUtils.longToast(listBean.getMessage());
                    handlePageValue(loadWay);
                }
                // Spinners stop and the empty view is updated for both success and non-200
                // responses.
                closeRefreshOrLoad();
                showOrHideEmptyView(classDynamicStateDatas, emptyView);
            }
        });
    }


    /**
     * Sets type 1 on every item that has a non-empty video and 2 on every other item; null entries
     * are skipped.
     */
    private void handleClassDynamicListDatas(List<ClassDynamicStateBean.DataBean> list) {
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ClassDynamicStateBean.DataBean dataBean = list.get(i);
                if (null != dataBean) {
                    if (!TextUtils.isEmpty(dataBean.getVideo())) {
                        //视频
                        dataBean.setType(1);
                    } else {
                        //图片
                        dataBean.setType(2);
                    }
                }
            }
        }
    }


    /**
     * Shows the view when the list is null or empty and hides it otherwise. A null view does
     * nothing.
     */
    private void showOrHideEmptyView(List data, View view) {
        if (view == null) {
            return;
        }
        if (null != data && data.size() > 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes both the load-more and the refresh, whichever one was running.
     */
    private void closeRefreshOrLoad() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Undoes the page change from a failed request. Refresh puts the page back to 1; load-more
     * decrements it, so a failed load of page 4 returns to 3.
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page--;
        }
    }


    /**
     * Sends the user and dynamic id to toggle a like. Only a 200 response makes
     * adapter.updateLikeState change the like views, and opeType is passed through unchanged. An
     * empty response is ignored without any message.
     */
    public void changeLike(LikePersonAdapter likePersonAdapter, ClassDynamicStateBean.DataBean dataBean,
                           ImageView likeBtn, int opeType, AppCompatTextView likeNumText, AppCompatTextView likeNumBtn) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> pram = new HashMap<>();

        pram.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        pram.put("dynamicId", dataBean.getId());
        huRequest.changeLike(pram, new BaseObserver<String>(getContext(), false) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                BaseBean listBean = JSON.parseObject(s, BaseBean.class);
                if (listBean.getCode() == 200) {
                    adapter.updateLikeState(likePersonAdapter, dataBean, likeBtn, opeType, likeNumText, likeNumBtn);

                } else {
                    ToastUtils.longToast(listBean.getMessage());
                }

            }
        });
    }


    @Override
    public void initData() {
        if (null != refreshLayout) {
            // Triggers onRefresh, which loads page 1.
            refreshLayout.autoRefresh();
        }
    }


    //设置评论信息
    public void setCommentInfo(CommentAdapter likePersonAdapter, ClassDynamicStateBean.DataBean currentDynamic, String dynamicId, String relatedId,
                               String replyName, RecyclerView recyclerView, AppCompatTextView commentNumBtn, int currentDynamicPosition) {
        // Stores everything that sendCommentRequest and addCommentToList need later. The position
        // is used to redraw the row after a comment is posted.
        this.likePersonAdapter = likePersonAdapter;
        this.currentDynamic = currentDynamic;
        this.dynamicId = dynamicId;
        this.relatedId = relatedId;
        this.commentNumBtn = commentNumBtn;
        this.currentDynamicPosition = currentDynamicPosition;
        this.commentRecycerView = recyclerView;
        // The input hint is the plain comment text unless replyName is given, in which case it is
        // the reply text formatted with that name.
        String defaultHit = getResources().getString(R.string.comment);
        if (!TextUtils.isEmpty(replyName)) {
            defaultHit = String.format(getResources().getString(R.string.reply_comment_text), replyName);
        }
        ((ClassDynamicStateActivity) getActivity()).setCommentInputHit(defaultHit);
    }


    //显示或者隐藏评论输入提示框
    public void showOrHideInputLayout() {
        ((ClassDynamicStateActivity) getActivity()).showOrHideInputLayout();
    }

    //关闭或者隐藏评论输入提示框
    public void closeOrHideInputLayout() {
        ((ClassDynamicStateActivity) getActivity()).closeOrHideInputLayout();
    }


    /**
     * 设置列表底部占位视图的最小高度，占位视图始终隐藏
     *
     * @param view   最小高度
     * @param isShow 是否使用该高度
     */
    public void showOrHideListBottomEmptyView(int view, boolean isShow) {
        if (isShow) {
            listBottomEmptyView.setMinHeight(view);
            listBottomEmptyView.setVisibility(View.GONE);
        } else {
            listBottomEmptyView.setMinHeight(0);
            listBottomEmptyView.setVisibility(View.GONE);
        }
    }


    //发表评论
    public void sendComment(String content) {
        // Returns without sending anything if no dynamic has been set through setCommentInfo. The
        // dynamicId field is sent, not the id of currentDynamic.
        if (null == currentDynamic || TextUtils.isEmpty(currentDynamic.getId() + "")) return;
        sendCommentRequest(dynamicId + "", relatedId, content);
    }


    /**
     * On success this updates the stored dynamic in place and inserts the returned comment locally
     * instead of reloading the list.
     */
    private void sendCommentRequest(String dynamicId, String relatedId, String content) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> pram = new HashMap<>();

        pram.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        pram.put("dynamicId", TextUtils.isEmpty(dynamicId) ? "" : dynamicId);
        pram.put("relatedId", TextUtils.isEmpty(relatedId) ? "" : relatedId);
        pram.put("content", TextUtils.isEmpty(content) ? "" : content);
        huRequest.sendEvaluateDynamic(pram, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.send_comment_fail));
                    return;
                }
                ClassDynamicCommentResultBean listBean = JSON.parseObject(s, ClassDynamicCommentResultBean.class);
                if (listBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.send_comment_fail));
                    return;
                }
                if (listBean.getCode() == 200) {

                    // The parameter hides the field, so the field has to be named through the
                    // outer class.
                    ClassDynamicStateFragment.this.dynamicId = "";

                    closeOrHideInputLayout();

                    if (null != currentDynamic) {

                        // Raises the comment count by one on the model and shows the new value on
                        // the button passed to setCommentInfo.
                        currentDynamic.setUpdatesNum(currentDynamic.getUpdatesNum() + 1);
                        commentNumBtn.setText(currentDynamic.getUpdatesNum() + "");
                        List<ClassDynamicStateBean.LikeCommentBean> likeCommentList = currentDynamic.getLikeCommentList();
                        if (likeCommentList != null) {
                            try {
                                int size = likeCommentList.size();

                                // A list of 3 or fewer comments always gets the new comment. A
                                // longer list gets it only when adapter.zhankai is true. For
                                // example, with 5 comments and zhankai false, the count still
                                // rises but nothing is inserted.
                                if (size <= 3) {
                                    addCommentToList(likeCommentList, listBean.getData());
                                } else {
                                    if (adapter.zhankai) {
                                        addCommentToList(likeCommentList, listBean.getData());
                                    }
                                }

                                // Uses the size from before the insert. For example, 3 existing
                                // comments gives 4 > 3, so many becomes 1; 2 comments gives 3, so
                                // many becomes 0.
                                if ((size + 1) > 3) {
                                    currentDynamic.setMany(1);
                                } else {
                                    currentDynamic.setMany(0);
                                }
                                if (null != likePersonAdapter) {
                                    likePersonAdapter.notifyDataSetChanged();
                                }


                                // Redraws the dynamic's row at the position saved by
                                // setCommentInfo.
                                adapter.notifyItemChanged(currentDynamicPosition);
                            } catch (Exception e) {
                                // Any exception during the local update is printed and ignored,
                                // and the comment stays sent.
                                e.printStackTrace();
                            }

                        }


                    }


                    // Cleared only after addCommentToList has used relatedId to find where to
                    // insert.
                    ClassDynamicStateFragment.this.relatedId = "";
                } else {
                    ToastUtils.longToast(listBean.getMessage());
                }
            }
        });
    }


    /**
     * Inserts after the last comment whose id matches relatedId and appends when nothing matches.
     * For example, ids [5, 7, 9] with relatedId "7" insert at index 2. A null bean does nothing.
     */
    private void addCommentToList(List<ClassDynamicStateBean.LikeCommentBean> likeCommentList, ClassDynamicStateBean.LikeCommentBean bean) {
        if (null == bean) {
            return;
        }
        if (null == likeCommentList) {
            likeCommentList = new ArrayList<>();
        }
        int insertIndex = likeCommentList.size() == 0 ? 0 : likeCommentList.size();
        for (int i = 0; i < likeCommentList.size(); i++) {
            ClassDynamicStateBean.LikeCommentBean commentBean = likeCommentList.get(i);
            if (commentBean != null &&
                    !TextUtils.isEmpty(relatedId) && relatedId.equals(commentBean.getId() + "")) {
                insertIndex = i + 1;
            }
        }
        likeCommentList.add(insertIndex, bean);
    }


    //查看更多评论
    public void showAllComment(ClassDynamicStateBean.DataBean currentDynamic, CommentAdapter likePersonAdapter, AppCompatTextView likeNumText) {
        // Loads every comment of the dynamic. On success it replaces the dynamic's comment list,
        // hands that list to the comment adapter, marks the dynamic as expanded and changes the
        // label to the fold text.
        Map pram = new HashMap<>();
        pram.put("dynamicId", currentDynamic == null ? "" : currentDynamic.getId() + "");
        String userId = preferenceUtils.getUserId();
        pram.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        huRequest.openComments(pram, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassDynamicCommentListBean listBean = JSON.parseObject(s, ClassDynamicCommentListBean.class);
                if (listBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (listBean.getCode() == 200) {
                    List<ClassDynamicStateBean.LikeCommentBean> data = listBean.getData();
                    // An empty result still marks the dynamic as expanded, but the list and the
                    // label are left unchanged.
                    if (null == data || data.size() <= 0) {
                        currentDynamic.setExpandComment(true);
                        return;
                    }

                    // The list is cleared and refilled in place, so the dynamic keeps the same
                    // list object.
                    if (null != currentDynamic && null != currentDynamic.getLikeCommentList() && currentDynamic.getLikeCommentList().size() > 0) {
                        currentDynamic.getLikeCommentList().clear();
                    }
                    currentDynamic.getLikeCommentList().addAll(listBean.getData());
                    likePersonAdapter.setNewData(currentDynamic.getLikeCommentList());
                    currentDynamic.setExpandComment(true);
                    likeNumText.setText(mContext.getResources().getString(R.string.fold_all_comment));
                } else {
                    ToastUtils.longToast(listBean.getMessage());
                }
            }
        });
    }


    //更新当前正在输入评论的状态字段
    public void closeKeybordAndClearData() {
        // Clears only dynamicId; relatedId and currentDynamic keep their values. It then toggles
        // the input layout through the host.
        ClassDynamicStateFragment.this.dynamicId = "";
        showOrHideInputLayout();
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * 处理事件
     *
     * @param baseEvent baseEvent
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent baseEvent) {
        // Delivered on the main thread. A null event is ignored.
        if (baseEvent == null) {
            return;
        }
        // Only code 17 with the name "CLOSE_KEYBORD" hides the keyboard; every other event is
        // ignored.
        switch (baseEvent.getCode()) {
            case 17:
                //关闭键盘
                if (!TextUtils.isEmpty(baseEvent.getName()) && baseEvent.getName().equals("CLOSE_KEYBORD")) {
                    CommonUtil.hideSoftKeyboard(getActivity());
                }
                break;
        }
    }

    public void pausePlay() {
        // Compares simple class names before casting, so any other host skips the pause.
        if (getActivity().getClass().getSimpleName().equals(ClassDynamicStateActivity.class.getSimpleName())) {
            ((ClassDynamicStateActivity) getActivity()).pausePlay();
        }
    }

    public void refreshDatas() {
        // Same as initData: shows the refresh header and reloads from page 1.
        if (null != refreshLayout) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void share(int position, ShareInfoBean.DataBean rowsBean) {
        // Dialog position 0 maps to channel 1, position 1 to channel 3, and any other position to
        // 0.
        int shareMedia;
        switch (position) {
            case 0:
                shareMedia = 1;
                break;
            case 1:
                shareMedia = 3;
                break;
            default:
                shareMedia = 0;
                break;
        }
        // Posts event 18 to pause playback before sharing; shareResult posts the matching resume.
        EventBus.getDefault().post(new BaseEvent<>(18,
                "PAUSE_PLAY", "", null));
        // The listener is set again on every share so shareResult comes back to this fragment.
        shareHelper.setShareResultListener(this);

        // Type "10000" passes 5 as the last argument and "10001" passes 4. Any other type passes
        // the url in place of the photo and 2 as the last argument, copies the content to the
        // clipboard and shows a toast.
        if ("10000".equals(rowsBean.getType())) {
            shareHelper.directShareOpe(sharePopDialog, rowsBean.getUrl(), rowsBean.getTitle(), rowsBean.getContent(),
                    rowsBean.getPhoto(), rowsBean.getLogo(), shareMedia, 5);

        } else if ("10001".equals(rowsBean.getType())) {
            shareHelper.directShareOpe(sharePopDialog, rowsBean.getUrl(), rowsBean.getTitle(), rowsBean.getContent(),
                    rowsBean.getPhoto(), rowsBean.getLogo(), shareMedia, 4);
        } else {
            shareHelper.directShareOpe(sharePopDialog, rowsBean.getUrl(), rowsBean.getTitle(), rowsBean.getContent(),
                    rowsBean.getUrl(), rowsBean.getLogo(), shareMedia, 2);

            //复制文案
            MyUtils.putCopy(mContext, rowsBean.getContent());
            Toast.makeText(mContext, mContext.getResources().getString(R.string.save_text_to_phone), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void shareResult(boolean isSuccess) {
        // Posts event 19 to resume playback whether or not the share succeeded.
        EventBus.getDefault().post(new BaseEvent<>(19,
                "RESUME_PLAY", "", null));
    }


}
