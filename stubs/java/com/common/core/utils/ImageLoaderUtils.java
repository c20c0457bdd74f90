// Replaces the maker's helper library com.common.core (not served): Universal Image Loader, set up on first use.
package com.common.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtils {

    public static DisplayImageOptions memoryImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).build();
    public static DisplayImageOptions diskImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).build();
    public static DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * The loader is initialised on first use, from the given context or, when there is none, from the
     * running application (android.app.ActivityThread.currentApplication()).
     */
    private static synchronized ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            if (context == null) {
                try {
                    context = (Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                } catch (Exception e) {
                    CmLog.printStackTrace(e);
                }
            }
            if (context == null) {
                throw new IllegalStateException("ImageLoaderUtils: no context to initialise the image loader");
            }
            loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .defaultDisplayImageOptions(defaultImageOptions).build());
        }
        return loader;
    }

    public static void displayImage(String uri, ImageView imageView) {
        loader(imageView.getContext()).displayImage(uri, imageView);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        loader(imageView.getContext()).displayImage(uri, imageView, options);
    }

    public static void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
        loader(imageView.getContext()).displayImage(uri, imageView, listener);
    }

    /** Loads the image into the caches named by the options, without showing it. */
    public static void loadImage(String uri, DisplayImageOptions options) {
        loader(null).loadImage(uri, options, null);
    }
}
