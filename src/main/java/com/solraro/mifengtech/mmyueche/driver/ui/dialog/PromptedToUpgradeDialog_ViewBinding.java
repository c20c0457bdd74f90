/*
 * Connects a PromptedToUpgradeDialog to its layout views. The constructor looks up each required
 * view by id, stores it in the dialog's fields, and routes clicks on the close icon and both
 * buttons to the dialog's single onClick, which must tell them apart by view id. The three
 * clickable views are also kept in their own fields so unbind can detach their listeners. unbind
 * nulls everything and may be called only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class PromptedToUpgradeDialog_ViewBinding implements Unbinder {
  private PromptedToUpgradeDialog target;

  private View view7f0802af;

  private View view7f08009c;

  private View view7f0800d3;

  public PromptedToUpgradeDialog_ViewBinding(PromptedToUpgradeDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set
    // and its window must exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PromptedToUpgradeDialog_ViewBinding(final PromptedToUpgradeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = view;
    view7f0802af = view;
    // ButterKnife's debouncing listener lets one click through and drops taps that follow too
    // closely, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    // castView throws if the view under this id is not a Button. The close icon above is kept as a
    // plain View and needs no cast.
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", Button.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btn_upgrade' and method 'onClick'");
    target.btn_upgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btn_upgrade'", Button.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and content are bound without listeners, so unbind has no stored view to detach
    // for them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PromptedToUpgradeDialog target = this.target;
    // Clearing target first makes a second unbind fail here, before it can reach the view fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.btn_close = null;
    target.btn_upgrade = null;
    target.tv_title = null;
    target.tv_content = null;

    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
  }
}
