// Stand-in for the maker's QR scanner view (com.solraro.zxing.core, not served): the ZXing-decoding scanner; see QRCodeView.
package com.solraro.zxing.core;

import android.content.Context;
import android.util.AttributeSet;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
