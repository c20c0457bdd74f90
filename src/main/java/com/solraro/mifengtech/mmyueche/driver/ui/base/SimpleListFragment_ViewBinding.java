/*
 * ButterKnife binding for SimpleListFragment. The constructor finds the root FrameLayout and the
 * XRecyclerView in the inflated view and assigns them to the fragment's fields, throwing if either
 * is missing or of another type. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;

public class SimpleListFragment_ViewBinding implements Unbinder {
  private SimpleListFragment target;

  public SimpleListFragment_ViewBinding(SimpleListFragment target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.fgt_simple_list_root, "field 'mRootLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SimpleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mRecyclerView = null;
  }
}
