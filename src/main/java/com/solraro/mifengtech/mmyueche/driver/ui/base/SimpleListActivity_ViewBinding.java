/*
 * Fills SimpleListActivity's recycler view and root frame layout from a view tree and clears them
 * on unbind. The one-argument constructor searches the activity's window decor view, and each
 * lookup fails if the id is missing or has the wrong type.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class SimpleListActivity_ViewBinding implements Unbinder {
  private SimpleListActivity target;

  public SimpleListActivity_ViewBinding(SimpleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleListActivity_ViewBinding(SimpleListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.fl_root_layout = Utils.findRequiredViewAsType(source, R.id.fl_root_layout, "field 'fl_root_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SimpleListActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fl_root_layout = null;
  }
}
