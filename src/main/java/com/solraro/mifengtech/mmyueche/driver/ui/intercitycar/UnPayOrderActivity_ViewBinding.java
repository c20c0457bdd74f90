/*
 * Binds the activity's recycler_view field to the view with that id, found in the window's decor
 * view unless a source view is given, and sets the field back to null on unbind.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class UnPayOrderActivity_ViewBinding implements Unbinder {
  private UnPayOrderActivity target;

  public UnPayOrderActivity_ViewBinding(UnPayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnPayOrderActivity_ViewBinding(UnPayOrderActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
  }

  @Override
  public void unbind() {
    UnPayOrderActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
