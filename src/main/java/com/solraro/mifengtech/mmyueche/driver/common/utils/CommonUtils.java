/*
 * Builds QR code bitmaps with ZXing and declares two callback interfaces, one for countdown ticks
 * and one for show and hide events. The createBarcode overloads chain down to the four-argument
 * version, which defaults to 512×512 pixels with opaque black modules on white.
 */
package com.solraro.mifengtech.mmyueche.driver.common.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public final class CommonUtils {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private CommonUtils() {
    }

    public static Bitmap createBarcode(String content) {
        return createBarcode(content, 512, 512);
    }

    /**
     * 生成二维码
     * @param content 二维码内容
     * @param widthPix 宽度（像素）
     * @param heightPix 高度（像素）
     * @return 二维码图片，失败时为null
     */
    public static Bitmap createBarcode(String content, int widthPix, int heightPix) {
        // 0xff000000 is opaque black in ARGB.
        return createBarcode(content, widthPix, heightPix, 0xff000000);
    }

    public static Bitmap createBarcode(String content,
                                       int widthPix,
                                       int heightPix,
                                       int color_black) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //边框
        hints.put(EncodeHintType.MARGIN, 1);
        //设置二维码容错率
        if(content.length() < 10) {
            // Shorter content gets stronger error correction: fewer than 10 characters use H, 10
            // to 19 use Q, and 20 or more use L, so a 15-character string is encoded at Q. The
            // content must be non-null, because its length is read outside the try.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        } else if (content.length() >= 10 && content.length() < 20) {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
        } else {
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hints);
            // The size is read back from the matrix, so the pixel array matches whatever
            // dimensions the encoder produced.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for(int i = 0;i < height ;i ++){
                // The array is filled in row-major order: module (j, i) lands at i*width+j, so at
                // width 512, row 2, column 3 is index 1027.
                int offset = i * width;
                for(int j = 0;j < width; j++) {
                    pixels[offset + j] = matrix.get(j, i)
                            ? color_black :
                            0xffffffff;
                }
            }
            // RGB_565 stores no alpha, so any transparency in color_black is lost in the bitmap.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Declared for callers; nothing in this class invokes it.
     */
    public interface CountDownTimerCallback {

        /**
         * 定时器回调
         *
         * @param millisUntilFinished 更新时间
         */
        void onTick(long millisUntilFinished);

        /**
         * 定时结束回调
         */
        void onFinish();
    }

    public interface OnShowCallback{
        /**
         * 回调
         * @param isShow true 表示显示，false表示关闭
         */
        void onShow(boolean isShow);
    }
}
