/*
 * Binds each order in a RecyclerView list to one card, showing either a parcel layout (orderType
 * 1) or a passenger layout, and sets buttons, labels, remark rows, seat chips and a per-ticket
 * list from the order's numeric status fields. Some clicks open activities or dialogs directly;
 * the rest are passed to a CheckCallback that the host registers through setCheckCallback.
 * setClassesDetailResult supplies trip-level data (line_type, status) that several branches read.
 * The wait-time label is driven by CountDownTimers stored in a SparseArray keyed by that label
 * view's hashCode, so a recycled row can find and cancel the timer it started for its previous
 * item; cancelAllTimers stops all of them. The pickup-fence check tests the last known location
 * against either a circle or a polygon, using ray casting for the polygon.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.core.activity.BaseActivity;
import com.common.core.utils.CmLog;
import com.common.core.utils.DateUtils;
import com.common.core.utils.ToastUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesDetailResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.cjss.ExpressOrderDetailActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.cjss.ReturnExpressOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.WarpLinearLayout;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.AddRemarkDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.dialog.CJSSConfirmPickUpDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.endorse.CarSeatSelectedPreviewDialog;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.IntercityPaymentQrCodeActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.MapNavActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.OrderDetailRemarkActivity;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 城际拼车订单适配器
 */
public class IntercityCarCheckInMessageAdapter extends MmRecyclerDefaultAdapter<OrderResult> {

    /**
     * Host listener that may be null; every forwarding click tests it first, so those clicks do
     * nothing until setCheckCallback is called.
     */
    private CheckCallback checkCallback;
    /**
     * Keyed by the hashCode of a holder's tv_wait_time view rather than by adapter position, so
     * each view holder has at most one active timer slot. put replaces entries and nothing removes
     * them; cancelAllTimers only cancels them.
     */
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();
    /**
     * Null until setClassesDetailResult is called. The pickup-button click and the source-icon
     * branch read it without a null test, so it must be set before passenger rows with source 1 or
     * 2 are bound and before that button is tapped.
     */
    private ClassesDetailResult mClassesDetailResult;

    public IntercityCarCheckInMessageAdapter(Context context, List<OrderResult> list) {
        super(context, list);
    }

    /**
     * Only stores the reference and does not rebind anything; rows already on screen keep their
     * state until the adapter rebinds them.
     */
    public void setClassesDetailResult(ClassesDetailResult classesDetailResult) {
        mClassesDetailResult = classesDetailResult;
    }

    /**
     * A status of exactly 1 gives the darker 555555 text and icon_on; null or any other value
     * gives the lighter 9b9b9b text and icon_on_h. The null test is needed because an Integer null
     * would throw on unboxing in the == comparison.
     */
    private void setTextColor(Integer status, ViewHolder viewHolder) {
        if (status != null && status == 1) {
            viewHolder.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.color_555555));
            viewHolder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_555555));
            viewHolder.setTextColor(R.id.tv_on, mContext.getResources().getColor(R.color.color_555555));
            viewHolder.setImageResource(R.id.iv_on, R.mipmap.icon_on);

        } else {
            viewHolder.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.color_9b9b9b));
            viewHolder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_9b9b9b));
            viewHolder.setTextColor(R.id.tv_on, mContext.getResources().getColor(R.color.color_9b9b9b));
            viewHolder.setImageResource(R.id.iv_on, R.mipmap.icon_on_h);

        }
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, final OrderResult item) {
        // Rows are recycled, so the delivery button is hidden first; only the passenger branch
        // shows it again, and only when deliver_status is 0 and check_status is 2.
        viewHolder.setVisibility(R.id.btn_confirm_delivery, false);
        // The listener is attached for every row, but whether ll_qr_code is visible is decided
        // later, in the passenger branch only, from pay_type and payment_code_button.
        viewHolder.setOnClickListener(R.id.ll_qr_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntercityPaymentQrCodeActivity.class);
                intent.putExtra("extra_order_id", item.order_id);
                mContext.startActivity(intent);
            }
        });

        // A payment deadline takes priority: when pay_over_time is present, the payment countdown
        // fills the wait-time label and none of the waiting-time rules below run.
        if (item.pay_over_time != null) {
            startTimerPay(viewHolder, item);
            TextView view = viewHolder.findViewById(R.id.tv_wait_time);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_dx_zfdjs);
            // setCompoundDrawables uses the drawable's bounds as given, so without setBounds the
            // icon would draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
            view.setCompoundDrawables(drawable, null, null, null);
            view.setTextColor(mContext.getResources().getColor(R.color.new_text_color));
            viewHolder.setVisibility(R.id.tv_wait_time, true);
        } else {
            viewHolder.setVisibility(R.id.tv_wait_time, false);
            // With no payment deadline, any timer this recycled holder started for an earlier item
            // is cancelled first, so it stops writing into the label. One of the branches below
            // may start a new timer.
            CountDownTimer oldTimer = countDownCounters.get(viewHolder.getView(R.id.tv_wait_time).hashCode());
            if (oldTimer != null) {
                oldTimer.cancel();
            }

            // Rows whose source is null or 1 never show a waiting time.
            if (item.source != null && item.source != 1) {
                // When a last location exists, a live timer wins if the order has an enter time,
                // check_status 1, riding_status 0 and the driver is inside the pickup fence.
                // Otherwise the stored waiting_times value is shown, then a timer from the enter
                // time, then nothing.
                if (MmApplication.getInstance().getLocationManager() != null && MmApplication.getInstance().getLocationManager().getLastLocation() != null) {
                    if (item.get_on_site_enter_datetime != null && item.check_status == 1
                            && item.riding_status == 0 && isInFence(item)) {
                        viewHolder.setVisibility(R.id.tv_wait_time, true);
                        viewHolder.setTextColor(R.id.tv_wait_time, R.color.new_text_color);
                        startTimer(viewHolder, item);
                    } else if (item.waiting_times != null && !"".equals(item.waiting_times)) {
                        // waiting_times holds seconds and is multiplied by 1000 before formatting;
                        // for example "90" becomes 90000 passed to formatDuring.
                        viewHolder.setText(R.id.tv_wait_time, " 等待时长" + DateUtils.formatDuring(Utils.toLong(item.waiting_times) * 1000));
                        viewHolder.setVisibility(R.id.tv_wait_time, true);
                        viewHolder.setTextColor(R.id.tv_wait_time, R.color.black);
                    } else if (item.get_on_site_enter_datetime != null && !"".equals(item.get_on_site_enter_datetime)) {
                        // startTimer hides the label again and starts nothing unless check_status
                        // is 1, so for any other status this branch ends with the label hidden.
                        viewHolder.setVisibility(R.id.tv_wait_time, true);
                        viewHolder.setTextColor(R.id.tv_wait_time, R.color.new_text_color);
                        startTimer(viewHolder, item);
                    } else {
                        viewHolder.setVisibility(R.id.tv_wait_time, false);
                    }
                } else {
                    // Without a location the fence test is skipped, so a stored waiting time is
                    // always preferred over a live timer.
                    if (item.waiting_times != null && !"".equals(item.waiting_times)) {
                        viewHolder.setText(R.id.tv_wait_time, " 等待时长" + DateUtils.formatDuring(Utils.toLong(item.waiting_times) * 1000));
                        viewHolder.setVisibility(R.id.tv_wait_time, true);
                        viewHolder.setTextColor(R.id.tv_wait_time, R.color.black);
                    } else if (item.get_on_site_enter_datetime != null && !"".equals(item.get_on_site_enter_datetime)) {
                        viewHolder.setVisibility(R.id.tv_wait_time, true);
                        viewHolder.setTextColor(R.id.tv_wait_time, R.color.new_text_color);
                        startTimer(viewHolder, item);
                    } else {
                        viewHolder.setVisibility(R.id.tv_wait_time, false);
                    }
                }
            } else {
                viewHolder.setVisibility(R.id.tv_wait_time, false);
            }
        }

        // The parcel card is filled first, then shown by switching ff_express on and ll_root off
        // at the end of this branch. The passenger-only buttons are hidden up front because
        // holders are shared between both kinds of row.
        if (item.orderType == 1) {
            viewHolder.setVisibility(R.id.btn_add_remark, false);
            viewHolder.setVisibility(R.id.btn_sd, false);
            viewHolder.setText(R.id.tv_express_amount, "￥" + item.amount);
            viewHolder.setVisibility(R.id.btn_tj, false);
            viewHolder.setVisibility(R.id.btn_qj, false);
            viewHolder.setOnClickListener(R.id.tv_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ExpressOrderDetailActivity.class);
                    intent.putExtra("order_id", item.order_id);
                    mContext.startActivity(intent);
                }
            });
            // Statuses 1, 2 and 3 get the active background and may show the action row; any other
            // status gets the _e background and no action row.
            if (item.status == 2 || item.status == 3
                    || item.status == 1) {
                viewHolder.setImageResource(R.id.iv_item_y, R.mipmap.icon_cjss_item_bg_y);
                viewHolder.setImageResource(R.id.iv_item_y, R.mipmap.icon_cjss_item_bg_y);

                // Status 2 shows the pickup button. Its click refuses with a toast unless the trip
                // status is 2; otherwise it opens a confirm dialog whose text input is passed
                // unchanged to collectionExpressOrder along with the order.
                if (item.status == 2) {
                    viewHolder.setVisibility(R.id.btn_qj, true);

                    viewHolder.setOnClickListener(R.id.btn_qj, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 判断发车状态
                            if (mClassesDetailResult.status != 2) {
                                ToastUtils.show(mContext, "请先发车再确认取件!");
                                return;
                            }
                            CJSSConfirmPickUpDialog dialog = new CJSSConfirmPickUpDialog(mContext);
                            dialog.setAction(new CJSSConfirmPickUpDialog.CancelAccountDialogAction() {
                                @Override
                                public void btnConfirm(String input) {
                                    if (checkCallback != null) {
                                        checkCallback.collectionExpressOrder(input, item);
                                    }
                                }
                            });
                            dialog.show();

                        }
                    });

                } else if (item.status == 3) {
                    // Status 3 shows two actions. The return button opens
                    // ReturnExpressOrderActivity with the order id, and the sign button forwards
                    // signForExpressOrder.
                    viewHolder.setVisibility(R.id.btn_tj, true);

                    viewHolder.setOnClickListener(R.id.btn_tj, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mContext == null)
                                return;
                            // The intent is built with the application context but started from
                            // mContext; the context only resolves the target class, so either one
                            // works here.
                            Intent intent = new Intent(MmApplication.getInstance(),
                                    ReturnExpressOrderActivity.class);
                            intent.putExtra("order_id", item.order_id);
                            mContext.startActivity(intent);
                        }
                    });

                    viewHolder.setVisibility(R.id.btn_sd, true);
                    viewHolder.setOnClickListener(R.id.btn_sd, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkCallback != null) {
                                checkCallback.signForExpressOrder(item);
                            }
                        }
                    });
                }
                // Status 1 belongs to the active group but has no action buttons, so its action
                // row is hidden.
                if (item.status == 1) {
                    viewHolder.setVisibility(R.id.rr_action, false);
                } else {
                    viewHolder.setVisibility(R.id.rr_action, true);
                }

            } else {
                viewHolder.setVisibility(R.id.rr_action, false);
                viewHolder.setImageResource(R.id.iv_item_y, R.mipmap.icon_cjss_item_bg_y_e);
            }
            // The goods line reads as the type value, a space, then the weight with "kg"; for
            // example weight 3 gives "<type> 3kg".
            if (item.goods_info != null) {
                viewHolder.setText(R.id.tv_goods_info, item.goods_info.goods_type_value + " " + item.goods_info.weight + "kg");
            } else {
                viewHolder.setText(R.id.tv_goods_info, "");
            }
            if (item.sender_info != null) {
                // A name longer than 5 characters is cut to its first 4 plus "..."; a 6-character
                // name shows 4 characters and the ellipsis, while a 5-character name is shown
                // whole.
                if (item.sender_info.sender != null && item.sender_info.sender.length() > 5) {
                    viewHolder.setText(R.id.tv_jjr, item.sender_info.sender.substring(0, 4) + "...");
                } else {
                    viewHolder.setText(R.id.tv_jjr, item.sender_info.sender);
                }

                viewHolder.setText(R.id.tv_jjr_dh, Utils.getPhone(item.sender_info.sender_phone));
                viewHolder.setText(R.id.tv_jjr_dz, item.sender_info.collection_address);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The phone is read from the order when the icon is clicked, not when the
                // row is bound.
                viewHolder.setOnClickListener(R.id.iv_jjr_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = item.sender_info.sender_phone;
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        mContext.startActivity(intent);
                    }
                });
            } else {
                viewHolder.setText(R.id.tv_jjr, "");
                viewHolder.setText(R.id.tv_jjr_dh, "");
                viewHolder.setText(R.id.tv_jjr_dz, "");
            }
            if (item.receiver_info != null) {
                // Uses the same truncation rule as the sender name: more than 5 characters shows
                // the first 4 plus "...".
                if (item.receiver_info.receiver != null && item.receiver_info.receiver.length() > 5) {
                    viewHolder.setText(R.id.tv_sjr, item.receiver_info.receiver.substring(0, 4) + "...");
                } else {
                    viewHolder.setText(R.id.tv_sjr, item.receiver_info.receiver);
                }
                viewHolder.setText(R.id.tv_sjr_dh, Utils.getPhone(item.receiver_info.receiver_phone));
                viewHolder.setText(R.id.tv_sjr_dz, item.receiver_info.receive_address);
                viewHolder.setOnClickListener(R.id.iv_sjr_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = item.receiver_info.receiver_phone;
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        mContext.startActivity(intent);
                    }
                });
            } else {
                viewHolder.setText(R.id.tv_sjr, "");
                viewHolder.setText(R.id.tv_sjr_dh, "");
                viewHolder.setText(R.id.tv_sjr_dz, "");
            }
            viewHolder.setOnClickListener(R.id.iv_cjss_location, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext is cast to BaseActivity, so this adapter must be created with such
                    // an activity or the click throws ClassCastException. Once location permission
                    // is granted, MapNavActivity opens with the serialized order and isCJSS set to
                    // true; a denial does nothing.
                    PermissionCheck.PermissionCheckCallback(1, (BaseActivity) mContext,
                            "\"天府行\"请求获取\"位置\"权限，是否同意？用于查看位置、位置导航。", new PermissionCheck.CheckCallback() {
                                @Override
                                public void checkSuccessTodo() {
                                    Intent intent = new Intent(mContext, MapNavActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("OrderResult", item);
                                    bundle.putBoolean("isCJSS", true);
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void checkErrorTodo() {
                                }
                            });
                }
            });

            viewHolder.setVisibility(R.id.ff_express, true);
            viewHolder.setVisibility(R.id.ll_root, false);
        } else {
            // The add-remark button and the remark flag open the same dialog, prefilled with the
            // current driver_remark. Confirm only sends the order id and the new text; the item
            // itself is not changed here, so the card updates only when the host rebinds with new
            // data.
            viewHolder.setVisibility(R.id.btn_add_remark, true);
            viewHolder.setOnClickListener(R.id.btn_add_remark, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddRemarkDialog dialog = new AddRemarkDialog(mContext, item.driver_remark);

                    dialog.setmAddRemarkDialogAction(new AddRemarkDialog.AddRemarkDialogAction() {
                        @Override
                        public void btnConfirm(String remark) {
                            if (checkCallback != null) {
                                checkCallback.addRemark(item.order_id, remark);
                            }
                        }
                    });
                    dialog.show();
                }
            });

            viewHolder.setOnClickListener(R.id.tv_add_remark_flags, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddRemarkDialog dialog = new AddRemarkDialog(mContext, item.driver_remark);

                    dialog.setmAddRemarkDialogAction(new AddRemarkDialog.AddRemarkDialogAction() {
                        @Override
                        public void btnConfirm(String remark) {
                            if (checkCallback != null) {
                                checkCallback.addRemark(item.order_id, remark);
                            }
                        }
                    });
                    dialog.show();
                }
            });


            viewHolder.setVisibility(R.id.ff_express, false);
            viewHolder.setVisibility(R.id.ll_root, true);


            // A flight number longer than 10 characters is cut to its first 9 plus "..."; for
            // example 12 characters show 9 and the ellipsis, and exactly 10 are shown whole.
            if (item.flight_info != null && item.flight_info.flight_no != null && !"".equals(item.flight_info.flight_no)) {
                viewHolder.setVisibility(R.id.ll_flight_info, true);

                if (item.flight_info.flight_no.length() > 10) {
                    viewHolder.setText(R.id.tv_flight_no, item.flight_info.flight_no.substring(0, 9) + "...");
                } else {
                    viewHolder.setText(R.id.tv_flight_no, item.flight_info.flight_no);
                }
            } else {
                viewHolder.setVisibility(R.id.ll_flight_info, false);
            }

            // Once a driver remark exists, the add button is replaced by the remark flag, which
            // opens the same editing dialog.
            if (item.driver_remark != null && !"".equals(item.driver_remark)) {
                viewHolder.setVisibility(R.id.tv_add_remark_flags, true);
                viewHolder.setVisibility(R.id.btn_add_remark, false);
                viewHolder.setVisibility(R.id.ll_driver_remarks, true);
                if (item.driver_remark.length() > 10) {
                    viewHolder.setText(R.id.tv_driver_remark, item.driver_remark.substring(0, 9) + "...");
                } else {
                    viewHolder.setText(R.id.tv_driver_remark, item.driver_remark);
                }
            } else {
                viewHolder.setVisibility(R.id.ll_driver_remarks, false);
                viewHolder.setVisibility(R.id.tv_add_remark_flags, false);
                viewHolder.setVisibility(R.id.btn_add_remark, true);

            }
            // This must come after the remark block: deliver_status 1 hides both remark entry
            // points whatever the remark contains.
            if (item.deliver_status == 1) {
                viewHolder.setVisibility(R.id.tv_add_remark_flags, false);
                viewHolder.setVisibility(R.id.btn_add_remark, false);
            }
            // 乘客备注
            if (item.customer_remark != null && !"".equals(item.customer_remark)) {
                viewHolder.setVisibility(R.id.ll_has_order_ck_remarks, true);
                if (item.customer_remark.length() > 10) {
                    viewHolder.setText(R.id.tv_ck_remark, item.customer_remark.substring(0, 9) + "...");
                } else {
                    viewHolder.setText(R.id.tv_ck_remark, item.customer_remark);
                }
            } else {
                viewHolder.setVisibility(R.id.ll_has_order_ck_remarks, false);
            }

            // 调度备注

            if (item.dispather_remark != null && !"".equals(item.dispather_remark)) {
                viewHolder.setVisibility(R.id.ll_has_order_dd_remarks, true);
                if (item.dispather_remark.length() > 10) {
                    viewHolder.setText(R.id.tv_dd_remark, item.dispather_remark.substring(0, 9) + "...");
                } else {
                    viewHolder.setText(R.id.tv_dd_remark, item.dispather_remark);
                }
            } else {
                viewHolder.setVisibility(R.id.ll_has_order_dd_remarks, false);
            }

            // The remark container appears if any of the four texts is non-empty. Tapping it opens
            // OrderDetailRemarkActivity with the whole order.
            if ((item.customer_remark != null && !"".equals(item.customer_remark)) ||
                    (item.dispather_remark != null && !"".equals(item.dispather_remark))
                    || (item.flight_info != null && item.flight_info.flight_no != null && !"".equals(item.flight_info.flight_no))
                    || (item.driver_remark != null && !"".equals(item.driver_remark))) {
                viewHolder.setVisibility(R.id.ll_remark_layout, true);


                viewHolder.setOnClickListener(R.id.ll_remark_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OrderDetailRemarkActivity.class);
                        intent.putExtra("mOrderResult", item);
                        mContext.startActivity(intent);
                    }

                });

            } else {
                viewHolder.setVisibility(R.id.ll_remark_layout, false);
            }

            // The departure text joins send_time and its suffix with a space: "A" and "B" give "A
            // B", and a suffix alone gives " B". It is used only in the navigation row's label.
            String send_time = "";
            if (item.send_time != null) {
                send_time = item.send_time;
            }

            if (item.send_time_suffix != null) {
                send_time = send_time + " " + item.send_time_suffix;
            }

            // riding_status 0 shows the tv_wsc action, which forwards ridingStatus, but hides it
            // again for source 1 and for source 3 when pay_type is not 1. Status 2 shows the flag
            // instead, and any other value hides both.
            if (item.riding_status == 0) {
                viewHolder.setOnClickListener(R.id.tv_wsc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkCallback != null) {
                            checkCallback.ridingStatus(item);
                        }
                    }
                });
                viewHolder.setVisibility(R.id.tv_wsc, true);
                viewHolder.setVisibility(R.id.tv_wsc_flags, false);
                if (item.source != null && item.source == 3 && item.pay_type != 1) {
                    viewHolder.setVisibility(R.id.tv_wsc, false);
                }

                if (item.source != null && item.source == 1) { //代下单
                    viewHolder.setVisibility(R.id.tv_wsc, false);
                }

            } else if (item.riding_status == 2) {

                viewHolder.setVisibility(R.id.tv_wsc_flags, true);
                viewHolder.setVisibility(R.id.tv_wsc, false);
            } else {
                viewHolder.setVisibility(R.id.tv_wsc_flags, false);
                viewHolder.setVisibility(R.id.tv_wsc, false);
            }
            // Seat chips are built when there are no trip details or the line_type is not 2.
            // removeAllViews clears chips a recycled row kept from its previous item.
            if (mClassesDetailResult == null || mClassesDetailResult.line_type != 2) {
                WarpLinearLayout warpLinearLayout = viewHolder.findViewById(R.id.ll_seat_Layout);
                // One 25dp-square LayoutParams object is shared by every chip in this row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 25), DisplayUtil.dip2px(mContext, 25));
                warpLinearLayout.removeAllViews();

                if (item.seat_no != null && !item.seat_no.equals("")) {
                    // The seat string is comma-separated; for example "3,4" produces two chips,
                    // labelled "3" and "4".
                    String[] seatNouArray = item.seat_no.split(",");
                    if (seatNouArray != null && seatNouArray.length != 0) {
                        for (int i = 0; i < seatNouArray.length; i++) {
                            TextView textView = new TextView(mContext);
                            textView.setText("" + seatNouArray[i]);
                            textView.setGravity(Gravity.CENTER);
                            textView.setLayoutParams(layoutParams);
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_new_5f67ec));
                            textView.setBackgroundResource(R.mipmap.icon_car_seat_wxz_s);
                            warpLinearLayout.addView(textView);
                        }
                    } else {
                        warpLinearLayout.setVisibility(View.GONE);
                    }
                    warpLinearLayout.setVisibility(View.VISIBLE);
                    // A tap anywhere on the chip area forwards showSeat with the whole order, not
                    // a single seat.
                    warpLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkCallback != null) {
                                checkCallback.showSeat(item);
                            }
                        }
                    });
                } else {
                    warpLinearLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.setVisibility(R.id.ll_seat_Layout, false);
            }
            // A null remark is written as an empty string so a recycled row does not keep the
            // previous item's text.
            if (item.get_on_address_remark != null) {
                viewHolder.setText(R.id.tv_on_remark, item.get_on_address_remark);
            } else {
                viewHolder.setText(R.id.tv_on_remark, "");
            }

            if (item.get_down_address_remark != null) {
                viewHolder.setText(R.id.tv_up_remark, item.get_down_address_remark);
            } else {
                viewHolder.setText(R.id.tv_up_remark, "");
            }
            // Hidden by default; it is shown only in the pay_type 2 case when source is 3 or 4.
            viewHolder.setVisibility(R.id.tv_pay_tips, false);
            // The navigation row and its two labels are set only when is_view_navigation is 1. Its
            // click goes through MyOnClickListener to mapNav.
            if (item.is_view_navigation != null && item.is_view_navigation == 1) {
                viewHolder.setVisibility(R.id.ll_nav, true);
                viewHolder.setOnClickListener(R.id.ll_nav, new MyOnClickListener(item));
                viewHolder.setText(R.id.tv_on, item.get_on_address + " " + send_time);
                viewHolder.setText(R.id.tv_up, item.get_down_address);
            } else {
                viewHolder.setVisibility(R.id.ll_nav, false);
            }

            LinearLayout linearLayout = viewHolder.findViewById(R.id.ll_root);

            // Rows with check_status 1 get the white background; all other values get the grey
            // one.
            if (item.check_status == 1) {//未验证
                linearLayout.setBackgroundResource(R.drawable.rounded_white_bg_10);
            } else {
                linearLayout.setBackgroundResource(R.drawable.rounded_white_gray);
            }
            // pay_type 1 shows a confirm button, only while check_status is 1, which forwards
            // checkTicket; pay and QR stay hidden. pay_type 2 or 3 shows the pay button instead,
            // and any other value hides all three.
            if (item.pay_type == 1) {
                if (item.check_status != null && item.check_status == 1) {
                    viewHolder.setVisibility(R.id.btn_confirm, true);
                    viewHolder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkCallback != null) {
                                checkCallback.checkTicket(item);
                            }
                        }
                    });

                } else {
                    viewHolder.setVisibility(R.id.btn_confirm, false);
                }
                viewHolder.setVisibility(R.id.btn_pay, false);
                viewHolder.setVisibility(R.id.ll_qr_code, false);
            } else if (item.pay_type == 2 || item.pay_type == 3) {
                viewHolder.setVisibility(R.id.btn_confirm, false);
                viewHolder.setVisibility(R.id.btn_pay, true);

                // The QR button first follows payment_code_button, but the checks below hide it
                // again for pay_type 3 and for source 3 or 4. So it stays visible only for
                // pay_type 2 from other sources.
                if (item.payment_code_button == 1) {// 显示二维码按钮
                    viewHolder.setVisibility(R.id.ll_qr_code, true);
                } else {
                    viewHolder.setVisibility(R.id.ll_qr_code, false);
                }

                if (item.pay_type == 3) { //现付需要显示确认上车
                    viewHolder.setText(R.id.btn_pay, "确认上车");
                    viewHolder.setVisibility(R.id.ll_qr_code, false);
                } else {
                    if (item.source != null && (item.source == 3 || item.source == 4)) {
                        viewHolder.setVisibility(R.id.btn_pay, false);
                        viewHolder.setVisibility(R.id.ll_qr_code, false);
                        viewHolder.setVisibility(R.id.tv_pay_tips, true);
                    } else {
                        viewHolder.setText(R.id.btn_pay, "支付");
                    }
                }
                // The listener is attached whatever the label says, so both the "确认上车" and "支付"
                // labels route to pay().
                viewHolder.setOnClickListener(R.id.btn_pay, new MyOnClickListener(item));
            } else {
                viewHolder.setVisibility(R.id.btn_confirm, false);
                viewHolder.setVisibility(R.id.btn_pay, false);
                viewHolder.setVisibility(R.id.ll_qr_code, false);
            }

            if (item.deliver_status == 0 && item.check_status == 2) {
                viewHolder.setVisibility(R.id.btn_confirm_delivery, true);
                viewHolder.setOnClickListener(R.id.btn_confirm_delivery, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkCallback != null) {
                            checkCallback.affirmPassengerDeliver(item);
                        }
                    }
                });
            } else {
                viewHolder.setVisibility(R.id.btn_confirm_delivery, false);
            }

            // Reset on every bind; only the source 2 branch below shows it again.
            viewHolder.setVisibility(R.id.iv_dz_sign, false);
            // The cancel button is shown only when view_cancel is 1, and its click goes through
            // MyOnClickListener to cancleOrder.
            if (item.view_cancel != null && item.view_cancel == 1) {
                viewHolder.setOnClickListener(R.id.btn_cancel, new MyOnClickListener(item));
                viewHolder.setVisibility(R.id.btn_cancel, true);
            } else {
                viewHolder.setVisibility(R.id.btn_cancel, false);

            }

            // Only sources 1 and 2 on line_type 1 or 3 get a marker. Source 1 shows the icon, in
            // its active or grey variant depending on check_status; source 2 hides that icon and
            // shows iv_dz_sign instead.
            if (item.source != null && (item.source == 1 || item.source == 2) &&
                    (mClassesDetailResult.line_type == 1 || mClassesDetailResult.line_type == 3)) {
                viewHolder.setVisibility(R.id.iv_source, true);

                if (item.source == 1) {

                    if (item.check_status != null && item.check_status == 1) {
                        viewHolder.setImageResource(R.id.iv_source, R.mipmap.icon_daixia_new);
                    } else {
                        viewHolder.setImageResource(R.id.iv_source, R.mipmap.icon_daixia_new_h);
                    }
                } else {
                    viewHolder.setVisibility(R.id.iv_source, false);
                    viewHolder.setVisibility(R.id.iv_dz_sign, true);

                }
            } else {
                viewHolder.setVisibility(R.id.iv_source, false);
            }

            // Counts of zero are left out; for example 2 adults and 1 child give " 成人 * 2 儿童 * 1",
            // and all zeros leave the label empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (item.adult_num > 0) {
                stringBuffer.append(" 成人 * " + item.adult_num);
            }
            if (item.children_num > 0) {
                stringBuffer.append(" 儿童 * " + item.children_num);
            }
            if (item.baby_num > 0) {
                stringBuffer.append(" 携童 * " + item.baby_num);
            }
            viewHolder.setText(R.id.tv_count, stringBuffer.toString());
            // The price is hidden only on line_type 2; when there are no trip details it is still
            // shown.
            if (mClassesDetailResult != null && mClassesDetailResult.line_type == 2) {
                viewHolder.setVisibility(R.id.tv_price, false);
            } else {
                viewHolder.setText(R.id.tv_price, "￥" + item.amount);
                viewHolder.setVisibility(R.id.tv_price, true);

            }

            //联系人电话/下单人手机号切换
            if (item.customer_phone != null && !"".equals(item.customer_phone) && !item.customer_phone.equals(item.contacts_phone)) {
                // The switch icon appears only when the customer phone is non-empty and differs
                // from the contacts phone.
                viewHolder.setVisibility(R.id.iv_phone_switch, true);
                viewHolder.setOnClickListener(R.id.iv_phone_switch, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tv_phone tag holds the full number behind the masked text that
                        // getPhone4 produces. Each tap swaps the text and the tag together, so the
                        // dial actions always call the number the label shows.
                        TextView textView = viewHolder.getView(R.id.tv_phone);
                        if (textView.getTag() == null) {
                            return;
                        }
                        if (textView.getTag().toString() == item.customer_phone) { //下单人手机号
                            textView.setText(Utils.getPhone4(item.contacts_phone));
                            textView.setTag(item.contacts_phone);
                        } else { //联系人电话
                            textView.setText(Utils.getPhone4(item.customer_phone));
                            textView.setTag(item.customer_phone);
                        }
                    }
                });
            } else {
                viewHolder.setVisibility(R.id.iv_phone_switch, false);
            }

            // Every bind starts from the contacts phone and sets the matching tag, so a toggled
            // choice does not survive the row being recycled.
            viewHolder.setText(R.id.tv_phone, Utils.getPhone4(item.contacts_phone));

            viewHolder.findViewById(R.id.tv_phone).setTag(item.contacts_phone);
            // The icon and the number text both call callPhone, which dials whatever number the
            // tag currently holds.
            viewHolder.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(viewHolder);
                }
            });

            viewHolder.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(viewHolder);
                }
            });
            //转乘类型
            if (item.tranship_type == 1) {
                // tranship_type 1 shows the "on" tag, 2 shows the "down" tag, 3 shows both, and
                // any other value shows neither.
                viewHolder.setVisibility(R.id.tv_tranship_type_on, true);
                viewHolder.setVisibility(R.id.tv_tranship_type_down, false);
            } else if (item.tranship_type == 2) {
                viewHolder.setVisibility(R.id.tv_tranship_type_on, false);
                viewHolder.setVisibility(R.id.tv_tranship_type_down, true);
            } else if (item.tranship_type == 3) {
                viewHolder.setVisibility(R.id.tv_tranship_type_on, true);
                viewHolder.setVisibility(R.id.tv_tranship_type_down, true);

            } else {
                viewHolder.setVisibility(R.id.tv_tranship_type_on, false);
                viewHolder.setVisibility(R.id.tv_tranship_type_down, false);
            }

            //电子客票信息
            LinearLayout ll_ticket_list = viewHolder.getView(R.id.ll_ticket_list);
            // Clears the ticket rows this recycled view added for its previous item before new
            // ones are added.
            ll_ticket_list.removeAllViews();

            if (item.ticket_list != null && item.ticket_list.size() > 0) {
                for (TaskOrderResult taskOrderResult : item.ticket_list) {
                    // One row is inflated per ticket. With a null parent, the include's root
                    // layout_* attributes are not applied, and addView gives the row default
                    // parameters.
                    LinearLayout linearLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_tcubus_ticket_list, null);

                    TextView textView = linearLayout1.findViewById(R.id.tv_seat_no);
                    // The seat text opens a seat preview built from the order's seat_info, not
                    // from this ticket's data, and only when seat_info is non-null.
                    if (!TextUtils.isEmpty(taskOrderResult.seat_no)) {
                        textView.setText(taskOrderResult.seat_no);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.seat_info != null) {
                                    CarSeatSelectedPreviewDialog dialog = new CarSeatSelectedPreviewDialog(mContext, item.seat_info);
                                    dialog.show();
                                }
                            }
                        });
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }


                    TextView textView1 = linearLayout1.findViewById(R.id.tv_name);
                    // A name longer than 6 characters is cut to 6 plus "..."; for example 8
                    // characters show 6 and the ellipsis.
                    if (!TextUtils.isEmpty(taskOrderResult.name) && taskOrderResult.name.length() > 6) {
                        textView1.setText(taskOrderResult.name.substring(0, 6) + "...");
                    } else {
                        textView1.setText(taskOrderResult.name);
                    }

                    TextView textView2 = linearLayout1.findViewById(R.id.tv_id_num);
                    textView2.setText(Utils.getDlNumber(taskOrderResult.id_num));

                    TextView textView3 = linearLayout1.findViewById(R.id.tv_type);
                    // Only type 1 is labelled as adult; every other value is labelled as a child.
                    if (taskOrderResult.type == 1) {
                        textView3.setText("成人");
                    } else {
                        textView3.setText("儿童");
                    }

                    TextView textViewStatus = linearLayout1.findViewById(R.id.tv_status);
                    // Black is the default, and only check_status 1 replaces it with a highlight
                    // color. Statuses outside 1 to 4 leave the text empty.
                    textViewStatus.setTextColor(Color.parseColor("#000000"));
                    if (taskOrderResult.check_status == 1) {
                        textViewStatus.setText("待验票");
                        textViewStatus.setTextColor(Color.parseColor("#FF56B3"));
                    } else if (taskOrderResult.check_status == 2) {
                        textViewStatus.setText("已验票");
                    } else if (taskOrderResult.check_status == 3) {
                        textViewStatus.setText("已失效");
                    } else if (taskOrderResult.check_status == 4) {
                        textViewStatus.setText("未上车");
                    } else {
                        textViewStatus.setText("");
                    }


                    TextView textView4 = linearLayout1.findViewById(R.id.tv_boby);
                    // Shows the carry-baby badge only when is_carry_baby is 1.
                    if (taskOrderResult.is_carry_baby == 1) {
                        textView4.setVisibility(View.VISIBLE);
                    } else {
                        textView4.setVisibility(View.GONE);
                    }

                    ll_ticket_list.addView(linearLayout1);
                }
                ll_ticket_list.setVisibility(View.VISIBLE);
            } else {
                ll_ticket_list.setVisibility(View.GONE);

            }


        }

    }


    /**
     * Dials the number stored in the tv_phone tag. It does nothing when the tag is null or empty;
     * the cast assumes the tag was set as a String, as the bind step does.
     */
    private void callPhone(ViewHolder viewHolder) {
        TextView textView = viewHolder.getView(R.id.tv_phone);
        if (textView.getTag() == null) {
            return;
        }
        String phone = (String) textView.getTag();
        if (phone != null && !"".equals(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            mContext.startActivity(intent);
        }
    }


    /**
     * One listener class serves the cancel, pay and navigation views. It keeps the order it was
     * bound with and chooses the callback by the clicked view's id; any other id is ignored.
     */
    class MyOnClickListener implements View.OnClickListener {
        private OrderResult mOrderResult;

        public MyOnClickListener(OrderResult orderResult) {
            mOrderResult = orderResult;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (checkCallback != null) {
                        checkCallback.cancleOrder(mOrderResult);
                    }
                    break;
                case R.id.btn_pay:
                    if (checkCallback != null) {
                        checkCallback.pay(mOrderResult);
                    }
                    break;
                case R.id.ll_nav:
                    if (checkCallback != null) {
                        checkCallback.mapNav(mOrderResult);
                    }
                    break;
            }
        }
    }


    /**
     * Replaces the listener for every row, including rows already bound, because clicks read the
     * field at click time.
     */
    public void setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    /**
     * Counts up the time since the order's enter time at the pickup site, and only for
     * check_status 1; for any other status the label is hidden and no timer starts. The previous
     * timer on this label is cancelled first, so each holder runs at most one timer.
     */
    private void startTimer(ViewHolder viewHolder, OrderResult orderResult) {
        if (countDownCounters == null || orderResult.check_status != 1) {
            viewHolder.setVisibility(R.id.tv_wait_time, false);
            return;
        }
        CountDownTimer countDownTimer;
        countDownTimer = countDownCounters.get(viewHolder.getView(R.id.tv_wait_time).hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        if (orderResult.get_on_site_enter_datetime != null) {
            final long[] timeLeft = {0};

            // The first value is the current timestamp minus the enter timestamp, and each tick
            // adds 1000 before displaying. For example, a difference of 60000 shows 61000 on the
            // first tick.
            timeLeft[0] = DateUtils.getCurrentTimeStamp() - DateUtils.getTimeStamp(orderResult.get_on_site_enter_datetime);
            // Integer.MAX_VALUE milliseconds is about 24.8 days, so at one tick per second this
            // timer effectively runs until it is cancelled; onFinish does nothing.
            countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    timeLeft[0] += 1000;
                    // The tick writes into the captured holder, so after recycling it would update
                    // whatever item the holder now shows. That is why every bind cancels the timer
                    // stored under this label's hashCode.
                    viewHolder.setText(R.id.tv_wait_time, " 等待时长" + DateUtils.formatDuring(timeLeft[0]));
                    TextView textView = viewHolder.findViewById(R.id.tv_wait_time);
                    textView.setTextColor(mContext.getResources().getColor(R.color.new_text_color));
                }

                @Override
                public void onFinish() {

                }
            }.start();
            //key:tv_wait_time的hashCode,value:CountDownTimer
            countDownCounters.put(viewHolder.getView(R.id.tv_wait_time).hashCode(), countDownTimer);
        }

    }

    /**
     * Counts down to pay_over_time and notifies the host when the time runs out. The previous
     * timer on this label is cancelled first.
     */
    private void startTimerPay(ViewHolder viewHolder, OrderResult orderResult) {
        if (countDownCounters == null) {
            return;
        }
        CountDownTimer countDownTimer;
        countDownTimer = countDownCounters.get(viewHolder.getView(R.id.tv_wait_time).hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        if (orderResult.pay_over_time != null) {
            final long[] timeLeft = {0};

            // Remaining time is the deadline minus now. Tracing 5000: the ticks show 4000, 3000,
            // 2000, 1000 and 0, and the next tick finds a value below 1000 and finishes. A
            // deadline already in the past finishes on the first tick.
            timeLeft[0] = DateUtils.getTimeStamp(orderResult.pay_over_time) - DateUtils.getCurrentTimeStamp();
            countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (timeLeft[0] < 1000) { //剩余时间 小于一秒 回调时间到
                        onFinish();
                        return;
                    }
                    timeLeft[0] -= 1000;
                    viewHolder.setText(R.id.tv_wait_time, " 支付倒计时：" + DateUtils.formatDuring(timeLeft[0]));
                }

                @Override
                public void onFinish() {
                    if (checkCallback != null) {
                        checkCallback.payCountDownTimerComplete();
                    }
                    // onFinish is called by hand from onTick, so cancel is what stops the
                    // long-running timer from ticking again and repeating the callback.
                    this.cancel();
                }
            }.start();
            //key:tv_wait_time的hashCode,value:CountDownTimer
            countDownCounters.put(viewHolder.getView(R.id.tv_wait_time).hashCode(), countDownTimer);
        }

    }


    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_intercitycar_checkinmessage;
    }

    /**
     * 关闭定时器
     */
    public void cancelAllTimers() {
        // Cancels each stored timer but leaves the entries in place; a later bind that finds one
        // just cancels it again, which has no further effect.
        if (countDownCounters == null || countDownCounters.size() == 0)
            return;
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer;
            countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }


    /*** 判断点是否在多边形内部（射线法）
     * @param point 点
     * @param pts 多边形
     */
    public static boolean PtInPolygon(LatLng point, List<LatLng> pts) {

        // Ray casting along the longitude axis: it counts polygon edges that cross the point's
        // longitude at a latitude above the point. For the square with corners (lat,lon)
        // (0,0),(0,2),(2,2),(2,0) and point (1,1), the edges cross at latitudes 0 and 2, so only
        // one crossing counts and the point is inside. An empty list counts nothing and returns
        // false.
        int intersectCount = 0;//交叉点数量
        int i = 0;
        while (i < pts.size()) {
            LatLng p1 = pts.get(i);
            i++;
            // The modulo wraps the last vertex back to the first, so the polygon closes without
            // repeating its first point in the list.
            LatLng p2 = pts.get(i % pts.size());
            // Edges with equal longitudes are skipped, which also prevents dividing by zero below.
            // The half-open range, including the lower bound and excluding the upper, keeps a
            // shared vertex from being counted by both of its edges.
            if (p1.longitude == p2.longitude || point.longitude < Math.min(p1.longitude, p2.longitude)
                    || point.longitude >= Math.max(p1.longitude, p2.longitude)) {
                continue;
            }
            double xinters = (point.longitude - p1.longitude) * (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude) + p1.latitude;
            if (xinters > point.latitude) {
                intersectCount++;
            }
        }

        //奇数在多边形内，偶数在多边形外
        return intersectCount % 2 == 1;
    }

    /**
     * 当前位置是否在上车点的围栏内
     *
     * @param orderResult
     * @return
     */

    private boolean isInFence(OrderResult orderResult) {

        // Assumes the location manager exists, which the only caller checks before calling. A
        // missing last location counts as outside the fence.
        Location location = MmApplication.getInstance().getLocationManager().getLastLocation();
        if (location == null) {
            return false;
        }

        if (orderResult.get_on_fence_shape == 1) {//圆形
            float[] results = new float[1];

            // distanceBetween writes the distance in meters to results[0], and it is compared
            // inclusively with the radius as an int. get_on_latitude and get_on_longitude must be
            // numeric strings, because parseDouble throws on null or bad text.
            android.location.Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(orderResult.get_on_latitude), Double.parseDouble(orderResult.get_on_longitude), results);
            if (results[0] <= Utils.toInt(orderResult.get_on_fence_radius)) { //在围栏里
                CmLog.e("围栏", "在围栏里");
                return true;
            } else {
                CmLog.e("围栏", "不在围栏里");
                return false;
            }
        } else {

            if (orderResult.get_on_fence_lon_lat == null) {
                return false;
            }
            // The fence string is "lon,lat" pairs separated by semicolons, so index 1 is the
            // latitude and index 0 the longitude. For example "104.0,30.6;104.1,30.6;104.1,30.7"
            // gives three vertices; pairs with fewer than two parts are skipped, and values pass
            // through float precision.
            String[] str = orderResult.get_on_fence_lon_lat.split(";");
            if (str == null || str.length <= 0) {
                return false;
            }
            List<LatLng> latLngList = new ArrayList<>();
            for (int i = 0; i < str.length; i++) {
                String[] str_ = str[i].split(",");
                if (str_ != null && str_.length > 1) {
                    latLngList.add(new LatLng(Utils.toFloat(str_[1]), Utils.toFloat(str_[0])));
                }
            }
            if (!PtInPolygon(location.getPosition(), latLngList)) {
                CmLog.e("围栏", "不在围栏里----");

                return false;
            } else {
                CmLog.e("围栏", "在围栏里---");

                return true;
            }
        }
    }

    /**
     * Actions the adapter passes to its host. Each method receives the order, and some also
     * receive the user's input; the adapter uses no return values and does not change list data
     * itself.
     */
    public interface CheckCallback {
        void ridingStatus(OrderResult orderResult);

        void checkTicket(OrderResult orderResult);

        void pay(OrderResult orderResult);

        void mapNav(OrderResult orderResult);

        void affirmPassengerDeliver(OrderResult orderResult);

        void cancleOrder(OrderResult orderResult);

        void showSeat(OrderResult orderResult);

        void signForExpressOrder(OrderResult mExpressOrderResult);
        //确认取件

        void collectionExpressOrder(String input, OrderResult mExpressOrderResult);

        void payCountDownTimerComplete();

        void addRemark(String orderId, String remark);
    }
}
