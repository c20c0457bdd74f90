/*
 * Connects DriverTypeActivity to its layout. The constructor looks up four LinearLayout rows by
 * id, stores each in the activity's matching field, and sends all four clicks to the activity's
 * single onClick, which must tell them apart by view id. Each clicked view is also kept in a field
 * here so that unbind can detach its listener. unbind runs once after binding, and a second call
 * throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class DriverTypeActivity_ViewBinding implements Unbinder {
  private DriverTypeActivity target;

  private View view2131232709;

  private View view2131231506;

  private View view2131231940;

  private View view2131231776;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public DriverTypeActivity_ViewBinding(DriverTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverTypeActivity_ViewBinding(final DriverTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts the quoted description
    // in its message. castView throws if the found view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_no_car, "field 'll_no_car' and method 'onClick'");
    target.ll_no_car = Utils.castView(view, R.id.ll_no_car, "field 'll_no_car'", LinearLayout.class);
    view2131232709 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been dispatched, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'll_car' and method 'onClick'");
    target.ll_car = Utils.castView(view, R.id.ll_car, "field 'll_car'", LinearLayout.class);
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taxi, "field 'll_taxi' and method 'onClick'");
    target.ll_taxi = Utils.castView(view, R.id.ll_taxi, "field 'll_taxi'", LinearLayout.class);
    view2131231940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taxi_nocar, "field 'll_taxi_nocar' and method 'onClick'");
    target.ll_taxi_nocar = Utils.castView(view, R.id.ll_taxi_nocar, "field 'll_taxi_nocar'", LinearLayout.class);
    view2131231776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverTypeActivity target = this.target;
    // The target field also records whether binding is active. It is nulled first, so any later
    // unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_no_car = null;
    target.ll_car = null;
    target.ll_taxi = null;
    target.ll_taxi_nocar = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive it no longer reference it.
    view2131232709.setOnClickListener(null);
    view2131232709 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
    view2131231776.setOnClickListener(null);
    view2131231776 = null;
  }
}
