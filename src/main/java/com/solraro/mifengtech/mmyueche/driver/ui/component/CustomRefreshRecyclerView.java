/*
 * Combines a SmartRefreshLayout, a RecyclerView and a placeholder block (an image plus text)
 * inside one FrameLayout inflated from a layout resource. Callers get the first two through
 * getters to set adapters and refresh listeners, while this class shows, hides and fills in the
 * placeholder.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.core.utils.CmLog;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomRefreshRecyclerView extends FrameLayout {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout placeholderLayout;
    private ImageView placeholderImage;
    private TextView placeholderText;

    public CustomRefreshRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here; inflating with attachToRoot true adds the layout's views under
     * this FrameLayout, which must happen before the findViewById lookups below or they would
     * return null.
     */
    private void init(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.custom_refresh_recycler_view, this, true);

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        placeholderLayout = findViewById(R.id.placeholderLayout);
        placeholderImage = findViewById(R.id.placeholderImage);
        placeholderText = findViewById(R.id.placeholderText);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Shows the placeholder with whatever image and text it currently holds, from the layout or an
     * earlier call, and writes a log line.
     */
    public void showPlaceholder() {
        placeholderLayout.setVisibility(VISIBLE);

        CmLog.e("日志", "=========showPlaceholder===========");

    }

    /**
     * GONE rather than INVISIBLE, so the hidden placeholder takes no layout space.
     */
    public void hidePlaceholder() {
        placeholderLayout.setVisibility(GONE);
    }

    public void showPlaceholder(int imageResId, String message) {
        placeholderImage.setImageResource(imageResId);
        placeholderText.setText(message);
        placeholderLayout.setVisibility(VISIBLE);
    }

    /**
     * The colour goes to the placeholder text, not the image, and stays set for later calls
     * because the two-argument overload never resets it.
     */
    public void showPlaceholder(int imageResId, String message, int iconColor) {
        showPlaceholder(imageResId, message);

        placeholderText.setTextColor(iconColor);
    }
}
