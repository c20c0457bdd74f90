/*
 * Binds KcTravelDialog's title, message, confirm and cancel buttons and two address texts from a
 * root view, and forwards clicks on the confirm button, cancel button and close icon to
 * target.onClick, which tells them apart by view id. unbind() nulls the six fields and removes the
 * three listeners, and can run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class KcTravelDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a second call throws.
   */
  private KcTravelDialog target;

  /**
   * Confirm button, cancel button and close icon are kept only so unbind() can remove their
   * listeners.
   */
  private View view2131230880;

  private View view2131230872;

  private View view2131231407;

  public KcTravelDialog_ViewBinding(KcTravelDialog target) {
    // Uses the window decor view as lookup root; the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KcTravelDialog_ViewBinding(final KcTravelDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description if the id is missing or the view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_meesage = Utils.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tv_meesage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230880 = view;
    // Debounced: after one click, further clicks are ignored until the main thread re-enables
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_get_on_address = Utils.findRequiredViewAsType(source, R.id.tv_get_on_address, "field 'tv_get_on_address'", TextView.class);
    target.tv_get_down_address = Utils.findRequiredViewAsType(source, R.id.tv_get_down_address, "field 'tv_get_down_address'", TextView.class);
    // The close icon has no field in the dialog, so it is found as a plain View and given only a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcTravelDialog target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_meesage = null;
    target.btn_confirm = null;
    target.btn_cancel = null;
    target.tv_get_on_address = null;
    target.tv_get_down_address = null;

    // Each listener captures the dialog; removing them drops the views' references to it.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
