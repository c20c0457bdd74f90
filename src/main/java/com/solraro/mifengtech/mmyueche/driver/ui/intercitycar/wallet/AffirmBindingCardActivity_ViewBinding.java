/*
 * Butter Knife binding for AffirmBindingCardActivity. It looks up each required view by id in the
 * source view and stores it in the activity's fields. It routes taps on the bind button through a
 * debouncing listener to the activity's OnClick. unbind later clears those fields and the
 * listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class AffirmBindingCardActivity_ViewBinding implements Unbinder {
  private AffirmBindingCardActivity target;

  private View btnBindingView;

  public AffirmBindingCardActivity_ViewBinding(AffirmBindingCardActivity target) {
    // Binds against the window's decor view, so every view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public AffirmBindingCardActivity_ViewBinding(final AffirmBindingCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    // The button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_binding, "method 'OnClick'");
    btnBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AffirmBindingCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_idCard = null;
    target.tv_card = null;
    target.et_phone = null;
    target.tv_bank_name = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    btnBindingView.setOnClickListener(null);
    btnBindingView = null;
  }
}
