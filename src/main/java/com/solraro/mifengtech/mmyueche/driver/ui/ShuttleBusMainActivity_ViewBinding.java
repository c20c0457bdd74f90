/*
 * Binds the shuttle-bus screen's views into fields of ShuttleBusMainActivity and sends clicks on
 * its two load-more images to the activity's onClick. unbind undoes all of this. The constructor
 * finds each required view under a root view, casts it and stores it on the activity. For the two
 * clickable images, it also keeps the view in a field of its own so unbind can later detach the
 * listener. unbind may run only once per binding; it clears the activity's fields and both
 * listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ShuttleBusMainActivity_ViewBinding implements Unbinder {
    private ShuttleBusMainActivity target;

    private View view7f0802e6;
    private View view7f0802e7;

    public ShuttleBusMainActivity_ViewBinding(ShuttleBusMainActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ShuttleBusMainActivity_ViewBinding(final ShuttleBusMainActivity target, View source) {
        this.target = target;

        View view;
        target.swLayout = Utils.findRequiredViewAsType(source, R.id.swLayout, "field 'swLayout'", SwipeRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_loadMore, "field 'iv_loadMore' and method 'onClick'");
        target.iv_loadMore = Utils.castView(view, R.id.iv_loadMore, "field 'iv_loadMore'", ImageView.class);
        view7f0802e6 = view;
        // Both images pass the clicked view itself, so onClick must tell them apart by the view's
        // id. The debouncing base class filters out rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_loadMore_, "field 'iv_loadMore_' and method 'onClick'");
        target.iv_loadMore_ = Utils.castView(view, R.id.iv_loadMore_, "field 'iv_loadMore_'", ImageView.class);
        view7f0802e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShuttleBusMainActivity target = this.target;
        // A second unbind throws here instead of touching the already-cleared listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swLayout = null;
        target.recycler_view = null;
        target.iv_loadMore = null;
        target.iv_loadMore_ = null;
        target.ll_NotData = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references to it.
        view7f0802e6.setOnClickListener(null);
        view7f0802e6 = null;
        view7f0802e7.setOnClickListener(null);
        view7f0802e7 = null;
    }
}
