/*
 * Subclasses SlideLockView2 with only its three constructors, each passing straight to the parent,
 * so it behaves exactly like SlideLockView2 under another class name.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 拖拽滑块解锁控件, 同 SlideLockView2
 */
public class SlideLockView extends SlideLockView2 {

    public SlideLockView(@NonNull Context context) {
        super(context);
    }

    public SlideLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
