/*
 * Connects TcuBusNewTaskActivity to its layout. The constructor looks up four TextViews into the
 * activity's fields and routes clicks on five views to the activity's single onClick. unbind
 * detaches all of them again, and each binding is valid from construction until one unbind call.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class TcuBusNewTaskActivity_ViewBinding implements Unbinder {


    private TcuBusNewTaskActivity target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View platenumberLayoutView;
    private View newTaskButtonView;
    private View lineLayoutView;
    private View directionLayoutView;
    private View timeLayoutView;

    public TcuBusNewTaskActivity_ViewBinding(TcuBusNewTaskActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TcuBusNewTaskActivity_ViewBinding(final TcuBusNewTaskActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field or method when the id is missing; the
        // typed lookups also fail when the view is not a TextView.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_plate_num = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tv_plate_num'", TextView.class);
        target.tv_lines = Utils.findRequiredViewAsType(source, R.id.tv_lines, "field 'tv_lines'", TextView.class);
        target.tv_lineSubs = Utils.findRequiredViewAsType(source, R.id.tv_lineSubs, "field 'tv_lineSubs'", TextView.class);

        platenumberLayoutView = Utils.findRequiredView(source, R.id.ll_platenumber_layout, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeat taps, so a burst of taps reaches onClick
        // once.
        platenumberLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        newTaskButtonView = Utils.findRequiredView(source, R.id.btn_new_task, "method 'onClick'");
        newTaskButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        lineLayoutView = Utils.findRequiredView(source, R.id.ll_line_layout, "method 'onClick'");
        lineLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        directionLayoutView = Utils.findRequiredView(source, R.id.ll_direction_layout, "method 'onClick'");
        directionLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        timeLayoutView = Utils.findRequiredView(source, R.id.ll_time_layout, "method 'onClick'");
        timeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TcuBusNewTaskActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops the references between views and activity, so
        // the activity must not use these TextViews after unbind.
        target.tv_time = null;
        target.tv_plate_num = null;
        target.tv_lines = null;
        target.tv_lineSubs = null;
        platenumberLayoutView.setOnClickListener(null);
        platenumberLayoutView = null;
        newTaskButtonView.setOnClickListener(null);
        newTaskButtonView = null;
        lineLayoutView.setOnClickListener(null);
        lineLayoutView = null;
        directionLayoutView.setOnClickListener(null);
        directionLayoutView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
    }
}
