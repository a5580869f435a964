/*
 * Bound service that keeps a VOD player and a per-second study timer alive outside the playing
 * screen. Clients bind, receive MyBinder, hand it the TXVodPlayer and PlayInfoBean, and drive
 * playback and counting through it. A background thread posts a REFRESH_PLAY_INFO event about once
 * a second until onDestroy, and a screen-off receiver launches LockScreenActivity. Elapsed seconds
 * build up in startTime while the player plays or the resume flag is set, and each pause folds
 * them into currentPlayDurationTotal.
 */
package com.tencent.liteav.demo.play.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.tencent.liteav.demo.play.activity.LockScreenActivity;
import com.tencent.liteav.demo.play.bean.BaseEvent;
import com.tencent.liteav.demo.play.bean.PlayInfoBean;
import com.tencent.rtmp.TXVodPlayer;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class MyService extends Service {

    /**
     * Single binder instance, so every client that binds shares the same player, timer and
     * counters.
     */
    private MyBinder binder = new MyBinder();

    /**
     * Volatile so the refresh thread sees the false written by onDestroy and leaves its loop.
     */
    private volatile boolean isContinue = true;

    public class MyBinder extends Binder{
        private Timer playTimer;  //播放计时器
        private PlayInfoBean playInfoBean;   //自定义播放对象
        private TXVodPlayer txVodPlayer;     //播放控制对象
        /**
         * Seconds counted since the last pause; the timer task raises it and pauseCountTime moves
         * it into the total.
         */
        private int startTime;               //计时时间
        private int  currentPlayDurationTotal; //总共播放了多少时间
        private boolean isResume;         //是否处于恢复播放状态

        public void setTXVodPlayer(TXVodPlayer txVodPlayer){
            this.txVodPlayer = txVodPlayer;
        }

        public TXVodPlayer getTxVodPlayer(){
            return txVodPlayer;
        }

        public void setPlayInfoBean(PlayInfoBean playInfoBean){
            this.playInfoBean = playInfoBean;
        }

        public PlayInfoBean getPlayInfoBean(){
            return playInfoBean;
        }

        //获取当前的播放状态
        public  boolean isPlaying(){
            if (txVodPlayer != null){
                return txVodPlayer.isPlaying();
            }
            return false;
        }

        /**
         * 继续播放
         */
        public void resumePlay(){
            // Only resumes the player and does not set isResume, so counting restarts once
            // isPlaying reports true or a caller calls setResume(true).
            if (txVodPlayer != null){
                txVodPlayer.resume();
            }
        }

        /**
         * 暂停播放
         */
        public void pausePlay(){
            // Pauses the player, folds the elapsed seconds into the total, then clears the resume
            // flag so the timer task counts only while the player itself reports playing.
            if (txVodPlayer != null){
                txVodPlayer.pause();
                pauseCountTime();
                isResume = false;
            }
        }

        /**
         * 关闭
         */
        public void release(){
            // Detaches the listener before stopping, then drops the reference so later play calls
            // on this binder do nothing; the timer and counters are left as they are.
            if(txVodPlayer != null){
                txVodPlayer.setVodListener(null);
                txVodPlayer.stopPlay(false);
                txVodPlayer = null;
            }
        }

        public int getCurrentPlayDurationTotal() {
            return currentPlayDurationTotal;
        }

        public void setCurrentPlayDurationTotal(int currentPlayDurationTotal) {
            this.currentPlayDurationTotal = currentPlayDurationTotal;
        }

        public int getStartTime() {
            return startTime;
        }

        /**
         * Synchronized on the binder, the same lock the timer task takes to increment, so a reset
         * cannot interleave with a tick.
         */
        public synchronized void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        /**
         * 开始计时
         */
        public void startTimer(){
            // Repeated calls start no second Timer until cancelTimer clears this field.
            if (playTimer == null){
                playTimer = new Timer();
                playTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Adds one second per tick while playing or marked as resuming; for
                        // example, 90 ticks of playback leave startTime at 90 until pauseCountTime
                        // runs.
                        if (isPlaying() || isResume()){
                            synchronized (MyBinder.this) {
                                startTime++;
                            }
                        }
                    }
                },0,1000);
            }
        }

        /**
         * 暂停调用
         */
        public synchronized void pauseCountTime(){
            // Example: a total of 120 with startTime 45 becomes a total of 165 with startTime 0;
            // this method holds the binder lock, so no tick lands between the read and the reset.
            setCurrentPlayDurationTotal(getCurrentPlayDurationTotal() + getStartTime());
            setStartTime(0);
        }

        /**
         * 重置计时
         */
        public void cancelTimer(){
            // With no running timer nothing is reset, so the counters survive a cancel made before
            // startTimer.
            if(playTimer == null){
                return;
            }
            playTimer.cancel();
            playTimer = null;
            // Both counters clear on cancel, so any seconds not yet read are discarded.
            startTime = 0;
            currentPlayDurationTotal = 0;
        }

        /**
         * 是否处于恢复播放状态
         */
        public boolean isResume() {
            return isResume;
        }

        public void setResume(boolean resume) {
            isResume = resume;
        }

        /**
         * 播放UI相关状态最新信息
         */
        public void notifyRefreshUI(){
            // Posts empty content and a null extra, so subscribers only learn that a refresh is
            // due.
            EventBus.getDefault().post(new BaseEvent<PlayInfoBean>(BaseEvent.EventCodeContains.REFRESH_PLAY_INFO,BaseEvent.EventNameContains.REFRESH_PLAY_INFO,"",null));
        }

    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果接收到的Intent是屏灭Intent
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Intent lockIntent = new Intent(MyService.this,LockScreenActivity.class);
                // NEW_TASK is needed because the activity is started from a service context rather
                // than an activity.
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(lockIntent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered at runtime because the screen-off broadcast is delivered only to receivers
        // registered in code.
        registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        // 每秒通知一次刷新播放界面
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isContinue){
                    if (binder != null){
                        try {
                            // Sleeps before each post, so the first refresh comes about a second
                            // after creation; an interrupt skips that post and the loop goes on
                            // while isContinue is true.
                            Thread.sleep(1000);
                            binder.notifyRefreshUI();
                        } catch (InterruptedException e) {

                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the refresh thread after its current sleep; the player and timer are not released
        // here.
        isContinue = false;
        unregisterReceiver(mReceiver);
    }

}
