/*
 * Connects MoreTaskActivity's fields and click handler to the views of its layout and later undoes
 * that link. The constructor looks up each required view by id in the source view, casts it to the
 * field's type and assigns it; the date label and both arrows also get a debouncing click listener
 * that forwards to target.onClick. unbind clears the fields and listeners and may be called only
 * once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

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

  private View view7f0807b8;

  private View view7f080239;

  private View view7f08023a;

  /**
   * Binds against the activity's window decor view, so the layout must already be set when this
   * runs.
   */
  public MoreTaskActivity_ViewBinding(MoreTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreTaskActivity_ViewBinding(final MoreTaskActivity target, View source) {
    this.target = target;

    View view;
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    // Lookup fails with a message naming the field and method when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Kept so unbind can detach this view's listener.
    view7f0807b8 = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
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
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_NotData = null;
    target.recycler_view = null;
    target.tv_date = null;
    target.ib_last = null;
    target.ib_next = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    view7f0807b8.setOnClickListener(null);
    view7f0807b8 = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
  }
}
