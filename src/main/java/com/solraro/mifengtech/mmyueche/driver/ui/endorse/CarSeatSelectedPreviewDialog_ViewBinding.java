/*
 * Connects CarSeatSelectedPreviewDialog's view fields to the views in its layout and sends taps on
 * the close icon to the dialog's onClick. The one-argument constructor searches the window's decor
 * view. Each lookup requires the view to be present and of the stated type. unbind undoes this
 * once, clearing the fields and the close icon's listener.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.endorse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class CarSeatSelectedPreviewDialog_ViewBinding implements Unbinder {
    private CarSeatSelectedPreviewDialog target;

    /**
     * Kept so that unbind can detach the close icon's click listener.
     */
    private View view7f080174;

    public CarSeatSelectedPreviewDialog_ViewBinding(CarSeatSelectedPreviewDialog car) {
        this(car, car.getWindow().getDecorView());
    }

    public CarSeatSelectedPreviewDialog_ViewBinding(final CarSeatSelectedPreviewDialog car, View source) {
        this.target = car;
        car.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        car.ll_seat = Utils.findRequiredViewAsType(source, R.id.ll_seat, "field 'll_seat'", LinearLayout.class);
        car.ll_seat_layout = Utils.findRequiredViewAsType(source, R.id.ll_seat_layout, "field 'll_seat_layout'", LinearLayout.class);
        car.ll_transverse_layout = Utils.findRequiredViewAsType(source, R.id.ll_transverse_layout, "field 'll_transverse_layout'", LinearLayout.class);
        car.ll_lengthways_layout = Utils.findRequiredViewAsType(source, R.id.ll_lengthways_layout, "field 'll_lengthways_layout'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cv_stroke_child_notice_close, "field 'mCloseView' and method 'onClick'");
        car.mCloseView = Utils.castView(view, R.id.cv_stroke_child_notice_close, "field 'mCloseView'", ImageView.class);
        view7f080174 = view;
        // The debouncing listener ignores repeat taps in quick succession, so a burst of taps
        // leads to one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                car.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CarSeatSelectedPreviewDialog car = target;
        // A second unbind throws, because the first call has already cleared target.
        if (car == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        car.tv_title = null;
        car.ll_seat = null;
        car.ll_seat_layout = null;
        car.ll_transverse_layout = null;
        car.ll_lengthways_layout = null;
        car.mCloseView = null;

        view7f080174.setOnClickListener(null);
        view7f080174 = null;

    }
}
