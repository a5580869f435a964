/*
 * Shows the details of one class notice. initView sets up the toolbar and reads noticeId from the
 * launching bundle, and initData then sends that id through HuRequest. The observer's onNext
 * parses the returned JSON string with fastjson into GetClassNoticeDetailBean and, on code 200,
 * fills in the title, teacher photo and name, time and text. Resource type 1 treats dataUrl as a
 * comma-separated list of up to three images; type 2 treats it as a video address, loads its
 * thumbnail and starts SuperPlayerView through initSuperPlayer. getClassNoticeDetail depends on
 * huRequest and noticeId, which initView sets, and onDestroy resets the player.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.CatalogListBean;
import com.zaldelia.coursepatriarch.beans.GetClassNoticeDetailBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import me.bzcoder.mediapicker.cameralibrary.util.ScreenUtils;

/**
 * 班级通知详情
 */
public class ClassNoticDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_details_title)
    TextView tvDetailsTitle;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_tongzhi_time)
    TextView tvTongzhiTime;
    @BindView(R.id.cl_tongzhi_one_body)
    ConstraintLayout clTongzhiOneBody;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_pic_one)
    ImageView ivPicOne;
    @BindView(R.id.iv_pic_two)
    ImageView ivPicTwo;
    @BindView(R.id.iv_pic_three)
    ImageView ivPicThree;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superPlayerView;
    @BindView(R.id.activity_course_detail_cover_img)
    ImageView activityCourseDetailCoverImg;//点播播放覆盖图片
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.cl_pic_body)
    RelativeLayout clPicBody;
    /**
     * Created in initView. Until then it is null, so an earlier getClassNoticeDetail call throws,
     * and initData's catch logs that.
     */
    private HuRequest huRequest;

    /**
     * Set only for video notices (resource type 2), to the same dataUrl handed to the player;
     * otherwise it stays null.
     */
    private String videoUrl;
    private CatalogListBean.DataBean.CourseBean moRenVideo;
    /**
     * Player configuration built by initSuperPlayer and passed to playWithMode.
     */
    private SuperPlayerModel model;

    /**
     * Read from the bundle key "noticeId", defaulting to 0 when absent, and sent unchanged as the
     * request parameter.
     */
    private int noticeId;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_notic_details);
    }

    @Override
    public void initView() {
        // A failure anywhere in this block is only logged and the activity stays open. For
        // example, if the toolbar setup throws, noticeId keeps its default 0 and the later request
        // asks for notice 0.
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.notice_details), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            //然后获取值
            noticeId = getBundleValueInt("noticeId", 0);

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }


    }

    @Override
    public void initData() {
        try {
            getClassNoticeDetail();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 班级空间-通知详情
     */
    private void getClassNoticeDetail() {
        // The request carries the single key "noticeId".
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("noticeId", noticeId);


        // The response arrives as a raw string and is parsed by hand in onNext. Only onNext is
        // overridden here, so network errors go to BaseObserver's own handling.
        huRequest.getClassNoticeDetail(objectMap, new BaseObserver<String>() {

            @Override
            public void onNext(String s) {
                try {
                    // A null or empty body shows the failure toast and leaves the screen
                    // unchanged.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(ClassNoticDetailsActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    final GetClassNoticeDetailBean bean = JSON.parseObject(s, GetClassNoticeDetailBean.class);

                    if (null == bean) {
                        ToastUtils.longToast(ClassNoticDetailsActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    // Only code 200 fills the views. Any other code shows the server's message
                    // instead.
                    if (bean.getCode() == 200) {
                        // data is used without a check. A 200 response with no data throws on the
                        // next line, and that lands in the catch at the end of this handler.
                        final GetClassNoticeDetailBean.DataBean data = bean.getData();

                        tvDetailsTitle.setText(data.getNoticeTitle());
                        LoadPhotoUtils.loadHeadCircle(ClassNoticDetailsActivity.this
                                , data.getCreateTeacherPhoto(), ivUserIcon);
                        tvClassName.setText(data.getCreateTeacherName());
                        tvTongzhiTime.setText(data.getCreateTime());
                        tvText.setText(data.getNoticeContent());


                        // Type 1 means images and type 2 means video. Any other value shows only
                        // the text fields filled above.
                        if (1 == data.getNoticeResourceType()) {
                            //设置多张图片
                            String dataUrl = data.getDataUrl();
                            if (!TextUtils.isEmpty(dataUrl)) {
                                // dataUrl is comma-separated. For example, "a.jpg,b.jpg" fills
                                // ivPicOne and ivPicTwo and leaves ivPicThree untouched.
                                // String.split drops trailing empty parts, so "a.jpg," counts as
                                // 1. Four or more URLs fill the three views with the first three.
                                String[] split = dataUrl.split(",");
                                switch (split.length) {
                                    case 1:
                                        LoadPhotoUtils.loadPhoto(ClassNoticDetailsActivity.this
                                                , split[0], ivPicOne);
                                        break;
                                    case 2:
                                        LoadPhotoUtils.loadPhoto(ClassNoticDetailsActivity.this
                                                , split[0], ivPicOne);
                                        LoadPhotoUtils.loadPhoto(ClassNoticDetailsActivity.this
                                                , split[1], ivPicTwo);
                                        break;
                                    case 3:
                                    default:
                                        LoadPhotoUtils.loadPhoto(ClassNoticDetailsActivity.this
                                                , split[0], ivPicOne);
                                        LoadPhotoUtils.loadPhoto(ClassNoticDetailsActivity.this
                                                , split[1], ivPicTwo);
                                        LoadPhotoUtils.loadPhoto(ClassNoticDetailsActivity.this
                                                , split[2], ivPicThree);
                                        break;
                                }
                            }

                        } else if (2 == data.getNoticeResourceType()) {
                            //设置视频
                            LoadPhotoUtils.loadPhoto(ClassNoticDetailsActivity.this
                                    , data.getVideoSimpleShowUrl(), ivPicOne);
                            // In the video case dataUrl is the stream address rather than image
                            // URLs. The preview frame from getVideoSimpleShowUrl has just been
                            // loaded into ivPicOne.
                            videoUrl = data.getDataUrl();
                            initSuperPlayer(data.getDataUrl());
                            // Only the video path changes these two views' visibility. Image
                            // notices keep whatever visibility the layout gives them.
                            clPicBody.setVisibility(View.VISIBLE);
                            activityCourseDetailCoverImg.setVisibility(View.GONE);
                        }

                    } else {
                        // The server's message text is shown as it is; nothing on screen is
                        // filled.
                        ToastUtils.longToast(bean.getMessage());
                    }

                } catch (Exception e) {
                    // The whole response handler, including player setup, logs failures and shows
                    // the failure toast. A bad response leaves the screen partly filled.
                    FeiLogUtil.i("fei", e.toString());
                    ToastUtils.longToast(ClassNoticDetailsActivity.this.getResources().getString(R.string.get_data_fail));
                }
            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind in the binding class sets this field to null, so the check avoids calling
        // resetPlayer on a cleared binding.
        if (superPlayerView != null) {
            superPlayerView.resetPlayer();
        }
    }

    @OnClick(R.id.iv_play)
    public void onViewClicked() {
    }

    //初始化播放器
    private void initSuperPlayer(String videoURL) {
        // Builds a plain video-on-demand configuration: not live, no title, and the controller bar
        // not kept always visible. It plays the URL passed in.
        model = new SuperPlayerModel();
        model.videoURL = videoURL;
        model.isVideo = true;//是否视频
        model.isAwayShowControllBar = false;
        model.isCanChange = false;
        model.isAwayShowHolderImage = true;
        model.isShowControllerContainer = true;
        model.isNeedAdjust = false;
        model.isLive = false;
        model.title = "";

        // Full screen width, and a height of 220 dp converted to pixels. showViews below restores
        // the same height.
        model.width = CommonUtil.getScreenWidthPixels(this);
        model.height = CommonUtil.dip2px(this, 220);
        // Captured once here and reused by hideViews each time the player asks to hide surrounding
        // views.
        final int screenHeight = ScreenUtils.getScreenWidth(this);
        // hideViews and showViews switch the player's height between screenHeight and the 220 dp
        // size, always at full parent width. onQuit does nothing.
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
            @Override
            public void onQuit(int mPlayType) {


            }

            @Override
            public void hideViews() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight);
                superPlayerView.setLayoutParams(layoutParams);
            }

            @Override
            public void showViews() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(ClassNoticDetailsActivity.this,220));
                superPlayerView.setLayoutParams(layoutParams);
            }
        });


        //初始化及播放控制
        superPlayerView.playWithMode(model);

        // Hides the fullscreen button inside the small controller after playback starts. If either
        // id is missing, findViewById returns null and the call throws; onNext's catch then shows
        // the failure toast.
        ImageView fullImg = (ImageView) superPlayerView.findViewById(R.id.controller_small).findViewById(R.id.iv_fullscreen);
        fullImg.setVisibility(View.GONE);


    }
}
