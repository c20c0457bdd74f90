/*
 * Builds a horizontal row of four single-character EditText boxes for entering a code and keeps
 * them, in display order, in mEditTexts. init clears the row and the list first, so running it
 * again rebuilds four boxes instead of adding more.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeView extends LinearLayout {

    private List<EditText> mEditTexts = new ArrayList<>();

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        removeAllViews();
        mEditTexts.clear();
        // One params instance with a 10 dp left margin is shared by boxes two to four, while the
        // first box gets its own params without a margin so the row starts flush.
        LinearLayout.LayoutParams defaultParam = new LayoutParams(-2, -2);
        defaultParam.leftMargin = DisplayUtil.dip2px(getContext(), 10f);
        for (int position = 0; position < 4; position++) {
            EditText editText = new EditText(getContext());
            if (position == 0)
                editText.setLayoutParams(new LayoutParams(-2, -2));
            else
                editText.setLayoutParams(defaultParam);
            editText.setBackgroundResource(R.drawable.shape_gray_border_white_back);
            editText.setGravity(17);
            editText.setInputType(4098);
            // Min and max ems of 1 fix the text width at about one character. The 30 dp minimums
            // below, converted to pixels, keep each box at least that large in both directions.
            editText.setMaxEms(1);
            editText.setMinEms(1);
            int sizeInterval = DisplayUtil.dip2px(getContext(), 30.0F);
            editText.setMinHeight(sizeInterval);
            editText.setMinWidth(sizeInterval);
            addView(editText);
            mEditTexts.add(editText);
        }
    }
}
