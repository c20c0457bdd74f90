/*
 * Binds SubmitClassActivity's views and sends clicks on the add-photo image, plate row, record
 * button and submit button to its onClick, through ButterKnife's debouncing listener. The
 * one-argument constructor binds against the activity's decor view. unbind nulls the target's
 * bound fields, detaches every listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;

public class SubmitClassActivity_ViewBinding implements Unbinder {
    private SubmitClassActivity target;

    /**
     * Views with click listeners are kept here so unbind can detach them. btn_record and
     * btn_submit get only a listener and no field on the activity.
     */
    private View ivView;
    private View llVehicleSnView;
    private View btnRecordView;
    private View btnSubmitView;

    public SubmitClassActivity_ViewBinding(SubmitClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitClassActivity_ViewBinding(final SubmitClassActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent from the source view, naming the field
        // or method in the message.
        target.warpLinearLayout = Utils.findRequiredViewAsType(source, R.id.warpLinearLayout, "field 'warpLinearLayout'", WarpLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_01, "field 'iv_01' and method 'onClick'");
        target.iv_01 = Utils.castView(view, R.id.iv_01, "field 'iv_01'", ImageView.class);
        ivView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_sn, "field 'll_vehicle_sn' and method 'onClick'");
        target.ll_vehicle_sn =Utils.castView(view, R.id.ll_vehicle_sn, "field 'll_vehicle_sn'",  LinearLayout.class);
        llVehicleSnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_vehicle_sn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_sn, "field 'tv_vehicle_sn'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClick'");
        btnRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a repeated unbind fail at the check above.
        this.target = null;

        target.warpLinearLayout = null;
        target.iv_01 = null;
        target.ll_vehicle_sn=null;
        target.tv_vehicle_sn=null;

        ivView.setOnClickListener(null);
        ivView = null;
        llVehicleSnView.setOnClickListener(null);
        llVehicleSnView = null;
        btnRecordView.setOnClickListener(null);
        btnRecordView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
