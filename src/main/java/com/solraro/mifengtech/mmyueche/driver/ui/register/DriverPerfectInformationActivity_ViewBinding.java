/*
 * Binds the views of DriverPerfectInformationActivity's layout to that activity's fields and sends
 * clicks on many of them to its single onClick method. One constructor looks up each view by ID
 * under a root view, casts it to the field's type and assigns it to the activity. For clickable
 * views it also keeps its own reference and attaches a debouncing listener. unbind reverses this:
 * it clears the activity's fields, detaches each listener and drops the kept references. Binding
 * must happen after the activity's layout exists, and each binding object can be unbound only
 * once.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mifengtech.mmyueche.driver.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every reference this object created
 * with one unbind call.
 */
public class DriverPerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and uses that as the sign that bindings were cleared.
   */
  private DriverPerfectInformationActivity target;

  /**
   * Each viewXXXX field keeps the raw View that received a click listener, so unbind can detach
   * the listener after the activity's own field is nulled. Views bound without a listener have no
   * counterpart here.
   */
  private View view7f08076b;

  private View view7f080761;

  private View view7f0809a1;

  private View view7f0809a0;

  private View view7f080928;

  private View view7f080927;

  private View view7f080346;

  private View view7f080345;

  private View view7f0802a1;

  private View view7f080348;

  private View view7f080347;

  private View view7f08034a;

  private View view7f080349;

  private View view7f0802d1;

  private View view7f080763;

  private View view7f080768;

  private View view7f080769;

  private View view7f08033f;

  private View view7f08033e;

  private View view7f08099a;

  private View view7f080996;

  private View view7f08099b;

  private View view7f08099c;

  private View view7f080341;

  private View view7f080340;

  private View view7f080997;

  private View view7f080998;

  private View view7f080999;

  private View view7f080323;

  private View view7f08075b;

  private View view7f08075a;

  private View view7f08093b;

  /**
   * Constructor for an activity. It uses the window's decor view as the search root, so it must
   * run after the layout is set on the window, or the required lookups fail.
   */
  public DriverPerfectInformationActivity_ViewBinding(DriverPerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups at once under source. Utils.findRequired... throws IllegalStateException
   * naming the field when an ID is absent, and castView throws when the view found is not of the
   * expected class. A layout change that removes or retypes any of these views therefore fails
   * here at bind time, not later with a null.
   */
  public DriverPerfectInformationActivity_ViewBinding(final DriverPerfectInformationActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, holding it between lookup, cast, storing
    // and listener registration.
    View view;
    // Input fields without click handling are looked up and cast in one step. Nothing but the
    // activity field refers to them, so unbind only nulls that field.
    target.et_car_owner = Utils.findRequiredViewAsType(source, R.id.et_car_owner, "field 'et_car_owner'", EditText.class);
    target.et_car_vin = Utils.findRequiredViewAsType(source, R.id.et_car_vin, "field 'et_car_vin'", EditText.class);
    target.et_car_platenumber = Utils.findRequiredViewAsType(source, R.id.et_car_platenumber, "field 'et_car_platenumber'", EditText.class);
    // Clickable views take two steps. The untyped lookup gives the View that gets the listener and
    // is kept in view7f08076b, and castView gives the typed reference for the activity. The
    // description names both field and method, so a failure message also points at the click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type' and method 'onClick'");
    target.tv_car_type = Utils.castView(view, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    view7f08076b = view;
    // DebouncingOnClickListener drops clicks that arrive while it is disabled after a click, until
    // its re-enable runs on the main thread. Quick double taps therefore do not call onClick
    // twice. doClick passes on the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls this same method, so target.onClick must tell them apart
        // itself, for example by v.getId(). A newly added clickable view needs its ID handled
        // there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_color, "field 'tv_car_color' and method 'onClick'");
    target.tv_car_color = Utils.castView(view, R.id.tv_car_color, "field 'tv_car_color'", TextView.class);
    view7f080761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same find, cast, store and listen sequence repeats for each further clickable text view.
    // Only the ID, the activity field and the keeper field change, and each keeper needs its
    // matching release pair in unbind.
    view = Utils.findRequiredView(source, R.id.tv_xyc_start_date, "field 'tv_xyc_start_date' and method 'onClick'");
    target.tv_xyc_start_date = Utils.castView(view, R.id.tv_xyc_start_date, "field 'tv_xyc_start_date'", TextView.class);
    view7f0809a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xyc_end_date, "field 'tv_xyc_end_date' and method 'onClick'");
    target.tv_xyc_end_date = Utils.castView(view, R.id.tv_xyc_end_date, "field 'tv_xyc_end_date'", TextView.class);
    view7f0809a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slysz_start_date, "field 'tv_slysz_start_date' and method 'onClick'");
    target.tv_slysz_start_date = Utils.castView(view, R.id.tv_slysz_start_date, "field 'tv_slysz_start_date'", TextView.class);
    view7f080928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slysz_end_date, "field 'tv_slysz_end_date' and method 'onClick'");
    target.tv_slysz_end_date = Utils.castView(view, R.id.tv_slysz_end_date, "field 'tv_slysz_end_date'", TextView.class);
    view7f080927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Image views are made clickable the same way. Their taps also go through target.onClick, so
    // the activity's handler alone decides what a tap on one of them does.
    view = Utils.findRequiredView(source, R.id.iv_xsz_zm, "field 'iv_xsz_zm' and method 'onClick'");
    target.iv_xsz_zm = Utils.castView(view, R.id.iv_xsz_zm, "field 'iv_xsz_zm'", ImageView.class);
    view7f080346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xsz_bm, "field 'iv_xsz_bm' and method 'onClick'");
    target.iv_xsz_bm = Utils.castView(view, R.id.iv_xsz_bm, "field 'iv_xsz_bm'", ImageView.class);
    view7f080345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_img, "field 'iv_car_img' and method 'onClick'");
    target.iv_car_img = Utils.castView(view, R.id.iv_car_img, "field 'iv_car_img'", ImageView.class);
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_jsz_zm, "field 'iv_xyc_jsz_zm' and method 'onClick'");
    target.iv_xyc_jsz_zm = Utils.castView(view, R.id.iv_xyc_jsz_zm, "field 'iv_xyc_jsz_zm'", ImageView.class);
    view7f080348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_jsz_bm, "field 'iv_xyc_jsz_bm' and method 'onClick'");
    target.iv_xyc_jsz_bm = Utils.castView(view, R.id.iv_xyc_jsz_bm, "field 'iv_xyc_jsz_bm'", ImageView.class);
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_xkz_zm, "field 'iv_xyc_xkz_zm' and method 'onClick'");
    target.iv_xyc_xkz_zm = Utils.castView(view, R.id.iv_xyc_xkz_zm, "field 'iv_xyc_xkz_zm'", ImageView.class);
    view7f08034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xyc_xkz_bm, "field 'iv_xyc_xkz_bm' and method 'onClick'");
    target.iv_xyc_xkz_bm = Utils.castView(view, R.id.iv_xyc_xkz_bm, "field 'iv_xyc_xkz_bm'", ImageView.class);
    view7f080349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fwjdk, "field 'iv_fwjdk' and method 'onClick'");
    target.iv_fwjdk = Utils.castView(view, R.id.iv_fwjdk, "field 'iv_fwjdk'", ImageView.class);
    view7f0802d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout containers are bound for the activity's use only and get no listener. They have no
    // keeper field, and unbind just nulls them.
    target.ll_car_info = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'll_car_info'", LinearLayout.class);
    target.ll_cyzg = Utils.findRequiredViewAsType(source, R.id.ll_cyzg, "field 'll_cyzg'", LinearLayout.class);
    target.ll_jdk = Utils.findRequiredViewAsType(source, R.id.ll_jdk, "field 'll_jdk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_car_info_type, "field 'tv_car_info_type' and method 'onClick'");
    target.tv_car_info_type = Utils.castView(view, R.id.tv_car_info_type, "field 'tv_car_info_type'", TextView.class);
    view7f080763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_power_type, "field 'tv_car_power_type' and method 'onClick'");
    target.tv_car_power_type = Utils.castView(view, R.id.tv_car_power_type, "field 'tv_car_power_type'", TextView.class);
    view7f080768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another container without a listener, placed among the clickable views. Lookup order does
    // not change the result, because each lookup searches the same source tree on its own.
    target.ll_driver_status_layout = Utils.findRequiredViewAsType(source, R.id.ll_driver_status_layout, "field 'll_driver_status_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_car_reg_date, "field 'tv_car_reg_date' and method 'onClick'");
    target.tv_car_reg_date = Utils.castView(view, R.id.tv_car_reg_date, "field 'tv_car_reg_date'", TextView.class);
    view7f080769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wlyy_czc_jsz_zm, "field 'iv_wlyy_czc_jsz_zm' and method 'onClick'");
    target.iv_wlyy_czc_jsz_zm = Utils.castView(view, R.id.iv_wlyy_czc_jsz_zm, "field 'iv_wlyy_czc_jsz_zm'", ImageView.class);
    view7f08033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wlyy_czc_jsz_bm, "field 'iv_wlyy_czc_jsz_bm' and method 'onClick'");
    target.iv_wlyy_czc_jsz_bm = Utils.castView(view, R.id.iv_wlyy_czc_jsz_bm, "field 'iv_wlyy_czc_jsz_bm'", ImageView.class);
    view7f08033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_jsyzh is a plain EditText binding with no listener. Making it clickable would need a
    // keeper field and a matching release in unbind.
    target.et_jsyzh = Utils.findRequiredViewAsType(source, R.id.et_jsyzh, "field 'et_jsyzh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wlyy_zgz_fzrq, "field 'tv_wlyy_zgz_fzrq' and method 'onClick'");
    target.tv_wlyy_zgz_fzrq = Utils.castView(view, R.id.tv_wlyy_zgz_fzrq, "field 'tv_wlyy_zgz_fzrq'", TextView.class);
    view7f08099a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wlyy_cclzrq, "field 'tv_wlyy_cclzrq' and method 'onClick'");
    target.tv_wlyy_cclzrq = Utils.castView(view, R.id.tv_wlyy_cclzrq, "field 'tv_wlyy_cclzrq'", TextView.class);
    view7f080996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wlyy_zgzyxqq, "field 'tv_wlyy_zgzyxqq' and method 'onClick'");
    target.tv_wlyy_zgzyxqq = Utils.castView(view, R.id.tv_wlyy_zgzyxqq, "field 'tv_wlyy_zgzyxqq'", TextView.class);
    view7f08099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wlyy_zgzyxqz, "field 'tv_wlyy_zgzyxqz' and method 'onClick'");
    target.tv_wlyy_zgzyxqz = Utils.castView(view, R.id.tv_wlyy_zgzyxqz, "field 'tv_wlyy_zgzyxqz'", TextView.class);
    view7f08099c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_wlyy_zfjg = Utils.findRequiredViewAsType(source, R.id.et_wlyy_zfjg, "field 'et_wlyy_zfjg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_wlyy_czc_ysz_zm, "field 'iv_wlyy_czc_ysz_zm' and method 'onClick'");
    target.iv_wlyy_czc_ysz_zm = Utils.castView(view, R.id.iv_wlyy_czc_ysz_zm, "field 'iv_wlyy_czc_ysz_zm'", ImageView.class);
    view7f080341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wlyy_czc_ysz_bm, "field 'iv_wlyy_czc_ysz_bm' and method 'onClick'");
    target.iv_wlyy_czc_ysz_bm = Utils.castView(view, R.id.iv_wlyy_czc_ysz_bm, "field 'iv_wlyy_czc_ysz_bm'", ImageView.class);
    view7f080340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_uszh = Utils.findRequiredViewAsType(source, R.id.et_uszh, "field 'et_uszh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wlyy_clccdjrq, "field 'tv_wlyy_clccdjrq' and method 'onClick'");
    target.tv_wlyy_clccdjrq = Utils.castView(view, R.id.tv_wlyy_clccdjrq, "field 'tv_wlyy_clccdjrq'", TextView.class);
    view7f080997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wlyy_yszyxqq, "field 'tv_wlyy_yszyxqq' and method 'onClick'");
    target.tv_wlyy_yszyxqq = Utils.castView(view, R.id.tv_wlyy_yszyxqq, "field 'tv_wlyy_yszyxqq'", TextView.class);
    view7f080998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wlyy_yszyxqz, "field 'tv_wlyy_yszyxqz' and method 'onClick'");
    target.tv_wlyy_yszyxqz = Utils.castView(view, R.id.tv_wlyy_yszyxqz, "field 'tv_wlyy_yszyxqz'", TextView.class);
    view7f080999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_wlyy_ysz_zfjg = Utils.findRequiredViewAsType(source, R.id.et_wlyy_ysz_zfjg, "field 'et_wlyy_ysz_zfjg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sybxzp, "field 'iv_sybxzp' and method 'onClick'");
    target.iv_sybxzp = Utils.castView(view, R.id.iv_sybxzp, "field 'iv_sybxzp'", ImageView.class);
    view7f080323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_bxgsmc = Utils.findRequiredViewAsType(source, R.id.et_bxgsmc, "field 'et_bxgsmc'", EditText.class);
    target.et_bxgsbdh = Utils.findRequiredViewAsType(source, R.id.et_bxgsbdh, "field 'et_bxgsbdh'", TextView.class);
    target.et_bxgsje = Utils.findRequiredViewAsType(source, R.id.et_bxgsje, "field 'et_bxgsje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bxgs_sxrq, "field 'tv_bxgs_sxrq' and method 'onClick'");
    target.tv_bxgs_sxrq = Utils.castView(view, R.id.tv_bxgs_sxrq, "field 'tv_bxgs_sxrq'", TextView.class);
    view7f08075b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bxgs_dqrq, "field 'tv_bxgs_dqrq' and method 'onClick'");
    target.tv_bxgs_dqrq = Utils.castView(view, R.id.tv_bxgs_dqrq, "field 'tv_bxgs_dqrq'", TextView.class);
    view7f08075a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These remaining containers also have no click handling and are released only by nulling the
    // activity fields.
    target.ll_wlyy_czc_jsz = Utils.findRequiredViewAsType(source, R.id.ll_wlyy_czc_jsz, "field 'll_wlyy_czc_jsz'", LinearLayout.class);
    target.ll_wlyy_sjkzzl = Utils.findRequiredViewAsType(source, R.id.ll_wlyy_sjkzzl, "field 'll_wlyy_sjkzzl'", LinearLayout.class);
    target.ll_wlyy_clkzzl = Utils.findRequiredViewAsType(source, R.id.ll_wlyy_clkzzl, "field 'll_wlyy_clkzzl'", LinearLayout.class);
    target.ll_xycczjsyz = Utils.findRequiredViewAsType(source, R.id.ll_xycczjsyz, "field 'll_xycczjsyz'", LinearLayout.class);
    target.ll_czcdlysz = Utils.findRequiredViewAsType(source, R.id.ll_czcdlysz, "field 'll_czcdlysz'", LinearLayout.class);
    target.ll_bxxx = Utils.findRequiredViewAsType(source, R.id.ll_bxxx, "field 'll_bxxx'", LinearLayout.class);
    // The submit view goes through the same shared onClick route. Its debouncing listener is what
    // filters a fast double tap, as no separate guard exists in this class.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f08093b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three containers are looked up after the submit binding. Like every plain lookup,
    // each must exist in the layout or construction throws.
    target.ll_car_info_type = Utils.findRequiredViewAsType(source, R.id.ll_car_info_type, "field 'll_car_info_type'", LinearLayout.class);
    target.ll_car_reg_date = Utils.findRequiredViewAsType(source, R.id.ll_car_reg_date, "field 'll_car_reg_date'", LinearLayout.class);
    target.ll_car_info_img = Utils.findRequiredViewAsType(source, R.id.ll_car_info_img, "field 'll_car_info_img'", LinearLayout.class);
  }

  /**
   * Releases every reference this binding made, so the activity and its views can be garbage
   * collected. Afterwards the activity's bound fields are null, so activity code that runs after
   * unbind must not touch them.
   */
  @Override
  public void unbind() {
    // Copies the target into a local, so the field can be cleared first while the rest of the
    // method still reaches the activity.
    DriverPerfectInformationActivity target = this.target;
    // A second call finds target null and throws. Each binding object can therefore be unbound
    // once, and binding again needs a new object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor set, plain and clickable alike. A field added to
    // the constructor must be added here too, or the activity keeps holding that view.
    target.et_car_owner = null;
    target.et_car_vin = null;
    target.et_car_platenumber = null;
    target.tv_car_type = null;
    target.tv_car_color = null;
    target.tv_xyc_start_date = null;
    target.tv_xyc_end_date = null;
    target.tv_slysz_start_date = null;
    target.tv_slysz_end_date = null;
    target.iv_xsz_zm = null;
    target.iv_xsz_bm = null;
    target.iv_car_img = null;
    target.iv_xyc_jsz_zm = null;
    target.iv_xyc_jsz_bm = null;
    target.iv_xyc_xkz_zm = null;
    target.iv_xyc_xkz_bm = null;
    target.iv_fwjdk = null;
    target.ll_car_info = null;
    target.ll_cyzg = null;
    target.ll_jdk = null;
    target.tv_car_info_type = null;
    target.tv_car_power_type = null;
    target.ll_driver_status_layout = null;
    target.tv_car_reg_date = null;
    target.iv_wlyy_czc_jsz_zm = null;
    target.iv_wlyy_czc_jsz_bm = null;
    target.et_jsyzh = null;
    target.tv_wlyy_zgz_fzrq = null;
    target.tv_wlyy_cclzrq = null;
    target.tv_wlyy_zgzyxqq = null;
    target.tv_wlyy_zgzyxqz = null;
    target.et_wlyy_zfjg = null;
    target.iv_wlyy_czc_ysz_zm = null;
    target.iv_wlyy_czc_ysz_bm = null;
    target.et_uszh = null;
    target.tv_wlyy_clccdjrq = null;
    target.tv_wlyy_yszyxqq = null;
    target.tv_wlyy_yszyxqz = null;
    target.et_wlyy_ysz_zfjg = null;
    target.iv_sybxzp = null;
    target.et_bxgsmc = null;
    target.et_bxgsbdh = null;
    target.et_bxgsje = null;
    target.tv_bxgs_sxrq = null;
    target.tv_bxgs_dqrq = null;
    target.ll_wlyy_czc_jsz = null;
    target.ll_wlyy_sjkzzl = null;
    target.ll_wlyy_clkzzl = null;
    target.ll_xycczjsyz = null;
    target.ll_czcdlysz = null;
    target.ll_bxxx = null;
    target.tv_submit = null;
    target.ll_car_info_type = null;
    target.ll_car_reg_date = null;
    target.ll_car_info_img = null;

    // For each clickable view, the listener is removed before the keeper field is cleared. The
    // anonymous listener captures the activity, so leaving it attached would keep the activity
    // reachable from any view that outlives it.
    view7f08076b.setOnClickListener(null);
    view7f08076b = null;
    view7f080761.setOnClickListener(null);
    view7f080761 = null;
    view7f0809a1.setOnClickListener(null);
    view7f0809a1 = null;
    view7f0809a0.setOnClickListener(null);
    view7f0809a0 = null;
    view7f080928.setOnClickListener(null);
    view7f080928 = null;
    view7f080927.setOnClickListener(null);
    view7f080927 = null;
    view7f080346.setOnClickListener(null);
    view7f080346 = null;
    view7f080345.setOnClickListener(null);
    view7f080345 = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f080348.setOnClickListener(null);
    view7f080348 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
    view7f080349.setOnClickListener(null);
    view7f080349 = null;
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
    view7f080763.setOnClickListener(null);
    view7f080763 = null;
    view7f080768.setOnClickListener(null);
    view7f080768 = null;
    view7f080769.setOnClickListener(null);
    view7f080769 = null;
    view7f08033f.setOnClickListener(null);
    view7f08033f = null;
    view7f08033e.setOnClickListener(null);
    view7f08033e = null;
    view7f08099a.setOnClickListener(null);
    view7f08099a = null;
    view7f080996.setOnClickListener(null);
    view7f080996 = null;
    view7f08099b.setOnClickListener(null);
    view7f08099b = null;
    view7f08099c.setOnClickListener(null);
    view7f08099c = null;
    view7f080341.setOnClickListener(null);
    view7f080341 = null;
    view7f080340.setOnClickListener(null);
    view7f080340 = null;
    view7f080997.setOnClickListener(null);
    view7f080997 = null;
    view7f080998.setOnClickListener(null);
    view7f080998 = null;
    view7f080999.setOnClickListener(null);
    view7f080999 = null;
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
    view7f08075b.setOnClickListener(null);
    view7f08075b = null;
    view7f08075a.setOnClickListener(null);
    view7f08075a = null;
    // Every keeper field is set once the constructor returns, since a failed lookup throws before
    // the object exists. These setOnClickListener(null) calls therefore need no null checks, and
    // this last pair completes the releases matching the constructor.
    view7f08093b.setOnClickListener(null);
    view7f08093b = null;
  }
}
