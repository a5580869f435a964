// Stand-in for Tencent's LiteAV player SDK (not served): decodes nothing; keeps the URL, playing or paused and the
// position, which runs with the clock while playing. Every URL lasts the length set through setMediaDuration
// (0, the default, means unknown: playback never ends); at the end it stops and reports PLAY_EVT_PLAY_END.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

public class TXVodPlayer {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;

    private static int mediaDuration;

    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private float position;
    private long startedAt;

    public TXVodPlayer(Context context) {
    }

    public static void setMediaDuration(int seconds) {
        mediaDuration = seconds;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        position = 0;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        if (listener != null) {
            listener.onPlayEvent(this, PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        return 0;
    }

    public void pause() {
        if (isPlaying()) {
            position = getCurrentPlaybackTime();
            playing = false;
        }
    }

    public void resume() {
        if (url != null && !playing && (mediaDuration <= 0 || position < mediaDuration)) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void seek(int seconds) {
        position = Math.max(0, mediaDuration > 0 ? Math.min(seconds, mediaDuration) : seconds);
        startedAt = SystemClock.uptimeMillis();
    }

    /**
     * clearLastFrame is ignored in this stub, since nothing is drawn. In the SDK it decides
     * whether the last video frame stays on screen.
     */
    public int stopPlay(boolean clearLastFrame) {
        url = null;
        playing = false;
        position = 0;
        return 0;
    }

    public boolean isPlaying() {
        getCurrentPlaybackTime();
        return playing;
    }

    public float getCurrentPlaybackTime() {
        if (!playing) {
            return position;
        }
        float now = position + (SystemClock.uptimeMillis() - startedAt) / 1000f;
        if (mediaDuration > 0 && now >= mediaDuration) {
            position = mediaDuration;
            playing = false;
            if (listener != null) {
                listener.onPlayEvent(this, PLAY_EVT_PLAY_END, new Bundle());
            }
            return position;
        }
        return now;
    }

    /**
     * Every URL gets the same static length from setMediaDuration in this stub. The SDK reports
     * the loaded media's own duration.
     */
    public float getDuration() {
        return url == null ? 0 : mediaDuration;
    }
}
