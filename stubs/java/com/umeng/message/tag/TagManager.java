// Stand-in for Umeng push (not served): keeps the device's tags locally; add/delete succeed and report on the main thread.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {

    private static final int MAX_TAGS = 1024;
    private final Set<String> mTags = new LinkedHashSet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void addTags(final TCallBack callBack, String... tags) {
        synchronized (mTags) {
            // Tags stay in this in-memory set and every call reports success, while Umeng's
            // manager sends them to its server.
            mTags.addAll(Arrays.asList(tags));
        }
        report(callBack);
    }

    public void deleteTags(final TCallBack callBack, String... tags) {
        synchronized (mTags) {
            mTags.removeAll(Arrays.asList(tags));
        }
        report(callBack);
    }

    private void report(final TCallBack callBack) {
        final int remain;
        synchronized (mTags) {
            remain = MAX_TAGS - mTags.size();
        }
        if (callBack != null) {
            mHandler.post(() -> callBack.onMessage(true, new ITagManager.Result("ok", remain)));
        }
    }

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }
}
