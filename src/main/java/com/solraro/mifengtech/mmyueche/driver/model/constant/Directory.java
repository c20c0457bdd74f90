/*
 * Builds the app's directory paths for HTTP error logs, dictionaries, downloaded packages, video,
 * map data, crash reports and cached question data, each ending in a slash. Five methods first
 * check the app's external files directory and return an empty string when it is unavailable, so
 * callers must treat "" as no directory. Dictionary, package, video, map and question paths sit
 * under the external cache directory, while the error-log and crash paths sit under the external
 * files directory. No method here creates the directory it names.
 */
package com.solraro.mifengtech.mmyueche.driver.model.constant;

import android.content.Context;

import java.io.File;

public final class Directory {

    /**
     * Private constructor, because the class holds only static path helpers.
     */
    private Directory() {
    }

    public static String getHttpErrorLogDirPath(Context context) {
        File filesDir = context.getApplicationContext().getExternalFilesDir(null);
        if (filesDir == null) {
            return "";
        }
        return filesDir.getAbsolutePath() + "/http_error_log/";
    }

    public static String getDictDirPath(Context context) {
        File filesDir = context.getApplicationContext().getExternalFilesDir(null);
        if (filesDir == null) {
            return "";
        }
        return context.getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/dict/";
    }

    public static String getApkDirPath(Context context) {
        File filesDir = context.getApplicationContext().getExternalFilesDir(null);
        if (filesDir == null) {
            return "";
        }
        return context.getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/apk/";
    }

    public static String getVideoDirPath(Context context) {
        File filesDir = context.getApplicationContext().getExternalFilesDir(null);
        if (filesDir == null) {
            return "";
        }
        return context.getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/video/";
    }

    public static String getMapDirPath(Context context) {
        File filesDir = context.getApplicationContext().getExternalFilesDir(null);
        if (filesDir == null) {
            return "";
        }
        return context.getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/map/";
    }

    /**
     * Unlike the other checks, this one never yields an empty string: with no external storage it
     * falls back to internal storage, so the result becomes <internal files dir>/crash/.
     */
    public static String getCrashDirPath(Context context) {
        File file = context.getApplicationContext().getExternalFilesDir(null);

        if (file == null) {
            return context.getFilesDir().getAbsolutePath() + "/crash/";
        }
        return file.getAbsolutePath() + "/crash/";

    }

    public static String getQuestionInfoCacheDirPath(Context context) {
        return context.getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/question/";
    }
}
