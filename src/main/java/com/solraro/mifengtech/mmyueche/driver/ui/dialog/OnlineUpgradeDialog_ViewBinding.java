/*
 * Binds the upgrade dialog's title, progress text, progress bar and file-size views from a root
 * view into its fields, and clears them on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class OnlineUpgradeDialog_ViewBinding implements Unbinder {
  private OnlineUpgradeDialog target;

  public OnlineUpgradeDialog_ViewBinding(OnlineUpgradeDialog target) {
    // With no root given, the dialog window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineUpgradeDialog_ViewBinding(OnlineUpgradeDialog target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineUpgradeDialog target = this.target;
    // Clears target on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_progress = null;
    target.progressBar = null;
    target.tv_file_size = null;
  }
}
