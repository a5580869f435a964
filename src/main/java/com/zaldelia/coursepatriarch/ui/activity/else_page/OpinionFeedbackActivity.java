/*
 * Shows a feedback form where the user types text, attaches up to three images and submits both to
 * the server. photList is shared by reference with PhotoAdapter and holds image entries plus a
 * trailing "ADD_IMAGE" marker entry. The adapter's addImageOpe callback starts the upload helper's
 * permission step, onGrantedPermission opens the picker, and the three-argument onPictureUrl
 * splices the returned addresses in ahead of the marker. The confirm button rejects empty text,
 * then sendRequest posts the text and the comma-joined images through HuRequest. On code 200 it
 * shows a dialog that closes the page after 1.5 seconds.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.photo.PhotoUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.ui.adapter.PhotoAdapter;
import com.zaldelia.coursepatriarch.utils.upload.UploadPictureUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 意见反馈的页面
 * */
public class OpinionFeedbackActivity extends BaseActivity implements UploadPictureUtils.PictureUrlCallback {
    @BindView(R.id.activity_opinion_feedback_edit)
    CustomEditText feedbackEdit;
    @BindView(R.id.activity_opinion_feedback_text_num_text)
    AppCompatTextView numText;
    @BindView(R.id.activity_opinion_feedback_imgs_recycer_view)
    RecyclerView imgRecyclerView;
    /**
     * Created with the activity on the main thread, so the delayed close in showDialogAtSuccess
     * runs on that thread.
     */
    private Handler handler = new Handler();
    private HuRequest huRequest;
    private PhotoAdapter photoAdapter;
    /**
     * Caps the image list; it is given to the adapter, limits how many more the picker may return,
     * and decides when the "ADD_IMAGE" marker is dropped.
     */
    private int maxSelectPhotoNumber = 3;// 最多能够上传的图片的数量
    /**
     * Shared by reference with photoAdapter, so each change here is followed by a notify call;
     * while fewer than maxSelectPhotoNumber images are held, the last entry is the "ADD_IMAGE"
     * marker.
     */
    private List<String> photList = new ArrayList<>();// 图片的集合
    private UploadPictureUtils mUploadPictureUtils;// 图片上传工具类

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_opinion_feedback_layout);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.opinion_feedback), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        adaptiveTitleBar(mCustomToolbar);
        huRequest = new HuRequest();

        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; the counter shows the length over a fixed
                // 500, so 12 characters gives "12/500".
                String text = feedbackEdit.getText().toString();
                int num = 0;
                if (!TextUtils.isEmpty(text)) {
                    num = text.length();
                }
                numText.setText(num + "/500");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created before the grid, because the adapter's add callback and onGrantedPermission both
        // use this helper.
        mUploadPictureUtils = new UploadPictureUtils(this, 0, this);
        initPhotoImageRecyclerView();
    }

    /*
     * 初始化展示图片的适配器
     * */
    private void initPhotoImageRecyclerView() {
        // Seeds the empty list with the "ADD_IMAGE" marker, so the grid starts with one entry.
        getPhotoList(photList);
        photoAdapter = new PhotoAdapter(this, photList, maxSelectPhotoNumber, new PhotoAdapter.OnPhotoListener() {
            @Override
            public void addImageOpe() {
                // Picking begins with the helper's permission step; onGrantedPermission is where
                // the picker is opened.
                mUploadPictureUtils.setPermission();
            }
        });
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = photList;
                if (data == null) {
                    return;
                }
                /* 删除选择的图片 */
                if (data.size() > 1) {
                    boolean markerAdded = false;
                    data.remove(position);
                    if (data.size() < maxSelectPhotoNumber) {
                        if (data != null && data.size() > 0 && !data.get(data.size() - 1).equals("ADD_IMAGE")) {
                            data.add("ADD_IMAGE");
                            markerAdded = true;
                        }
                    }
                    // Notifications follow the list edits in order: the removal first, then the
                    // appended marker at the end, then a rebind from position onward so later
                    // cells get their new positions.
                    photoAdapter.notifyItemRemoved(position);
                    if (markerAdded) {
                        photoAdapter.notifyItemInserted(data.size() - 1);
                    }
                    photoAdapter.notifyItemRangeChanged(position, data.size());
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imgRecyclerView.setLayoutManager(gridLayoutManager);
        imgRecyclerView.setNestedScrollingEnabled(false);
        imgRecyclerView.setAdapter(photoAdapter);
    }

    private List<String> getPhotoList(List<String> imgList) {
        // Adds the marker only to an existing empty list; a non-empty or null list is returned as
        // is.
        if (imgList != null && imgList.size() <= 0) {
            imgList.add("ADD_IMAGE");
        }
        return imgList;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.activity_opinion_feedback_confirm_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_opinion_feedback_confirm_btn:
                // Only blank text is rejected; images are optional.
                String opinionFeedback = feedbackEdit.getText().toString();
                if (TextUtils.isEmpty(opinionFeedback)) {
                    ToastUtils.longToast(resources.getString(R.string.please_input_feedback_content));
                    return;
                }
                sendRequest();
                break;
        }
    }

    // 提交反馈
    private void sendRequest() {
        String userId = preferenceUtils.getUserId();
        String opinionFeedback = feedbackEdit.getText().toString();
        // Built from the current list, so the marker and any empty entries are left out of the
        // request.
        String images = getPhotoString(photList);

        Map<String, Object> requestMap = new HashMap<>();
        // A missing user id is sent as an empty string rather than null.
        requestMap.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        requestMap.put("source", "1");
        requestMap.put("content", opinionFeedback);
        requestMap.put("images", images);
        huRequest.addFeedback(requestMap, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                // An empty body, or one that does not parse to a BaseBean, counts as failure;
                // otherwise only code 200 is success, and any other code shows the server's
                // message.
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(resources.getString(R.string.feedback_fail));
                    return;
                }

                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (baseBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.feedback_fail));
                    return;
                }

                int code = baseBean.getCode();
                if (code == 200) { // 反馈成功
                    showDialogAtSuccess(resources.getString(R.string.feedback_success));
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    /*
     * 拼接上传的图片地址，以逗号分隔
     * */
    private String getPhotoString(List<String> photoImgList) {
        // Joins the non-empty entries other than the marker with commas and trims the final comma,
        // so [a, b, ADD_IMAGE] gives "a,b"; a null or empty list, or one holding only the marker,
        // gives an empty string.
        if (photoImgList != null && photoImgList.size() > 0) {
            StringBuilder photoStr = new StringBuilder();
            for (int i = 0; i < photoImgList.size(); i++) {
                boolean isString = true;
                if (TextUtils.isEmpty(photoImgList.get(i))) {
                    isString = false;
                }

                if ("ADD_IMAGE".equals(photoImgList.get(i))) {
                    isString = false;
                }

                if (isString) {
                    photoStr.append(photoImgList.get(i)).append(",");
                }
            }
            String img = photoStr.toString();
            if (TextUtils.isEmpty(img)) {
                return "";
            } else {
                if (img.endsWith(",")) {
                    img = img.substring(0, img.length() - 1);
                }
                return img;
            }
        } else {
            return "";
        }
    }

    private void showDialogAtSuccess(String message) {
        final IvTvDialog dialog = new IvTvDialog();
        // Not cancelable, so the user cannot dismiss it early; after 1500 ms the runnable
        // dismisses it and closes the page.
        dialog.setCancelable(false);
        dialog.showDialog(getSupportFragmentManager(), message, true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        }, 1500);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGrantedPermission(@NonNull List<String> grantPermissions) {
        // 进入到了相册
        PhotoUtils photoUtils = PhotoUtils.getInstance(this);
        // Asks for the slots still free, counting one entry as the marker: [ADD_IMAGE] allows 3 -
        // 0 = 3, and [a, ADD_IMAGE] allows 3 - 1 = 2.
        photoUtils.choicePhoto(mUploadPictureUtils.getHandler(), maxSelectPhotoNumber - (photList.size() - 1));
    }

    @Override
    public void onPictureFile(List<File> pictureFiles) {

    }

    @Override
    public void onPictureUrl(String data, List<String> pictureUrls) {

    }

    /*
     * 图片上传成功之后的操作
     * */
    @Override
    public void onPictureUrl(String imgUrls, List<String> pictureUrls, List<String> tailorImgs) {
        // A single-entry list is taken to be just the marker, so the addresses go in front of it;
        // otherwise they go just before the last entry. Example: [a, ADD_IMAGE] plus [b, c]
        // becomes [a, b, c, ADD_IMAGE]; size 4 is over 3, so the marker is removed, leaving [a, b,
        // c].
        List<String> localImagePaths = photList;
        if (localImagePaths.size() == 1) {
            localImagePaths.addAll(0, pictureUrls);
        } else if (localImagePaths.size() <= maxSelectPhotoNumber) {
            localImagePaths.addAll(localImagePaths.size() - 1, pictureUrls);
        }
        if (localImagePaths.size() > maxSelectPhotoNumber) {
            localImagePaths.remove("ADD_IMAGE");
        } else {
            if (localImagePaths != null && localImagePaths.size() > 0 && !localImagePaths.get(localImagePaths.size() - 1).equals("ADD_IMAGE")) {
                localImagePaths.add("ADD_IMAGE");
            }
        }
        // A full refresh, because one call may both insert entries and remove or append the
        // marker.
        photoAdapter.notifyDataSetChanged();
    }
}
