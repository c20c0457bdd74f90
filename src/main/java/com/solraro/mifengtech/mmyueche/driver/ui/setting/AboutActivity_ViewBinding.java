/*
 * Binds AboutActivity's two TextView fields, looking them up in the window's decor view unless
 * another root is passed; each lookup fails with its field description if the id is missing or the
 * view is not a TextView.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.tv_custom_phonenumber = Utils.findRequiredViewAsType(source, R.id.tv_custom_phonenumber, "field 'tv_custom_phonenumber'", TextView.class);
    target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_custom_phonenumber = null;
    target.tv_appname = null;
  }
}
