/*
 * Binds CitySelectDialog to its layout: puts the wheel into wheelview_city and sends taps on the
 * cancel and confirm buttons to the dialog's onClick. unbind reverses all three.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class CitySelectDialog_ViewBinding implements Unbinder {
  private CitySelectDialog target;

  private View view7f080098;

  private View view7f0800a0;

  public CitySelectDialog_ViewBinding(CitySelectDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectDialog_ViewBinding(final CitySelectDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent, so a layout missing any of the three
    // views fails at binding time.
    target.wheelview_city = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview_city'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectDialog target = this.target;
    // Only one unbind is allowed; nulling target first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview_city = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
