/*
 * Connects EmergencyCenterActivity's four view fields and its onClick handler to the layout, and
 * undoes that on unbind. The constructor resolves the list, the service phone row and its two text
 * views, then attaches a debouncing listener to each of the four clickable views (back,
 * notification, service phone icon and accident report), each forwarding the clicked view to
 * onClick, which branches on its id. The clickable views are held in their own fields only so
 * unbind can detach their listeners.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class EmergencyCenterActivity_ViewBinding implements Unbinder {
    private EmergencyCenterActivity target;

    private View view7f080295;
    private View view7f08044f;
    private View view7f080306;
    private View view7f08039c;

    public EmergencyCenterActivity_ViewBinding(EmergencyCenterActivity target) {
        // The decor view is used as the search root when only the activity is given.
        this(target, target.getWindow().getDecorView());
    }

    public EmergencyCenterActivity_ViewBinding(final EmergencyCenterActivity target,
                                               View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has another type, so a
        // mismatched layout fails at bind time.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.ll_service_phone = Utils.findRequiredViewAsType(source, R.id.ll_service_phone, "field 'll_service_phone'", LinearLayout.class);
        target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
        target.tv_center_name = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tv_center_name'", TextView.class);
        // None of the clickable views has an activity field; onClick tells them apart by id, so
        // the order these listeners are attached in does not matter.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f080295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notification, "method 'onClick'");
        view7f08044f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pt_service_phone, "method 'onClick'");
        view7f080306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accident_reporting, "method 'onClick'");
        view7f08039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmergencyCenterActivity target = this.target;
        // Unbinding twice throws; nulling target before the clears marks this binding as spent
        // even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.ll_service_phone = null;
        target.tv_phone_number = null;
        target.tv_center_name = null;

        // Detaching listeners stops clicks after unbind from reaching an activity whose fields are
        // now null.
        view7f080295.setOnClickListener(null);
        view7f080295 = null;
        view7f08044f.setOnClickListener(null);
        view7f08044f = null;
        view7f080306.setOnClickListener(null);
        view7f080306 = null;
        view7f08039c.setOnClickListener(null);
        view7f08039c = null;
    }
}
