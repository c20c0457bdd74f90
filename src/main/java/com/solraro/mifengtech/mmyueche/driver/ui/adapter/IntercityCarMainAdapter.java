/*
 * Shows a list of shifts, one ClassesResult per row, and picks the row layout from line_type. Rows
 * with line_type 4 fill ll_nk_layout with in-station and out-station passenger and goods totals,
 * and their buttons open entry activities directly. All other rows fill ll_cj_layout with ticket
 * counts, express and offline data, and an elapsed-time clock that starts once the shift has
 * departed. Each row's clock is a CountDownTimer kept in a SparseArray keyed by that row's
 * tv_timer view, so rebinding a recycled row stops its old clock first. Other row actions go to
 * the ClassListenerCallback, and nothing happens while no callback is set.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesResult;
import com.solraro.mifengtech.mmyueche.driver.ui.nongke.InStationCollectPaymentActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.nongke.NkTaskOrderActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.nongke.OutStationCollectGoodsActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.nongke.OutStationCollectPassengersActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.register.SlideLockView2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 班次列表
 */
public class IntercityCarMainAdapter extends MmRecyclerDefaultAdapter<ClassesResult> {
    /**
     * Receives the row actions (plate number, affirm, driver status, QR code, offline update). It
     * stays null until setmClassListenerCallback is called, and every click and unlock path checks
     * it, so until then those actions do nothing.
     */
    private ClassListenerCallback mClassListenerCallback;

    /**
     * One ticking timer per row view, keyed by the hashCode of that row's tv_timer view. When a
     * holder is rebound, startTimer finds and cancels the timer it started for the previous item.
     * Entries are overwritten under the same key but never removed, and cancelAllTimers cancels
     * them without clearing the array.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    private boolean displayTag = false;

    public IntercityCarMainAdapter(Context context, List<ClassesResult> classesResults) {
        super(context, classesResults);
        countDownCounters = new SparseArray<>();
    }

    public void setDisplayTag(boolean displayTag) {
        this.displayTag = displayTag;
    }

    /**
     * 取消所有定时器
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        // Keys are view hash codes, not 0..n-1, so each entry is reached through keyAt(i) rather
        // than by using i as a key.
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer item = countDownCounters.get(countDownCounters.keyAt(i));
            if (item != null) {
                item.cancel();
            }
        }
    }

    private void startAnim(ImageView imageView) {
        // The running animator is stored as a tag on the ImageView under R.id.iv_timer. Rebinding
        // the same view cancels that infinite rotation before starting a new one, so animators do
        // not pile up on recycled rows.
        Object previous = imageView.getTag(R.id.iv_timer);
        if (previous instanceof ObjectAnimator) {
            ((ObjectAnimator) previous).cancel();
        }
        // One full turn every 2000 ms with a linear interpolator, repeated forever, so the icon
        // spins at a constant speed until it is cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359.0f);
        imageView.setTag(R.id.iv_timer, animator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Only delegates to the base adapter. Timers and animators are not stopped here; they are
     * cancelled when the holder is bound again.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Starts a clock that shows the seconds since real_send_datetime in tv_timer, updated once a
     * second.
     */
    private void startTimer(final ViewHolder viewHolder, ClassesResult classes) {
        if (countDownCounters == null) {
            return;
        }
        // The old timer for this row view is cancelled before the departure check. A recycled row
        // whose new item has not departed therefore stops counting for the previous item.
        CountDownTimer countDownTimer = countDownCounters.get(viewHolder.getView(R.id.tv_timer).hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (classes.real_send_datetime == null) { // 未发车
            return;
        }
        // A one-element array lets the anonymous timer change the counter that it captures.
        final int[] time = {0};

        // The counter starts at the seconds elapsed since departure. Each tick adds one before
        // displaying. For a departure 90 s ago, the first display is secToTime(91), "01:31".
        time[0] = getTimeDifference(classes.real_send_datetime); // 当前时间与发车时间间隔
        // A total of Integer.MAX_VALUE ms (about 24.8 days) means the timer in practice runs until
        // it is cancelled, which is why onFinish has nothing to do.
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time[0]++;
                viewHolder.setText(R.id.tv_timer, secToTime(time[0]));
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
        // Stored under the same tv_timer key used for the lookup above, so the next bind of this
        // row can cancel it.
        countDownCounters.put(viewHolder.getView(R.id.tv_timer).hashCode(), countDownTimer);
    }

    /**
     * Returns how many seconds have passed from a "yyyy-MM-dd HH:mm:ss" time, read in the device's
     * default time zone, to now. An unparseable string returns 0, and a time in the future gives a
     * negative value, which secToTime shows as "00:00". Example: 125700 ms ago returns 125.
     */
    private int getTimeDifference(String RecordDate) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date date2 = simpleDateFormat.parse(RecordDate);
            java.util.Date date1 = new java.util.Date();

            long time1 = date1.getTime();

            long time2 = date2.getTime();

            long diff = (time1 - time2);
            int min = 1000;
            return (int) diff / min;
        } catch (ParseException exception) {
            return 0;
        }
    }

    /**
     * Turns an amount in cents into a yuan string with two decimals, for example 1250 becomes
     * "12.50" and -50 becomes "-0.50". Exactly 0 returns "0", not "0.00". String.format uses the
     * default locale, so the decimal separator follows the device settings.
     */
    private String getPriceStr(int price) {
        if (price == 0) {
            return "0";
        }
        double doublePrice = price / 100.0;
        return String.format("%.2f", doublePrice);
    }

    /**
     * Builds one listener that is shared by all the line_type 4 buttons of a row and dispatches on
     * the clicked view's id. The in-station entries, out-station goods and btn_outside_station
     * open only while status is 2. Out-station passengers opens in any status.
     */
    private View.OnClickListener createNkClickListener(final ClassesResult item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even though these intents do not use the callback, no screen opens while no
                // callback is set.
                if (mClassListenerCallback == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.tv_nk_passengers_in_station:
                    case R.id.btn_nk_passengers_in_station:   // 站内乘客
                        if (item.status != 2) {
                            return;
                        }

                        Intent inStationPassengerPaymentIntent = new Intent(mContext, InStationCollectPaymentActivity.class);
                        // Passengers and goods share InStationCollectPaymentActivity: actionType 1
                        // selects passengers and 2 selects goods. total_price is passed as the
                        // formatted yuan string, not as cents.
                        inStationPassengerPaymentIntent.putExtra("actionType", 1);
                        inStationPassengerPaymentIntent.putExtra("count", item.inner_passenger_num);
                        inStationPassengerPaymentIntent.putExtra("total_price", getPriceStr(item.inner_passenger_price));
                        inStationPassengerPaymentIntent.putExtra("task_id", item.dt_id);
                        mContext.startActivity(inStationPassengerPaymentIntent);
                        break;
                    case R.id.tv_nk_goods_in_station:
                    case R.id.btn_nk_goods_in_station:       // 站内货物
                        if (item.status != 2) {
                            return;
                        }

                        Intent inStationGoodsPaymentIntent = new Intent(mContext, InStationCollectPaymentActivity.class);
                        inStationGoodsPaymentIntent.putExtra("actionType", 2);
                        inStationGoodsPaymentIntent.putExtra("count", item.inner_goods_num);
                        inStationGoodsPaymentIntent.putExtra("total_price", getPriceStr(item.inner_goods_price));
                        inStationGoodsPaymentIntent.putExtra("task_id", item.dt_id);
                        mContext.startActivity(inStationGoodsPaymentIntent);
                        break;
                    case R.id.btn_nk_goods_out_station:
                    case R.id.tv_nk_goods_out_station:       // 站外货物
                        if (item.status != 2) {
                            return;
                        }

                        Intent outStationCollectGoods = new Intent(mContext, OutStationCollectGoodsActivity.class);
                        outStationCollectGoods.putExtra("classes_id", item.classes_id);
                        outStationCollectGoods.putExtra("task_id", item.dt_id);
                        mContext.startActivity(outStationCollectGoods);
                        break;
                    case R.id.tv_nk_passengers_out_station:
                    case R.id.btn_nk_passengers_out_station:     // 站外乘客，不限班次状态
                        Intent outStationIntent = new Intent(mContext, NkTaskOrderActivity.class);
                        outStationIntent.putExtra("classes_id", item.classes_id);
                        outStationIntent.putExtra("classes_type", item.classes_type);
                        outStationIntent.putExtra("classes_sort", item.classes_sort);
                        outStationIntent.putExtra("dt_id", item.dt_id);
                        // The whole item goes along as a Serializable extra under
                        // "intent_classes", so ClassesResult has to stay serializable for this
                        // screen to open.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_classes", item);

                        outStationIntent.putExtras(bundle);
                        mContext.startActivity(outStationIntent);
                        break;
                    case R.id.btn_outside_station:
                        if (item.status != 2) {
                            return;
                        }

                        Intent addOutStationPerson = new Intent(mContext, OutStationCollectPassengersActivity.class);
                        addOutStationPerson.putExtra("classes_id", item.classes_id);
                        addOutStationPerson.putExtra("task_id", item.dt_id);
                        mContext.startActivity(addOutStationPerson);
                        break;
                }
            }
        };
    }

    @Override
    protected void bindItemViewData(final ViewHolder holder, final ClassesResult item) {
        // Both slide rails start hidden, and only the status 2 branches show their own rail again.
        holder.setVisibility(R.id.slide_rail, false);
        holder.setVisibility(R.id.slide_rail2, false);

        // line_type 4 rows are finished inside this block and return early. Everything after the
        // block applies only to other line types.
        if (item.line_type == 4) { // 农客班次
            String start_area_name = item.start_area_name;
            // Names longer than four characters are cut to four plus "...", so a six-character
            // name shows its first four followed by "...". A null name stays null and shows as
            // "null" when concatenated.
            if (start_area_name != null && start_area_name.length() > 4) {
                start_area_name = start_area_name.substring(0, 4) + "...";
            }
            String end_area_name = item.arrive_area_name;
            if (end_area_name != null && end_area_name.length() > 4) {
                end_area_name = end_area_name.substring(0, 4) + "...";
            }
            // The start name is wrapped in a font tag for color. The end name is plain text.
            holder.setText(R.id.tv_nk_line_name, "<font color='#5F67EC'>" + start_area_name + "</font>" + " - " + end_area_name);

            if (item.plate_num != null && !"".equals(item.plate_num)) {
                holder.setText(R.id.tv_nk_platenumber, item.plate_num);
                holder.setOnClickListener(R.id.tv_nk_platenumber, new MyOnClickListener(item));
                holder.setVisibility(R.id.tv_nk_platenumber, true);
            } else {
                holder.setVisibility(R.id.tv_nk_platenumber, false);
            }

            holder.setText(R.id.tv_nk_send_time, "发车时间：" + item.getSendDate());

            View.OnClickListener onClickListener = createNkClickListener(item);

            // All five entry buttons share the one listener built above, which tells them apart by
            // view id.
            int[] ids = {R.id.btn_nk_passengers_in_station, R.id.btn_nk_goods_in_station, R.id.btn_nk_goods_out_station, R.id.btn_nk_passengers_out_station, R.id.btn_outside_station};
            for (int id : ids) {
                holder.setOnClickListener(id, onClickListener);
            }

            // 站内乘客
            holder.setText(R.id.tv_nk_passengers_in_station, "站内乘客: " + item.inner_passenger_num + " 人 " + getPriceStr(item.inner_passenger_price) + " 元");
            // The button reads "录入" only when both the count and the amount are zero or less;
            // otherwise it reads "修改". The status checks below may hide these buttons again, so
            // they must run after this.
            if (item.inner_passenger_num <= 0 && item.inner_passenger_price <= 0) {
                holder.setText(R.id.btn_nk_passengers_in_station, "录入");
                holder.setVisibility(R.id.btn_nk_passengers_in_station, true);
            } else {
                holder.setText(R.id.btn_nk_passengers_in_station, "修改");
                holder.setVisibility(R.id.btn_nk_passengers_in_station, true);
            }

            // 站内货物
            holder.setText(R.id.tv_nk_goods_in_station, "站内带货: " + item.inner_goods_num + " 件 " + getPriceStr(item.inner_goods_price) + " 元");
            if (item.inner_goods_num <= 0 && item.inner_goods_price <= 0) {
                holder.setText(R.id.btn_nk_goods_in_station, "录入");
                holder.setVisibility(R.id.btn_nk_goods_in_station, true);
            } else {
                holder.setText(R.id.btn_nk_goods_in_station, "修改");
                holder.setVisibility(R.id.btn_nk_goods_in_station, true);
            }

            // 站外货物
            holder.setText(R.id.tv_nk_goods_out_station, "站外带货: " + item.outer_goods_num + " 件 " + getPriceStr(item.outer_goods_price) + " 元");
            // The out-station goods button always reads "录入", whatever the current totals are.
            holder.setText(R.id.btn_nk_goods_out_station, "录入");
            holder.setVisibility(R.id.btn_nk_goods_out_station, true);

            // 站外乘客
            holder.setText(R.id.tv_nk_passengers_out_station, "站外乘客: " + item.outer_passenger_num + " 人 " + getPriceStr(item.outer_passenger_price) + " 元");
            holder.setVisibility(R.id.btn_nk_passengers_out_station, true);

            //设置显示
            holder.setVisibility(R.id.ll_nk_layout, true);
            holder.setVisibility(R.id.ll_cj_layout, false);

            // Status 1 shows a start button, 2 shows detail and the slide rail, and 3 shows a
            // disabled-looking "已停班" with entries hidden. Any other value hides both the start
            // button and the entry buttons.
            if (item.status == 1) {  // 准备发车
                holder.setVisibility(R.id.ll_station_detail, false);
                holder.setVisibility(R.id.btn_outside_station, false);
                holder.setVisibility(R.id.btn_start_task, true);
                holder.setText(R.id.btn_start_task, "开始任务");
                holder.setOnClickListener(R.id.btn_start_task, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClassListenerCallback != null) {
                            mClassListenerCallback.driverStatus(item);
                        }
                    }
                });

            } else if (item.status == 2) { // 行驶中
                holder.setVisibility(R.id.ll_station_detail, true);
                holder.setVisibility(R.id.btn_outside_station, true);
                holder.setVisibility(R.id.btn_start_task, false);

                holder.setVisibility(R.id.slide_rail2, true);
                final SlideLockView2 slideRail = (SlideLockView2) holder.getView(R.id.slide_rail2);
                // The rail is reset before its callback is replaced, so a recycled rail starts
                // from its locked position.
                slideRail.setReset();
                slideRail.setCallback(new SlideLockView2.Callback() {
                    @Override
                    public void onUnlock() {
                        // After the callback handles the unlock, the rail is reset so the driver
                        // can slide it again. The reset is skipped when no callback is set.
                        if (mClassListenerCallback != null) {
                            mClassListenerCallback.driverStatus(item);
                            slideRail.setReset();
                        }
                    }
                });

            } else if (item.status == 3) {  // 班次结束
                holder.setVisibility(R.id.ll_station_detail, true);
                holder.setVisibility(R.id.btn_outside_station, false);
                holder.setVisibility(R.id.btn_start_task, true);
                holder.setText(R.id.btn_start_task, "已停班");
                // Clearing the listener stops a recycled button from firing the start action for a
                // stopped shift.
                holder.setOnClickListener(R.id.btn_start_task, null);
                holder.setTextBackground(mContext, R.id.btn_start_task, R.drawable.rounded_canel_bg);

                // 已经停班，禁用站内录入站外录入
                holder.setVisibility(R.id.btn_nk_passengers_in_station, false);
                holder.setVisibility(R.id.btn_nk_goods_in_station, false);
                holder.setVisibility(R.id.btn_nk_goods_out_station, false);

            } else {
                holder.setVisibility(R.id.btn_start_task, false);
                holder.setVisibility(R.id.btn_outside_station, false);

                // 隐藏录入按钮
                holder.setVisibility(R.id.btn_nk_passengers_in_station, false);
                holder.setVisibility(R.id.btn_nk_goods_in_station, false);
                holder.setVisibility(R.id.btn_nk_goods_out_station, false);
            }

            // Stops here so the ll_cj row logic below never touches a line_type 4 row.
            return;
        } else {
            holder.setVisibility(R.id.ll_nk_layout, false);
            holder.setVisibility(R.id.ll_cj_layout, true);
        }

        //快件显示
        if (item.express_status == 1) {
            holder.setVisibility(R.id.iv_ypzt_icon, true);
            holder.setVisibility(R.id.tv_cjss, true);
            // Shows the total express count followed by the number already collected.
            holder.setText(R.id.tv_cjss, "快件 " + item.express_order_num + " 已取件 " + item.collection_express_order_num);
        } else {
            holder.setVisibility(R.id.iv_ypzt_icon, false);
            holder.setVisibility(R.id.tv_cjss, false);
        }

        //订单备注显示
        if (item.has_order_remark == 1) {
            holder.setVisibility(R.id.ll_has_order_remarks, true);
        } else {
            holder.setVisibility(R.id.ll_has_order_remarks, false);
        }

        //快拼单显示 1: 是 0: 否
        if (item.is_instant_order == 1) {
            //有二维码地址时显示二维码
            if (item.qr_code_url != null && !"".equals(item.qr_code_url)) {
                holder.setVisibility(R.id.iv_qrcode, true);
                holder.setOnClickListener(R.id.iv_qrcode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClassListenerCallback != null) {
                            mClassListenerCallback.qrcode(item);
                        }
                    }
                });
            } else {
                holder.setVisibility(R.id.iv_qrcode, false);
            }

            holder.setText(R.id.tv_offline_amount, item.offline_amount + "元");
            holder.setText(R.id.tv_offline_people_num, item.offline_people_num + "人");
            holder.setVisibility(R.id.view_offline, true);
            holder.setVisibility(R.id.ll_offline, true);
            holder.setOnClickListener(R.id.btn_update, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClassListenerCallback != null) {
                        mClassListenerCallback.updateOffLine(item);
                    }
                }
            });

        } else {
            holder.setVisibility(R.id.iv_qrcode, false);
            //隐藏线下数据
            holder.setVisibility(R.id.view_offline, false);
            holder.setVisibility(R.id.ll_offline, false);
        }

        //计时显示
        ImageView ivTimer = (ImageView) holder.findViewById(R.id.iv_timer);
        // The spinning icon and the time views appear only once the shift has a real departure
        // time.
        if (item.real_send_datetime != null) { // 已发车
            startAnim(ivTimer);
            ivTimer.setVisibility(View.VISIBLE);
            holder.setVisibility(R.id.tv_timer, true);
            holder.setVisibility(R.id.ll_timer, true);
        } else {
            ivTimer.setVisibility(View.GONE);
            holder.setVisibility(R.id.tv_timer, false);
            holder.setVisibility(R.id.ll_timer, false);
        }
        // Called for every row, including rows that have not departed, so a timer left over from
        // the row's previous item is always cancelled.
        startTimer(holder, item);

        //发车旅运代码
        holder.setVisibility(R.id.tv_ls, false);
        if (item.line_type == 2) { //城际
            holder.setVisibility(R.id.tv_jb, true);
        } else {
            holder.setVisibility(R.id.tv_jb, false);
            //乘客才显示
            if (item.category != null && item.category == 2) {
                //显示旅运代码
                holder.setVisibility(R.id.tv_ls, true);
            } else {
                holder.setVisibility(R.id.tv_ls, false);
            }
        }

        //经营模式为2时显示
        if (item.business_mode == 2) {
            holder.setVisibility(R.id.tv_bc, true);
        } else {
            holder.setVisibility(R.id.tv_bc, false);
        }

        //发车确认
        if (item.is_affirm_btn_show != null && item.is_affirm_btn_show == 1) {
            holder.setVisibility(R.id.btn_affirm_sort, true);
            holder.setOnClickListener(R.id.btn_affirm_sort, new MyOnClickListener(item));
        } else {
            holder.setVisibility(R.id.btn_affirm_sort, false);
        }

        String start_area_name = item.start_area_name;
        if (start_area_name != null && start_area_name.length() > 4) {
            start_area_name = start_area_name.substring(0, 4) + "...";
        }

        String end_area_name = item.arrive_area_name;
        if (end_area_name != null && end_area_name.length() > 4) {
            end_area_name = end_area_name.substring(0, 4) + "...";
        }

        holder.setText(R.id.tv_start_area_name, start_area_name);
        holder.setText(R.id.tv_arrive_area_name, end_area_name);

        //营业额显示 城际班次不显示
        if (item.line_type == 2) {
            holder.setVisibility(R.id.tv_income_amount, false);
        } else {
            holder.setText(R.id.tv_income_amount, "￥" + item.income_amount);
            holder.setVisibility(R.id.tv_income_amount, true);
        }

        if (item.total_ticket_num > 0) {
            holder.setText(R.id.tv_total_number, "总人数 " + item.total_ticket_num);
        } else {
            holder.setText(R.id.tv_total_number, "");
        }

        // Builds only the parts whose counts are positive. Example: adults 2, children 1, babies 0
        // gives "( 成人*2 儿童*1)", with the leading space kept. With no positive counts the text is
        // cleared.
        String detail = "";
        if (item.adult_num > 0) {
            detail = detail + " 成人*" + item.adult_num;
        }

        if (item.children_num > 0) {
            detail = detail + " 儿童*" + item.children_num;
        }

        if (item.baby_num > 0) {
            detail = detail + " 携童*" + item.baby_num;
        }

        if (!TextUtils.isEmpty(detail)) {
            holder.setText(R.id.tv_number_detail, "(" + detail + ")");
        } else {
            holder.setText(R.id.tv_number_detail, "");
        }

        // sell_num is shown as the number of remaining seats (余位).
        holder.setText(R.id.tv_ticket, "待验票 " + item.uncheck_ticket_num + " 已验票 " + item.check_ticket_num + " 余位 "
                + item.sell_num);

        holder.setText(R.id.tv_send_time, item.getSendDate());

        // 发车开关
        if (item.is_start_btn_show != null && item.is_start_btn_show == 1) {
            holder.setIsEnabled(R.id.btn_driver_status, true);
            switch (item.status) {
                case 1: // 准备发车
                    // The same "ready" status reads "开始售票" for instant orders and "出发接人"
                    // otherwise.
                    if (item.is_instant_order == 1) {
                        holder.setText(R.id.btn_driver_status, "开始售票");
                    } else {
                        holder.setText(R.id.btn_driver_status, "出发接人");
                    }
                    holder.setTextBackground(mContext, R.id.btn_driver_status, R.drawable.selector_startof_btn_bg);
                    break;
                case 2: // 行驶中
                    holder.setIsEnabled(R.id.btn_driver_status, true);
                    // While the shift is running, the button gives way to the slide rail.
                    // Unlocking it triggers driverStatus and then resets the rail.
                    holder.setVisibility(R.id.btn_driver_status, false);
                    holder.setVisibility(R.id.slide_rail, true);
                    final SlideLockView2 slideRail = (SlideLockView2) holder.getView(R.id.slide_rail);
                    slideRail.setReset();
                    slideRail.setCallback(new SlideLockView2.Callback() {
                        @Override
                        public void onUnlock() {
                            if (mClassListenerCallback != null) {
                                mClassListenerCallback.driverStatus(item);
                                slideRail.setReset();
                            }
                        }
                    });

                    holder.setTextBackground(mContext, R.id.btn_driver_status, R.drawable.selector_arrive_btn_bg);
                    break;
                case 3: // 班次结束
                    holder.setText(R.id.btn_driver_status, "已停班");
                    holder.setIsEnabled(R.id.btn_driver_status, false);
                    holder.setTextBackground(mContext, R.id.btn_driver_status, R.drawable.rounded_canel_bg);
                    break;
            }

            // Only an enabled button gets a new listener. For status 3 the disabled state keeps
            // the button from responding to clicks.
            if (holder.getEnabled(R.id.btn_driver_status)) {
                holder.setOnClickListener(R.id.btn_driver_status, new MyOnClickListener(item));
            }

            // Visibility is applied after the switch so that status 2 stays hidden and any other
            // status shows the button.
            if (item.status == 2) {
                holder.setVisibility(R.id.btn_driver_status, false);
            } else {
                holder.setVisibility(R.id.btn_driver_status, true);
            }

        } else {
            holder.setVisibility(R.id.btn_driver_status, false);
        }

        // affirm_status may be null, and null shows as unconfirmed.
        if (item.affirm_status != null && item.affirm_status == 1) {
            holder.setImageResource(R.id.iv_sort, R.mipmap.icon_complete);
            holder.setText(R.id.tv_sort, "已确认");
        } else {
            holder.setImageResource(R.id.iv_sort, R.mipmap.icon_weiqueren);
            holder.setText(R.id.tv_sort, "未确认");
        }

        if (item.plate_num != null && !"".equals(item.plate_num)) {
            holder.setText(R.id.tv_platenumber, item.plate_num);
            holder.setOnClickListener(R.id.tv_platenumber, new MyOnClickListener(item));
            holder.setVisibility(R.id.tv_platenumber, true);
        } else {
            holder.setVisibility(R.id.tv_platenumber, false);
        }

        // A tag made only of whitespace counts as empty and is hidden.
        if (item.header_tag != null && !"".equals(item.header_tag.trim())) {
            holder.setText(R.id.tv_tag, item.header_tag);
            holder.setVisibility(R.id.tv_tag, true);
        } else {
            holder.setVisibility(R.id.tv_tag, false);
        }
    }

    //将秒数转换成时分秒
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return "00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero. Negative values and values of 10 or more are returned as
     * plain digits.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public void setmClassListenerCallback(ClassListenerCallback mClassListenerCallback) {
        this.mClassListenerCallback = mClassListenerCallback;
    }

    /**
     * Holds the row's item and forwards clicks on the driver status button, either plate number
     * view and the affirm button to the matching callback method, chosen by view id. Ids that
     * match none of these are ignored.
     */
    class MyOnClickListener implements View.OnClickListener {

        private ClassesResult mClassesResult;

        public MyOnClickListener(ClassesResult classesResult) {
            this.mClassesResult = classesResult;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_driver_status: // 发车状态
                    if (mClassListenerCallback != null) {
                        mClassListenerCallback.driverStatus(mClassesResult);
                    }
                    break;
                case R.id.tv_nk_platenumber:
                case R.id.tv_platenumber: // 车牌号
                    if (mClassListenerCallback != null) {
                        mClassListenerCallback.plateNumber(mClassesResult);
                    }
                    break;
                case R.id.btn_affirm_sort: // 确认发车
                    if (mClassListenerCallback != null) {
                        mClassListenerCallback.affirmSort(mClassesResult);
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. Each method receives the ClassesResult of the
     * row that was acted on.
     */
    public interface ClassListenerCallback {

        void plateNumber(ClassesResult classesResult);

        void affirmSort(ClassesResult classesResult);

        void driverStatus(ClassesResult classesResult);

        void qrcode(ClassesResult classesResult);

        void updateOffLine(ClassesResult classesResult);

    }

    /**
     * All rows share this one layout. The line_type check only toggles which of its two sections
     * is visible.
     */
    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_intercitycar_main;
    }
}
