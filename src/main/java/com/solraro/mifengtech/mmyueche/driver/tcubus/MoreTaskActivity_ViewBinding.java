/*
 * Binds MoreTaskActivity's list, empty-state view, date label and previous/next buttons from the
 * given root. Taps on the date label and on both buttons go to the activity's single
 * onClick(View), which tells them apart by id. The three clickable views are also kept in their
 * own fields, so unbind() can remove their listeners after nulling the activity's fields. Calling
 * unbind() twice throws.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class MoreTaskActivity_ViewBinding implements Unbinder {
  private MoreTaskActivity target;

  private View view7f080239;

  private View view7f08023a;

  private View view7f0807b8;

  public MoreTaskActivity_ViewBinding(MoreTaskActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MoreTaskActivity_ViewBinding(final MoreTaskActivity target, View source) {
    this.target = target;

    View view;
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    // tv_date is both a bound field and a click source, so the same view is stored in the activity
    // and in view7f0807b8.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f0807b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_last, "field 'ib_last' and method 'onClick'");
    target.ib_last = Utils.castView(view, R.id.ib_last, "field 'ib_last'", ImageButton.class);
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_next, "field 'ib_next' and method 'onClick'");
    target.ib_next = Utils.castView(view, R.id.ib_next, "field 'ib_next'", ImageButton.class);
    view7f08023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreTaskActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_NotData = null;
    target.recycler_view = null;
    target.tv_date = null;
    target.ib_last = null;
    target.ib_next = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f0807b8.setOnClickListener(null);
    view7f0807b8 = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
  }
}
