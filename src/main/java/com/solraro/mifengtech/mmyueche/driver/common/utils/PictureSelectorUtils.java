/*
 * Opens the image picker for a single image, with a camera entry, and compresses the chosen file
 * before results reach the listener. The picker hands source URIs to the compress engine, which
 * runs Luban on them and reports each result through the key-value callback, keyed by source. The
 * picker then delivers the media list to the given listener.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 选择单张图片（可拍照），Luban 压缩
 */
public class PictureSelectorUtils {

    public static void openPictureSelector(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(100) leaves files under 100 KB uncompressed, and the output
                        // goes to the app cache directory.
                        Luban.with(context).load(source).ignoreBy(100).setTargetDir(context.getCacheDir().getAbsolutePath()).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // call may be null, so each result is reported only when a
                                // callback exists.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // A null path on error reports that no compressed file exists
                                    // for this source.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(listener);
    }
}
