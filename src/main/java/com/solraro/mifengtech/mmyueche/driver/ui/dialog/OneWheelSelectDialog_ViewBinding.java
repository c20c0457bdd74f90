/*
 * Binds a OneWheelSelectDialog to its views: the wheel is looked up by id and type and stored on
 * the dialog, and the cancel and confirm buttons get debounced listeners that both call the
 * dialog's onClick. unbind clears the wheel field and both listeners, and a second call throws.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.core.widget.whellview.WheelView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class OneWheelSelectDialog_ViewBinding implements Unbinder {
  private OneWheelSelectDialog target;

  private View btnCancelView;
  private View btnConfirmView;

  public OneWheelSelectDialog_ViewBinding(OneWheelSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneWheelSelectDialog_ViewBinding(final OneWheelSelectDialog target, View source) {
    this.target = target;

    View view;
    // The layout id is wheelview, but the dialog field it fills is wheelview_city.
    target.wheelview_city = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview_city'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneWheelSelectDialog target = this.target;
    // Nulling target first makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelview_city = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
