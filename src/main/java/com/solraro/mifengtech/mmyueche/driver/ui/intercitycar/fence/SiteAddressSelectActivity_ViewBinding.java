/*
 * Binds SiteAddressSelectActivity's five @BindView fields from its window's decor view and nulls
 * them on unbind. Every lookup is required and typed, so a layout missing one of these ids, or
 * holding a different view class under one, throws when the activity binds. No click listeners are
 * attached, so unbind only clears fields. A second unbind throws IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.fence;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.core.widget.xrecyclerview.XRecyclerView;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.CommonRemindView;

public class SiteAddressSelectActivity_ViewBinding implements Unbinder {
  private SiteAddressSelectActivity target;

  @UiThread
  public SiteAddressSelectActivity_ViewBinding(SiteAddressSelectActivity target) {
    // The one-argument form searches the whole window, which includes the views of the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteAddressSelectActivity_ViewBinding(SiteAddressSelectActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_stroke_show, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    target.mCommonRemindView = Utils.findRequiredViewAsType(source, R.id.crv_city_select_no_data, "field 'mCommonRemindView'", CommonRemindView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteAddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_search = null;
    target.tv_city = null;
    target.et_key = null;
    target.mCommonRemindView = null;
  }
}
