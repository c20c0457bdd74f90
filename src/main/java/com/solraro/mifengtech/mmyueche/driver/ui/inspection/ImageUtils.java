/*
 * Opens the picture-selector library's full-screen preview for local images, loaded through the
 * Glide-backed image engine. Preview shows a caller-supplied list, and SinglePreview first wraps
 * one path in a one-item list. Both start at the first image and register a listener whose delete
 * callback does nothing and whose long-press download returns false.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.inspection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.solraro.mifengtech.mmyueche.driver.ui.image.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;

public class ImageUtils {

    public static void Preview(AppCompatActivity activity,ArrayList<LocalMedia> selectList) {
        // The preview opens at index 0 of selectList, so the first item in the list is shown
        // first.
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        // Returns false for every long press, so this listener takes no download
                        // action itself.
                        return false;
                    }
                })
                .startActivityPreview(0, false, selectList);
    }

    public  static void SinglePreview(AppCompatActivity activity,String imagePath) {
        // Only the path is set on this LocalMedia, so the preview has nothing but the path to load
        // the image from.
        LocalMedia localMedia=new LocalMedia();
        localMedia.setPath(imagePath);
        ArrayList<LocalMedia> selectList=new ArrayList<>();
        selectList.add(localMedia);

       PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
        .startActivityPreview(0, false, selectList);
    }
}
