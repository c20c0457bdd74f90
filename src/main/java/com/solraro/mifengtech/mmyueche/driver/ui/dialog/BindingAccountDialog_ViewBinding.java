/*
 * Connects BindingAccountDialog to its views with ButterKnife. The close button and close icon are
 * each looked up once, cast into the dialog's typed fields, and given debounced click listeners
 * that call onClick. findRequiredView fails if an id is missing from the layout, and castView
 * fails if the view has the wrong type. unbind nulls the target, both fields and both listeners,
 * and a second call throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BindingAccountDialog_ViewBinding implements Unbinder {
  private BindingAccountDialog target;

  private View view2131296329;

  private View view2131296382;

  public BindingAccountDialog_ViewBinding(BindingAccountDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindingAccountDialog_ViewBinding(final BindingAccountDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener, because each of these ids is
    // bound to a field and also clicked.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingAccountDialog target = this.target;
    // The target is nulled before the cleanup, so only the first call does the work and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_close = null;
    target.iv_close = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
