/*
 * Connects AreaSelectDialog's two wheels to its fields and routes the cancel and confirm buttons
 * to the dialog's onClick; unbind reverses both. The one-argument constructor searches the dialog
 * window's decor view, so the content must be set before binding. Each listener is debounced, so a
 * fast double tap on confirm reports only one city.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class AreaSelectDialog_ViewBinding implements Unbinder {
  private AreaSelectDialog target;

  private View view2131230872;

  private View view2131230880;

  public AreaSelectDialog_ViewBinding(AreaSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaSelectDialog_ViewBinding(final AreaSelectDialog target, View source) {
    this.target = target;

    View view;
    // The layout's wheelview_1 and wheelview_2 become the province and city wheels. Both are
    // required and must be WheelView instances, or binding throws.
    target.wheelview_province = Utils.findRequiredViewAsType(source, R.id.wheelview_1, "field 'wheelview_province'", WheelView.class);
    target.wheelview_city = Utils.findRequiredViewAsType(source, R.id.wheelview_2, "field 'wheelview_city'", WheelView.class);
    // Cancel and confirm share one handler; onClick checks only for the confirm id.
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
    AreaSelectDialog target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the wheel fields, so the dialog must not use them after unbind.
    target.wheelview_province = null;
    target.wheelview_city = null;

    // Clears each listener before dropping the reference, so the buttons no longer hold the
    // dialog.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
