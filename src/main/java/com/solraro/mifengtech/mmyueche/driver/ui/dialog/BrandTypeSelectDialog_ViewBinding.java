/*
 * Looks up the dialog's recycler_view and tv_car_brand under a root view and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class BrandTypeSelectDialog_ViewBinding implements Unbinder {
  private BrandTypeSelectDialog target;

  public BrandTypeSelectDialog_ViewBinding(BrandTypeSelectDialog target) {
    // Uses the dialog window's decor view as the root, so the window must already hold the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BrandTypeSelectDialog_ViewBinding(BrandTypeSelectDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // without these views therefore fails here, at binding, rather than later.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_car_brand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tv_car_brand'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandTypeSelectDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_car_brand = null;
  }
}
