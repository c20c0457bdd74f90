/*
 * Connects CarColorSelectDialog to its layout. The one-argument constructor searches the dialog
 * window's decor view, assigns the wheel to the dialog's field and sends both button clicks to
 * onClick. The listeners are debouncing, so rapid repeat taps are dropped. unbind undoes all of
 * this and may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class CarColorSelectDialog_ViewBinding implements Unbinder {
  private CarColorSelectDialog target;

  private View view2131230872;

  private View view2131230880;

  public CarColorSelectDialog_ViewBinding(CarColorSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarColorSelectDialog_ViewBinding(final CarColorSelectDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, so binding fails at once
    // instead of leaving fields null.
    target.wheelview_color = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview_color'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarColorSelectDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview_color = null;

    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
