/*
 * Butter Knife binding for BindingCardActivity. It fills the name, ID and card-number fields from
 * the source view. The supported-banks link and the next button each get a debouncing listener
 * that forwards to the activity's OnClick. unbind clears the fields and detaches both listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BindingCardActivity_ViewBinding implements Unbinder {
  private BindingCardActivity target;

  private View tvCardItemView;
  private View btnNextView;

  public BindingCardActivity_ViewBinding(BindingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingCardActivity_ViewBinding(final BindingCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    // tv_card_item is only clickable and has no field in the activity; the View is stored so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_card_item, "method 'OnClick'");
    tvCardItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The next button follows the same pattern and goes to the same OnClick, which branches on
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'OnClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BindingCardActivity target = this.target;
    // target doubles as the bound flag; a null target means unbind already ran and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_idCard = null;
    target.et_card = null;

    // Listener removal lets the activity be released, because each anonymous listener captures
    // target.
    tvCardItemView.setOnClickListener(null);
    tvCardItemView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
