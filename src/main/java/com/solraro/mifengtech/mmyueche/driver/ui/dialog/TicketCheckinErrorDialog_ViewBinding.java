/*
 * Binds TicketCheckinErrorDialog's two buttons and error text to its layout, and forwards both
 * button clicks to its onClick. Each button is found by id, stored on the dialog, and kept here so
 * unbind can detach its listener. The text view only needs its field set.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

  public class TicketCheckinErrorDialog_ViewBinding implements Unbinder {
    private TicketCheckinErrorDialog target;

    private View view7f0800b8;

    private View view7f0800a4;

    public TicketCheckinErrorDialog_ViewBinding(TicketCheckinErrorDialog target) {
      // Uses the dialog window's decor view as the root for every lookup.
      this(target, target.getWindow().getDecorView());
    }

    public TicketCheckinErrorDialog_ViewBinding(final TicketCheckinErrorDialog target, View source) {
      this.target = target;

      View view;
      view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
      target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
      view7f0800b8 = view;
      // The debouncing listener ignores a repeat tap that arrives before the first is handled, so
      // the callback does not fire twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'onClick'");
      target.btn_exit = Utils.castView(view, R.id.btn_exit, "field 'btn_exit'", Button.class);
      view7f0800a4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
    }

      @Override
      public void unbind() {
          TicketCheckinErrorDialog target = this.target;
          // A null target means unbind has already run, and calling it again throws.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.btn_ok = null;
          target.btn_exit = null;
          target.tv_error_tip = null;

          // Removing the listeners stops the button views from holding on to the dialog.
          view7f0800b8.setOnClickListener(null);
          view7f0800b8 = null;
          view7f0800a4.setOnClickListener(null);
          view7f0800a4 = null;
      }
  }
