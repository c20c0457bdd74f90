/*
 * Butter Knife binding for CardItemActivity; it assigns the required recycler view from the source
 * view, and unbind nulls it after guarding against a second call.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.xrecyclerview.XXRecyclerView;

public class CardItemActivity_ViewBinding implements Unbinder {
  private CardItemActivity target;

  public CardItemActivity_ViewBinding(CardItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardItemActivity_ViewBinding(CardItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks recycler_view or it is not an
    // XXRecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XXRecyclerView.class);
  }

  @Override
  public void unbind() {
    CardItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
