/*
 * Shows a paged, pull-to-refresh list of either personal messages or class notices, chosen by the
 * "pageType" bundle value. Refresh and load-more gestures call requestDatas, which picks one of
 * two endpoints; both replies go through the same handleResult, which merges the items into the
 * list shared with the adapter, rolls back the page number on failure and toggles the empty view.
 * The adapter calls jumpActivity on a tap: unread items are first marked read on the server, and
 * navigation runs only after that succeeds. For class notices, the filter bar opens popups that
 * call back into reSearchDatas, which stores the new filters and triggers a refresh.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.MessageListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.activity.message.NoticeInfoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.NoticeNewListAdapter;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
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

/**
 * 我的消息页面
 * 我的通知页面
 */

public class MyMessageActivity extends BaseActivity {

  @BindView(R.id.my_message_recycer_view) RecyclerView recyclerView;
  @BindView(R.id.my_message_refresh_layout) SmartRefreshLayout refreshLayout;

  @BindView(R.id.common_empty_view) FrameLayout emptyView;
  @BindView(R.id.empty_view_no_data_text) AppCompatTextView noDataText;
  private HuRequest huRequest;

  /**
   * One-based page index. Load-more increments it before the request, and handlePageValue undoes
   * that if the request fails.
   */
  private int page = 1;
  /**
   * The adapter receives this same list instance, so it must only be cleared and appended in
   * place, never reassigned.
   */
  private List<MessageListBean.DataBean> messageDatas = new ArrayList<>();

  private String classId;// 0: 全部班级
  private int isRead = -1;// 0:未读  1：已读
  private int timeId = 1;// 1:最近48小时 2: 更早
  private int pageType; // 0：我的消息页面   1：我的通知页面

  private NoticeNewListAdapter adapter;
  /**
   * Replaced by each successful response and passed to the class filter popup; it is null until
   * the first successful load.
   */
  private List<MessageListBean.ClassBean> classList;

  @BindView(R.id.ll_class_title) LinearLayout llClassTitle;//班级-->选择班级，已读未读，更早，类型-->选择类型的布局

  @BindView(R.id.ll_class) LinearLayout llClass;//班级（姓名）
  @BindView(R.id.tv_class_name) TextView tvClassName;//班级
  @BindView(R.id.iv_class_icon) ImageView ivClassIcon;//图标

  @BindView(R.id.ll_time) LinearLayout llTime;//已读未读，更早
  @BindView(R.id.tv_time_name) TextView tvTimeName;//已读未读
  @BindView(R.id.iv_time_icon) ImageView ivTimeIcon;//图标

  @BindView(R.id.ll_type) LinearLayout llType;//类型（全部类型）
  @BindView(R.id.tv_type_name) TextView tvTypeName;//类型（全部类型）
  @BindView(R.id.iv_type_icon) ImageView ivTypeIcon;//图标

  @BindView(R.id.iv_pop_empty) ImageView iv_pop_empty;//图标

  /**
   * Sum of the toolbar height and filter-bar height, added once each by the layout listeners in
   * initView. For example, a 150px toolbar and a 120px bar give 270. It stays 0 or partial until
   * both have been laid out.
   */
  private int popHight = 0;//弹框的高度

  @Override public void setContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_message_layout);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void initView() {
    huRequest = new HuRequest();
    requestFulScreen(false, true, true);
    // A missing "pageType" defaults to 0, the personal message page.
    pageType = getBundleValueInt("pageType", 0);//0：我的消息页面   1：我的通知页面
    classId = "0";//0:所有班级
    String title = resources.getString(R.string.message_nofity);
    // Only class notices show the filter bar; on the message page it keeps its layout visibility.
    if (pageType == 1) {
      title = resources.getString(R.string.class_nofity);
      llClassTitle.setVisibility(View.VISIBLE);
    }
    noDataText.setText(getResources().getString(R.string.my_message_no_data_hit));
    mCustomToolbar.setToolbarDefault(title, true);
    mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
    initRefreshLayout();
    initRegionRecyclerView();
    // Each listener removes itself on its first callback, so each height is added to popHight only
    // once; without the removal, every later layout pass would keep growing the value.
    mCustomToolbar.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            mCustomToolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            popHight += mCustomToolbar.getMeasuredHeight();
          }
        });

    llClassTitle.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            llClassTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            popHight += llClassTitle.getMeasuredHeight();
          }
        });

    // Tapping the overlay image hides it; the filter clicks below make it visible while a popup is
    // open.
    iv_pop_empty.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        iv_pop_empty.setVisibility(View.GONE);
      }
    });
  }

  /**
   * 初始化SmartRefreshLayout
   */
  private void initRefreshLayout() {
    refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, whatever was loaded before.
        page = 1;
        requestDatas(page, LOAD_WAY_REFRESH, pageType);
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before the request. If page 2 fails, handlePageValue brings it
        // back to 1, so the next load-more asks for page 2 again.
        page++;
        requestDatas(page, LOAD_WAY_LOADMORE, pageType);
      }
    });
  }

  /**
   * 加载列表
   */
  private void initRegionRecyclerView() {
    adapter = new NoticeNewListAdapter(this, messageDatas);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(adapter);
  }

  /**
   * 跳转页面后，修改对应是否已读的消息
   */
  public void jumpActivity(MessageListBean.DataBean dataBean, int position) {
    // An item whose isRead is anything other than 1 goes through the mark-read request first. If
    // that request fails, or returns a code other than 200, the user stays on this page.
    if (dataBean == null) return;
    if (dataBean.getIsRead() != 1) {//如果未读，则设置已读，然后回调，再跳转页面
      changeReadState(dataBean, position);
    } else {
      pageTurn(dataBean);
    }
  }

  /**
   * 跳转消息页面
   */
  private void myMessageJumpPage(MessageListBean.DataBean dataBean) {
    Bundle bundle = new Bundle();
    // Type codes without a case, such as 7 or 9, open nothing. Case 5 also finishes this activity
    // after starting MainActivity.
    switch (dataBean.getType()) {
      case 1:// 报名支付成功
      case 2:// 失败
      case 3:// 审核通过
      case 4:// 审核不通过
        bundle.putString("orderId", dataBean.getRelatedId() + "");
        showActivity(OrderDetailActivity.class, bundle);
        break;
      case 5:// 系统通知
        bundle.putInt("tabPosition", 2);
        bundle.putBoolean("isHandPosition", true);
        bundle.putString("fromClass", MyMessageActivity.class.getSimpleName());
        showActivity(MainActivity.class, bundle);
        finish();
        break;
      case 6:// banner列表
        bundle.putInt("WEB_PAGE_TYPE", 9);
        bundle.putString("objectId", dataBean.getRelatedId() + "");
        showActivity(CommonWebActivity.class, bundle);
        break;
      case 8:// 微课
        // 判断视频 还是 音频
        bundle.putBoolean("isAudio", !(dataBean.getLectureWay() == 2 //视频
            || dataBean.getLectureWay() == 3));//音频
        bundle.putInt("courseType", 1);//courseType（1:赛事，2：线下课，3：线上课，4：直播，5：微课）
        bundle.putString("courseId", dataBean.getRelatedId() + "");
        bundle.putString("mechanismId",
            dataBean.getMechanismId() <= 0 ? "" : dataBean.getMechanismId() + "");
        showActivity(CourseDetailActivity.class, bundle);
        break;
      case 10:// 成长记录h5页面
        bundle.putInt("WEB_PAGE_TYPE", 2);//打开成长记录h5页面
        bundle.putString("WEB_PAGE_LINK", dataBean.getLink() + "");
        showActivity(CommonWebActivity.class, bundle);
        break;
      case 11://进入通知详情
        bundle.putInt("WEB_PAGE_TYPE", 10);//成长记录通知
        bundle.putString("objectId", dataBean.getId() + "");//详情接口，传id
        showActivity(NoticeInfoActivity.class, bundle);
        break;
    }
  }

  /**
   * 外部接口，重置参数，重新刷新列表
   */
  public void reSearchDatas(String classId, int isRead, int timeId, int filterIndex, String name) {
    // The page is reset before autoRefresh, which fires the refresh listener and therefore
    // requestDatas, so the new filter values must be stored first.
    page = 1;
    this.classId = classId;
    this.isRead = isRead;
    this.timeId = timeId;
    if (refreshLayout != null) {//自动刷新
      refreshLayout.autoRefresh();
    }
    // filterIndex chooses which header label shows the chosen name: 0 is class, 1 is time/read
    // state, 2 is type. Any other index changes no label.
    switch (filterIndex) {
      case 0:
        tvClassName.setText(name);
        break;
      case 1:
        tvTimeName.setText(name);
        break;
      case 2:
        tvTypeName.setText(name);
        break;
    }
  }

  /**
   * 请求接口
   */
  private void requestDatas(int currentPage, int loadWay, int pageType) {
    //用户id
    String userId = preferenceUtils.getUserId();

    Map<String, Object> params = new HashMap<>();
    params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);// 用户id
    params.put("current", currentPage);// 当前页数
    // The page size is fixed at 20 for both endpoints.
    params.put("size", 20);// 每页返回个数
    params.put("state", "1");//消息状态：0未交付，1已交付，2已读

    // The class, read-state and time filters are sent only to the class-notice endpoint; the
    // message endpoint gets just user, page, size and state.
    if (pageType == 1) {//班级通知
      params.put("classId", TextUtils.isEmpty(classId) ? "" : classId);// 班级id
      params.put("isRead", isRead);// 0:未读  1：已读
      params.put("timeId", timeId);// 1:最近48小时 2: 更早
      noticeClassReadList(params, loadWay);
    } else {//我的消息
      getUserMessageApiList(params, loadWay);
    }
  }

  /**
   * The loadWay passed in is kept by the observer, so the reply knows whether to replace or
   * append.
   */
  private void noticeClassReadList(Map<String, Object> params, int loadWay) {
    huRequest.noticeClassReadList(params, new BaseObserver<String>() {
      @Override public void onNext(String jsonStr) {
        handleResult(jsonStr, loadWay);
      }
    });
  }

  private void getUserMessageApiList(Map<String, Object> params, int loadWay) {
    huRequest.getUserMessageApiList(params, new BaseObserver<String>() {
      @Override public void onNext(String jsonStr) {
        handleResult(jsonStr, loadWay);
      }
    });
  }

  /**
   * 分别处理班级通知和消息通知，请求接口返回的结果
   */
  private void handleResult(String jsonStr, int loadWay) {
    // Three failures lead to the same rollback: an empty reply, a reply that parses to null, or a
    // code other than 200. Each shows a toast and calls handlePageValue. Every path, success or
    // failure, then ends the spinner and updates the empty view.
    if (TextUtils.isEmpty(jsonStr)) {
      ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
      handlePageValue(loadWay);
    } else {
      MessageListBean bean = JSON.parseObject(jsonStr, MessageListBean.class);
      if (bean == null) {
        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
        handlePageValue(loadWay);
      } else {
        if (bean.getCode() == 200) {
          // The old items are cleared only on a successful refresh, so after a failed refresh the
          // previous list stays on screen.
          if (loadWay == LOAD_WAY_REFRESH) {
            if (messageDatas != null && messageDatas.size() > 0) {
              messageDatas.clear();
              adapter.notifyDatasetChanged();
            }
          }
          MessageListBean.SubDataBean subDataBean = bean.getData();

          if (subDataBean != null) {
            List<MessageListBean.DataBean> tempList = subDataBean.getList();
            // A successful page with no items changes nothing in the list and keeps the page
            // number as incremented.
            if (tempList != null && tempList.size() > 0) {
              messageDatas.addAll(tempList);
              adapter.notifyDatasetChanged();
            }
            classList = subDataBean.getClassList();
          }
        } else {
          ToastUtils.longToast(bean.getMessage());
          handlePageValue(loadWay);
        }
      }
    }
    closeRefreshOrLoad();
    showOrHideEmptyView(messageDatas, emptyView);
  }

  /**
   * The empty view is visible when the list is null or empty, and gone otherwise.
   */
  private void showOrHideEmptyView(List emptyDatas, View view) {
    if (emptyDatas != null && emptyDatas.size() > 0) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Both animations are finished because callers do not track whether a refresh or a load-more
   * started the request.
   */
  private void closeRefreshOrLoad() {
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    }
  }

  /**
   * 处理页码
   */
  private void handlePageValue(int loadWay) {
    // A failed refresh goes back to page 1, and a failed load-more drops by one. For example, a
    // failed load of page 3 leaves page at 2.
    if (loadWay == LOAD_WAY_REFRESH) {
      page = 1;
    } else {
      page--;
    }
  }

  /**
   * 加载数据
   */
  @Override
  public void initData() {
    // The first load comes from the refresh listener triggered by autoRefresh, not from a direct
    // request.
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
    }
  }

  /**
   * 设置已读状态
   */
  private void changeReadState(MessageListBean.DataBean dataBean, int position) {
    if (dataBean == null) return;
    Map<String, Object> params = new HashMap<>();
    // Class notices are marked read with their id plus the user id, and personal messages with
    // just their id as "messageId".
    if (pageType == 1) {//班级通知(班级通知消息id)
      String userId = preferenceUtils.getUserId();
      params.put("id", dataBean.getId());//班级通知消息id
      params.put("userId", TextUtils.isEmpty(userId) ? "" : "" + userId);
      huRequest.noticeClassSetRead(params, new BaseObserver<String>(this, true) {
        @Override public void onNext(String jsonStr) {
          handleResult(dataBean, jsonStr, position);
        }
      });
    } else {
      params.put("messageId", dataBean.getId());//消息id
      huRequest.getUserMessageMessageIdApiList(params, new BaseObserver<String>(this, true) {
        @Override public void onNext(String jsonStr) {
          handleResult(dataBean, jsonStr, position);
        }
      });
    }
  }

  private void handleResult(MessageListBean.DataBean dataBean, String jsonStr, int position) {
    // An empty or unparsable reply ends the flow silently, with no toast and no navigation.
    if (TextUtils.isEmpty(jsonStr)) return;
    BaseBean baseBean = JSON.parseObject(jsonStr, BaseBean.class);
    if (baseBean == null) return;
    if (baseBean.getCode() == 200) {
      // The item is marked read locally and only its own row is redrawn before leaving the page,
      // so the list is already correct when the user comes back.
      dataBean.setIsRead(1);
      adapter.notifyItemChanged(position);
      pageTurn(dataBean);
    }
  }

  /**
   * 跳转详情
   */
  private void pageTurn(MessageListBean.DataBean dataBean) {
    // Every page type other than 1 uses the per-type routing in myMessageJumpPage, and class
    // notices always open the notice detail.
    if (pageType != 1) {//我的消息
      myMessageJumpPage(dataBean);
    } else {//班级通知
      toClassNotifyDetail(dataBean.getId() + "");
    }
  }

  /**
   * 班级通知详情
   */
  private void toClassNotifyDetail(String objectId) {
    Bundle bundle = new Bundle();
    bundle.putInt("WEB_PAGE_TYPE", 10);//成长记录通知
    bundle.putString("objectId", objectId);//详情接口，传id
    showActivity(NoticeInfoActivity.class, bundle);
  }

  public void deleteFansMessage(String ids, int position) {
  }

  @Override public void onClick(View v) {

  }

  /**
   * Each filter opens its popup anchored under the filter bar, offset by popHight and given the
   * current filters. The popup can then report a choice through reSearchDatas. The time and type
   * filters share one popup method, told apart by the index 0 or 1.
   */
  @OnClick({ R.id.ll_class, R.id.ll_time, R.id.ll_type }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_class://班级
        PopWindowUtil.initNoticClassWindow(this, llClassTitle, classList, popHight, iv_pop_empty,
            classId, isRead, timeId);
        // All three headers are reset first, so only the tapped one ends up highlighted.
        changeColor();
        tvClassName.setTextColor(getResources().getColor(R.color.color_229578));
        ivClassIcon.setImageResource(R.mipmap.notic_shouqi);
        iv_pop_empty.setVisibility(View.VISIBLE);
        break;
      case R.id.ll_time://已读未读
        PopWindowUtil.initNoticTimePopWindow(this, llClassTitle, 0, popHight, iv_pop_empty, classId,
            isRead, timeId);
        changeColor();
        tvTimeName.setTextColor(getResources().getColor(R.color.color_229578));
        ivTimeIcon.setImageResource(R.mipmap.notic_shouqi);
        iv_pop_empty.setVisibility(View.VISIBLE);
        break;
      case R.id.ll_type://类型
        PopWindowUtil.initNoticTimePopWindow(this, llClassTitle, 1, popHight, iv_pop_empty, classId,
            isRead, timeId);
        changeColor();
        tvTypeName.setTextColor(getResources().getColor(R.color.color_229578));
        ivTypeIcon.setImageResource(R.mipmap.notic_shouqi);
        iv_pop_empty.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Puts all three filter headers back to the default text colour and the drop-down icon.
   */
  public void changeColor() {
    tvClassName.setTextColor(getResources().getColor(R.color.color_333333));
    ivClassIcon.setImageResource(R.mipmap.notic_xiala);

    tvTimeName.setTextColor(getResources().getColor(R.color.color_333333));
    ivTimeIcon.setImageResource(R.mipmap.notic_xiala);

    tvTypeName.setTextColor(getResources().getColor(R.color.color_333333));
    ivTypeIcon.setImageResource(R.mipmap.notic_xiala);
  }
}
