/*
 * Connects EndorseConfirmDialog's title, close icon and four order text views to its layout. Taps
 * on the close icon and on the cancel and submit buttons all go to the dialog's single onClick,
 * which tells them apart by view id. Every lookup requires the view to be present in the source
 * view. unbind clears the fields and all three listeners, and it may run only once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.endorse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class EndorseConfirmDialog_ViewBinding implements Unbinder {
    private EndorseConfirmDialog target;

    /**
     * These are held only so that unbind can remove each click listener: the close icon's, the
     * cancel button's and the submit button's, in that order.
     */
    private View view7f080174;
    private View view7f0800d0;
    private View view7f0800d1;

    public EndorseConfirmDialog_ViewBinding(EndorseConfirmDialog car) {
        // Searches the dialog window's decor view, so the dialog's content must already be set.
        this(car, car.getWindow().getDecorView());
    }

    public EndorseConfirmDialog_ViewBinding(final EndorseConfirmDialog car, View source) {
        this.target = car;
        car.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cv_stroke_child_notice_close, "field 'mCloseView' and method 'onClick'");
        car.mCloseView = Utils.castView(view, R.id.cv_stroke_child_notice_close, "field 'mCloseView'", ImageView.class);
        view7f080174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                car.onClick(p0);
            }
        });

        car.tv_start_area_name = Utils.findRequiredViewAsType(source, R.id.tv_start_area_name, "field 'tv_start_area_name'", TextView.class);
        car.tv_arrive_area_name = Utils.findRequiredViewAsType(source, R.id.tv_arrive_area_name, "field 'tv_arrive_area_name'", TextView.class);
        car.tv_send_date = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tv_send_date'", TextView.class);
        car.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);

        // The cancel and submit buttons have no dialog field. They are looked up only so their
        // taps can be sent to onClick.
        view = Utils.findRequiredView(source, R.id.btn_two_btn_tip_cancel, "method 'onClick'");
        view7f0800d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                car.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_two_btn_tip_submit, "method 'onClick'");
        view7f0800d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                car.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EndorseConfirmDialog car = target;
        // Throws on a second call, because target is already null.
        if (car == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        car.tv_title = null;
        car.mCloseView = null;
        car.tv_start_area_name = null;
        car.tv_arrive_area_name = null;
        car.tv_send_date = null;
        car.tv_tips = null;

        view7f080174.setOnClickListener(null);
        view7f080174 = null;

        view7f0800d0.setOnClickListener(null);
        view7f0800d0 = null;

        view7f0800d1.setOnClickListener(null);
        view7f0800d1 = null;
    }
}
