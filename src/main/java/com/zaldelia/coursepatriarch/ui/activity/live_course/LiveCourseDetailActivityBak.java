/*
 * Shows a course detail screen whose panes, tabs and bottom purchase bar depend on an int
 * "playType" extra (0, 1 or 2). The screen combines a SuperPlayerView for audio or video, a
 * Hyphenate EaseChatFragment for chat, and two RecyclerViews for intro images and a course
 * directory. initView builds the lists, player, per-type layout, chat fragment and service binding
 * in that order, and initData fills the text fields. Tab clicks pair changeTabSelectState with
 * changeBottomPayBtnShowState so the highlighted tab, the visible pane and the content margin
 * agree. The player's hide/show callbacks and the bound MyService binder both act on
 * superPlayerView, and onDestroy unbinds the service and resets the player.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.MyEaseChatFragmentHelper;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseEmojBigExpressionDatas;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.presenter.EaseChatProductPresenter;
import com.littlejie.circleprogress.utils.CommentUtil;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.ui.adapter.SimpleImageListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SpecialDirectoryAdapter;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.service.MyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播界面
 * */
public class LiveCourseDetailActivityBak extends BaseActivity implements SuperPlayerView.AudioVideoPlayListener, EMConnectionListener,
EaseChatProductPresenter.EaseChatRowProductRowListener {

    /**
     * Holds the tab views; changeTabSelectState indexes its children as chat = 0, intro = 1,
     * directory = 2, so reordering them in the layout changes which tab each call highlights.
     */
    @BindView(R.id.activity_live_course_detail_tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.activity_live_course_detail_chat_layout)
    RelativeLayout chatLayout;
    @BindView(R.id.activity_live_course_detail_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.activity_live_course_detail_special_column_directory_layout)
    RelativeLayout directoryLayout;
    @BindView(R.id.activity_live_course_detail_special_column_directory_label)
    AppCompatTextView directoryLabelText;
    @BindView(R.id.activity_live_course_detail_dectory_recycer_view)
    RecyclerView dectoryRecycerView;
    @BindView(R.id.activity_live_course_detail_chat_container)
    LinearLayout chatContainer;
    @BindView(R.id.activity_live_course_detail_appointment_person_num_text)
    AppCompatTextView appointmentPersonNumText;
    @BindView(R.id.activity_live_course_detail_bottom_buy_container)
    LinearLayout bottomBuyContainer;
    @BindView(R.id.activity_live_course_detail_course_intro_layout)
    RelativeLayout introLayout;
    @BindView(R.id.activity_live_course_detail_intro_recycer_view)
    RecyclerView introRecycerView;
    @BindView(R.id.activity_live_course_detail_special_column_directory_line)
    View directoryLine;
    @BindView(R.id.activity_live_course_detail_course_intro_line)
    View introLine;
    @BindView(R.id.activity_live_course_detail_chat_line)
    View chatLine;
    @BindView(R.id.activity_live_course_detail_tag_text)
    AppCompatTextView tagText;
    @BindView(R.id.activity_live_course_detail_course_name_text)
    AppCompatTextView courseNameText;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superPlayerView;
    @BindView(R.id.activity_live_course_detail_cover_img)
    ImageView foreshowCoverImg;
    @BindView(R.id.activity_live_course_detail_close_btn)
    ImageView closeBtn;
    @BindView(R.id.activity_live_course_detail_main_content_container)
    LinearLayout mainContentContainer;

    @BindView(R.id.activity_live_course_detail_chat_label)
    AppCompatTextView chatLabel;
    @BindView(R.id.activity_live_course_detail_course_intro_label)
    AppCompatTextView courseIntroLabel;

    private EaseChatFragment chatFragment;
    private HuRequest huRequest;
    private int page = 1;
    private List<MyStudyBean.DataBean> courseDatas = new ArrayList<>();
    private SpecialDirectoryAdapter specialDirectoryAdapter;
    private SimpleImageListAdapter adapter;
    private List<String> dataBeans = new ArrayList<>();
    /**
     * Read in initView with default 0: 0 shows the cover image with intro and directory, 2 shows
     * the player with intro only, 1 shows the player with chat, intro and directory;
     * handleClickEvent also reads it to decide whether the purchase bar may show.
     */
    private int playType = 0;
    /**
     * Set when MyService connects and handed on to superPlayerView.
     */
    private MyService.MyBinder myBinder;
    private ServiceConnection serviceConnection;
    /**
     * True from hideViews until showViews runs.
     */
    private boolean isHorizontalChanged;

    private boolean isAudio; //是否是音频播放
    private MyEaseEmojiconInfoProvider emojiconProvider;
    private MyEaseChatFragmentHelper myEaseChatFragmentHelper;

    @Override
    public void setContentView(Bundle bundle) {
        // A missing "isAudio" extra counts as true; initSuperPlayerView uses the flag to pick the
        // stream source and the model's isVideo flag.
        isAudio = getBundleValueBoolean("isAudio", true);
        // Keeps the display on for as long as this window is shown, so playback is not interrupted
        // by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_course_detail_layout_bak);

    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        playType = getBundleValueInt("playType",0);
        requestFulScreen(false,true,true);
        // The BaseActivity toolbar is hidden; the in-layout close button handles leaving the
        // screen.
        mCustomToolbar.setVisibility(View.GONE);
        initRecyclerView();
        initDectoryRecyclerView();
        // The player is configured and started here for every playType; for playType 0
        // initUIByPlayType then hides it behind the cover image.
        initSuperPlayerView();
        initUIByPlayType();
        initChatGroup();
        // Binding runs last; onServiceConnected null-checks superPlayerView because the connection
        // callback arrives later, on the main thread.
        bindPlayService();
    }

    private void initChatGroup() {
        emojiconProvider = new MyEaseEmojiconInfoProvider();
        // The provider is set on the EaseUI singleton, so it is used for emoji lookups by every
        // chat view in the process, not only this fragment.
        EaseUI.getInstance().setEmojiconInfoProvider(emojiconProvider);
        chatFragment = new EaseChatFragment();
        myEaseChatFragmentHelper = new MyEaseChatFragmentHelper();
        // The activity, which implements EaseChatRowProductRowListener, is passed as the helper's
        // listener.
        myEaseChatFragmentHelper.setListener(this);
        chatFragment.setChatFragmentHelper(myEaseChatFragmentHelper);
        // The fragment receives the same extras that launched this screen, so any argument it
        // needs must be in the launching intent.
        chatFragment.setArguments(getIntent().getExtras());
        // The fragment goes into chatContainer even for playType 0 and 2, where that container
        // stays hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_live_course_detail_chat_container,chatFragment)
                .commit();
    }

    private void initSuperPlayerView() {
        SuperPlayerModel model = new SuperPlayerModel();
        if (isAudio){
            model.videoURL = "http://sc1.111ttt.cn:8282/2015/1/03m/13/96130854372.m4a?tflag=&amp;pin=#.mp3";
            model.isVideo = false;
        } else {
            model.videoURL = "http://5815.liveplay.myqcloud.com/live/5815_89aad37e06ff11e892905cb9018cf0d4_900.flv";
            model.isVideo = true;
        }
        model.placeholderImage = "http://img3.imgtn.bdimg.com/it/u=4247502077,999152558&fm=26&gp=0.jpg";
        model.isAwayShowHolderImage = true;
        model.isAutoPlay = true;
        model.title = "这个是测试视频";
        superPlayerView.getPlayState();
        superPlayerView.getPlayMode();
        // Width is the full screen width in pixels and height is 220 dp, the same height showViews
        // restores.
        model.width = CommonUtil.getScreenWidthPixels(this);
        model.height = CommentUtil.dip2px(this,220f);

        // Playback events go to the AudioVideoPlayListener methods at the end of this class.
        superPlayerView.setPlayListener(this);
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
            @Override
            public void onQuit(int playMode) {

            }

            @Override
            public void hideViews() {
                // Hides the close button, purchase bar and content pane and gives the player a
                // height equal to the screen width; the LinearLayout params assume the player's
                // parent is a LinearLayout.
                isHorizontalChanged = true;
                closeBtn.setVisibility(View.GONE);
                bottomBuyContainer.setVisibility(View.GONE);
                mainContentContainer.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,CommonUtil.getScreenWidthPixels(LiveCourseDetailActivityBak.this));
                superPlayerView.setLayoutParams(layoutParams);

            }

            @Override
            public void showViews() {
                // Reverses hideViews: restores the window mode set in initView, shows the three
                // views again and puts the player back to 220 dp high.
                requestFulScreen(false,true,true);
                isHorizontalChanged = false;
                closeBtn.setVisibility(View.VISIBLE);
                bottomBuyContainer.setVisibility(View.VISIBLE);
                mainContentContainer.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,CommonUtil.dip2px(LiveCourseDetailActivityBak.this,220f));
                superPlayerView.setLayoutParams(layoutParams);
            }
        });
        // isAutoPlay is true, so playback starts as soon as the model is applied.
        superPlayerView.playWithMode(model);
    }

    /**
     * 改变底部支付栏的显示状态
     * */
    private void changeBottomPayBtnShowState(boolean isShow){
        // New RelativeLayout params carry only size and margins, so any layout rules
        // mainContentContainer had in XML are dropped each time; the 49 dp bottom margin keeps
        // content clear of the purchase bar while it shows.
        if (isShow){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0,0,0,CommonUtil.dip2px(this,49f));
            mainContentContainer.setLayoutParams(params);
            bottomBuyContainer.setVisibility(View.VISIBLE);
        } else{
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0,0,0,0);
            mainContentContainer.setLayoutParams(params);
            bottomBuyContainer.setVisibility(View.GONE);
        }

    }

    private void bindPlayService(){
        // BIND_AUTO_CREATE creates MyService if it is not running; the connection is kept in a
        // field so unbindPlayService can pass the same object back.
        Intent intent = new Intent(this,MyService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast requires MyService's onBind to return a MyService.MyBinder, otherwise a
                // ClassCastException is thrown here.
                myBinder = (MyService.MyBinder) service;
                if (myBinder != null){
                    myBinder.release();
                }
                if (superPlayerView != null){
                    superPlayerView.setBinder(myBinder);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        bindService(intent,serviceConnection,Service.BIND_AUTO_CREATE);
    }

    private void unbindPlayService(){
        // Returns early when bindPlayService never ran, since unbindService rejects a connection
        // that was never bound.
        if (serviceConnection == null) return;
        unbindService(serviceConnection);
    }

    private void refreshUI() {
        tagText.setText("亲子");
        courseNameText.setText("第一课 我与你陪伴孩子共成长");
        // Formats the appointment_person_num string resource with the count string as its
        // argument.
        appointmentPersonNumText.setText(String.format(resources.getString(R.string.appointment_person_num),"2018"));
    }

    /**
     * 初始化介绍的recycerView
     */
    private void initRecyclerView() {
        // Adds three image URLs; the adapter is given the dataBeans list itself, so later changes
        // to that list need an adapter notify call to appear.
        for (int i = 0; i < 3; i++) {
            dataBeans.add("http://u5.a.yximgs.com/upic/2017/04/18/16/BMjAxNzA0MTgxNjAxMjlfMTY3MzI3NTA1XzIwMDYxMjU2MDZfMV8z.jpg");
        }
        adapter = new SimpleImageListAdapter(this, dataBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the list scrolls as part of the enclosing
        // NestedScrollView instead of on its own.
        introRecycerView.setNestedScrollingEnabled(false);
        introRecycerView.setLayoutManager(manager);
        introRecycerView.setAdapter(adapter);
    }

    /**
     * 初始化目录的recycerView
     */
    private void initDectoryRecyclerView() {
        // Builds ten directory entries, each with a title, a live time range and a cover URL, for
        // SpecialDirectoryAdapter.
        for (int i = 0; i < 10; i++) {
            MyStudyBean.DataBean bean = new MyStudyBean.DataBean();
            bean.setTitle("每天早课程 七点和你一共成长教育...");
            bean.setLiveTime("2019.08.16 12:00~13:30");
            bean.setCoverUrl("http://u5.a.yximgs.com/upic/2017/04/18/16/BMjAxNzA0MTgxNjAxMjlfMTY3MzI3NTA1XzIwMDYxMjU2MDZfMV8z.jpg");
            courseDatas.add(bean);
        }
        specialDirectoryAdapter = new SpecialDirectoryAdapter(this, courseDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Turned off for the same reason as the intro list: the outer NestedScrollView does the
        // scrolling.
        dectoryRecycerView.setNestedScrollingEnabled(false);
        dectoryRecycerView.setLayoutManager(manager);
        dectoryRecycerView.setAdapter(specialDirectoryAdapter);
    }

    @Override
    public void initData() {
        refreshUI();
    }

    @OnClick({R.id.activity_live_course_detail_chat_layout,R.id.activity_live_course_detail_special_column_directory_label,
    R.id.activity_live_course_detail_close_btn,R.id.common_pay_bottom_pay_btn,R.id.activity_live_course_detail_course_intro_label})
    public void handleClickEvent(View view){
        // Each tab branch sets the tab highlight, leaves exactly one of chat, intro and directory
        // visible, and sets the purchase bar; the chat tab always hides the bar, and intro and
        // directory hide it only when playType is 1.
        switch (view.getId()){
            case R.id.activity_live_course_detail_chat_layout:
                changeTabSelectState(0);
                chatContainer.setVisibility(View.VISIBLE);
                introRecycerView.setVisibility(View.GONE);
                dectoryRecycerView.setVisibility(View.GONE);
                changeBottomPayBtnShowState(false);
                break;
            case R.id.activity_live_course_detail_special_column_directory_label:
                changeTabSelectState(2);
                chatContainer.setVisibility(View.GONE);
                introRecycerView.setVisibility(View.GONE);
                dectoryRecycerView.setVisibility(View.VISIBLE);
                if (playType == 1){
                    changeBottomPayBtnShowState(false);
                } else{
                    changeBottomPayBtnShowState(true);
                }
                break;
            case R.id.activity_live_course_detail_close_btn:
                finish();
                break;
            case R.id.activity_live_course_detail_course_intro_label:
                changeTabSelectState(1);
                chatContainer.setVisibility(View.GONE);
                introRecycerView.setVisibility(View.VISIBLE);
                dectoryRecycerView.setVisibility(View.GONE);
                if (playType == 1){
                    changeBottomPayBtnShowState(false);
                } else{
                    changeBottomPayBtnShowState(true);
                }
                break;
            case R.id.common_pay_bottom_pay_btn:
                // Opens the order confirmation screen through BaseActivity.showActivity.
                showActivity(ConfirmOrderActivity.class);
                break;
        }
    }

    private void changeTabSelectState(int pos){
        // Children that are not ViewGroups are skipped but still count toward i, so pos is a child
        // index rather than a count of tabs; hidden tabs such as chatLayout also keep their index.
        int count = tabLayout.getChildCount();
        for (int i =0; i < count; i++){
            View view = tabLayout.getChildAt(i);
            if (view instanceof ViewGroup){
                ViewGroup viewGroup = (ViewGroup) view;
                View subView = viewGroup.getChildAt(0);
                // Each tab must hold its indicator view at index 0 and an AppCompatTextView at
                // index 1, otherwise this cast throws.
                AppCompatTextView textView = (AppCompatTextView) viewGroup.getChildAt(1);
                // For example, pos 1 makes child 1's indicator visible with text color_303030,
                // while children 0 and 2 lose their indicator and turn color_808080.
                if (pos == i){
                    subView.setVisibility(View.VISIBLE);
                    textView.setTextColor(resources.getColor(R.color.color_303030));
                } else{
                    subView.setVisibility(View.GONE);
                    textView.setTextColor(resources.getColor(R.color.color_808080));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isCanContinueAtPlayControl() {
        // The player's query is answered with true on every call.
        return true;
    }

    @Override
    public void clickProductRow(String productId) {

    }

    /**
     * Resolves emoji codes for the chat UI from the mapping supplied by
     * EaseEmojBigExpressionDatas.
     */
    private class MyEaseEmojiconInfoProvider implements EaseUI.EaseEmojiconInfoProvider{

        @Override
        public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
            // The mapping is fetched again on every lookup; the result is null when the mapping is
            // null, empty or has no entry for the code, and the cast requires each value to be an
            // EaseEmojicon.
            Map<String, Object> emojiconMap = getTextEmojiconMapping();
            if (emojiconMap != null && emojiconMap.size() > 0){
                return (EaseEmojicon) emojiconMap.get(emojiconIdentityCode);
            }
            return null;
        }

        @Override
        public Map<String, Object> getTextEmojiconMapping() {

            return EaseEmojBigExpressionDatas.getTextEmojiconMapping();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound before the player is reset, so the player is reset after its
        // binder connection has been dropped.
        unbindPlayService();
        if (superPlayerView != null){
            superPlayerView.resetPlayer();
        }
    }

    /**
     * 根据类型不同来处理不同的逻辑显示
     * */
    private void initUIByPlayType(){
        // playType 0 shows the cover image with intro and directory tabs, opening on intro with
        // the purchase bar showing.
        if (playType == 0){
            chatLayout.setVisibility(View.GONE);
            introLayout.setVisibility(View.VISIBLE);
            directoryLayout.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.GONE);
            introRecycerView.setVisibility(View.VISIBLE);
            chatLabel.setVisibility(View.GONE);
            courseIntroLabel.setVisibility(View.VISIBLE);
            directoryLabelText.setVisibility(View.VISIBLE);
            superPlayerView.setVisibility(View.GONE);
            foreshowCoverImg.setVisibility(View.VISIBLE);
            changeBottomPayBtnShowState(true);
            changeTabSelectState(1);
        }
        else if (playType == 2){
            chatLayout.setVisibility(View.GONE);
            introLayout.setVisibility(View.VISIBLE);
            directoryLayout.setVisibility(View.GONE);
            chatContainer.setVisibility(View.GONE);
            introRecycerView.setVisibility(View.VISIBLE);
            chatLabel.setVisibility(View.GONE);
            courseIntroLabel.setVisibility(View.VISIBLE);
            directoryLabelText.setVisibility(View.GONE);
            superPlayerView.setVisibility(View.VISIBLE);
            foreshowCoverImg.setVisibility(View.GONE);
            changeBottomPayBtnShowState(true);
            changeTabSelectState(1);
        }
        else if (playType == 1){
            chatLayout.setVisibility(View.VISIBLE);
            introLayout.setVisibility(View.VISIBLE);
            directoryLayout.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.VISIBLE);
            introRecycerView.setVisibility(View.GONE);
            chatLabel.setVisibility(View.VISIBLE);
            courseIntroLabel.setVisibility(View.VISIBLE);
            directoryLabelText.setVisibility(View.GONE);
            superPlayerView.setVisibility(View.VISIBLE);
            foreshowCoverImg.setVisibility(View.GONE);
            changeBottomPayBtnShowState(false);
            changeTabSelectState(0);
        }
    }

    @Override
    public void playResourceMode(boolean mode) {
    }

    @Override
    public void updateProgress(String currentTimeStr, String totalTimeStr, double currentProgress, double totalProgress) {

    }

    @Override
    public void pausePlay() {
    }

    @Override
    public void resumePlay() {
    }

    @Override
    public void startPlay(boolean hasUrl) {

    }

    @Override
    public void playEnd() {

    }

    @Override
    public void updatePlayState(boolean isPlay) {

    }

    @Override
    public void startBindService() {

    }
}
