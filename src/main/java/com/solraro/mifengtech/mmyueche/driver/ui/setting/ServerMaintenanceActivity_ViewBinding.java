/*
 * Binds ServerMaintenanceActivity's status TextView from the decor view or a given root, and
 * unbind nulls that field and the stored target.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class ServerMaintenanceActivity_ViewBinding implements Unbinder {
  private ServerMaintenanceActivity target;

  public ServerMaintenanceActivity_ViewBinding(ServerMaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServerMaintenanceActivity_ViewBinding(ServerMaintenanceActivity target, View source) {
    this.target = target;

    target.tv_service_status = Utils.findRequiredViewAsType(source, R.id.tv_service_status, "field 'tv_service_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerMaintenanceActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target; the required lookup above
    // likewise throws if the id is missing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service_status = null;
  }
}
