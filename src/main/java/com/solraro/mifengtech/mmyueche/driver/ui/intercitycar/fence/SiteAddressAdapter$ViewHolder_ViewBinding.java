/*
 * Binds the three text views of one address row into a SiteAddressAdapter.ViewHolder and clears
 * them again on unbind. Each lookup is required, so a row layout missing tv_title, tv_context or
 * tv_datetime throws when the holder is built. unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.fence;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class SiteAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SiteAddressAdapter.ViewHolder target;

  @UiThread
  public SiteAddressAdapter$ViewHolder_ViewBinding(SiteAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tv_datetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_context = null;
    target.tv_datetime = null;
  }
}
