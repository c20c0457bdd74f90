/*
 * Builds the app's storage directories and creates them when needed: a picture cache under a
 * tfxdriver root in environment or cache storage, and APK and map download folders taken from
 * Directory. A single instance holds the application context and is created on the first
 * getInstance call. Each path method checks for its folder and creates any missing parents with
 * mkdirs before returning the path.
 */
package com.solraro.mifengtech.mmyueche.driver.manager;

import android.content.Context;

import com.common.core.utils.CmLog;
import com.common.core.utils.FileUtils;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.model.constant.Directory;

import java.io.File;

public class FileManager {
    private static FileManager fileManager;
    private Context mContext;
    private final static String FILE_ROOT = "tfxdriver";
    private final static String PICTURE_CACHE = "picture_cache";

    public static FileManager getInstance() {
        if (fileManager == null) {
            fileManager = new FileManager();
        }
        return fileManager;
    }

    private FileManager() {
        mContext = MmApplication.getInstance();
    }

    private String getRootPath() {
        return FileUtils.getEnvironmentOrCacheDir(mContext) + File.separator + FILE_ROOT;
    }

    public String getPictureCachePath() {
        File file = new File(getRootPath() + File.separator + PICTURE_CACHE);
        // Runs on every call, so the folder is recreated after clearPictureCache deletes it.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Logs the full path, then builds the File; the file itself is not created.
     */
    public File getPictureCacheFile(String fileName) {
        CmLog.e("路径", getPictureCachePath() + File.separator + fileName);
        return new File(getPictureCachePath() + File.separator + fileName);
    }

    public String getApkDownPath(String name) {
        String historyPath = Directory.getApkDirPath(MmApplication.getInstance());
        File historyPathFile = new File(historyPath);
        if (!historyPathFile.exists())
            historyPathFile.mkdirs();
        // The name is appended directly to the directory string with no separator added;
        // getMapDownPath builds its path the same way.
        return historyPath + name;
    }

    public void clearPictureCache() {
        FileUtils.deleteFile(new File(getPictureCachePath()));
    }


    public String getMapDownPath(String fileName) {
        String mapPath = Directory.getMapDirPath(MmApplication.getInstance());
        File apkPathFile = new File(mapPath);
        if (!apkPathFile.exists())
            apkPathFile.mkdirs();
        return mapPath + fileName;
    }
}
