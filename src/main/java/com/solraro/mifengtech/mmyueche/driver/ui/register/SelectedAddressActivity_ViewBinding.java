/*
 * Binds SelectedAddressActivity's seven view fields to views in its layout. unbind clears them
 * again and can run only once for each binding.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class SelectedAddressActivity_ViewBinding implements Unbinder {
  private SelectedAddressActivity target;

  public SelectedAddressActivity_ViewBinding(SelectedAddressActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedAddressActivity_ViewBinding(SelectedAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_city_arrow = Utils.findRequiredViewAsType(source, R.id.tv_city_arrow, "field 'tv_city_arrow'", ImageView.class);
    target.tv_space = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tv_space'", TextView.class);
    target.ll_city_layout = Utils.findRequiredViewAsType(source, R.id.ll_city_layout, "field 'll_city_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectedAddressActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.iv_clear = null;
    target.et_input = null;
    target.tv_city = null;
    target.tv_city_arrow = null;
    target.tv_space = null;
    target.ll_city_layout = null;
  }
}
