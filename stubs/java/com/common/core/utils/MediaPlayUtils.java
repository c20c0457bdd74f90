// Replaces the maker's helper library com.common.core (not served): plays sound files from assets with MediaPlayer.
package com.common.core.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class MediaPlayUtils {

    public interface OnMediaPlayListener {
        void onPrepared(String name);

        void onCompletion(String name);

        void onError(String name);
    }

    private final Context mContext;
    private OnMediaPlayListener mListener;
    private MediaPlayer mPlayer;

    public MediaPlayUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnMediaPlayListener(OnMediaPlayListener listener) {
        mListener = listener;
    }

    /** Stops what is playing and plays the asset file; throws when the file cannot be opened. */
    public void play(final String assetName) throws Exception {
        release();
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        AssetFileDescriptor afd = mContext.getAssets().openFd(assetName);
        try {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
            afd.close();
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (mListener != null) {
                    mListener.onPrepared(assetName);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseIf(mp);
                if (mListener != null) {
                    mListener.onCompletion(assetName);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releaseIf(mp);
                if (mListener != null) {
                    mListener.onError(assetName);
                }
                return true;
            }
        });
        player.prepareAsync();
    }

    private void releaseIf(MediaPlayer mp) {
        if (mPlayer == mp) {
            mPlayer = null;
        }
        mp.release();
    }

    private void release() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
}
