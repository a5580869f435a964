/*
 * Runs a screen for writing a class-circle post: up to 500 characters of text, up to nine pictures
 * or one video, and a choice of which classes may see it. initView builds the toolbar, the
 * visibility popup, the media picker, the photo grid, the emoji widget and a layout listener that
 * tracks the soft keyboard, and initData then loads the class list into the popup. Picked media
 * goes from onActivityResult to PictureUtils, which returns uploaded URLs through onPictureUrl to
 * mUIHandler and then to the grid adapter. For a video, the first frame is uploaded as a cover,
 * and its URL is kept in videoPicUrl. The publish button gathers the text, the groupId built in
 * the popup and the adapter's picture string, and SendDongTai turns them into the post request.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GetMyClassListBean;
import com.zaldelia.coursepatriarch.beans.PublishDynamicRequest;
import com.zaldelia.coursepatriarch.beans.UploadPictureBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenUtils;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.common.view.dialog.LoadingDialog;
import com.zaldelia.coursepatriarch.ui.activity.else_page.VideoPlayActivity;
import com.zaldelia.coursepatriarch.ui.adapter.DongTaiPhotoAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.DongtaiCanSeeAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.MyVideoCommentAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.MyUtils;
import com.zaldelia.coursepatriarch.utils.PictureUtils;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements two callbacks: child-view taps inside the photo grid, and the list of uploaded
 * picture URLs that PictureUtils reports back.
 */
public class PublishDynamicActivity extends BaseActivity implements  BaseQuickAdapter.OnItemChildClickListener,PictureUtils.PictureUrlListener{

    /****************************表情******************************/
    private EmojiWidget emojiWidget;
    /**表情**/
    private static final int ON_EMOJI_CHANGE= 193;
    private DongtaiCanSeeAdapter canSeeAdapter;
    private HuRequest huRequest;
    private MyVideoCommentAdapter commentDetailsAdapter;
    /*************************************************************/

    @BindView(R.id.etDynamicContent)
    CustomEditText mEtDynamicContent;
    @BindView(R.id.tvCount)
    TextView mTvCount;
    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    /**
     * Also used to work out how many more items the picker may accept after each add or delete.
     */
    private int Upload_Picture_Max_Num=9;
    private int Upload_Video_Max_Num=1;
    /**
     * Passed to the edit text along with mTvCount, which displays the word count.
     */
    private int Input_Words_Max_Num=500;
    private DongTaiPhotoAdapter mUploadPhotoAdapter;
    /**
     * Local paths from the last picker result; its first entry is the video path used for the
     * cover frame and the check before playback.
     */
    private List<String> resultData;
    String ACTION_VIDEO_URL="videoUrl";
    private MediaPickerConfig config;
    /**
     * Backing list for the grid, seeded with one empty string that serves as the trailing "add"
     * cell, so ten entries mean nine real photos.
     */
    private List<String> mPhotoList = new ArrayList<>();
    private SmartMediaPicker smartMediaPicker;
    /**表情**/
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.rl_send_and_small)
    LinearLayout rl_send_and_small;
    @BindView(R.id.iv_comment_small_pic)
    ImageView ivCommentSmallPic;
    @BindView(R.id.emoji_viewpage)
    ViewPager emojiViewpage;
    @BindView(R.id.emoji_cursor)
    LinearLayout emojiCursor;
    /**
     * True while the emoji panel stands in for the keyboard; closeKeybordCallback leaves the
     * bottom bar visible in that state.
     */
    private boolean emojiShow=false;
    private boolean emojiClick=false;
    /**view**/
    @BindView(R.id.rl_send_dongtai_parent)
    RelativeLayout rl_send_dongtai_parent;
    private float firstHeight;
    @BindView(R.id.iv_kejian_icon)
    ImageView ivKejianIcon;
    @BindView(R.id.tv_kejian_title)
    TextView tvKejianTitle;
    @BindView(R.id.tv_kejian_class)
    TextView tvKejianClass;
    @BindView(R.id.iv_empty_bottom)
    ImageView iv_empty_bottom;
    /***************************************************************/
    private PublishDynamicRequest publishDynamicRequest;
    private UserInfoBean.DataBean userInfo;
    /*****可见范围弹窗*********/
    private PopupWindow dongTaiSelectSeeWindow;
    private ImageView iv_canse_all_icon,iv_canse_some_icon;
    /**********可见列表*****/
    private List<GetMyClassListBean.DataBean.ListBean> myClassList=new ArrayList<>();
    /**
     * Page number sent as "start"; a response for page 1 replaces the list, and any other page
     * appends to it.
     */
    private int classPage=1;
    /**
     * True when at least one class is selected; SendDongTai maps it to visibleType 2, and false
     * maps to 1.
     */
    private boolean hasSelect=false;
    /**
     * Comma-joined ids of the selected classes, for example "3,7"; it is empty when the post is
     * visible to everyone, and it is sent as visibleGroups.
     */
    private String groupId="";
    /**
     * URL of the uploaded video cover; it stays empty for picture and text posts but is still sent
     * as videoPicUrl.
     */
    private String videoPicUrl="";
    private LoadingDialog loadingDialog;
    @Override
    public void onClick(View view) {

    }
    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyLayout;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_dynamic);
    }

    /**
     * Setup order matters: huRequest and canSeeAdapter must exist before
     * initDongTaiSelectSeeWindow attaches the adapter, and publishDynamicRequest must exist before
     * initData sets its label. Any exception is only logged, and the rest of the setup is skipped.
     */
    @Override
    public void initView() {
        try {
            requestFulScreen(false,true,true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.publish_dynamic), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            mCustomToolbar.setmToolbarRightText(getResources().getString(R.string.publish), getResources().getColor(R.color.color_15be76));
            mCustomToolbar.setViewOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.returnBtn:
                            finish();
                            break;
                        case R.id.mToolbarRightText:
                            //发布
                            if(StringUtils.isFastClick()){
                                return;
                            }
                            String dynamicContent = mEtDynamicContent.getText().toString();
                            // Text is required even when media is attached; empty text shows a
                            // toast and nothing is sent.
                            if(TextUtils.isEmpty(dynamicContent)){
                                Toast.makeText(mContext,getResources().getString(R.string.dongtai_emty),Toast.LENGTH_SHORT).show();
                              return;
                            }
                            publishDynamicRequest.setContent(dynamicContent);
                            publishDynamicRequest.setClassId(groupId);
                            // The adapter's picture string becomes resourceJsonStr, and whether it
                            // is empty decides whether SendDongTai treats the post as text only.
                            publishDynamicRequest.setPicture(mUploadPhotoAdapter.getPictureUploadData());
                            SendDongTai(publishDynamicRequest);
                            break;
                        default:
                            break;
                    }
                }
            });
            huRequest = HuRequest.getInstance();

            canSeeAdapter = new DongtaiCanSeeAdapter(this, myClassList);

            initDongTaiSelectSeeWindow(this, this);
            // Toggles the tapped class, then rebuilds groupId from scratch over the whole list.
            // For example, if classes with ids 3 and 7 are selected, the first match gives "3" and
            // the second gives "3,7". Any selection lights the "some" icon and dims the "all"
            // icon.
            canSeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    boolean selected = myClassList.get(position).isSelect();
                    myClassList.get(position).setSelect(!selected);
                    canSeeAdapter.notifyDataSetChanged();
                    // Reset before the loop, so deselecting the last selected class brings the
                    // post back to public.
                    hasSelect=false;
                    // 根据当前选中状态重新拼接班级id
                    groupId="";
                    for (int i = 0; i < myClassList.size(); i++) {
                        boolean flag = myClassList.get(i).isSelect();
                        if(flag){
                            hasSelect=flag;
                            if(TextUtils.isEmpty(groupId)){
                                groupId=groupId+ myClassList.get(i).getId();
                            }else {
                                groupId=groupId+","+ myClassList.get(i).getId();
                            }
                        }
                    }
                    if(hasSelect){
                        iv_canse_all_icon.setImageResource(R.mipmap.dongtai_cansee_false);
                        iv_canse_some_icon.setImageResource(R.mipmap.dongtai_cansee_true);
                    }else {
                        iv_canse_all_icon.setImageResource(R.mipmap.dongtai_cansee_true);
                        iv_canse_some_icon.setImageResource(R.mipmap.dongtai_cansee_false);
                    }
                }
            });
            // Starts the picker with the full limits of nine pictures and one video, and registers
            // this activity to receive the uploaded URLs.
            smartMediaPicker = PictureUtils.init(this,Upload_Picture_Max_Num,Upload_Video_Max_Num,this);
            config = new MediaPickerConfig();
            publishDynamicRequest = new PublishDynamicRequest();
            mEtDynamicContent.setTotalNumberOfWords(mTvCount,Input_Words_Max_Num);
            initPhotoRecler();
            firstHeight = rl_send_and_small.getHeight();

            //表情
            emojiWidget = new EmojiWidget(this, this,ON_EMOJI_CHANGE,mUIHandler,mEtDynamicContent);
            loadingDialog = new LoadingDialog();
            // Runs onGlobalLayoutMethodTwo on every layout pass, which is how keyboard opening and
            // closing is detected.
            rl_send_dongtai_parent.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }

    /**
     * Seeds the placeholder "add" cell before the adapter sees the list, and lays the grid out in
     * three columns.
     */
    private void initPhotoRecler() {
        mPhotoList.add("");
        mUploadPhotoAdapter = new DongTaiPhotoAdapter(this, mPhotoList,9,true);
        mUploadPhotoAdapter.setOnItemChildClickListener(this);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerView.setAdapter(mUploadPhotoAdapter);

    }

    @Override
    public void initData() {
        try {
            // The label is fixed at "-1". userInfo must be loaded before getMyClassList, which
            // reads its mechanismId.
            publishDynamicRequest.setLabel("-1");
            userInfo = preferenceUtils.getUserInfo();
            getMyClassList();
        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivPhotoDelete:
                mUploadPhotoAdapter.deletePhotoUrl(position);
               // Remaining capacity counts the placeholder among the adapter data. For example,
               // with four entries after the deletion, 9 - 4 + 1 = 6 more pictures may be picked,
               // and the picker is rebuilt with that limit.
               int maxNum = Upload_Picture_Max_Num - mUploadPhotoAdapter.getData().size()+1;
                smartMediaPicker = PictureUtils.init(this,maxNum,Upload_Video_Max_Num,this);

                break;
            case R.id.ivPhoto:
                //添加照片
                //最多9张
                if(mPhotoList.size() == 0){
                    return;
                }
                // Only the last cell, the placeholder, opens the picker; taps on other photos do
                // nothing in this case.
                if(position == (mPhotoList.size()-1)) {
                    // Ten entries means nine photos plus the placeholder, so the limit has been
                    // reached.
                    if(mPhotoList.size() == 10){
                        ToastUtils.shortToast("您的照片最多可上传9张");
                        return;
                    }else {
                        // Once a video has been added, the upload type blocks further picking.
                        int type = PictureUtils.getInstance().getUploadType();
                        if(type == PictureUtils.UploadType.Dynamic_Video){
                            ToastUtils.shortToast("您的视频最多可上传1个");
                        }else{
                            smartMediaPicker.show();
                        }
                    }
                }
                break;
            case R.id.ivUploadPlay:
                // Plays the video stored at the tapped position, but only when the first entry of
                // the last picker result is not empty.
                if(!TextUtils.isEmpty(resultData.get(0))){
                    Bundle mbundle= new Bundle();
                    mbundle.putString(ACTION_VIDEO_URL,mPhotoList.get(position));
                    Intent mIntent = new Intent(this, VideoPlayActivity.class);
                    mIntent.putExtras(mbundle);
                    startActivity(mIntent);
                }

                break;
        }
    }

    /**
     * The loading dialog opened here is closed 800 ms after picture URLs arrive, or after the
     * video cover upload succeeds. The raw result is turned into paths and handed to PictureUtils,
     * which calls back through onPictureUrl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadingDialog.show(getSupportFragmentManager());
        resultData = SmartMediaPicker.getResultData(this,requestCode,resultCode,data);
        PictureUtils.getInstance().onActivityResult(resultData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the PictureUtils singleton drop its state together with this screen.
        PictureUtils.getInstance().onDestroy();
    }

    @OnClick({R.id.iv_kejian_icon,R.id.tv_kejian_class,R.id.iv_comment_small_pic,R.id.etDynamicContent})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.iv_kejian_icon:
            case R.id.tv_kejian_class:
                try {
                    // The popup fills the window and is centered, so the anchor view only supplies
                    // a window token.
                    dongTaiSelectSeeWindow.showAtLocation(tvKejianClass, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
               break;
            case R.id.iv_comment_small_pic:
                // Switches to the emoji panel: the keyboard is hidden, and the empty bottom image
                // is removed so the panel takes its space. The other branch reverses this, using
                // INVISIBLE so the panel keeps its space while the keyboard comes up.
                if(!emojiShow){
                    //表情
                    emojiShow=true;
                    ll_emoji.setVisibility(View.VISIBLE);
                    CommonUtil.hideSoftKeyboard(this);
                    iv_empty_bottom.setVisibility(View.GONE);
                }else {
                    //键盘
                    emojiShow=false;
                    ll_emoji.setVisibility(View.INVISIBLE);
                    CommonUtil.showSoftKeyboard(this, mEtDynamicContent);
                    iv_empty_bottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.etDynamicContent:
                // Tapping the text field brings back the bottom bar that holds the emoji toggle.
                rl_send_and_small.setVisibility(View.VISIBLE);
                break;
       }
    }

    /**
     * Wraps the URLs in a what = 0 message, so the adapter is updated on the handler's thread
     * whichever thread calls back.
     */
    @Override
    public void onPictureUrl(List<String> pictureUrlList) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = pictureUrlList;
        mUIHandler.sendMessage(msg);
    }

    /**
     * Created without a looper, so it is bound to the thread that builds the activity. It handles
     * picture results (0) and emoji refreshes (ON_EMOJI_CHANGE).
     */
    private Handler mUIHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch (msg.what) {
                case 0:
                    List<String> pictureUrlList = (List<String>) msg.obj;
                    int type = PictureUtils.getInstance().getUploadType();
                    mUploadPhotoAdapter.addDynamicPhotoUrl(pictureUrlList,type);
                    // For a video, the first URL is the video itself, and its cover comes from the
                    // local file path, not from the URL.
                    if(type == PictureUtils.UploadType.Dynamic_Video){
                        String url = pictureUrlList.get(0);
                        publishDynamicRequest.setVideo(url);

                        //取视频第一帧作为封面上传
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(resultData.get(0));// 本地视频的路径
                        // Takes the sync frame closest to 1 microsecond, which is effectively the
                        // opening frame.
                        Bitmap bitmap = media.getFrameAtTime(1,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // If release fails, the failure is only logged, so the cover upload still
                        // goes ahead.
                        try {
                            media.release();
                        } catch (Exception e) {
                            FeiLogUtil.i("fei",e.toString());
                        }
                        List<File> fileList = new ArrayList<>();
                        // The bitmap is converted to a File by MyUtils.getFile and uploaded as a
                        // one-item list; the URL that comes back fills videoPicUrl.
                        File file = MyUtils.getFile(bitmap);
                        fileList.add(file);
                        uploadFileForMore(fileList);

                    }else{
                        // Same capacity rule as after a delete. For example, with four adapter
                        // entries, 9 - (4 - 1) = 6 more pictures are allowed.
                        smartMediaPicker = PictureUtils.init(PublishDynamicActivity.this,Upload_Picture_Max_Num-(mUploadPhotoAdapter.getData().size()-1),Upload_Video_Max_Num,PublishDynamicActivity.this);
                        // Closes the dialog after an 800 ms delay, and only if it is showing at
                        // that moment.
                        if(loadingDialog != null && loadingDialog.isVisible()){
                            mUIHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                }
                            },800);
                        }
                    }
                    break;
                case ON_EMOJI_CHANGE:
                    //刷新表情数据
                     emojiWidget.refreshWidgetUI(msg);

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the bottom bar and sizes the emoji panel to endHeight from the latest layout pass, so
     * switching to emoji keeps the height the keyboard had.
     */
    public void showKeybordCallback() {
        rl_send_and_small.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_emoji.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = endHeight;
        ll_emoji.setLayoutParams(layoutParams);
    }
    /**
     * Hides the bar and the panel only when the keyboard closed for a reason other than opening
     * the emoji panel.
     */
    public void closeKeybordCallback() {
        if(!emojiShow) {
            rl_send_and_small.setVisibility(View.GONE);
            ll_emoji.setVisibility(View.GONE);
        }
    }
////////////////**获取班级列表**////////
    private void getMyClassList() {
        Map<String, Object> infos = new HashMap<>();
        infos.put("mechanismId",userInfo.getMechanismId());
        infos.put("start",classPage);
        infos.put("time", MyUtils.getTime());
        huRequest.getMyClassList(infos, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    if(TextUtils.isEmpty(response)){
                        ToastUtils.longToast(PublishDynamicActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    GetMyClassListBean getMyClassListBean = JSON.parseObject(response, GetMyClassListBean.class);
                    if (getMyClassListBean == null) {
                        ToastUtils.longToast(PublishDynamicActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (getMyClassListBean.getCode() == 200) {
                        // On page 1, the old entries and their selection flags are cleared before
                        // the new list is added.
                        if(myClassList!=null && myClassList.size()>0 && classPage==1){
                            myClassList.clear();
                            canSeeAdapter.notifyDataSetChanged();
                        }
                        // If the data object is null, the call throws here, and the catch only
                        // logs it.
                        List<GetMyClassListBean.DataBean.ListBean> list = getMyClassListBean.getData().getList();
                        if(list!=null) {
                            myClassList.addAll(list);
                            canSeeAdapter.notifyDataSetChanged();
                        }
                    } else
                        ToastUtils.longToast(getMyClassListBean.getMessage());

                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }
    /**
     * Builds the visibility popup once. Its list uses canSeeAdapter, so later data changes appear
     * in the popup without rebuilding it.
     */
    public void initDongTaiSelectSeeWindow(PublishDynamicActivity publishDynamicActivity,Context context ) {
        View dongTaiSelectSeeDialogView = LayoutInflater.from(context).inflate(R.layout.activity_dong_tai_select_see, null);
        dongTaiSelectSeeWindow = new PopupWindow(dongTaiSelectSeeDialogView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Drawable drawable = context.getResources().getDrawable(R.drawable.pop_bg);
        dongTaiSelectSeeWindow.setBackgroundDrawable(drawable);
        //可见班级列表
        final RecyclerView rlv_cansee_body = dongTaiSelectSeeDialogView.findViewById(R.id.rlv_cansee_body);
        rlv_cansee_body.setLayoutManager(new LinearLayoutManager(context));
        rlv_cansee_body.setHasFixedSize(true);
        rlv_cansee_body.setNestedScrollingEnabled(false);
        rlv_cansee_body.setAdapter(canSeeAdapter);
        iv_canse_some_icon = dongTaiSelectSeeDialogView.findViewById(R.id.iv_canse_some_icon);
        iv_canse_all_icon = dongTaiSelectSeeDialogView.findViewById(R.id.iv_canse_all_icon);
        // "Visible to all" clears the selection state and reloads page 1; the fresh list replaces
        // myClassList, which drops the toggled entries.
        iv_canse_all_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_canse_all_icon.setImageResource(R.mipmap.dongtai_cansee_true);
                iv_canse_some_icon.setImageResource(R.mipmap.dongtai_cansee_false);
                hasSelect=false;
                groupId="";
                classPage=1;
                getMyClassList();
            }
        });

        // Both the back and confirm buttons only dismiss, because selections have already been
        // written to groupId and hasSelect as each class was tapped.
        View view = dongTaiSelectSeeDialogView.findViewById(R.id.returnBtn);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dongTaiSelectSeeWindow.dismiss();
            }
        });
        View select= dongTaiSelectSeeDialogView.findViewById(R.id.mToolbarRightText);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dongTaiSelectSeeWindow.dismiss();
            }
        });
    }
    /**
     * 多文件上传
     * @param files
     */
    public void uploadFileForMore(List<File> files){
        MultipartBody.Part[] fileArr = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            fileArr[i] = MultipartBody.Part.createFormData("file", files.get(i).getName(), requestBody);
        }
        Map<String, RequestBody> fileStream = new HashMap<>();
        fileStream.put("fileEnumId", toRequestBody("4")); //参数
        HuRequest.getInstance().fileUpload(fileArr,fileStream, new BaseObserver<String>(mContext,true) {
            @Override
            public void onNext(String data) {
                // Ignores a response that arrives after the screen is finishing or destroyed.
                if(mContext==null || mContext.isDestroyed() || mContext.isFinishing()){
                    return;
                }
                UploadPictureBean uploadPictureBean = JSON.parseObject(data, UploadPictureBean.class);
                if (uploadPictureBean.getCode() == 200) {
                    // The data is a comma-separated string of URLs; the first one is taken as the
                    // cover.
                    if(uploadPictureBean.getData() == null || TextUtils.isEmpty(uploadPictureBean.getData())){
                        ToastUtils.shortToast("图片上传错误");
                        return;
                    }
                    List<String> pictureUrlList = getListUrl(uploadPictureBean.getData());
                    videoPicUrl = pictureUrlList.get(0);
                    if(loadingDialog != null && loadingDialog.isVisible()){
                        mUIHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        },800);
                    }
                } else {
                    ToastUtils.shortToast(uploadPictureBean.getMessage());
                }
            }
        });
    }

    /**
     * Splits on commas, for example "a,b" gives [a, b]. A string with no commas gives a list with
     * one element.
     */
    private List<String> getListUrl(String strSplit) {
        List<String> list = new ArrayList<>();
        String[] split = strSplit.split(",");
        for (String str :  split){
            list.add(str);
        }
        return list;
    }
    /**
     * Wraps a plain value as a text/plain part for the multipart form.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
    /**
     * Chooses dataType from the content: a non-empty picture string gives 2 when the upload type
     * is video and 1 otherwise, and an empty one gives 3. Likewise, visibleType is 2 when any
     * class is selected and 1 otherwise.
     */
    private void SendDongTai(PublishDynamicRequest requestData) {
        Map<String, Object> infos = new HashMap<>();
        infos.put("mechanismId",userInfo.getMechanismId());
        // 1图片 2视频 3文字
        if(!TextUtils.isEmpty(requestData.getPicture())){
            //图片动态
            int type = PictureUtils.getInstance().getUploadType();
            if(type == PictureUtils.UploadType.Dynamic_Video){
                //视频
                infos.put("dataType",2);
            }else{
                //图片
                infos.put("dataType",1);
            }
        }else{
            //纯文字动态
            infos.put("dataType",3);
        }
        infos.put("resourceJsonStr",requestData.getPicture()); //图片或视频资源
        infos.put("videoSimplePic",videoPicUrl);//视频封面

        infos.put("visibleGroups", requestData.getClassId());
        // 1.公开 2.指定范围部分可见
        if(hasSelect){
            infos.put("visibleType",2);
        }else {
            infos.put("visibleType",1);
        }
        infos.put("wordDescription",requestData.getContent());
        huRequest.SendDongTai(infos, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    if(TextUtils.isEmpty(response)){
                        ToastUtils.longToast(PublishDynamicActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // The reply is parsed with the class-list bean only for its code and message;
                    // code 200 closes the screen.
                    GetMyClassListBean getMyClassListBean = JSON.parseObject(response, GetMyClassListBean.class);
                    if (getMyClassListBean == null) {
                        ToastUtils.longToast(PublishDynamicActivity.this.getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (getMyClassListBean.getCode() == 200) {
                        Toast.makeText(PublishDynamicActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                        ToastUtils.longToast(getMyClassListBean.getMessage());

                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }
    /**
     * 根据窗口可见区域计算软键盘高度，调整底部布局
     */
    private void onGlobalLayoutMethodTwo() {

        //获取屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight(this);
        //获取当前页面窗口的显示范围
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int keyboardHeight = screenHeight - rect.bottom; //输入法的高度
        bottomEmptyLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomEmptyLayout.getLayoutParams();
        if (MyUtils.hasNotchInScreen(this)) {
            int bottom = ScreenUtils.dip2px(this, 22);
            params.height = bottom + keyboardHeight; //刘海屏额外加22dp
        } else {
            params.height = keyboardHeight;
        }
        endHeight = params.height;
        bottomEmptyLayout.setLayoutParams(params);
        if (keyboardHeight < 10) {
            bottomEmptyLayout.setVisibility(View.GONE);
            closeKeybordCallback();
        } else {
            bottomEmptyLayout.setVisibility(View.VISIBLE);
            showKeybordCallback();
        }
    }

    /**
     * Kept in a field so the same listener object is registered on the root layout in initView.
     */
    protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onGlobalLayoutMethodTwo();
        }
    };
}
