/*
 * Binds each task entry of a RecyclerView list: plate, product icon, addresses, waypoints,
 * departure time, mileage or day count, contact phone, remark and a status-dependent action
 * button. bindItemViewData fills the whole row. It calls sentDateFormat for the time and
 * getpointListCount for the waypoint count. It also calls setButtonText, which asks getButtonState
 * for the label, background and action and forwards clicks to the registered
 * BcTaskListAdapterListener. The route icon toggles a waypoint PopupWindow built by
 * showPopupWindow and placed by showAsDropDown; the single popupWindow field is shared by all
 * rows, and null means no popup is open. Only list entries with type 2 are treated as waypoints
 * anywhere in this class.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter.bc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.core.utils.GlideUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.bc.BcTaskListResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.MmRecyclerDefaultAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BcTaskListAdapter extends MmRecyclerDefaultAdapter<BcTaskListResult> {

    /**
     * Receives the action-button clicks; while it is unset, button clicks do nothing.
     */
    private BcTaskListAdapterListener bcTaskListAdapterListener;

    public BcTaskListAdapter(Context context) {
        super(context);
    }

    public BcTaskListAdapter(Context context, List<BcTaskListResult> datas) {
        super(context, datas);
    }

    @Override
    protected void bindItemViewData(final MmRecyclerDefaultAdapter.ViewHolder viewHolder, BcTaskListResult item) {
        // The plate is rendered as HTML so only the number itself is black and bold after the
        // fixed label; a missing plate hides the view so a recycled row shows no stale plate.
        if (!TextUtils.isEmpty(item.plate_num)) {
            viewHolder.setText(R.id.tv_plate_num, Html.fromHtml("车牌号 <font color='#000000'><b>" + item.plate_num + "</b></font>"));
            viewHolder.setVisibility(R.id.tv_plate_num, true);
        } else {
            viewHolder.setVisibility(R.id.tv_plate_num, false);
        }
        // Without an icon URL a drawable is set directly, so a recycled row never keeps the
        // previous item's image; with a URL the image is loaded through GlideUtils.
        if (!TextUtils.isEmpty(item.product_icon_url)) {
            GlideUtils.loadImageCache(mContext, item.product_icon_url, (ImageView) viewHolder.getView(R.id.iv_product_icon_url), R.mipmap.icon_default);
        } else {
            viewHolder.setImageResource(R.id.iv_product_icon_url, R.drawable.rounded_canel_bg);
        }
        viewHolder.setText(R.id.tv_product_name, item.product_name);
        viewHolder.setText(R.id.tv_get_on_address, item.get_on_address);
        viewHolder.setText(R.id.tv_get_down_address, item.get_down_address);


        // A null or empty waypoint list hides the whole waypoint row, and the route icon's
        // listener and visibility are only touched when the list has entries.
        if (item.pass_point_list == null || item.pass_point_list.size() <= 0) {
            viewHolder.setVisibility(R.id.ll_pass_point_list, false);
        } else {
            if (item.pass_point_list.size() == 0) {
                viewHolder.setVisibility(R.id.iv_routestation, false);
            } else {
                // Clicking the route icon toggles the popup: a non-null popupWindow means one is
                // open, so it is dismissed and the icon reset; otherwise the close icon is shown
                // and the popup is opened for this item's points.
                viewHolder.setOnClickListener(R.id.iv_routestation, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                            viewHolder.setImageResource(R.id.iv_routestation, R.mipmap.icon_bc_site_more);
                        } else {
                            viewHolder.setImageResource(R.id.iv_routestation, R.mipmap.icon_bc_y_close);
                            showPopupWindow(item.pass_point_list, (ImageView) viewHolder.getView(R.id.iv_routestation));
                        }
                    }
                });
                viewHolder.setVisibility(R.id.iv_routestation, true);
            }
            // Joins the addresses of type-2 entries with commas, skipping null or empty addresses;
            // for entries of type 2 "A", type 1 "B" and type 2 "C" the text is "A,C".
            String passPointList = "";
            for (int i = 0; i < item.pass_point_list.size(); i++) {
                if (item.pass_point_list.get(i).address == null || item.pass_point_list.get(i).address.equals("") || item.pass_point_list.get(i).type != 2) {
                    continue;
                } else {
                    if (passPointList == "") {
                        passPointList = item.pass_point_list.get(i).address;
                    } else {
                        passPointList = passPointList + "," + item.pass_point_list.get(i).address;
                    }
                }
            }
            // If no type-2 entry has an address, the row is hidden even though the list itself is
            // non-empty.
            if (!TextUtils.isEmpty(passPointList)) {
                viewHolder.setText(R.id.tv_pass_point_list, passPointList);
                viewHolder.setVisibility(R.id.ll_pass_point_list, true);
            } else {
                viewHolder.setVisibility(R.id.ll_pass_point_list, false);
            }
        }

        // An empty departure time clears the text instead of leaving a recycled value.
        if (!TextUtils.isEmpty(item.sent_date_time)) {
            viewHolder.setText(R.id.tv_sent_date_time, sentDateFormat(item.sent_date_time));
        } else {
            viewHolder.setText(R.id.tv_sent_date_time, "");
        }
        // When is_fix_site is 1 the day count is never shown; any other value shows the day count
        // and its label only when use_days is set. Both branches build the mileage text the same
        // way.
        if (item.is_fix_site == 1) {
            viewHolder.setVisibility(R.id.tv_use_days, false);
            if (!TextUtils.isEmpty(item.plan_mileage)) {
                // The count comes from getpointListCount, which also counts type-2 entries with
                // empty addresses, so it can exceed the joined addresses; mileage 35 with two such
                // entries gives 预估里程35公里,途径2个途径点.
                String planStr = "预估里程" + item.plan_mileage + "公里";
                int i = getpointListCount(item.pass_point_list);
                if (i > 0) {
                    planStr += ",途径" + i + "个途径点";
                }
                viewHolder.setText(R.id.tv_plan_mileage, planStr);
                viewHolder.setVisibility(R.id.tv_plan_mileage, true);
            } else {
                viewHolder.setVisibility(R.id.tv_plan_mileage, false);
            }
            viewHolder.setVisibility(R.id.tv_bc_days, false);
        } else {
            // tv_bc_days is shown and hidden together with tv_use_days, so the label never appears
            // without a value.
            if (!TextUtils.isEmpty(item.use_days)) {
                viewHolder.setText(R.id.tv_use_days, item.use_days + "天");
                viewHolder.setVisibility(R.id.tv_use_days, true);
                viewHolder.setVisibility(R.id.tv_bc_days, true);

            } else {
                viewHolder.setVisibility(R.id.tv_use_days, false);
                viewHolder.setVisibility(R.id.tv_bc_days, false);
            }
            if (!TextUtils.isEmpty(item.plan_mileage)) {
                String planStr = "预估里程" + item.plan_mileage + "公里";
                int i = getpointListCount(item.pass_point_list);
                if (i > 0) {
                    planStr += ",途径" + i + "个途径点";
                }
                viewHolder.setText(R.id.tv_plan_mileage, planStr);
                viewHolder.setVisibility(R.id.tv_plan_mileage, true);
            } else {
                viewHolder.setVisibility(R.id.tv_plan_mileage, false);
            }
        }
        // Status 0 and 7 hide the dial button; BcTaskListMoreAdapter labels these two statuses 已取消
        // and 已完成. The dial listener is attached, and the button shown, only when a phone number exists.
        if (item.status == 0 || item.status == 7) {
            viewHolder.setVisibility(R.id.iv_phone, false);
        } else {
            if (!TextUtils.isEmpty(item.contacts_phone)) {
                viewHolder.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + item.contacts_phone));
                        mContext.startActivity(intent);
                    }
                });
            }
            viewHolder.setVisibility(R.id.iv_phone, !TextUtils.isEmpty(item.contacts_phone));
        }
        // For statuses 0 and 7 the number goes through Utils.getPhone before display; every other
        // status shows it as received.
        String phone = "";
        if (!TextUtils.isEmpty(item.contacts_phone)) {
            if (item.status == 0 || item.status == 7) {
                phone = Utils.getPhone(item.contacts_phone);
            } else {
                phone = item.contacts_phone;
            }
        }
        // The contact name is appended after a space, so with no phone the text begins with a
        // space followed by the name.
        phone = !TextUtils.isEmpty(item.contacts) ? phone + " " + item.contacts : phone;
        viewHolder.setText(R.id.tv_contacts, phone);
        setButtonText(item, (TextView) viewHolder.getView(R.id.btn_task_status));

        // An empty remark hides its whole container rather than showing an empty label.
        if (!TextUtils.isEmpty(item.remark)) {
            viewHolder.setText(R.id.tv_customer_remark, item.remark);
            viewHolder.setVisibility(R.id.ll_customer_remark, true);
        } else {
            viewHolder.setVisibility(R.id.ll_customer_remark, false);
        }
    }

    /**
     * Counts entries whose type is 2; a null or empty list returns 0.
     */
    private int getpointListCount(List<BcTaskListResult> passPointList) {
        int i = 0;
        if (passPointList == null || passPointList.size() == 0) {
            return 0;
        }
        for (int j = 0; j < passPointList.size(); j++) {
            if (passPointList.get(j).type == 2) {
                i += 1;
            }
        }
        return i;
    }

    /**
     * Hides the button when getButtonState has no mapping for this trip_type and status; otherwise
     * it sets label and background and installs a listener that forwards the item to the matching
     * listener method. The listener field is read at click time, so one set after binding still
     * takes effect.
     */
    private void setButtonText(BcTaskListResult item, TextView btnTaskStatus) {
        BcTaskListAdapter.ButtonState state = getButtonState(item.trip_type, item.status);
        if (state == null) {
            btnTaskStatus.setVisibility(View.GONE);
            return;
        }
        btnTaskStatus.setText(state.text);
        btnTaskStatus.setBackgroundResource(state.backgroundRes);
        btnTaskStatus.setVisibility(View.VISIBLE);
        btnTaskStatus.setOnClickListener(v -> {
            if (bcTaskListAdapterListener == null) return;
            switch (state.actionType) {
                case START_JOURNEY:
                    bcTaskListAdapterListener.startJourney(item);
                    break;
                case ON_THE_ROAD:
                    bcTaskListAdapterListener.onTheRoad(item);
                    break;
                case COMPLETE_TASK:
                    bcTaskListAdapterListener.completeTask(item);
                    break;
            }
        });
    }

    /**
     * Selects which BcTaskListAdapterListener method a button click calls.
     */
    private enum ActionType {START_JOURNEY, ON_THE_ROAD, COMPLETE_TASK}

    /**
     * Immutable description of the action button: label text, background drawable and the action a
     * click triggers.
     */
    private static class ButtonState {
        final String text;
        final int backgroundRes;
        final ActionType actionType;

        ButtonState(String text, int backgroundRes, ActionType actionType) {
            this.text = text;
            this.backgroundRes = backgroundRes;
            this.actionType = actionType;
        }
    }

    /**
     * For trip_type 1, status 1 maps to start, statuses 2 to 3 to in progress and 4 to complete.
     * For trip_type 2, in progress covers statuses 2 to 5 and complete is 6. Any other pair,
     * including every other trip_type, yields null and the button is hidden.
     */
    private ButtonState getButtonState(int tripType, int status) {
        if (tripType == 1) {
            if (status == 1) return new ButtonState("开始行程", R.drawable.selector_3fbb74_btn_bg, ActionType.START_JOURNEY);
            if (status == 2 || status == 3) return new ButtonState("行程中", R.drawable.selector_startof_btn_bg, ActionType.ON_THE_ROAD);
            if (status == 4) return new ButtonState("完成任务", R.drawable.selector_01bcbc_btn_bg, ActionType.COMPLETE_TASK);
        } else if (tripType == 2) {
            if (status == 1) return new ButtonState("开始行程", R.drawable.selector_3fbb74_btn_bg, ActionType.START_JOURNEY);
            if (status == 2 || status == 3 || status == 4 || status == 5) return new ButtonState("行程中", R.drawable.selector_startof_btn_bg, ActionType.ON_THE_ROAD);
            if (status == 6) return new ButtonState("完成任务", R.drawable.selector_01bcbc_btn_bg, ActionType.COMPLETE_TASK);
        }
        return null;
    }


    /**
     * Parses "yyyy-MM-dd HH:mm" and compares the date's midnight with today's midnight in whole
     * days. A difference of 0, 1 or 2 gives 今天, 明天 or 后天 plus HH:mm; past days and later days use
     * "MM月dd日 HH:mm (EEEE)" with the Chinese weekday name. A string that fails to parse is
     * returned unchanged.
     */
    public String sentDateFormat(String sentDateTime) {
        String result = sentDateTime;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat fmt2 = new SimpleDateFormat("MM月dd日 HH:mm (EEEE)", Locale.CHINESE);
            Date date = fmt.parse(sentDateTime);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
            nowCalendar.set(Calendar.MINUTE, 0);
            nowCalendar.set(Calendar.SECOND, 0);
            nowCalendar.set(Calendar.MILLISECOND, 0);
            long now = nowCalendar.getTimeInMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Both calendars are truncated to midnight first, so any time today gives 0 whether
            // earlier or later than now; tomorrow at 08:15 gives 1 and the text 明天 08:15.
            long time = (calendar.getTimeInMillis() - now) / (1000 * 60 * 60 * 24);
            SimpleDateFormat time_fmt = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            String timerStr = time_fmt.format(date);
            if (time == 0) {
                result = "今天 " + timerStr;
            } else if (time == 1) {
                result = "明天 " + timerStr;
            } else if (time == 2) {
                result = "后天 " + timerStr;
            } else {
                result = fmt2.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public int getAdapterLayoutId() {
        return R.layout.adpater_bc_tasklist_item;
    }


    public void setBcTaskListAdapterListener(BcTaskListAdapterListener bcTaskListAdapterListener) {
        this.bcTaskListAdapterListener = bcTaskListAdapterListener;
    }

    public interface BcTaskListAdapterListener {
        void startJourney(BcTaskListResult item);

        void onTheRoad(BcTaskListResult item);

        void completeTask(BcTaskListResult item);
    }

    /**
     * Shared by every row: the icon toggle, the popup's own close handlers and showPopupWindow all
     * read or clear it.
     */
    PopupWindow popupWindow;

    /**
     * Builds a full-width popup listing only type-2 entries, numbered 途径点1, 途径点2 and so on with
     * their addresses, then anchors it below the route icon. If no entry qualifies it returns
     * without showing anything, even after dismissing an earlier popup.
     */
    public void showPopupWindow(List<BcTaskListResult> passPointList, final ImageView ivPassPointList) {
        // Dismissing an existing popup fires its dismiss listener, which resets the icon that
        // popup was anchored to.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        List<BcTaskListResult> site_list = new ArrayList<>();
        if (passPointList != null && passPointList.size() > 0) {
            for (int i = 0; i < passPointList.size(); i++) {
                if (passPointList.get(i).type == 2) {
                    site_list.add(passPointList.get(i));
                }
            }
        }
        if (site_list.size() == 0) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_pass_point_list, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.menu_layout);
        // Tapping the popup's menu layout closes it and restores the anchor icon.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                ivPassPointList.setImageResource(R.mipmap.icon_bc_site_more);
            }
        });

        LinearLayout ll_site_layout = (LinearLayout) view.findViewById(R.id.ll_site_layout);
        ll_site_layout.removeAllViews();
        for (int i = 0; i < site_list.size(); i++) {
            View view_site = LayoutInflater.from(mContext).inflate(R.layout.include_layout_pass_list_site, null);
            TextView tv_point_name = (TextView) view_site.findViewById(R.id.tv_point_name);
            TextView tv_point_address = (TextView) view_site.findViewById(R.id.tv_point_address);

            tv_point_name.setText("途径点" + (i + 1));
            tv_point_address.setText(site_list.get(i).address);
            ll_site_layout.addView(view_site);
        }

        // Focusable and outside-touchable with a background drawable set, so a tap outside the
        // popup dismisses it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Every dismissal, including an outside tap, clears the shared field and restores the
        // route icon, keeping the row's toggle in step with the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
                ivPassPointList.setImageResource(R.mipmap.icon_bc_site_more);
            }
        });
        showAsDropDown(popupWindow, ivPassPointList, 0, 0);
    }

    /**
     * From API 24 the height is set to the distance from the anchor's bottom to the screen bottom
     * plus the status bar height; a 60 px status bar, 2000 px screen and anchor bottom at 500 px
     * give 1560 px. Older versions keep the WRAP_CONTENT height.
     */
    public void showAsDropDown(PopupWindow popupWindow, View parent, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = getStatusBarHeight(MmApplication.getInstance()) +
                    parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            //这里的h为距离底部的位置
            popupWindow.setHeight(h);//高度设为锚点下方到屏幕底部的距离
            popupWindow.showAsDropDown(parent, xOff, yOff);//把popupWindow放到view下对齐显示
        } else {
            popupWindow.showAsDropDown(parent, xOff, yOff);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; returns 0 when that resource is
     * not found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
