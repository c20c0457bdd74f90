// Replaces the maker's helper library com.common.core (not served): image loading handed on to Glide.
package com.common.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Cached on disk in full; placeholderRes shows while loading and on failure. */
    public static void loadImageCache(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    public static void loadImageCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** A drawable resource; Glide animates it when it is a GIF. */
    public static void loadImageGif(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImageLocal(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path == null ? null : new File(path)).into(imageView);
    }

    /** An image on the object storage, by its full URL. */
    public static void loadImageOss(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
