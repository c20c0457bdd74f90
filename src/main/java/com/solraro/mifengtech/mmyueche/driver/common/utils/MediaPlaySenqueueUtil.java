/*
 * Plays audio files from the app's assets one after another through a single MediaPlayer, fed by a
 * first-in-first-out queue of asset paths. enqueue appends a path and starts playback only when
 * the player is idle, while play empties the queue, resets the player and starts the given path at
 * once. playNext takes one path and prepares it asynchronously. Its prepared, completion and error
 * listeners move the state between idle, preparing and playing and call playNext again, so the
 * queue drains itself until it is empty and onQueueEmpty fires. The speed setting is stored
 * separately and applied each time a track starts.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import com.common.core.utils.CmLog;

import java.util.concurrent.LinkedBlockingQueue;

public class MediaPlaySenqueueUtil {

    // ====================== 状态定义 ======================
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;

    // ====================== 核心成员 ======================
    private MediaPlayer mMediaPlayer;
    private final LinkedBlockingQueue<String> mPlayQueue = new LinkedBlockingQueue<>();
    /**
     * Written both by callers and by the player's listeners; triggerPlay, start, pause, setSpeed
     * and isPlaying all decide from it.
     */
    private volatile int mState = STATE_IDLE;
    private String mCurrentPlayingRes;
    /**
     * True before anything is queued, after stop and when playNext finds the queue empty; play and
     * playNext set it false.
     */
    private volatile boolean mIsComplete = true;
    private Context mContext;

    /** 当前播放速度 (0.25f ~ 3f，1.0f 为正常) */
    private float mSpeed = 1.0f;

    private OnMediaPlayListener mOnMediaPlayListener;

    public MediaPlaySenqueueUtil(Context context) {
        mContext = context.getApplicationContext();
        initPlayer();
    }

    // ====================== 播放监听接口 ======================
    public interface OnMediaPlayListener {
        void onPrepared(String res);

        void onCompletion(String res);

        void onError(String res);

        /** 队列播放完毕时回调 */
        default void onQueueEmpty() {
        }
    }

    public void setOnMediaPlayListener(OnMediaPlayListener listener) {
        mOnMediaPlayListener = listener;
    }

    // ====================== 公开查询方法 ======================

    /**
     * 判断当前是否已全部播放完毕
     */
    public boolean isComplete() {
        // All three conditions must hold; for example, while a track is still preparing, playNext
        // has already set mIsComplete false, so this returns false even with an empty queue.
        return mIsComplete && mState != STATE_PLAYING && mPlayQueue.isEmpty();
    }

    /**
     * 将资源添加到播放队列末尾（不中断当前播放）
     * 如果此时没有正在播放的任务，会自动开始播放
     * @param resPath assets 下的文件路径
     */
    public void enqueue(String resPath) throws Exception {
        // Null or empty paths are dropped silently and do not start playback.
        if (resPath == null || resPath.isEmpty()) return;
        mPlayQueue.offer(resPath);
        CmLog.d("MediaPlayUtils", "enqueue: " + resPath + ", queueSize=" + mPlayQueue.size());

        // 如果当前空闲，触发播放
        triggerPlay();
    }

    /**
     * 清空队列并立即播放指定资源（覆盖语义）
     * @param resPath assets 下的文件路径
     */
    public void play(String resPath) throws Exception {
        // Cleared first so that isComplete reports false during the whole switch to the new track.
        mIsComplete = false;
        // 清空队列中的旧任务
        clearQueueInternal();
        // 停止当前播放
        resetPlayer();
        // Forced to idle after the reset so that triggerPlay's idle check passes even if a track
        // was preparing or playing.
        mState = STATE_IDLE;
        // 入队并播放
        mPlayQueue.offer(resPath);
        CmLog.d("MediaPlayUtils", "play(覆盖): " + resPath);
        triggerPlay();
    }

    /**
     * 触发播放队列的第一个任务
     */
    private void triggerPlay() {
        // 只有空闲时才启动播放，避免重复触发
        if (mState == STATE_IDLE) {
            playNext();
        }
    }

    /**
     * 播放队列中的下一个资源
     */
    private synchronized void playNext() {
        // poll returns null on an empty queue, which ends the chain of playback.
        String nextRes = mPlayQueue.poll();
        if (nextRes == null) {
            mState = STATE_IDLE;
            mIsComplete = true;
            mCurrentPlayingRes = null;
            CmLog.d("MediaPlayUtils", "队列为空，播放结束");
            if (mOnMediaPlayListener != null) {
                mOnMediaPlayListener.onQueueEmpty();
            }
            return;
        }

        mCurrentPlayingRes = nextRes;
        mState = STATE_PREPARING;
        mIsComplete = false;
        CmLog.d("MediaPlayUtils", "开始准备: " + nextRes);

        try {
            // If the asset cannot be opened, for example because the path does not exist, the
            // exception goes to the catch block below, which skips to the next path.
            AssetFileDescriptor afd = mContext.getAssets().openFd(nextRes);
            // MediaPlayer accepts setDataSource only in its idle state, which reset brings it back
            // to.
            resetPlayer();
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            final String targetRes = nextRes;

            mMediaPlayer.setOnPreparedListener(mp -> {
                // 校验：资源是否已被新的 play 覆盖
                if (!targetRes.equals(mCurrentPlayingRes)) {
                    CmLog.w("MediaPlayUtils", "onPrepared 资源已过时: " + targetRes + " != " + mCurrentPlayingRes);
                    return;
                }
                mState = STATE_PLAYING;
                applySpeed(mp);
                mp.start();
                CmLog.d("MediaPlayUtils", "onPrepared并开始播放: " + targetRes);
                if (mOnMediaPlayListener != null) {
                    mOnMediaPlayListener.onPrepared(targetRes);
                }
            });

            mMediaPlayer.setOnCompletionListener(mp -> {
                // Completion events that arrive after stop or play have reset the state are
                // ignored, so they cannot advance the queue.
                if (mState != STATE_PLAYING) {
                    CmLog.w("MediaPlayUtils", "onCompletion 但状态非PLAYING: state=" + mState);
                    return;
                }
                // Read before playNext overwrites mCurrentPlayingRes with the next path.
                String completedRes = mCurrentPlayingRes;
                mState = STATE_IDLE;
                CmLog.d("MediaPlayUtils", "onCompletion: " + completedRes);
                if (mOnMediaPlayListener != null) {
                    mOnMediaPlayListener.onCompletion(completedRes);
                }
                // 自动播放下一个
                playNext();
            });

            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                String errorRes = mCurrentPlayingRes;
                CmLog.e("MediaPlayUtils", "onError: " + errorRes + " what=" + what + " extra=" + extra);
                mState = STATE_IDLE;
                if (mOnMediaPlayListener != null) {
                    mOnMediaPlayListener.onError(errorRes);
                }
                // 跳过错误项，继续播放下一个
                playNext();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });

            // Returns at once; playback starts later in the prepared listener above.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure while opening or preparing reports onError, and playNext then moves on, so
            // a run of bad paths is skipped one after another by recursion.
            CmLog.e("MediaPlayUtils", "prepare异常: " + nextRes + " e=" + e.getMessage());
            mState = STATE_IDLE;
            if (mOnMediaPlayListener != null) {
                mOnMediaPlayListener.onError(nextRes);
            }
            // 跳过异常项，继续
            playNext();
        }
    }

    // ====================== 生命周期管理 ======================

    private void initPlayer() {
        mMediaPlayer = new MediaPlayer();
    }

    private void resetPlayer() {
        if (mMediaPlayer != null) {
            try {
                // stop throws in some player states, such as idle; the exception is swallowed so
                // that reset still runs.
                mMediaPlayer.stop();
            } catch (Exception ignored) {
            }
            try {
                mMediaPlayer.reset();
            } catch (Exception ignored) {
            }
        } else {
            // A released player (null) is replaced with a new one, so play or enqueue works again
            // after release.
            initPlayer();
        }
    }

    /**
     * 开始播放队列
     */
    public void start() {
        // Does nothing after release, because the player is null until play or enqueue creates a
        // new one.
        if (mMediaPlayer != null && mState == STATE_IDLE && !mPlayQueue.isEmpty()) {
            playNext();
        }
    }

    /**
     * 停止播放并清空队列
     */
    public void stop() {
        clearQueueInternal();
        resetPlayer();
        mState = STATE_IDLE;
        mIsComplete = true;
        mCurrentPlayingRes = null;
        CmLog.d("MediaPlayUtils", "stop");
    }

    /**
     * 暂停播放（可用于暂停中断）
     */
    public void pause() {
        // mState stays PLAYING while paused, so isPlaying still returns true and setSpeed still
        // applies to the paused player.
        if (mMediaPlayer != null && mState == STATE_PLAYING) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 清空播放队列（不中断当前正在播放的项）
     */
    public void clearQueue() {
        // The current track keeps playing; when it completes, playNext finds the queue empty and
        // fires onQueueEmpty.
        clearQueueInternal();
    }

    private void clearQueueInternal() {
        int size = mPlayQueue.size();
        mPlayQueue.clear();
        if (size > 0) {
            CmLog.d("MediaPlayUtils", "clearQueue: 清除了 " + size + " 个待播放项");
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /**
     * 获取队列大小
     */
    public int getQueueSize() {
        return mPlayQueue.size();
    }

    public void release() {
        // stop empties the queue and resets the player before the native player is freed.
        stop();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    // ====================== 播放速度控制 ======================

    /**
     * 设置播放速度
     * @param speed 速度倍率 (0.25f ~ 3f)，1.0f 为正常速度
     *              API < 23 时尝试通过反射设置
     */
    public void setSpeed(float speed) {
        // Clamped to the range 0.25 to 3; for example, 5f is stored as 3f and 0.1f as 0.25f.
        mSpeed = Math.max(0.25f, Math.min(3f, speed));
        // 如果当前正在播放，立即应用
        if (mMediaPlayer != null && mState == STATE_PLAYING) {
            // When nothing is playing, the value is only stored and is applied in the prepared
            // listener when the next track starts.
            applySpeed(mMediaPlayer);
        }
    }

    /**
     * 获取当前播放速度
     */
    public float getSpeed() {
        return mSpeed;
    }

    private void applySpeed(MediaPlayer mp) {
        if (mp == null) return;
        // Speeds within 0.01 of normal are applied as exactly normal; for example 1.005f sets the
        // player to 1.0f.
        final float speed = Math.abs(mSpeed - 1.0f) < 0.01f ? 1.0f : mSpeed; // 几乎等于1.0，按1.0设置
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The current params are read and changed in place, so settings other than speed
                // keep their values.
                PlaybackParams params = mp.getPlaybackParams();
                params.setSpeed(speed);
                mp.setPlaybackParams(params);
            } else {
                // API < 23: 通过反射调用 setRate
                try {
                    // The lookup is done by reflection; if the method does not exist, the
                    // exception is logged as a warning and the speed stays unchanged.
                    java.lang.reflect.Method setRateMethod = MediaPlayer.class.getMethod("setRate", float.class);
                    setRateMethod.invoke(mp, speed);
                } catch (Exception e) {
                    CmLog.w("MediaPlayUtils", "API < 23 不原生支持变速播放, speed=" + mSpeed);
                }
            }
        } catch (Exception e) {
            CmLog.e("MediaPlayUtils", "设置播放速度失败: " + e.getMessage());
        }
    }
}
