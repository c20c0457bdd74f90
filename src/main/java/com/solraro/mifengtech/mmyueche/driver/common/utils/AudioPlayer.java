/*
 * Wraps one Android MediaPlayer behind a process-wide singleton that loads a single online or
 * local audio source at a time, and tracks its own PlayState next to the player. initOnlineAudio
 * and initLocalAudio free any previous player, cache the new source and start asynchronous
 * preparation; their prepared callback leaves the audio paused. autoPlayOnlineAudio installs its
 * own callbacks, which start playback as soon as preparation ends. togglePlayPause picks start,
 * pause or replay from the tracked state, and replay rebuilds the player from the cached source
 * once it has been freed. Setup, playback and player errors all pass through handleError, which
 * notifies the listener and then releases the player.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.common.core.utils.CmLog;

import java.io.IOException;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    // 单例实例
    private static AudioPlayer instance;
    // 播放器核心组件
    private MediaPlayer mediaPlayer;

    // 播放状态管理（细化状态）
    public enum PlayState {
        IDLE,       // 空闲（未初始化/已释放）
        PREPARING,  // 缓冲中（已setDataSource，未prepare完成）
        PLAYING,    // 播放中
        PAUSED,     // 暂停
        COMPLETED,  // 播放完成
        ERROR       // 错误状态
    }
    /**
     * The class never asks MediaPlayer for its state, so togglePlayPause, the guards in startPlay
     * and pausePlay, and the is* getters all decide from this value alone.
     */
    private PlayState playState = PlayState.IDLE;

    // 事件监听接口
    public interface OnAudioPlayListener {
        void onPrepared();    // 缓冲完成
        void onPlaying();     // 开始/恢复播放
        void onPaused();      // 暂停
        void onCompleted();   // 播放完成
        void onReplaying();   // 重新播放
        void onError(String errorMsg); // 错误通知
    }
    /**
     * There is a single listener, and setting a new one replaces the old. Every callback site
     * checks for null, so events are dropped while no listener is set.
     */
    private OnAudioPlayListener listener;

    // 临时缓存音频信息（设置时缓冲/播放）
    private String currentAudioUrl;       // 临时缓存的在线音频地址
    private String currentLocalPath;      // 临时缓存的本地音频地址
    /**
     * Chooses which cached source replay uses to rebuild a released player. Each init path sets
     * one source and nulls the other.
     */
    private boolean isOnline;             // 临时标记是否为在线音频

    // 私有构造（单例）
    private AudioPlayer() {}

    // ---------------- 单例获取 ----------------
    public static synchronized AudioPlayer getInstance() {
        // Created lazily under the class lock, so concurrent first calls still share one instance.
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    // ---------------- 在线音频初始化（设置时缓冲/播放） ----------------
    public void initOnlineAudio(Context context, String audioUrl) {
        CmLog.e("日志","初始化播放器 缓冲地址="+audioUrl);
        // A null or empty URL returns before release(), so whatever is loaded keeps its player and
        // state.
        if (audioUrl == null || "".equals(audioUrl)) return;

        // Frees the previous native player before the field is overwritten; otherwise the old
        // instance would stay allocated with its callbacks attached.
        release();
        this.currentAudioUrl = audioUrl;
        this.currentLocalPath = null;
        this.isOnline = true;
        this.playState = PlayState.IDLE;

        try {
            CmLog.e("日志","音频播放地址："+audioUrl);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(context, Uri.parse(audioUrl));
            // Callbacks are attached before prepareAsync so that the prepared and error events
            // have a handler when they arrive.
            initPlayerListener();
            // 开始缓冲（后台异步）
            mediaPlayer.prepareAsync();
            // The prepared callback later moves this to PAUSED, not PLAYING, so nothing is heard
            // until togglePlayPause is called.
            playState = PlayState.PREPARING;
            CmLog.e("日志","开始缓冲在线音频...");

        } catch (IOException e) {
            handleError("在线音频初始化失败：" + e.getMessage());
        }
    }

    // ---------------- 本地音频初始化 ----------------
    public void initLocalAudio(Context context, String localPath) {
        release();
        this.currentLocalPath = localPath;
        this.currentAudioUrl = null;
        this.isOnline = false;
        this.playState = PlayState.IDLE;

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(context, Uri.parse(localPath));
            initPlayerListener();
            mediaPlayer.prepareAsync(); // 本地音频也用异步缓冲
            playState = PlayState.PREPARING;
            Log.d(TAG, "开始缓冲本地音频...");
        } catch (IOException e) {
            handleError("本地音频初始化失败：" + e.getMessage());
        }
    }

    // ---------------- 点击播放按钮：智能切换播放/暂停 ----------------
    /**
     * 点击播放按钮时调用：根据当前状态自动切换操作
     * @param context 上下文（用于重新初始化播放）
     */
    public void togglePlayPause(Context context) {
        // PREPARING, IDLE and ERROR only send a message and leave the state as it is. For example,
        // the first press after preparation finds PAUSED, calls startPlay and moves to PLAYING;
        // the next press pauses, and a press after completion restarts from zero.
        switch (playState) {
            case PREPARING:
                // 缓冲中：提示用户等待
                Log.d(TAG, "音频缓冲中，请稍后...");
                // This hint goes through onError, so the listener's error handler receives it even
                // though nothing failed.
                notifyError("音频缓冲中，请稍后");
                break;
            case IDLE:
            case ERROR:
                // 未准备好/错误：无法播放
                Log.d(TAG, "当前状态无法切换播放/暂停：" + playState);
                notifyError("请先初始化音频");
                break;
            case PAUSED:
                // 暂停中：点击开始播放
                startPlay();
                break;
            case PLAYING:
                // 播放中：点击暂停
                pausePlay();
                break;
            case COMPLETED:
                // 播放完成：重新开始
                replay(context);
                break;
        }
    }

    // ---------------- 重新播放（从头开始） ----------------
    /**
     * 从头播放（无论当前状态是什么，都重置到开头播放）
     * @param context 上下文（播放器销毁时需要）
     */
    private void replay(Context context) {
        // When the player is gone, replay only re-initialises from the cached source. The new
        // player then prepares into PAUSED, so this call does not start playback itself.
        if (mediaPlayer == null) {
            // 播放器已销毁，尝试重新初始化（兜底）
            if (isOnline && currentAudioUrl != null) {
                initOnlineAudio(context, currentAudioUrl);
            } else if (!isOnline && currentLocalPath != null) {
                initLocalAudio(context, currentLocalPath);
            } else {
                notifyError("无可用音频资源");
            }
            return;
        }

        try {
            // 重置到开头，开始播放
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            playState = PlayState.PLAYING;
            if (listener != null) {
                // onReplaying fires before onPlaying, so a listener sees the restart before the
                // play event.
                listener.onReplaying();
                listener.onPlaying();
            }
            Log.d(TAG, "音频重新开始播放");
        } catch (IllegalStateException e) {
            handleError("重新播放失败：" + e.getMessage());
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // Starts only from PAUSED, which is the state preparation ends in, so start is never sent
        // to a player that is still preparing.
        if (mediaPlayer == null || playState != PlayState.PAUSED) return;

        try {
            mediaPlayer.start();
            playState = PlayState.PLAYING;
            if (listener != null) {
                listener.onPlaying();
            }
            Log.d(TAG, "音频开始播放");
        } catch (IllegalStateException e) {
            handleError("播放失败：" + e.getMessage());
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlay() {
        // Pauses only from PLAYING; any other state is ignored and no event is fired.
        if (mediaPlayer == null || playState != PlayState.PLAYING) return;

        try {
            mediaPlayer.pause();
            playState = PlayState.PAUSED;
            if (listener != null) {
                listener.onPaused();
            }
            Log.d(TAG, "音频已暂停");
        } catch (IllegalStateException e) {
            handleError("暂停失败：" + e.getMessage());
        }
    }

    /**
     * 停止播放（手动调用，重置到初始状态，需重新缓冲才能播）
     */
    public void stop() {
        if (mediaPlayer == null) return;

        // MediaPlayer.stop is sent only for states reached after preparation finished; the player
        // is released in every case. Both cached sources are kept.
        if (playState == PlayState.PLAYING
                || playState == PlayState.PAUSED
                || playState == PlayState.COMPLETED) {
            mediaPlayer.stop();
        }
        playState = PlayState.IDLE;
        Log.d(TAG, "音频已停止");
        // 停止后释放资源，需要重新设置才能播放
        release();
    }

    /**
     * 释放播放器资源（销毁）
     */
    public void release() {
        // The null check lets release run when no player exists, and in that case it only resets
        // the state.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playState = PlayState.IDLE;
        Log.d(TAG, "播放器资源已释放");
    }

    /**
     * 获取当前播放状态
     */
    public PlayState getPlayState() {
        return playState;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return playState == PlayState.PLAYING;
    }

    /**
     * 是否处于暂停状态
     */
    public boolean isPaused() {
        return playState == PlayState.PAUSED;
    }

    /**
     * 是否处于缓冲中
     */
    public boolean isPreparing() {
        return playState == PlayState.PREPARING;
    }

    /**
     * 是否已播放完成
     */
    public boolean isCompleted() {
        return playState == PlayState.COMPLETED;
    }

    /**
     * 初始化播放器监听器
     */
    private void initPlayerListener() {
        if (mediaPlayer == null) return;

        // 1. 缓冲完成监听
        mediaPlayer.setOnPreparedListener(mp -> {
            // PAUSED here is what lets the next togglePlayPause call reach startPlay.
            playState = PlayState.PAUSED; // 缓冲完成，设为暂停状态（不自动播放）
            if (listener != null) {
                listener.onPrepared();
            }
            Log.d(TAG, "音频缓冲完成，等待播放指令");
        });

        // 2. 播放完成监听
        mediaPlayer.setOnCompletionListener(mp -> {
            // COMPLETED sends the next toggle to replay, which seeks to 0 first.
            playState = PlayState.COMPLETED; // 播放完成，设为COMPLETED状态
            if (listener != null) {
                listener.onCompleted();
            }
            Log.d(TAG, "音频播放完成");
        });

        // 3. 错误监听
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handleError("播放错误：what=" + what + ", extra=" + extra);
            // Returning true tells MediaPlayer that the error was handled, so it does not also
            // fire the completion listener.
            return true; // 消费错误事件
        });
    }

    /**
     * 统一错误处理
     */
    private void handleError(String errorMsg) {
        // The state is set and the listener notified before release() frees the player.
        playState = PlayState.ERROR;
        notifyError(errorMsg);
        Log.e(TAG, errorMsg);
        release(); // 错误时释放资源
    }

    /**
     * 通知错误监听
     */
    private void notifyError(String errorMsg) {
        // Used both for real failures and for the hints from togglePlayPause.
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }

    /**
     * 设置播放事件监听器
     */
    public void setOnAudioPlayListener(OnAudioPlayListener listener) {
        this.listener = listener;
    }

    /**
     * 销毁单例实例
     */
    public static void destroyInstance() {
        // The next getInstance call builds a fresh player with no listener and no cached source.
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    /**
     * 自动播放在线音频：传入音频地址，自动判断是否需要初始化播放器
     * @param context 上下文
     * @param audioUrl 当前音频地址
     */
    public void autoPlayOnlineAudio(Context context, String audioUrl) {
        // 空地址校验
        if (audioUrl == null || "".equals(audioUrl)) return;

        // 情况1：地址和当前不同或播放器为空 → 重新初始化播放器
        if (!audioUrl.equals(currentAudioUrl) || mediaPlayer == null) {
            // Runs for a new URL or a released player. Unlike initOnlineAudio, the callbacks here
            // start playback as soon as preparation completes.
            release(); // 释放旧播放器
            // 初始化新音频
            this.currentAudioUrl = audioUrl;
            this.currentLocalPath = null;
            this.isOnline = true;
            this.playState = PlayState.IDLE;

            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(context, Uri.parse(audioUrl));

                // 监听缓冲完成 → 自动播放
                mediaPlayer.setOnPreparedListener(mp -> {
                    // The state and the onPrepared then onPlaying events are set before mp.start()
                    // is called.
                    playState = PlayState.PLAYING;
                    if (listener != null) {
                        listener.onPrepared();
                        listener.onPlaying();
                    }
                    Log.d(TAG, "音频缓冲完成，开始自动播放");
                    mp.start(); // 直接开始播放
                });

                // 监听播放完成
                mediaPlayer.setOnCompletionListener(mp -> {
                    playState = PlayState.COMPLETED;
                    if (listener != null) {
                        listener.onCompleted();
                    }
                    Log.d(TAG, "音频播放完成");
                });

                // 监听错误
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    handleError("播放错误：what=" + what + ", extra=" + extra);
                    return true;
                });

                // 开始异步缓冲
                mediaPlayer.prepareAsync();
                playState = PlayState.PREPARING;
                Log.d(TAG, "开始缓冲在线音频...");

            } catch (IOException e) {
                handleError("在线音频初始化失败：" + e.getMessage());
            }
        }
        // 情况2：地址和当前相同 → 按状态处理（重新播放/重新初始化）
        else {
            // With the same URL and a live player, both PAUSED and COMPLETED restart from zero
            // rather than resume, and PREPARING or PLAYING do nothing; for example, repeating a
            // call while audio plays has no effect.
            if (playState == PlayState.PAUSED || playState == PlayState.COMPLETED) {
                replay(context); // 暂停/完成 → 重新从头播
            } else if (playState == PlayState.IDLE
                    || playState == PlayState.ERROR) {
                // 空闲/错误 → 重新初始化（兜底）
                initOnlineAudio(context, audioUrl);
                // 绑定转发到当前监听器的监听器
                final OnAudioPlayListener previousListener = listener;
                // Wraps whatever listener is current in one that forwards each event unchanged;
                // each pass through this branch adds one more forwarding layer.
                setOnAudioPlayListener(new OnAudioPlayListener() {
                    @Override
                    public void onPrepared() {
                        if (previousListener != null) previousListener.onPrepared();
                    }
                    @Override
                    public void onPlaying() {
                        if (previousListener != null) previousListener.onPlaying();
                    }
                    @Override
                    public void onPaused() {
                        if (previousListener != null) previousListener.onPaused();
                    }
                    @Override
                    public void onCompleted() {
                        if (previousListener != null) previousListener.onCompleted();
                    }
                    @Override
                    public void onReplaying() {
                        if (previousListener != null) previousListener.onReplaying();
                    }
                    @Override
                    public void onError(String errorMsg) {
                        if (previousListener != null) previousListener.onError(errorMsg);
                    }
                });
            }
        }
    }
}
