/*
 * Binds the passenger-detail activity's data_table field and routes clicks on the back icon to its
 * onClick. unbind may run only once: it clears the table field, removes the back icon's listener
 * and drops its reference to the activity.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.nongke;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class PassengersDetailActivity_ViewBinding implements Unbinder {
  private PassengersDetailActivity target;

  private View viewIvBack;

  public PassengersDetailActivity_ViewBinding(PassengersDetailActivity target) {
    // Uses the decor view as the root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public PassengersDetailActivity_ViewBinding(final PassengersDetailActivity target, View source) {
    this.target = target;

    View view;
    target.data_table = Utils.findRequiredViewAsType(source, R.id.data_table, "field 'data_table'", TableLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassengersDetailActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_table = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
