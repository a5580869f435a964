/*
 * Shows the schools a parent follows in a pull-to-refresh list and lets the parent switch the
 * active school or unfollow one. initView wires up the toolbar, the list and the click handlers,
 * and initData reads the saved user and starts the first load. Loading, switching and unfollowing
 * each send a request through HuRequest. Each response callback edits the one shared
 * selectSchoolList in place and then notifies the adapter. A successful switch also stores the new
 * mechanismId in the saved user info and posts a refresh event on the default EventBus.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.SelectSchoolListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.followSchoolPhoneActivity;
import com.zaldelia.coursepatriarch.ui.adapter.SelectSchoolAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.GetMeInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectSchoolActivity extends BaseActivity {
    @BindView(R.id.rlv_select_school_list)
    RecyclerView rlvSelectSchoolList;
    @BindView(R.id.srl_select_school)
    SmartRefreshLayout srlSelectSchool;


    /**
     * Singleton request helper assigned in initView; all three network calls in this class go
     * through it.
     */
    private HuRequest huRequest;

    /**
     * This is the backing list handed to SelectSchoolAdapter. The callbacks clear and refill this
     * same instance, so assigning a new list to the field would leave the adapter showing the old
     * one.
     */
    private List<SelectSchoolListBean.DataBean> selectSchoolList = new ArrayList<>();
    private SelectSchoolAdapter schoolAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Saved user, assigned in initData; selectSchool reads its id and writes the chosen
     * mechanismId back into it.
     */
    private UserInfoBean.DataBean userInfo;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_school);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);

        mCustomToolbar.setToolbarDefault(resources.getString(R.string.follow_school_list),
                resources.getString(R.string.follow_school_jia), true);
        mCustomToolbar.setRightColor(resources.getColor(R.color.color_15be76));
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        // The return button closes the screen, and the right-hand toolbar text opens the
        // follow-school screen.
        mCustomToolbar.setViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.returnBtn:
                        finish();
                        break;
                    case R.id.mToolbarRightText:
                        showActivity(followSchoolPhoneActivity.class);
                        break;
                }
            }
        });

        huRequest = HuRequest.getInstance();

        mLayoutManager = new LinearLayoutManager(this);
        rlvSelectSchoolList.setLayoutManager(mLayoutManager);
        rlvSelectSchoolList.setHasFixedSize(true);
        schoolAdapter = new SelectSchoolAdapter(SelectSchoolActivity.this, this, selectSchoolList);
        rlvSelectSchoolList.setAdapter(schoolAdapter);

        // Pull-down and pull-up both reload the whole list from scratch. finishRefresh(1000) and
        // finishLoadMore(1000) close the indicator after a one-second delay instead of waiting for
        // the response.
        srlSelectSchool.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                srlSelectSchool.finishRefresh(1000);
                initSelectListView();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                srlSelectSchool.finishLoadMore(1000);
                initSelectListView();

            }
        });

        // A click on a child view of a row unfollows that row, using the row's id rather than its
        // mechanismId.
        schoolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                removeConcerns(selectSchoolList.get(position).getId(), position);
            }
        });
        // A click on the row itself makes that row's mechanismId the active school.
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectSchool(selectSchoolList.get(position).getMechanismId());
            }
        });
    }

    @Override
    public void initData() {
        // Must be set before any row click, because selectSchool dereferences userInfo.
        userInfo = preferenceUtils.getUserInfo();

        //初始化选择学校列表
        initSelectListView();
    }



    /**
     * Sends parentId and the chosen mechanismId. A code-200 response carries a fresh list that
     * replaces selectSchoolList, with its first element flagged as selected.
     */
    private void selectSchool(int schoolId) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", userInfo.getId());
        map.put("mechanismId", schoolId);
        huRequest.putSelectSchool(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // An empty body or a null parse result shows the "get data fail" toast; a
                    // parse exception goes to the catch below instead.
                    final SelectSchoolListBean selectSchoolListBean = JSON.parseObject(s, SelectSchoolListBean.class);
                    if (null == selectSchoolListBean) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (selectSchoolListBean.getCode() == 200) {//成功后的处理
                        // The list is cleared on any 200 response, including one with no data.
                        if (null != selectSchoolList && selectSchoolList.size() > 0) {
                            selectSchoolList.clear();
                        }
                        List<SelectSchoolListBean.DataBean> dataBeans = selectSchoolListBean.getData();
                        if (null != dataBeans && dataBeans.size() > 0) {
                            // Only the first returned item gets the selected flag; the others keep
                            // whatever the parser set.
                            dataBeans.get(0).setSelect(true);
                            selectSchoolList.addAll(dataBeans);
                            schoolAdapter.notifyDataSetChanged();

                            // The save and the event happen only when the response has at least
                            // one item; an empty result leaves the stored mechanismId unchanged.
                            userInfo.setMechanismId(schoolId);

                            //保存选中的学校并通知班级圈刷新
                            preferenceUtils.setUserInfo(userInfo);
                            EventBus.getDefault().post(new BaseEvent<>(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
                        }
                    } else {
                        // Any non-200 code shows the server's message exactly as returned.
                        ToastUtils.longToast(selectSchoolListBean.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged under the tag "fei", so the user sees no
                    // toast for them.
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Fetches the followed-school list with an empty parameter map and rebuilds selectSchoolList
     * the same way selectSchool does, flagging the first item as selected.
     */
    private void initSelectListView() {
        HashMap<String, Object> map = new HashMap<>();
        huRequest.getSelectList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    final SelectSchoolListBean selectSchoolListBean = JSON.parseObject(s, SelectSchoolListBean.class);
                    if (null == selectSchoolListBean) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (selectSchoolListBean.getCode() == 200) {//成功后的处理
                        if (null != selectSchoolList && selectSchoolList.size() > 0) {
                            selectSchoolList.clear();
                        }
                        List<SelectSchoolListBean.DataBean> dataBeans = selectSchoolListBean.getData();
                        if (null != dataBeans && dataBeans.size() > 0) {
                            dataBeans.get(0).setSelect(true);
                            selectSchoolList.addAll(dataBeans);
                        }
                        // The adapter is notified even when no data came back, so an empty result
                        // clears the rows on screen.
                        schoolAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.longToast(selectSchoolListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * id is the row's id, not a mechanismId. On success the row with that id is removed locally
     * instead of reloading, and then GetMeInfo refreshes the user's school list.
     */
    public void removeConcerns(final int schoolId, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", schoolId);
        huRequest.removeConcerns(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    final IsOkBean isOkBean = JSON.parseObject(s, IsOkBean.class);
                    if (null == isOkBean) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (isOkBean.getCode() == 200) {//成功后的处理
                        // Removes the first row whose id matches, searching by id rather than by
                        // position, so the right row goes even if the list was rebuilt while the
                        // request was in flight. If nothing matches, nothing is removed, but the
                        // toast and the refresh below still run.
                        for (int i = 0; i < selectSchoolList.size(); i++) {
                            if (selectSchoolList.get(i).getId() == schoolId) {
                                selectSchoolList.remove(i);
                                break;
                            }
                        }
                        schoolAdapter.notifyDataSetChanged();
                        ToastUtils.longToast(getResources().getString(R.string.un_follow_school_success));//取关学校成功
                        GetMeInfo.getMeInfoShuaXinSchoollist(SelectSchoolActivity.this);
                    } else {
                        ToastUtils.longToast(isOkBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }

            }
        });
    }


    @Override
    public void onClick(View v) {

    }
}
