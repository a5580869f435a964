// Stand-in for the SuperPlayer module's player view (not in the first commit): built in code, decodes nothing.
// It keeps the model and plays it on a TXVodPlayer stand-in (shared with MyService through setBinder), shows the
// title, cover and time, and has a controller (R.id.controller_small) with play/pause, the video/audio switch
// (getChangeLarge, shown when the model allows it) and the full-screen button (R.id.iv_fullscreen, which works
// while SuperPlayerConst.CAN_CHANGE_LARGE is 1). The app's listener hears each step and the progress every second
// (as text, and in milliseconds).
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.liteav.demo.play.service.MyService;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import java.util.Locale;

public class SuperPlayerView extends FrameLayout {

    public interface PlayerViewCallback {
        void hideViews();

        void showViews();

        void onQuit(int playMode);
    }

    public interface AudioVideoPlayListener {
        boolean isCanContinueAtPlayControl();

        void playResourceMode(boolean isVideo);

        void startBindService();

        void startPlay(boolean isFirstPlay);

        void pausePlay();

        void resumePlay();

        void playEnd();

        void updatePlayState(boolean isPlaying);

        void updateProgress(String progressTime, String totalTime, double currentDuration, double totalDuration);
    }

    public class VodController extends LinearLayout {

        VodController(Context context) {
            super(context);
        }

        public float getCurrentPlaybackTime() {
            return player.getCurrentPlaybackTime();
        }

        public float getDuration() {
            return player.getDuration();
        }

        public void seekTo(int seconds) {
            player.seek(seconds);
            showTime();
        }
    }

    private final TXVodPlayer player;
    private final ImageView cover;
    private final TextView titleText;
    private final VodController controller;
    private final TextView playBtn;
    private final TextView timeText;
    private final TextView changeLarge;
    private SuperPlayerModel model;
    private MyService.MyBinder binder;
    private AudioVideoPlayListener playListener;
    private PlayerViewCallback playerViewCallback;
    private int playState;
    private int playMode = SuperPlayerConst.PLAYMODE_WINDOW;
    private boolean manualPause;
    private boolean isVideo = true;

    private final ITXVodPlayListener vodListener = (txVodPlayer, event, param) -> onPlayEvent(event);

    /**
     * Progress here comes from polling the player once a second on the view's own handler. The
     * module's view takes progress from the player's progress events instead.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (playState != SuperPlayerConst.PLAYSTATE_PLAY) {
                return;
            }
            if (!player.isPlaying()) {
                if (playState == SuperPlayerConst.PLAYSTATE_PLAY) {
                    playState = SuperPlayerConst.PLAYSTATE_PAUSE;
                    showState();
                }
                return;
            }
            showTime();
            if (playListener != null) {
                float position = player.getCurrentPlaybackTime();
                float duration = player.getDuration();
                playListener.updateProgress(format(position), format(duration), position * 1000, duration * 1000);
            }
            postDelayed(this, 1000);
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        player = new TXVodPlayer(context);
        player.setVodListener(vodListener);

        // Only this cover image fills the view in this stub, and no video surface is added. The
        // module's player view renders the picture through a TXCloudVideoView.
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        controller = new VodController(context);
        controller.setId(R.id.controller_small);
        controller.setGravity(Gravity.CENTER_VERTICAL);
        controller.setBackgroundColor(0x80000000);
        playBtn = addControl(context, "播放");
        playBtn.setOnClickListener(v -> clickPlay());
        timeText = addControl(context, format(0) + "/" + format(0));
        timeText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        changeLarge = addControl(context, "音频");
        changeLarge.setVisibility(GONE);
        changeLarge.setOnClickListener(v -> {
            isVideo = !isVideo;
            changeLarge.setText(isVideo ? "音频" : "视频");
            if (playListener != null) {
                playListener.playResourceMode(isVideo);
            }
        });
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(R.id.iv_fullscreen);
        // The full-screen button is a plain white square here and has no icon.
        fullscreen.setImageDrawable(new ColorDrawable(Color.WHITE));
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        controller.addView(fullscreen, params);
        fullscreen.setOnClickListener(v -> switchPlayMode());
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void onPlayEvent(int event) {
        if (event == TXVodPlayer.PLAY_EVT_PLAY_END) {
            playState = 0;
            post(() -> {
                removeCallbacks(progressTask);
                playBtn.setText("播放");
                showTime();
                if (playListener != null) {
                    playListener.updatePlayState(false);
                    playListener.playEnd();
                }
            });
        }
    }

    private TextView addControl(Context context, String text) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        controller.addView(view);
        return view;
    }

    public void setPlayListener(AudioVideoPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setPlayerViewCallback(PlayerViewCallback playerViewCallback) {
        this.playerViewCallback = playerViewCallback;
    }

    public void setBinder(MyService.MyBinder binder) {
        this.binder = binder;
        if (binder == null) {
            return;
        }
        binder.setTXVodPlayer(player);
        if (playState == SuperPlayerConst.PLAYSTATE_PLAY && playListener != null) {
            playListener.startPlay(false);
        }
    }

    public void playWithMode(SuperPlayerModel model) {
        this.model = model;
        removeCallbacks(progressTask);
        player.stopPlay(true);
        player.setVodListener(vodListener);
        manualPause = false;
        isVideo = model.isVideo;
        titleText.setText(model.title);
        changeLarge.setText(isVideo ? "音频" : "视频");
        changeLarge.setVisibility(model.isCanChange ? VISIBLE : GONE);
        controller.setVisibility(model.isShowControllerContainer || model.isAwayShowControllBar ? VISIBLE : GONE);
        if ((model.isAwayShowHolderImage || !isVideo) && !TextUtils.isEmpty(model.placeholderImage)) {
            Glide.with(getContext()).load(model.placeholderImage).into(cover);
        }
        if (playListener != null) {
            playListener.playResourceMode(isVideo);
            playListener.startBindService();
        }
        if (player.startPlay(model.videoURL) != 0) {
            playState = 0;
            showState();
            return;
        }
        playState = SuperPlayerConst.PLAYSTATE_PLAY;
        if (binder != null) {
            binder.setTXVodPlayer(player);
        }
        if (playListener != null) {
            playListener.startPlay(binder == null);
        }
        showState();
    }

    public void pausePlay() {
        if (playState != SuperPlayerConst.PLAYSTATE_PLAY) {
            return;
        }
        player.pause();
        playState = SuperPlayerConst.PLAYSTATE_PAUSE;
        showState();
    }

    public void resumePlay() {
        if (playState != SuperPlayerConst.PLAYSTATE_PAUSE) {
            return;
        }
        player.resume();
        if (player.isPlaying()) {
            manualPause = false;
            playState = SuperPlayerConst.PLAYSTATE_PLAY;
            showState();
        }
    }

    private void clickPlay() {
        if (playListener != null && !playListener.isCanContinueAtPlayControl()) {
            return;
        }
        if (playState == SuperPlayerConst.PLAYSTATE_PLAY) {
            pausePlay();
            manualPause = true;
            if (playListener != null) {
                playListener.pausePlay();
            }
        } else if (playState == SuperPlayerConst.PLAYSTATE_PAUSE) {
            resumePlay();
            if (playListener != null) {
                playListener.resumePlay();
            }
        } else if (model != null) {
            playWithMode(model);
        }
    }

    private void switchPlayMode() {
        boolean toFullscreen = playMode == SuperPlayerConst.PLAYMODE_WINDOW;
        if (toFullscreen && SuperPlayerConst.CAN_CHANGE_LARGE != 1) {
            return;
        }
        playMode = toFullscreen ? SuperPlayerConst.PLAYMODE_FULLSCREEN : SuperPlayerConst.PLAYMODE_WINDOW;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(toFullscreen
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (playerViewCallback != null) {
            if (toFullscreen) {
                playerViewCallback.hideViews();
            } else {
                playerViewCallback.showViews();
            }
        }
    }

    private void showState() {
        playBtn.setText(playState == SuperPlayerConst.PLAYSTATE_PLAY ? "暂停" : "播放");
        showTime();
        removeCallbacks(progressTask);
        if (playListener != null) {
            playListener.updatePlayState(playState == SuperPlayerConst.PLAYSTATE_PLAY);
        }
        if (playState == SuperPlayerConst.PLAYSTATE_PLAY) {
            postDelayed(progressTask, 1000);
        }
    }

    private void showTime() {
        timeText.setText(format(player.getCurrentPlaybackTime()) + "/" + format(player.getDuration()));
    }

    private static String format(float seconds) {
        int total = (int) seconds;
        return String.format(Locale.CHINA, "%02d:%02d", total / 60, total % 60);
    }

    public void onPause() {
        pausePlay();
    }

    public void onResume() {
        if (!manualPause) {
            resumePlay();
        }
    }

    public void resetPlayer() {
        removeCallbacks(progressTask);
        player.stopPlay(true);
        playState = 0;
        manualPause = false;
        playBtn.setText("播放");
        showTime();
    }

    public void release() {
        resetPlayer();
        playListener = null;
        playerViewCallback = null;
        binder = null;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public boolean isManualPause() {
        return manualPause;
    }

    public VodController getmVodController() {
        return controller;
    }

    public View getChangeLarge() {
        return changeLarge;
    }
}
