/*
 * Binds each row of a driver's task-order list. Pay, cancel, not-boarded and check-ticket buttons
 * show according to the order's flags, and the row also fills in passenger ticket rows, remarks
 * and a masked contact phone; button taps go to a TaskOrderListAdapterListener. A payment deadline
 * runs as a CountDownTimer per row, stored in a SparseArray keyed by the pay view's hash, so
 * rebinding a recycled row cancels the previous timer, and cancelAllTimers stops them all. Tapping
 * the phone stores a flag in SharedPreferences under a driverId_dtId_orderId_sendDate key, swaps
 * the phone icon and opens the dialer. cleanExpiredRecords removes flags whose trailing date is
 * before today.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter.tcubus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.core.utils.DateUtils;
import com.common.core.utils.ResourceUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.endorse.CarSeatSelectedPreviewDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 任务单列表
 */
public class TaskOrderListAdapter extends MmRecyclerDefaultAdapter<TaskOrderResult> {

    /**
     * Epoch milliseconds set by the caller. bindItemViewData compares it as-is with the parsed pay
     * deadline, while startTimerPay falls back to the device clock when it is zero or negative.
     */
    public long server_timestamp;

    private TaskOrderListAdapterListener listAdapterListener;

    /**
     * Maps the hashCode of a row's tv_pay view to the timer running for that view. Because
     * recycled rows reuse the same view, a rebind finds and cancels the earlier timer instead of
     * leaving two timers writing one label.
     */
    private SparseArray<CountDownTimer> countDownCounters;


    private String sendDate;  // 用于通话记录键
    private String dtId;      // 用于通话记录键
    /**
     * Name of the SharedPreferences file that holds one boolean per dialed-contact key.
     * recordCallStatus, isCalled and cleanExpiredRecords all read or write it.
     */
    private static final String SP_CALL_STATUS = "call_phone_status";
    /**
     * Parses the trailing date segment of a stored key in cleanExpiredRecords, and also formats
     * and reparses today's date there to get midnight.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public TaskOrderListAdapter(Context context) {
        super(context);
        countDownCounters = new SparseArray<>();

    }
    /**
     * Only this constructor sets sendDate and dtId. With the other constructors both stay null,
     * and buildCallRecordKey turns them into empty key segments.
     */
    public TaskOrderListAdapter(Context context,String sendDate,String dtId) {
        super(context);
        countDownCounters = new SparseArray<>();

        this.sendDate=sendDate;
        this.dtId=dtId;
    }

    public TaskOrderListAdapter(Context context, List<TaskOrderResult> dataSet) {
        super(context, dataSet);
        countDownCounters = new SparseArray<>();
    }

    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_task_order_list_item;
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, TaskOrderResult TaskOrderResult) {
        // Stops any countdown left on this recycled pay view before the row is rebound. Otherwise
        // an old order's timer would keep overwriting the label.
        CountDownTimer oldTimer = countDownCounters != null ? countDownCounters.get(viewHolder.getView(R.id.tv_pay).hashCode()) : null;
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // Pay and cancel buttons are offered only while action_status is 1. In every other state
        // both are hidden.
        if(TaskOrderResult.action_status==1){
            if (TaskOrderResult.is_view_pay_btn == 1) {
                viewHolder.setVisibility(R.id.tv_pay, false);
                // Parse failure returns -1, so an unparsable deadline fails this test and takes
                // the static " 待支付" branch. A deadline later than server_timestamp shows a
                // tappable pay button with a live countdown.
                if (!TextUtils.isEmpty(TaskOrderResult.pay_over_time) && convertStringToTimestamp("yyyy-MM-dd HH:mm:ss", TaskOrderResult.pay_over_time) > server_timestamp) {
                    viewHolder.setVisibility(R.id.tv_pay, true);
                    viewHolder.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listAdapterListener != null) {
                                listAdapterListener.pay(TaskOrderResult);
                            }
                        }
                    });
                    startTimerPay(viewHolder, TaskOrderResult);
                } else {
                    // Deadline is empty or already passed, so a plain black-on-white label is
                    // shown with no click handler set here.
                    viewHolder.setText(R.id.tv_pay, " 待支付");
                    viewHolder.setTextBackground(mContext, R.id.tv_pay, R.color.white);
                    viewHolder.setTextColor(R.id.tv_pay, ResourceUtils.getColor(mContext, R.color.black));
                    viewHolder.setVisibility(R.id.tv_pay, true);
                }
            } else {
                viewHolder.setVisibility(R.id.tv_pay, false);
            }

            if (TaskOrderResult.is_view_cancel_btn == 1) {
                viewHolder.setVisibility(R.id.tv_cancel, true);
                viewHolder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listAdapterListener != null) {
                            listAdapterListener.cancleOrder(TaskOrderResult);
                        }
                    }
                });
            } else {
                viewHolder.setVisibility(R.id.tv_cancel, false);
            }

        } else {
            viewHolder.setVisibility(R.id.tv_cancel, false);
            viewHolder.setVisibility(R.id.tv_pay, false);
        }
        // Utils.getPhone4 produces the displayed text, while the dial intents below use the raw
        // contacts_phone.
        viewHolder.setText(R.id.tv_contacts_phone, Utils.getPhone4(TaskOrderResult.contacts_phone));
        
        // 立即更新电话图标（就地更新图标，不重建整行）
        updatePhoneIcon((ImageView) viewHolder.getView(R.id.iv_phone), TaskOrderResult);
        
        // 生成唯一键用于记录
        String phoneKey = buildCallRecordKey(TaskOrderResult);
        
        // phoneKey was built at bind time and is captured here. The flag is written before the
        // dialer opens, so the icon turns to the done state even if the user backs out of the
        // dialer. ACTION_DIAL only opens the dialer with the number filled in.
        viewHolder.setOnClickListener(R.id.tv_contacts_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拨号前先记录，就地更新图标（不重建整行）
                recordCallStatus(phoneKey);
                updatePhoneIcon((ImageView) viewHolder.getView(R.id.iv_phone), TaskOrderResult);

                String contacts_phone = TaskOrderResult.contacts_phone;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contacts_phone));
                mContext.startActivity(intent);
            }
        });
        

        // The icon gets the same record-then-dial behaviour as the phone text, so either tap marks
        // the contact as called.
        viewHolder.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拨号前先记录，就地更新图标（不重建整行）
                recordCallStatus(phoneKey);
                updatePhoneIcon((ImageView) viewHolder.getView(R.id.iv_phone), TaskOrderResult);

                String contacts_phone = TaskOrderResult.contacts_phone;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contacts_phone));
                mContext.startActivity(intent);
            }
        });

        // 未上车
        if (TaskOrderResult.is_view_not_aboard_btn == 1) {
            viewHolder.setVisibility(R.id.tv_is_view_not_aboard_btn, true);
            // The not-boarded action is offered only when at least one ticket still has
            // check_status 1 (waiting for check).
            boolean is_exist_enable_not_aboard_ticket = false;
            if (TaskOrderResult.ticket_list != null && TaskOrderResult.ticket_list.size() > 0) {
                for (TaskOrderResult ticketInfo : TaskOrderResult.ticket_list) {
                    if (ticketInfo.check_status == 1) {
                        is_exist_enable_not_aboard_ticket = true;
                        break;
                    }
                }
            }
            // Otherwise the button stays visible but disabled with the grey style. No listener is
            // set in that branch, and a disabled view does not deliver clicks.
            if (TaskOrderResult.action_status == 1 && is_exist_enable_not_aboard_ticket) {
                viewHolder.setIsEnabled(R.id.tv_is_view_not_aboard_btn, true);
                viewHolder.setTextBackground(mContext, R.id.tv_is_view_not_aboard_btn, R.drawable.border_btn_5);
                viewHolder.setTextColor(R.id.tv_is_view_not_aboard_btn, mContext.getResources().getColor(R.color.new_theme_color));
                viewHolder.setOnClickListener(R.id.tv_is_view_not_aboard_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listAdapterListener != null) {
                            listAdapterListener.notAboard(TaskOrderResult);
                        }

                    }
                });
            } else {
                viewHolder.setIsEnabled(R.id.tv_is_view_not_aboard_btn, false);
                viewHolder.setTextBackground(mContext, R.id.tv_is_view_not_aboard_btn, R.drawable.selector_startof_btn_bg);
                viewHolder.setTextColor(R.id.tv_is_view_not_aboard_btn, mContext.getResources().getColor(R.color.white));
            }
        } else {
            viewHolder.setVisibility(R.id.tv_is_view_not_aboard_btn, false);
        }
        // 确认验票
        if (TaskOrderResult.is_view_check_btn == 1) {
            viewHolder.setVisibility(R.id.tv_is_view_check_btn, true);
            // Shows the progress as checked/total, for example 2 of 5 checked reads "确认验票 2/5".
            viewHolder.setText(R.id.tv_is_view_check_btn, "确认验票 " + TaskOrderResult.checked_ticket_num + "/" + TaskOrderResult.ticket_num);
            boolean is_exist_enable_check_ticket = false;
            if (TaskOrderResult.ticket_list != null && TaskOrderResult.ticket_list.size() > 0) {
                for (TaskOrderResult ticketInfo : TaskOrderResult.ticket_list) {
                    // Unlike the not-boarded check, status 4 (not boarded) also counts here, so a
                    // passenger marked as not boarded can still be checked in later.
                    if (ticketInfo.check_status == 1 || ticketInfo.check_status == 4) {
                        is_exist_enable_check_ticket = true;
                        break;
                    }
                }
            }
            if (TaskOrderResult.action_status == 1 && is_exist_enable_check_ticket) {
                viewHolder.setIsEnabled(R.id.tv_is_view_check_btn, true);
                viewHolder.setOnClickListener(R.id.tv_is_view_check_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listAdapterListener != null) {
                            listAdapterListener.confirmCheckTicket(TaskOrderResult);
                        }
                    }
                });
            } else {
                viewHolder.setIsEnabled(R.id.tv_is_view_check_btn, false);
            }
        } else {
            viewHolder.setVisibility(R.id.tv_is_view_check_btn, false);
        }

        viewHolder.setText(R.id.tv_start_site_name, TaskOrderResult.get_on_site_name);
        viewHolder.setText(R.id.tv_arrive_site_name, TaskOrderResult.get_down_site_name);

        LinearLayout llTicketList = (LinearLayout) viewHolder.getView(R.id.ll_ticket_list);
        // Ticket rows are added by hand, so the container must be emptied on every bind. Otherwise
        // a recycled row would show its previous order's tickets plus the new ones.
        llTicketList.removeAllViews();
        if (TaskOrderResult.ticket_list != null && TaskOrderResult.ticket_list.size() > 0) {
            for (TaskOrderResult ticketInfo : TaskOrderResult.ticket_list) {
                LinearLayout includeLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_tcubus_ticket_list, null);
                TextView tv_seat_no = (TextView) includeLayout.findViewById(R.id.tv_seat_no);
                if (!TextUtils.isEmpty(ticketInfo.seat_no)) {
                    tv_seat_no.setText(ticketInfo.seat_no);
                    tv_seat_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TaskOrderResult.seat_info != null) {
                                // The dialog shows the whole order's seat_info, not just this
                                // ticket's seat. Nothing opens when seat_info is null.
                                CarSeatSelectedPreviewDialog carSeatSelectedPreviewDialog = new CarSeatSelectedPreviewDialog(mContext, TaskOrderResult.seat_info);
                                carSeatSelectedPreviewDialog.show();
                            }

                        }
                    });
                    tv_seat_no.setVisibility(View.VISIBLE);
                } else {
                    tv_seat_no.setVisibility(View.GONE);
                }

                TextView tv_name = (TextView) includeLayout.findViewById(R.id.tv_name);
                // Names longer than six characters are cut to the first six plus an ellipsis. For
                // example, "ABCDEFGH" becomes "ABCDEF..."; a name of exactly six characters is
                // shown in full.
                if (!TextUtils.isEmpty(ticketInfo.name) && ticketInfo.name.length() > 6) {
                    String subName = ticketInfo.name.substring(0, 6);
                    tv_name.setText(subName + "...");
                } else {
                    tv_name.setText(ticketInfo.name);
                }
                TextView tv_id_num = (TextView) includeLayout.findViewById(R.id.tv_id_num);
                tv_id_num.setText(Utils.getDlNumber(ticketInfo.id_num));
                TextView tv_type = (TextView) includeLayout.findViewById(R.id.tv_type);
                // Any type other than 1, including 0 or unknown values, is shown as child.
                if (ticketInfo.type == 1) {
                    tv_type.setText("成人");
                } else {
                    tv_type.setText("儿童");
                }
                TextView tv_status = (TextView) includeLayout.findViewById(R.id.tv_status);
                // Colour is reset to black first because the inflated row may otherwise keep a
                // default colour. Only status 1 overrides it with the pink highlight, and unknown
                // statuses show an empty label.
                tv_status.setTextColor(Color.parseColor("#000000"));
                if (ticketInfo.check_status == 1) {
                    tv_status.setText("待验票");
                    tv_status.setTextColor(Color.parseColor("#FF56B3"));
                } else if (ticketInfo.check_status == 2) {
                    tv_status.setText("已验票");
                } else if (ticketInfo.check_status == 3) {
                    tv_status.setText("已失效");
                } else if (ticketInfo.check_status == 4) {
                    tv_status.setText("未上车");
                } else {
                    tv_status.setText("");
                }
                TextView tv_boby = (TextView) includeLayout.findViewById(R.id.tv_boby);
                if (ticketInfo.is_carry_baby == 1) {
                    tv_boby.setVisibility(View.VISIBLE);
                } else {
                    tv_boby.setVisibility(View.GONE);
                }
                llTicketList.addView(includeLayout);
            }
            llTicketList.setVisibility(View.VISIBLE);
        } else {
            llTicketList.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(TaskOrderResult.customer_remark)) {
            viewHolder.setText(R.id.tv_ck_remark, TaskOrderResult.customer_remark);
            viewHolder.setVisibility(R.id.ll_has_order_ck_remarks, true);
        } else {
            viewHolder.setVisibility(R.id.ll_has_order_ck_remarks, false);
        }

        if (!TextUtils.isEmpty(TaskOrderResult.dispather_remark)) {
            viewHolder.setText(R.id.tv_dd_remark, TaskOrderResult.dispather_remark);
            viewHolder.setVisibility(R.id.ll_has_order_dd_remarks, true);
        } else {
            viewHolder.setVisibility(R.id.ll_has_order_dd_remarks, false);
        }

        if (!TextUtils.isEmpty(TaskOrderResult.driver_remark)) {
            viewHolder.setText(R.id.tv_driver_remark, TaskOrderResult.driver_remark);
            viewHolder.setVisibility(R.id.ll_driver_remarks, true);
        } else {
            viewHolder.setVisibility(R.id.ll_driver_remarks, false);
        }

    }

    /**
     * Starts the countdown on a row's pay button and registers it in countDownCounters. It returns
     * early, leaving no timer, when the map is null or pay_over_time is null.
     */
    private void startTimerPay(ViewHolder viewHolder, TaskOrderResult TaskOrderResult) {
        if (countDownCounters == null) {
            return;
        }
        CountDownTimer countDownTimer = countDownCounters.get(viewHolder.getView(R.id.tv_pay).hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (TaskOrderResult.pay_over_time == null) {
            return;
        }
        // Falls back to the device clock when no server time has been set, so the remaining
        // duration is still positive for a future deadline.
        long s = server_timestamp;
        if (s <= 0) {
            s = System.currentTimeMillis();
        }
        long nowTime = s;
        long pay_over_time = convertStringToTimestamp("yyyy-MM-dd HH:mm:ss", TaskOrderResult.pay_over_time);

        // Example: a deadline 90,000 ms after nowTime gives a 90-second timer that ticks every
        // second. A deadline that failed to parse (-1) gives a negative length and the static
        // label below.
        long timeLenght = pay_over_time - nowTime;
        if (timeLenght <= 0) {
            viewHolder.setText(R.id.tv_pay, " 待支付");
            viewHolder.setTextBackground(mContext, R.id.tv_pay, R.color.white);
            viewHolder.setTextColor(R.id.tv_pay, ResourceUtils.getColor(mContext, R.color.black));
            return;
        }
        CountDownTimer countTimer = new CountDownTimer(timeLenght, 1000) {
            @Override
            public void onTick(long l) {
                // Source 1 renders as a themed pay button in 12 size normal text. Any other source
                // renders as a bold 14 size black-on-white " 待支付：" label with the remaining time
                // from DateUtils.formatDuring.
                if (TaskOrderResult.source == 1) {
                    viewHolder.setText(R.id.tv_pay, " 支付：" + DateUtils.formatDuring(l));
                    viewHolder.setTextBackground(mContext, R.id.tv_pay, R.drawable.selector_startof_btn_bg);
                    viewHolder.setTextColor(R.id.tv_pay, ResourceUtils.getColor(mContext, R.color.white));
                    TextView tv = (TextView) viewHolder.getView(R.id.tv_pay);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.txt_size_12));
                    tv.setTypeface(tv.getTypeface(), Typeface.NORMAL);
                } else {
                    viewHolder.setText(R.id.tv_pay, " 待支付：" + DateUtils.formatDuring(l));
                    viewHolder.setTextBackground(mContext, R.id.tv_pay, R.color.white);
                    viewHolder.setTextColor(R.id.tv_pay, ResourceUtils.getColor(mContext, R.color.black));
                    TextView tv = (TextView) viewHolder.getView(R.id.tv_pay);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.txt_size_14));
                    tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                }
            }

            @Override
            public void onFinish() {

                // The adapter does not hide the button itself when time runs out. It only tells
                // the listener, which decides how to refresh the list.
                if (listAdapterListener != null) {
                    listAdapterListener.payCountDownTimerComplete();
                }
            }
        }.start();
        // Replaces any earlier entry for the same pay view, so at most one timer is tracked per
        // view.
        countDownCounters.put(viewHolder.getView(R.id.tv_pay).hashCode(), countTimer);
    }


    /**
     * Cancels every tracked timer without removing entries from the map. Calling it more than once
     * is harmless because CountDownTimer.cancel can be repeated.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        if (countDownCounters.size() == 0) {
            return;
        }
        // keyAt walks the SparseArray by index, which visits every stored key without knowing the
        // hash values.
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

        }

    }

    public void setListAdapterListener(TaskOrderListAdapterListener listAdapterListener) {
        this.listAdapterListener = listAdapterListener;
    }

    /**
     * Callbacks for row actions. Each receives the bound TaskOrderResult captured when the row was
     * bound, and none is called when no listener is set.
     */
    public interface TaskOrderListAdapterListener {

        void payCountDownTimerComplete();

        void pay(TaskOrderResult TaskOrderResult);

        void cancleOrder(TaskOrderResult TaskOrderResult);

        // 确认验票
        void confirmCheckTicket(TaskOrderResult TaskOrderResult);

        // 未上车
        void notAboard(TaskOrderResult TaskOrderResult);

    }

    /**
     * Parses with the device's default time zone and locale. It returns epoch milliseconds, or -1
     * when the string does not match the pattern or is null.
     */
    public long convertStringToTimestamp(String pattern, String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date newDate;
        try {
            newDate = simpleDateFormat.parse(dateStr);
            return newDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers treat -1 as a time in the past, so an unparsable date never starts a countdown.
        return -1;
    }
    
    /**
     * 构建电话拨打记录的唯一键
     */
    private String buildCallRecordKey(TaskOrderResult ticket) {
        // Builds driverId_dtId_orderId_sendDate, with null or empty parts becoming empty segments.
        // For example, driver "5", null dtId, order "88" and empty sendDate give "5__88_".
        String driverId = MmApplication.getInstance().getUserManager().getDriverId();
        String dtIdPart = dtId != null ? dtId : "";
        String orderIdPart = (ticket.order_id != null ? ticket.order_id : 
                             "");
        String datePart = !TextUtils.isEmpty(sendDate) ? sendDate : "";
        // cleanExpiredRecords relies on the date being the last segment. A key like "5__88_"
        // splits into three non-empty parts and is never cleaned up.
        return driverId + "_" + dtIdPart + "_" + orderIdPart + "_" + datePart;
    }
    
    /**
     * 记录电话已拨打
     */
    private void recordCallStatus(String key) {
        // The key is never empty in practice because the separators are always present, but the
        // guard keeps an empty key out of the store.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mContext.getSharedPreferences(SP_CALL_STATUS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, true)
                .apply();
    }
    
    /**
     * 查询电话是否已拨打
     */
    private boolean isCalled(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Missing keys read as false, so a contact counts as not called until recordCallStatus has
        // stored its key.
        return mContext.getSharedPreferences(SP_CALL_STATUS, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }
    
    /**
     * 根据记录状态更新电话图标（就地刷新，不重建整行）
     */
    private void updatePhoneIcon(ImageView ivPhone, TaskOrderResult ticket) {
        // Rebuilds the same key as bindItemViewData, so the icon reflects the stored flag for this
        // driver, trip, order and send date.
        if (ivPhone == null || ticket == null) {
            return;
        }
        String phoneKey = buildCallRecordKey(ticket);
        boolean started = isCalled(phoneKey);
        if (started) {
            ivPhone.setImageResource(R.mipmap.ic_call_done);
        } else {
            ivPhone.setImageResource(R.mipmap.icon_nvai_call_phone);
        }
    }
    
    /**
     * 清理过期记录（早于当天的记录）
     */
    public static void cleanExpiredRecords(Context context) {
        // Meant to be called on its own, for example at startup, since nothing in this adapter
        // calls it. Any failure in reading or parsing prints the stack trace and stops the sweep.
        try {
            SharedPreferences sp = context.getSharedPreferences(SP_CALL_STATUS, Context.MODE_PRIVATE);
            Map<String, ?> allEntries = sp.getAll();
            if (allEntries.isEmpty()) {
                return;
            }
            
            Calendar today = Calendar.getInstance();
            // Formatting and reparsing today's date drops the time of day. The comparison
            // therefore uses midnight, and records dated today survive.
            String todayDate = DATE_FORMAT.format(today.getTime());
            Date todayDateObj = DATE_FORMAT.parse(todayDate);
            
            // 遍历所有键，删除早于当天的记录
            for (String key : allEntries.keySet()) {
                // 键格式：driverId_dtId_orderId_sendDate
                String[] parts = key.split("_");
                // Splitting on underscores gives at least four parts only when the trailing
                // segments are non-empty. split drops trailing empty strings, so keys with an
                // empty sendDate are skipped.
                if (parts.length >= 4) {
                    // 日期通常是最后一个部分
                    String datePart = parts[parts.length - 1];
                    try {
                        Date recordDate = DATE_FORMAT.parse(datePart);
                        if (recordDate != null && todayDateObj != null && recordDate.before(todayDateObj)) {
                            // Each removal is applied on its own. A date segment that does not
                            // parse is ignored by the inner catch and the loop moves on.
                            sp.edit().remove(key).apply();
                        }
                    } catch (Exception e) {
                        // 日期格式解析失败，跳过
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
