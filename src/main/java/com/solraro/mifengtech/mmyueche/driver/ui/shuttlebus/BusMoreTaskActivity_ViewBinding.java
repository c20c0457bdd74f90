/*
 * Connects BusMoreTaskActivity's fields to views in its layout and routes taps on the date label
 * and both arrow buttons to the activity's onClick. The constructor looks up each view by id and
 * fails if one is absent or of the wrong type; unbind reverses all of this. The three view fields
 * keep the clickable views, so unbind can remove their listeners after the activity's fields are
 * cleared.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.shuttlebus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class BusMoreTaskActivity_ViewBinding implements Unbinder {
  private BusMoreTaskActivity target;

  private View view7f0807b8;

  private View view7f080239;

  private View view7f08023a;

  public BusMoreTaskActivity_ViewBinding(BusMoreTaskActivity target) {
    // With only the activity given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public BusMoreTaskActivity_ViewBinding(final BusMoreTaskActivity target, View source) {
    this.target = target;

    View view;
    target.ll_NotData = Utils.findRequiredViewAsType(source, R.id.ll_NotData, "field 'll_NotData'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f0807b8 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, then hands the view to
    // onClick, which tells the three views apart by id.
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
    BusMoreTaskActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_NotData = null;
    target.recycler_view = null;
    target.tv_date = null;
    target.ib_last = null;
    target.ib_next = null;

    // The listeners are removed through the stored views, because the activity's fields were
    // already set to null above.
    view7f0807b8.setOnClickListener(null);
    view7f0807b8 = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
  }
}
