// Stand-in for the Tencent navigation SDK (not served here): where a navigation icon comes from.
package com.tencent.navix.api.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapCreator {

    /** The icon, or null for none. */
    public abstract Bitmap getBitmap(Context context);

    public static class ResourceBitmapCreator extends BitmapCreator {
        private final int resId;

        public ResourceBitmapCreator(int resId) {
            this.resId = resId;
        }

        @Override
        public Bitmap getBitmap(Context context) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    public static class NullBitmapCreator extends BitmapCreator {

        public NullBitmapCreator() {
        }

        @Override
        public Bitmap getBitmap(Context context) {
            return null;
        }
    }
}
