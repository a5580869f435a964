/*
 * Shows one notice. initView reads objectId from the launch bundle, sets up the toolbar, and
 * attaches a vertical image list whose adapter is given the activity's images list. initData then
 * requests the notice by that id. On a response with code 200, changeNoticeInfo fills in the
 * author's avatar, name and time and the title and body, then refills the image list with the
 * notice's URLs. An empty or unparsable reply, or any other code, ends in a toast.
 */
package com.zaldelia.coursepatriarch.ui.activity.message;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zaldelia.coursepatriarch.beans.NoticeInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.NoticInfoAdapter;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeInfoActivity extends BaseActivity {

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tvClassFamilyHead)
    TextView tvClassFamilyHead;
    @BindView(R.id.tvMessageTime)
    TextView tvMessageTime;
    @BindView(R.id.cl_person_body)
    ConstraintLayout clPersonBody;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ml_notic_images)
    RecyclerView mlNoticImages;
    private HuRequest huRequest;
    /**
     * Passed to the adapter's constructor and later to setNewData. changeNoticeInfo clears and
     * refills this same list instead of replacing it.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Read from the "objectId" bundle entry and sent as the request's "id" parameter.
     */
    private String id;
    private NoticInfoAdapter noticInfoAdapter;
    private String noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_info);
    }

    @Override
    public void initView() {
        id = getBundleValueString("objectId");
        requestFulScreen(false,true,true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.notice_details), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);
        huRequest = new HuRequest();
        noticInfoAdapter = new NoticInfoAdapter(this, images);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mlNoticImages.setLayoutManager(linearLayoutManager);
        mlNoticImages.setAdapter(noticInfoAdapter);
    }

    @Override
    public void initData() {
        getNoticeInfo();
    }

    @Override
    public void onClick(View v) {

    }

    private void getNoticeInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        huRequest.getNoticeInfo(params, new BaseObserver<String>() {
            @Override
            public void onNext(String t) {
                // An empty body and a null parse result both show the generic failure toast; only
                // code 200 leads to changeNoticeInfo.
                if (TextUtils.isEmpty(t)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                NoticeInfoBean noticeInfoBean = JSON.parseObject(t, NoticeInfoBean.class);
                if (noticeInfoBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                if (noticeInfoBean.getCode() == 200) {
                    changeNoticeInfo(noticeInfoBean);
                } else {
                    ToastUtils.longToast(noticeInfoBean.getMessage());
                }
            }
        });
    }

    /**
     * Requires getData() to be non-null. Nothing here catches errors, so a null data object throws
     * at the photo load before any view changes.
     */
    public void changeNoticeInfo(NoticeInfoBean noticeInfoBean) {
        NoticeInfoBean.DataBean dataBean = noticeInfoBean.getData();
        LoadPhotoUtils.loadPhotoCircle(this,dataBean.getPhoto(),ivUserIcon);
        tvClassFamilyHead.setText(dataBean.getCreateName());
        tvMessageTime.setText(dataBean.getCreateTime());
        tvTitle.setText(dataBean.getTitle());
        tvText.setText(dataBean.getContent());

        // Clearing first makes a repeated response replace the images instead of appending to
        // them. For example, a notice with three images followed by one whose URL list is null
        // leaves the list empty.
        if (images.size() > 0) images.clear();
        if (dataBean.getUrl() != null) {
            images.addAll(dataBean.getUrl());
        }
        // Passes the refilled list so the adapter shows the new image URLs.
        noticInfoAdapter.setNewData(images);
    }
}
