/*
 * Speaks text through the platform TextToSpeech engine from a lazily created singleton. The engine
 * initialises asynchronously, so requests refused before init finishes are queued and replayed by
 * onEngineInit, or completed if init failed. Each request gets a unique utterance id. An optional
 * listener stored under that id is called once on the main thread when the utterance finishes,
 * errors, or cannot be spoken, so callers can chain actions after speech.
 */
package com.solraro.mifengtech.mmyueche.driver.common.alibaba;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 语音播报（系统 TextToSpeech）
 */
public class SyntheticEngine {

    private static final String TAG = "语音播报";
    private static SyntheticEngine instance;

    private TextToSpeech mTextToSpeech;
    /** 0 初始化中，1 可用，-1 不可用 */
    private int mInitStatus = 0;
    /**
     * Incremented per request to build ids such as tts_1 and tts_2, which link engine callbacks to
     * listeners.
     */
    private int mUtteranceIndex = 0;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by synthetic on the caller's thread and emptied on the main thread by complete.
     */
    private final Map<String, TtsCompletionListener> mListeners = new ConcurrentHashMap<>();
    /**
     * Each entry is {text, utteranceId}; it is only touched inside synchronized methods.
     */
    private final List<String[]> mPendingTexts = new ArrayList<>();

    public static synchronized SyntheticEngine getInstance() {
        if (instance == null) {
            instance = new SyntheticEngine();
        }
        return instance;
    }

    private SyntheticEngine() {
        // Uses the application instance, so MmApplication must be created before the first
        // getInstance call.
        mTextToSpeech = new TextToSpeech(MmApplication.getInstance(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The init result is moved to the main thread, so onEngineInit always runs there.
                mHandler.post(() -> onEngineInit(status));
            }
        });
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                complete(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                // Errors complete the utterance just like onDone, so a listener fires even when
                // speech fails.
                complete(utteranceId);
            }
        });
    }

    public void synthetic(String text) {
        synthetic(text, null);
    }

    public synchronized void synthetic(String text, TtsCompletionListener listener) {
        String utteranceId = "tts_" + (++mUtteranceIndex);
        if (listener != null) {
            mListeners.put(utteranceId, listener);
        }
        // A failed engine or null text still completes the request, so listeners are never left
        // waiting.
        if (mInitStatus < 0 || text == null) {
            complete(utteranceId);
            return;
        }
        // QUEUE_ADD appends after any speech already playing instead of interrupting it.
        int result = mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, new Bundle(), utteranceId);
        if (result != TextToSpeech.SUCCESS) {
            // A refusal while still initialising is treated as not ready yet and queued; after
            // init it is a real failure.
            if (mInitStatus == 0) {
                //引擎未就绪，初始化完成后再播报
                mPendingTexts.add(new String[]{text, utteranceId});
            } else {
                CmLog.e(TAG, "播报失败:" + text);
                complete(utteranceId);
            }
        }
    }

    private synchronized void onEngineInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            mInitStatus = 1;
            mTextToSpeech.setLanguage(Locale.CHINA);
        } else {
            mInitStatus = -1;
            CmLog.e(TAG, "语音引擎初始化失败:" + status);
        }
        // The queue is copied and cleared, then each item is spoken if the engine is ready; any
        // item the engine does not accept is completed instead.
        List<String[]> pending = new ArrayList<>(mPendingTexts);
        mPendingTexts.clear();
        for (String[] item : pending) {
            if (mInitStatus == 1 && mTextToSpeech.speak(item[0], TextToSpeech.QUEUE_ADD, new Bundle(), item[1]) == TextToSpeech.SUCCESS) {
                continue;
            }
            complete(item[1]);
        }
    }

    private void complete(final String utteranceId) {
        // Posting runs listeners on the main thread, and remove makes each listener fire at most
        // once per id.
        mHandler.post(() -> {
            TtsCompletionListener listener = mListeners.remove(utteranceId);
            if (listener != null) {
                listener.onTtsCompleted();
            }
        });
    }

    public interface TtsCompletionListener {
        void onTtsCompleted();
    }
}
