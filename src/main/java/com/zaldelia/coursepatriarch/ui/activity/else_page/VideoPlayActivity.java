/*
 * Plays one video, with the URL and cover image taken from the "videoUrl" and "coverUrl" values of
 * the launching bundle, and hides the toolbar. initView configures a SuperPlayerModel for a
 * non-live video with the cover as its placeholder, starts playback, then binds MyService and
 * keeps its binder. Resume and pause are forwarded to the player. onDestroy resets and releases
 * the player, then unbinds the service. The AudioVideoPlayListener callbacks do nothing, except
 * isCanContinueAtPlayControl, which returns true.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import butterknife.BindView;

import com.littlejie.circleprogress.utils.CommentUtil;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.service.MyService;

/*
 * 视频播放页面
 * */
public class VideoPlayActivity extends BaseActivity implements SuperPlayerView.AudioVideoPlayListener {
    @BindView(R.id.activity_video_play_super_layer_view)
    SuperPlayerView superPlayerView;
    /**
     * Set in bindPlayService and checked in unbindPlayService, which skips unbinding while it is
     * null.
     */
    private ServiceConnection serviceConnection;
    private MyService.MyBinder myBinder;
    private String videoUrl;// 播放的地址
    private SuperPlayerModel model;
    private String coverUrl;// 封面图

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play_layout);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setVisibility(View.GONE);
        // Both values are passed on as they are; neither is checked for null or empty.
        videoUrl = getBundleValueString("videoUrl");
        coverUrl = getBundleValueString("coverUrl");
        // Set before the player is built so it applies to this player; because it is a static
        // field, it stays set for the rest of the process.
        SuperPlayerConst.CAN_CHANGE_LARGE = 1;// 标记可以切换的屏幕
        initSuperPlayer(videoUrl, coverUrl);
        Intent intent = new Intent(this, MyService.class);
        bindPlayService(intent);

    }

    private void initSuperPlayer(String videoUrl, String coverUrl) {
        model = new SuperPlayerModel();
        model.videoURL = videoUrl;
        model.isVideo = true;
        model.placeholderImage = coverUrl;
        model.isAwayShowHolderImage = true;
        model.isShowControllerContainer = true;
        model.isNeedAdjust = true;
        model.isLive = false;
        model.title = "";
        model.width = CommonUtil.getScreenWidthPixels(this);
        // Width follows the screen in pixels, while height is a fixed 220 dp converted to pixels.
        model.height = CommentUtil.dip2px(this, 220.0F);
        superPlayerView.setPlayListener(this);
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
            @Override
            public void onQuit(int state) {
            } // 退出播放

            @Override
            public void showViews() {
                // Showing and hiding the player views both reapply the same window flags that
                // initView set.
                requestFulScreen(false, true, true);
            }// 显示播放的视图

            @Override
            public void hideViews() {
                requestFulScreen(false, true, true);
            }// 隐藏播放器的视图
        });
        superPlayerView.playWithMode(model);
    }

    /*
     * 绑定播放服务
     * */
    private void bindPlayService(Intent intent) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                myBinder = (MyService.MyBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
        // onDestroy unbinds it.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /*
     * 解绑服务
     * */
    private void unbindPlayService() {
        if (serviceConnection == null) {
            return;
        }
        unbindService(serviceConnection);
    }

    /*
     * 界面可见时执行的方法
     * */
    @Override
    protected void onResume() {
        super.onResume();
        superPlayerView.onResume();
    }

    /*
     * 界面不可见走此方法
     * */
    @Override
    protected void onPause() {
        super.onPause();
        superPlayerView.onPause();
    }

    /*
     * 销毁界面需要做的操作
     * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the cleared field keep a second pass from touching a released player;
        // unbinding comes last and is skipped when no connection was made.
        if (superPlayerView != null) {
            superPlayerView.resetPlayer();
            superPlayerView.release();
            superPlayerView = null;
        }
        unbindPlayService();

    }

    @Override
    public boolean isCanContinueAtPlayControl() {
        // Always allows the player's own controls to keep working; the other listener callbacks
        // below are left empty.
        return true;
    }


    /*
     * 暂停播放
     * */
    @Override
    public void pausePlay() {

    }

    @Override
    public void playEnd() {

    }

    /*
     * 绑定播放的服务
     * */
    @Override
    public void startBindService() {

    }

    /*
     * 开始播放
     * */
    @Override
    public void startPlay(boolean playComplete) {

    }

    @Override
    public void updatePlayState(boolean playState) {


    }

    /*
     * 继续播放
     * */
    @Override
    public void resumePlay() {

    }

    /*
     * 更新播放的时间
     * */
    @Override
    public void updateProgress(String playTime, String totalTime, double current, double duration) {

    }

    @Override
    public void playResourceMode(boolean state) {
    }

    /*
     * 加载数据
     * */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

}
