/*
 * Binds the dialog's views by id into its fields and routes clicks on the confirm button and the
 * close icon to the dialog's onClick. ButterKnife's DebouncingOnClickListener drops a click that
 * follows another too closely, which keeps a double tap from reporting the selection twice. unbind
 * clears the fields and both click listeners. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

public class TcuBusCheckTicketDialog_ViewBinding implements Unbinder {
    private TcuBusCheckTicketDialog target;

    private View btnCheckinView;
    private View ivCloseView;

    public TcuBusCheckTicketDialog_ViewBinding(TcuBusCheckTicketDialog target) {
        // Looks up views in the window's decor view, so the dialog's content must already be set.
        // findRequiredView throws if a view is missing.
        this(target, target.getWindow().getDecorView());
    }

    public TcuBusCheckTicketDialog_ViewBinding(final TcuBusCheckTicketDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_checkin, "field 'btn_checkin' and method 'onClick'");
        target.btn_checkin = Utils.castView(view, R.id.btn_checkin, "field 'btn_checkin'", Button.class);
        // The view is kept so unbind can remove its click listener.
        btnCheckinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_check_info = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tv_check_info'", TextView.class);
        target.ll_check_ticket_item = Utils.findRequiredViewAsType(source, R.id.ll_check_ticket_item, "field 'll_check_ticket_item'", LinearLayout.class);
        target.tv_checking_num = Utils.findRequiredViewAsType(source, R.id.tv_checking_num, "field 'tv_checking_num'", TextView.class);
        // Bound as a plain View because it is only shown or hidden.
        target.v_checking = Utils.findRequiredView(source, R.id.v_checking, "field 'v_checking'");
        target.tv_action_type = Utils.findRequiredViewAsType(source, R.id.tv_action_type, "field 'tv_action_type'", TextView.class);
        target.tv_action_type_num = Utils.findRequiredViewAsType(source, R.id.tv_action_type_num, "field 'tv_action_type_num'", TextView.class);
    }

    @Override
    public void unbind() {
        TcuBusCheckTicketDialog target = this.target;
        // target being null means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_checkin = null;
        target.iv_close = null;
        target.tv_check_info = null;
        target.ll_check_ticket_item = null;
        target.tv_checking_num = null;
        target.v_checking = null;
        target.tv_action_type = null;
        target.tv_action_type_num = null;

        btnCheckinView.setOnClickListener(null);
        btnCheckinView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
