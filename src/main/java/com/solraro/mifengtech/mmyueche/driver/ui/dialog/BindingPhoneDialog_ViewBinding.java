/*
 * Connects BindingPhoneDialog to its views with ButterKnife. The phone input and the driver-name
 * text are looked up as required typed views into the dialog's fields. The cancel and confirm
 * buttons get debounced click listeners that forward to onClick. Only the two button views are
 * kept, because unbind must remove their listeners, while the two fields are simply nulled. A
 * second unbind throws IllegalStateException because the target is already cleared.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BindingPhoneDialog_ViewBinding implements Unbinder {
  private BindingPhoneDialog target;

  private View view2131296320;

  private View view2131296323;

  public BindingPhoneDialog_ViewBinding(BindingPhoneDialog target) {
    // Binding uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneDialog_ViewBinding(final BindingPhoneDialog target, View source) {
    this.target = target;

    View view;
    // The text watcher added in initLoad dereferences these fields, so binding has to happen
    // before initLoad runs.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneDialog target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_driverName = null;

    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
