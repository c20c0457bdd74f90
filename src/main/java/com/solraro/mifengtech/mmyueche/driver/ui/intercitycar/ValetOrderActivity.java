/*
 * Lets a driver place an intercity order on a passenger's behalf. initLoad reads the class id and
 * dt_id from the intent, wires the passenger list and fetches class info; initData then sets up
 * the screen, splits sites into boarding and alighting lists, builds the seat map and picks
 * default sites. Passenger counts live in counter TextViews (plain or "_group") or, in real-name
 * list mode, in passenger_list; calculate, PassengerAdapterDataSetChanged and totalPrice turn them
 * plus the selected seats into a total. Site pickers return through request codes 1040/1050 and
 * handler messages 101/102, and httpDriverCreateOrder validates and posts the order, with message
 * 100 re-enabling the buttons afterwards.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.ClassesParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverCreateOrderParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.PassengerResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverCreateOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoMatrixResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.PassengerAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.SitesView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 代客下单
 */
public class ValetOrderActivity extends DefaultActivity {

    /**
     * Intent extra holding the class id; initLoad stops before any setup or request when it is
     * missing or empty.
     */
    public static final String INTENT_KEY_CLASSES_ID = "classes_id";

    /**
     * Intent extra for dt_id, which is sent alongside the class id in every class, arrive-site and
     * order request.
     */
    public static final String INTENT_KEY_dt_ID = "dt_id";
    /**
     * Request code given to PermissionCheck by both the boarding and the alighting site pickers.
     */
    private static final int LOCATION_REQUEST = 0x01;

    /**
     * initSite sizes this view to two site rows plus the gap between them.
     */
    @BindView(R.id.siteView)
    SitesView siteView;
    @BindView(R.id.ll_startSites)
    LinearLayout ll_startSites;
    @BindView(R.id.ll_endSites)
    LinearLayout ll_endSites;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.tv_start_area_name)
    TextView tv_start_area_name;
    @BindView(R.id.tv_arrive_area_name)
    TextView tv_arrive_area_name;
    @BindView(R.id.iv_classes_type)
    ImageView iv_classes_type;
    @BindView(R.id.iv_auth_autonym_true)
    ImageView iv_auth_autonym_true;
    @BindView(R.id.iv_auth_autonym_false)
    ImageView iv_auth_autonym_false;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_line_type)
    TextView tv_line_type;
    @BindView(R.id.tv_sell_num)
    TextView tv_sell_num;
    /**
     * Prefilled with the logged-in driver's phone; httpDriverCreateOrder only accepts exactly 11
     * characters.
     */
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    /**
     * Plain counters (adult, baby, children) are used when the class is not real-name; the
     * "_group" counters are used in real-name mode when counter entry (auth_autonym_selected_type
     * 0) is chosen.
     */
    @BindView(R.id.tv_adult_count)
    TextView tv_adult_count;
    @BindView(R.id.tv_adult_count_group)
    TextView tv_adult_count_group;
    @BindView(R.id.tv_baby_count)
    TextView tv_baby_count;
    @BindView(R.id.tv_baby_count_group)
    TextView tv_baby_count_group;
    @BindView(R.id.tv_children_count)
    TextView tv_children_count;
    @BindView(R.id.tv_children_count_group)
    TextView tv_children_count_group;
    /**
     * Shows passenger_seats, visible only when business_mode is 2.
     */
    @BindView(R.id.tv_bc)
    TextView tv_bc;
    /**
     * Lists the chosen seat numbers; setSeatTips hides it when no seat is selected.
     */
    @BindView(R.id.tv_seat_tips)
    TextView tv_seat_tips;
    @BindView(R.id.ll_adult)
    LinearLayout ll_adult;

    @BindView(R.id.tv_child_tips)
    TextView tv_child_tips;
    @BindView(R.id.line_child)
    View line_child;

    @BindView(R.id.ll_auth_autonym_child_false)
    LinearLayout ll_auth_autonym_child_false;

    @BindView(R.id.ll_auth_autonym_child_true)
    LinearLayout ll_auth_autonym_child_true;

    @BindView(R.id.ll_no_auth_autonym)
    LinearLayout ll_no_auth_autonym;
    @BindView(R.id.ll_auth_autonym)
    LinearLayout ll_auth_autonym;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.ll_children)
    LinearLayout ll_children;
    @BindView(R.id.ll_children_group)
    LinearLayout ll_children_group;
    @BindView(R.id.ll_bc)
    LinearLayout ll_bc;

    @BindView(R.id.ll_seat)
    LinearLayout ll_seat;

    @BindView(R.id.ll_page)
    LinearLayout ll_page;

    @BindView(R.id.tv_child_tip)
    TextView tv_child_tip;

    /**
     * The transverse and lengthways areas are alternatives: createSeatLayout shows the lengthways
     * one when rage.x > 3 and rage.y > 4, and the transverse one otherwise.
     */
    @BindView(R.id.ll_transverse_layout)
    LinearLayout ll_transverse_layout;

    @BindView(R.id.ll_lengthways_layout)
    LinearLayout ll_lengthways_layout;

    /**
     * Columns of the transverse seat map are added here, while visibility is switched on
     * ll_transverse_layout.
     */
    @BindView(R.id.ll_seat_layout)
    LinearLayout ll_seat_layout;

    @BindView(R.id.ll_add_passengers)
    LinearLayout ll_add_passengers;

    @BindView(R.id.recycler_passenger)
    RecyclerView recycler_passenger;
    /**
     * Null until the class-info request succeeds; most pricing, seat and order methods read it
     * without a check, so they may only run after initData.
     */
    private ClassesInfoResult mClassesInfoResult;

    /**
     * Built in initLoad over the same passenger_list instance, so changing that list and notifying
     * the adapter updates the rows.
     */
    PassengerAdapter mPassengerAdapter;
    /**
     * Boarding sites (site_type 1) collected by initData; the first one is the fallback default
     * start site.
     */
    private List<SiteResult> getOnBusPoint = new ArrayList<>();

    private int selectedIndex_on = -1;

    /**
     * Alighting sites (site_type 2) collected by initData.
     */
    private List<SiteResult> getOffBusPoint = new ArrayList<>();

    private int selectedIndex_off = -1;

    private String classes_id;
    public String dt_id;

    /**
     * 20dp gap between the start and end site rows, converted to pixels in initLoad.
     */
    private int spacHeight = 0;

    /**
     * Height of one site row, 40dp in pixels.
     */
    private int itemHeight = 0;
    /**
     * Passengers entered one by one in real-name list mode; also serialized to
     * AddPassengersActivity so the editor sees the whole list.
     */
    List<PassengerResult> passenger_list = new ArrayList<>();

    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;

    @BindView(R.id.ll_base_price)
    LinearLayout ll_base_price;
    /**
     * The end site carries sell_num, baby_sell_num, adult_price and baby_price, which set the
     * passenger limits and the prices; while it is null the total stays at ￥0.00.
     */
    private SiteResult mStartSite;
    private SiteResult mEndSite;
    /**
     * Only meaningful when the class is real-name: 1 means passengers come from passenger_list, 0
     * means the "_group" counters are used. Starts in list mode.
     */
    private int auth_autonym_selected_type = 1;

    /**
     * Seats in the order they were tapped; deleteSeat trims from the end, and the order's seat_no
     * keeps this order.
     */
    private List<SeatInfoMatrixResult> selectedList = new ArrayList<>();

    /**
     * Sets the navigation title on top of the base view setup.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("代客下单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valetorder;
    }

    /**
     * Must run before anything else here: the adapter is created before the class request so
     * initData can pass it the baby limit and the children-ticket flag.
     */
    @Override
    public void initLoad() {
        classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        if (classes_id == null || "".equals(classes_id)) {
            return;
        }
        dt_id = getIntent().getStringExtra(INTENT_KEY_dt_ID);
        // Pixel sizes used later by initSite to lay out the two site rows.
        spacHeight = DisplayUtil.dip2px(this, 20);

        itemHeight = DisplayUtil.dip2px(this, 40);
        mPassengerAdapter = new PassengerAdapter(this, passenger_list);
        recycler_passenger.setAdapter(mPassengerAdapter);
        recycler_passenger.setLayoutManager(new LinearLayoutManager(this));

        // Deleting a passenger shrinks the passenger count, so deleteSeat releases any seats
        // beyond the new count before the total is recomputed.
        mPassengerAdapter.setmPassengerAdapterCallback(new PassengerAdapter.PassengerAdapterCallback() {
            @Override
            public void deletePassenger(PassengerResult passengerResult) {
                passenger_list.remove(passengerResult);
                mPassengerAdapter.notifyDataSetChanged();
                deleteSeat();
                PassengerAdapterDataSetChanged();
            }

            // Editing opens the passenger editor with request 1011; onActivityResult matches the
            // returned passenger to a list entry by identifier.
            @Override
            public void editPassenger(PassengerResult passengerResult) {
                Intent intent = new Intent(ValetOrderActivity.this, AddPassengersActivity.class);

                intent.putExtra("passengerResult", passengerResult);
                Bundle bundle = new Bundle();

                bundle.putSerializable("passenger_list", (Serializable) passenger_list);
                intent.putExtras(bundle);

                startActivityForResultWithAnim(intent, 1011);
            }
        });
        httpGetClassesInfo();
    }

    /**
     * Counter buttons call calculate(type, op, is_group) with type 1 adult, 0 children, 3 baby; op
     * 1 adds and 0 subtracts; is_group picks the "_group" counters. calculate(2, 2, …) matches no
     * branch, so it only re-reads the counters, trims seats and recomputes the total.
     */
    @OnClick({R.id.ll_add_passengers, R.id.iv_adult_plus, R.id.iv_adult_subtract, R.id.iv_children_plus, R.id.iv_children_subtract, R.id.ll_auth_autonym_true_layout, R.id.ll_auth_autonym_false_layout, R.id.btn_pay, R.id.iv_adult_plus_group, R.id.iv_adult_subtract_group, R.id.iv_children_plus_group, R.id.iv_children_subtract_group, R.id.iv_baby_plus, R.id.iv_baby_plus_group, R.id.iv_baby_subtract, R.id.iv_baby_subtract_group, R.id.ll_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons create the order and only proceed when Utils.isFastClick() returns
            // true; the flag chooses the QR-code flow over the pay flow.
            case R.id.btn_pay:
                if (Utils.isFastClick()) {
                    httpDriverCreateOrder(false);
                }
                break;
            case R.id.ll_qr_code:
                if (Utils.isFastClick()) {
                    httpDriverCreateOrder(true);
                }
                break;
            case R.id.iv_adult_plus:
                calculate(1, 1, false);
                break;
            case R.id.iv_adult_plus_group:
                calculate(1, 1, true);
                break;
            case R.id.iv_adult_subtract:
                calculate(1, 0, false);
                break;
            case R.id.iv_adult_subtract_group:
                calculate(1, 0, true);
                break;
            case R.id.iv_children_plus:
                calculate(0, 1, false);
                break;
            case R.id.iv_children_plus_group:
                calculate(0, 1, true);
                break;
            case R.id.iv_children_subtract:
                calculate(0, 0, false);
                break;
            case R.id.iv_children_subtract_group:
                calculate(0, 0, true);
                break;
            case R.id.iv_baby_plus:
                calculate(3, 1, false);
                break;
            case R.id.iv_baby_plus_group:
                calculate(3, 1, true);
                break;
            case R.id.iv_baby_subtract:
                calculate(3, 0, false);
                break;
            case R.id.iv_baby_subtract_group:
                calculate(3, 0, true);
                break;
            // Adding a passenger uses request 1010; the result is appended to passenger_list.
            case R.id.ll_add_passengers:
                Intent intent = new Intent(ValetOrderActivity.this, AddPassengersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("passenger_list", (Serializable) passenger_list);
                intent.putExtras(bundle);
                startActivityForResultWithAnim(intent, 1010);
                break;
            // Switches real-name mode to counter entry. Child rows are hidden when the class sells
            // no children tickets, and the group counters are seeded from the list: two type-1 and
            // one type-0 passengers give adults 2, children 1. Other types are not counted, and an
            // empty list leaves the counters as they were.
            case R.id.ll_auth_autonym_false_layout:
                if(mClassesInfoResult != null && mClassesInfoResult.is_sell_children_ticket.intValue() != 1)
                {
                    ll_children.setVisibility(View.GONE);
                    ll_children_group.setVisibility(View.GONE);
                    tv_child_tip.setVisibility(View.GONE);
                    line_child.setVisibility(View.GONE);
                }
                if (passenger_list != null && passenger_list.size() > 0) {
                    int adult_num = 0;
                    int children_num = 0;
                    for (PassengerResult passengerResult : passenger_list) {
                        if (passengerResult.passenger_type == 1) {
                            adult_num = adult_num + 1;
                        }else if (passengerResult.passenger_type == 0) {
                            children_num =children_num + 1;
                        }
                    }
                    tv_adult_count_group.setText(adult_num+"");
                    tv_children_count_group.setText(children_num+"");
                }
                iv_auth_autonym_true.setImageResource(R.mipmap.icon_radio_default);
                iv_auth_autonym_false.setImageResource(R.mipmap.icon_radio_selected);
                ll_auth_autonym_child_false.setVisibility(View.VISIBLE);
                ll_auth_autonym_child_true.setVisibility(View.GONE);
                // Must be set before calculate so getSumCount reads the group counters when
                // trimming seats.
                auth_autonym_selected_type = 0;
                calculate(2, 2, true);
                break;
            // Switches back to list entry. Coming from counter mode, the counters are zeroed and
            // deleteSeat runs while the type is still 0, so getSumCount reads 0 and every selected
            // seat is released.
            case R.id.ll_auth_autonym_true_layout:
                iv_auth_autonym_true.setImageResource(R.mipmap.icon_radio_selected);
                iv_auth_autonym_false.setImageResource(R.mipmap.icon_radio_default);
                ll_auth_autonym_child_false.setVisibility(View.GONE);
                ll_auth_autonym_child_true.setVisibility(View.VISIBLE);
                if(auth_autonym_selected_type == 0  && selectedList != null)
                {
                    if(mClassesInfoResult.is_auth_autonym.intValue() == 1)
                    {
                        tv_adult_count_group.setText("0");
                        tv_children_count_group.setText("0");
                    }
                    else {
                        tv_adult_count.setText("0");
                        tv_children_count.setText("0");
                    }
                    deleteSeat();
                }
                auth_autonym_selected_type = 1;
                // Recomputes the total from the passenger list now that list mode is active.
                PassengerAdapterDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A new passenger from the editor is appended and the add-row visibility and total are
        // refreshed.
        if (requestCode == 1010 && resultCode == RESULT_OK) {

            if (data.getSerializableExtra("passengerResult") != null) {

                PassengerResult passengerResult = (PassengerResult) data.getSerializableExtra("passengerResult");

                if (passengerResult != null) {
                    passenger_list.add(passengerResult);
                    PassengerAdapterDataSetChanged();
                }
            }
        } else if (requestCode == 1011 && resultCode == RESULT_OK) {
            if (data.getSerializableExtra("passengerResult") != null) {

                PassengerResult editpassengerResult = (PassengerResult) data.getSerializableExtra("passengerResult");

                if (passenger_list != null && passenger_list.size() > 0) {
                    for (PassengerResult passengerResult : passenger_list) {
                        if (editpassengerResult.identifier != null && editpassengerResult.identifier.equals(passengerResult.identifier)) {
                            passengerResult.passenger_name = editpassengerResult.passenger_name;
                            passengerResult.id_card = editpassengerResult.id_card;
                            passengerResult.dict_name = editpassengerResult.dict_name;
                            passengerResult.dict_key = editpassengerResult.dict_key;
                            passengerResult.passenger_type = editpassengerResult.passenger_type;
                        }
                    }
                    PassengerAdapterDataSetChanged();
                }
            }
        }

        // A new boarding site that differs from the current one invalidates the end site: its
        // label and mEndSite are cleared, the remaining-seat text is hidden, and the default end
        // site for the new start is requested. When no start was set yet or the id is unchanged,
        // the selection is simply taken; a null selection lands there too and clears mStartSite.
        if (requestCode == REQUEST_SELECT_SITE_GETON && resultCode == RESULT_OK) {
            SiteResult selection = (SiteResult) data.getSerializableExtra("intercitycarlocation_key");
            if (selection != null && mStartSite != null && !selection.site_id.equals(mStartSite.site_id)) {
                mStartSite = selection;
                TextView comfirm = ll_endSites.findViewById(R.id.tv_pointname);
                if (comfirm != null) {

                    comfirm.setText("");
                }
                mEndSite = null;
                comfirm = ll_endSites.findViewById(R.id.tv_pointname);
                if (comfirm != null) {

                    comfirm.setText("");
                }
                tv_sell_num.setVisibility(View.GONE);
                getDefaultDriverGetArriveSiteInfo(mStartSite.site_id);
            } else {
                mStartSite = selection;
            }
            // Same pricing dispatch as recalculatePrice, run only when a start site is now set.
            if (mStartSite != null) {
                TextView comfirm = ll_startSites.findViewById(R.id.tv_pointname);
                if (comfirm != null) {

                    comfirm.setText(mStartSite.site_name);
                }
                // In business_mode 2 the whole car is one unit, so the total is one adult price.
                if (mClassesInfoResult.business_mode == 2) {
                    totalPrice(1, 0);
                } else {
                    if (mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 0) {
                        calculate(2, 2, true);
                    } else if(mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 1){
                        PassengerAdapterDataSetChanged();
                    }else {
                        calculate(2, 2, false);
                    }
                }
            }

        } else if (requestCode == REQUEST_SELECT_SITE_GETOFF && resultCode == RESULT_OK) {
            // A null result returns early and leaves mEndSite null, so the total shows ￥0.00 on
            // the next recompute.
            mEndSite = (SiteResult) data.getSerializableExtra("intercitycarlocation_key");
            if (mEndSite == null) {
                return;
            }
            // Shows the chosen end site's remaining seats instead of the class-level count.
            tv_sell_num.setText("余位：" + mEndSite.sell_num);
            tv_sell_num.setVisibility(View.VISIBLE);
            TextView comfirm = ll_endSites.findViewById(R.id.tv_pointname);
            if (comfirm != null) {

                comfirm.setText(mEndSite.site_name);
                // measureText gives the pixel width of the current name, and the label is fixed to
                // exactly that width.
                int temWidth = (int) comfirm.getPaint().measureText(comfirm.getText().toString());
                comfirm.setWidth(temWidth);
                comfirm.setGravity(Gravity.CENTER_VERTICAL);


            }
            if (mClassesInfoResult.business_mode == 2) {
                totalPrice(1, 0);
            } else {
                if (mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 0) {
                    calculate(2, 2, true);
                } else if(mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 1){
                    PassengerAdapterDataSetChanged();
                }else {
                    calculate(2, 2, false);
                }
            }
        }
    }

    /**
     * 计算价格
     */
    private void calculate(int type, int op, boolean is_group) {
        // Updates the chosen counter set and the total. The seat cap is the end site's sell_num
        // once chosen, otherwise the class's sell_num. Adding checks adults plus children plus one
        // against it: with a cap of 3, two adults and one child, adding an adult gives 4 and shows
        // a toast instead. Babies are not part of this cap.
        int leftNum = mEndSite != null ? mEndSite.sell_num : Utils.toInt(mClassesInfoResult.sell_num);
        int adultCount = 0;
        int childrenCount = 0;
        int babyCount = 0;
        // The counters themselves are the state; every call re-reads them from the TextViews.
        if (is_group) {
            adultCount = Utils.toInt("" + tv_adult_count_group.getText());
            childrenCount = Utils.toInt("" + tv_children_count_group.getText());
            babyCount = Utils.toInt("" + tv_baby_count_group.getText());
        } else {
            adultCount = Utils.toInt("" + tv_adult_count.getText());
            childrenCount = Utils.toInt("" + tv_children_count.getText());
            babyCount = Utils.toInt("" + tv_baby_count.getText());
        }

        if (type == 1) { //成人
            if (op == 1) {//加
                int amount = adultCount + childrenCount + 1;
                if (amount <= leftNum) {
                    adultCount = adultCount + 1;
                } else {
                    showToast("乘车人数不能超过可售票数：" + leftNum);
                }
            } else {//减
                if (adultCount >= 1) {
                    adultCount = adultCount - 1;
                }
                // Babies may not outnumber adults: with 2 adults and 2 babies, removing an adult
                // sets the baby counter to 1.
                if (babyCount > adultCount) {
                    if (is_group) {
                        tv_baby_count_group.setText(adultCount + "");
                    } else {
                        tv_baby_count.setText(adultCount + "");
                    }

                }
            }
            if (is_group) {
                tv_adult_count_group.setText(adultCount + "");
            } else {
                tv_adult_count.setText(adultCount + "");
            }

        } else if (type == 0) { //儿童
            if (op == 1) {//加
                int amount = adultCount + childrenCount + 1;
                if (amount <= leftNum) {
                    childrenCount = childrenCount + 1;
                } else {
                    showToast("乘车人数不能超过可售票数：" + leftNum);
                }
            } else {//减
                if (childrenCount >= 1) {
                    childrenCount = childrenCount - 1;
                }
            }
            if (is_group) {
                tv_children_count_group.setText(childrenCount + "");
            } else {
                tv_children_count.setText(childrenCount + "");
            }

        } else if (type == 3) { //携童
            // A baby is added only when an end site is set and its baby_sell_num is not reached,
            // and never beyond the adult count: with 1 adult, 1 baby and a limit of 3, the new
            // count 2 exceeds 1, so a toast shows and it goes back to 1. Without an end site the
            // "full" toast shows.
            if (op == 1) {//加
                if (mEndSite != null && babyCount < mEndSite.baby_sell_num) {
                    babyCount = babyCount + 1;
                    if (babyCount > adultCount) {
                        showToast("携童数不能大于成人数");
                        babyCount = babyCount - 1;
                    }
                } else {
                    showToast("本车携童数已满");
                }
            } else {//减
                if (babyCount >= 1) {
                    babyCount = babyCount - 1;
                }
            }
            if (is_group) {
                tv_baby_count_group.setText(babyCount + "");
            } else {
                tv_baby_count.setText(babyCount + "");
            }
        }

        // A lower passenger count releases surplus seats first, so the seat add-ons in the total
        // match the kept seats. Babies are not passed on and do not change the price.
        deleteSeat();
        totalPrice(adultCount, childrenCount);
    }

    /**
     * With no end site the total is ￥0.00 and the button state is left as it was.
     */
    private void totalPrice(int adultCount, int childrenCount) {
        if (mEndSite == null) {
            tv_totalprice.setText("￥0.00");
            return;
        }
        double total_price = 0.0;
        double adult_price = Utils.toDouble(mEndSite.adult_price);
        // Children are priced with the end site's baby_price.
        double children_price = Utils.toDouble(mEndSite.baby_price);
        // Both product_type branches apply the same rule: children pay baby_price when the class
        // sells children tickets, otherwise adult_price. Example: adult_price 50, baby_price 25, 2
        // adults and 1 child give 125.
        if (mClassesInfoResult.product_type != null && mClassesInfoResult.product_type.intValue() == 1) {
            if (mClassesInfoResult.is_sell_children_ticket.intValue() == 1) {
                total_price = adult_price * adultCount + children_price * childrenCount;
            } else {
                total_price = adult_price * adultCount + adult_price * childrenCount;
            }
        } else {
            if (mClassesInfoResult.is_sell_children_ticket.intValue() == 1) {
                total_price = 0.0 + (adult_price * adultCount + children_price * childrenCount);
            } else {
                adult_price =0.0 +adult_price;
                total_price =  adult_price * adultCount + adult_price * childrenCount;
            }
        }

        //加上座位费
        total_price = total_price + getSeatTotalPrice().doubleValue();
        // Seat add-ons are added before this check; with 10 in add-ons the example above shows
        // 135. Zero or negative totals show ￥0.00.
        if(total_price <= 0.0)
        {
            tv_totalprice.setText("￥0.00");
        }else {
            tv_totalprice.setText("￥" + Utils.decimalFormat(total_price));
        }
        // Ordering needs both sites and at least one adult or child; the QR row's background is
        // swapped together with its enabled state.
        if (mStartSite != null && mEndSite != null && (adultCount + childrenCount) > 0) {
            btn_pay.setEnabled(true);
            ll_qr_code.setEnabled(true);
            ll_qr_code.setBackgroundResource(R.drawable.selector_default_disabled_btn3);
        } else {
            btn_pay.setEnabled(false);
            ll_qr_code.setEnabled(false);
            ll_qr_code.setBackgroundResource(R.drawable.shape_disabled_btn2);
        }
    }

    /**
     * Passenger count that bounds the seat selection and must equal the number of selected seats
     * before ordering. In real-name list mode every list entry counts, whatever its type; in
     * counter mode adults plus children from the active counter set.
     */
    private int getSumCount() {
        int adultCount = 0;
        int childrenCount = 0;
        if (mClassesInfoResult.is_auth_autonym.intValue() == 1) {//实名制
            if (auth_autonym_selected_type == 1) {
                adultCount = passenger_list.size();
            } else {
                adultCount = Utils.toInt(tv_adult_count_group.getText().toString());
                childrenCount = Utils.toInt(tv_children_count_group.getText().toString());
            }
        } else {
            adultCount = Utils.toInt(tv_adult_count.getText().toString());
            childrenCount = Utils.toInt(tv_children_count.getText().toString());
        }
        return adultCount + childrenCount;
    }

    /**
     * 获取儿童总数
     *
     * @return
     */
    private int childrenCount() {
        // Reads only the plain children counter, whichever entry mode is active.
        return Utils.toInt(tv_children_count.getText().toString());
    }

    /**
     * Applies the class info to the screen. Visibility follows the flags: payment_code_button 1
     * shows the QR row, price_model 2 hides the base-price row and remaining count, business_mode
     * 2 shows passenger_seats and hides both counter sections, is_choose_seat 1 shows the seat
     * area, is_auth_autonym 1 shows the real-name section.
     */
    private void initData(ClassesInfoResult result) {
        if (mPassengerAdapter != null) {
            mPassengerAdapter.setSell_num(result.baby_sell_num);
            mPassengerAdapter.setIs_sell_children_ticket(result.is_sell_children_ticket);
        }
        mClassesInfoResult = result;
        // Stored before any pricing call below, since totalPrice reads it.
        if (mClassesInfoResult.payment_code_button == 1) {
            ll_qr_code.setVisibility(View.VISIBLE);
        } else {
            ll_qr_code.setVisibility(View.GONE);
        }
        if (mClassesInfoResult.price_model == 2) {
            ll_base_price.setVisibility(View.GONE);
        } else {
            ll_base_price.setVisibility(View.VISIBLE);
        }
        if (mClassesInfoResult.business_mode == 2) {
            tv_bc.setText(mClassesInfoResult.passenger_seats + "");
            ll_bc.setVisibility(View.VISIBLE);
        } else {
            ll_bc.setVisibility(View.GONE);
        }
        if (mClassesInfoResult.is_choose_seat == 1) {
            ll_seat.setVisibility(View.VISIBLE);
        } else {
            ll_seat.setVisibility(View.GONE);
        }
        if (mClassesInfoResult.is_auth_autonym.intValue() == 1) {
            ll_no_auth_autonym.setVisibility(View.GONE);
            ll_auth_autonym.setVisibility(View.VISIBLE);
        } else {
            ll_no_auth_autonym.setVisibility(View.VISIBLE);
            ll_auth_autonym.setVisibility(View.GONE);
            if (mClassesInfoResult.is_sell_children_ticket.intValue() == 1) {
                ll_children.setVisibility(View.VISIBLE);
            } else {
                ll_children.setVisibility(View.GONE);
            }
        }
        tv_start_area_name.setText(result.start_area_name);
        tv_arrive_area_name.setText(result.arrive_area_name);
        tv_send_time.setText(result.send_time);
        iv_classes_type.setImageResource(R.mipmap.icon_stroke_car);
        if (mClassesInfoResult.business_mode == 2) {
            tv_price.setText("￥" + result.price + "/车");
            ll_no_auth_autonym.setVisibility(View.GONE);
            ll_auth_autonym.setVisibility(View.GONE);
            // Runs while the end site is normally still null, so it shows ￥0.00 until an end site
            // arrives.
            totalPrice(1, 0);
        } else {
            tv_price.setText("￥" + result.price + "/人");
        }
        if (mClassesInfoResult.price_model == 2) {
            tv_sell_num.setVisibility(View.GONE);
        } else {
            if (mClassesInfoResult.business_mode == 2) {
                tv_sell_num.setText("余：" + result.sell_num);
            } else {
                tv_sell_num.setText("余位：" + result.sell_num);
            }
            tv_sell_num.setVisibility(View.VISIBLE);
        }

        tv_phone.setText(getUserManager().getInterCityUser().phone);
        // Sites with site_type 1 become boarding sites and 2 alighting sites; null entries and
        // other types are dropped.
        if (result.site_list != null && result.site_list.size() > 0) {
            for (int i = 0; i < result.site_list.size(); i++) {
                SiteResult siteResult = result.site_list.get(i);
                if (siteResult != null) {
                    if (siteResult.site_type != null && siteResult.site_type.intValue() == 1) {
                        getOnBusPoint.add(siteResult);
                    } else if (siteResult.site_type != null && siteResult.site_type.intValue() == 2) {
                        getOffBusPoint.add(siteResult);
                    }

                }
            }
        }
        if (result.is_sell_children_ticket != null && result.is_sell_children_ticket.intValue() == 1) {
            ll_children.setVisibility(View.VISIBLE);
            tv_adult_lable.setText("成人");
        } else {
            tv_adult_lable.setText("人数");
        }
        // initSite must inflate the site rows before initDefaultSiteInfo writes the default names
        // into them, and createSeatLayout resets the seat selection before any pricing runs.
        initSite();

        createSeatLayout(mClassesInfoResult);
        initDefaultSiteInfo();
    }

    @BindView(R.id.tv_adult_lable)
    TextView tv_adult_lable;

    /**
     * Builds the start and end site rows inside ll_startSites and ll_endSites; the pickers opened
     * from them report back through request codes 1040 and 1050.
     */
    private void initSite() {
        int startSiteSize = 0;
        if (mClassesInfoResult.start_area_type == null || mClassesInfoResult.start_area_type.intValue() != 2) {
            startSiteSize = getOnBusPoint.size();
        }
        int endSiteSize = 0;
        if (mClassesInfoResult.end_area_type == null || mClassesInfoResult.end_area_type.intValue() != 2) {
            endSiteSize = getOffBusPoint.size();
        }
        siteView.initSites(1, 1, itemHeight);

        // The site view is 50dp wide and two rows plus the gap tall, 40dp × 2 + 20dp = 100dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, 50), itemHeight * 2 + spacHeight);
        siteView.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams ll_endSitesParams = (LinearLayout.LayoutParams) ll_endSites.getLayoutParams();
        // The top margin puts the end row one gap below the start row, lining up with the site
        // view.
        ll_endSitesParams.setMargins(0, spacHeight, 0, 0);

        ll_endSites.setLayoutParams(ll_endSitesParams);
        LayoutInflater inflater = LayoutInflater.from(ValetOrderActivity.this);

        LinearLayout ll_startSite = (LinearLayout) inflater.inflate(R.layout.include_layout_site, null);
        ImageView iv_seleted_start = ll_startSite.findViewById(R.id.iv_seleted);
        iv_seleted_start.setImageResource(R.mipmap.icon_rightarrow);
        TextView tv_pointname = ll_startSite.findViewById(R.id.tv_pointname);
        tv_pointname.setHint("请选择上车地点");
        // Opening the boarding picker needs the location permission; on success the map picker
        // starts in mode 1 with the current start site, and a denial does nothing.
        ll_startSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionCheck.PermissionCheckCallback(LOCATION_REQUEST, ValetOrderActivity.this,
                        "\"天府行\"请求获取\"位置\"权限，是否同意？用于选择站点信息。",
                        new PermissionCheck.CheckCallback() {
                            @Override
                            public void checkSuccessTodo() {

                                startActivityForResultWithAnim(PointFenceMapSelectCarSiteTencentActivity.jump2Me(getActivity(), mClassesInfoResult, 1, mStartSite), REQUEST_SELECT_SITE_GETON);

                            }

                            @Override
                            public void checkErrorTodo() {

                            }
                        });

            }
        });
        ll_startSites.addView(ll_startSite);

        LinearLayout ll_endSite = (LinearLayout) inflater.inflate(R.layout.include_layout_site, null);
        LinearLayout site_item = ll_endSite.findViewById(R.id.site_item);
        site_item.setBackgroundResource(R.drawable.border_rectangle_x);
        ImageView iv_seleted_end = ll_endSite.findViewById(R.id.iv_seleted);
        iv_seleted_end.setImageResource(R.mipmap.icon_rightarrow);
        TextView tv_pointname_end = ll_endSite.findViewById(R.id.tv_pointname);
        tv_pointname_end.setHint("请选择下车地点");
        // The end row needs a start site, then fetches the arrive sites for it; the picker opens
        // only after that request succeeds, through message 101.
        ll_endSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStartSite == null) {
                    showToast("请选择上车地点");
                    return;
                }
                driverGetArriveSiteInfo();

            }
        });
        ll_endSites.addView(ll_endSite);
        ll_page.setVisibility(View.VISIBLE);
    }



    /**
     * Refreshes the list mode: rows are redrawn, the add row hides once the list reaches the end
     * site's sell_num (2 passengers with sell_num 2 hide it), and the total is recomputed from
     * type-1 adults and type-0 children. Does nothing before the class info has loaded.
     */
    private void PassengerAdapterDataSetChanged() {
        if (mClassesInfoResult == null) {
            return;
        }
        if (mPassengerAdapter != null) {
            mPassengerAdapter.notifyDataSetChanged();
        }
        if (mEndSite != null && passenger_list.size() >= mEndSite.sell_num) {
            ll_add_passengers.setVisibility(View.GONE);
        } else {
            ll_add_passengers.setVisibility(View.VISIBLE);
        }
        int adult_num = 0;
        int children_num = 0;
        for (PassengerResult passengerResult : passenger_list) {
            if (passengerResult.passenger_type == 1) {
                adult_num = adult_num + 1;
            }else if(passengerResult.passenger_type == 0){
                children_num =children_num + 1;
            }
        }

        totalPrice(adult_num, children_num);
    }

    /**
     * Picks the default start site and starts the request for the default end site. A site_list
     * entry with is_default_choose 1 and site_type 1 wins, the last such one if several; for
     * site_model 2 its name and coordinates are overwritten in place from default_address and
     * default_lonlat.
     */
    private void initDefaultSiteInfo() {
        if (mClassesInfoResult != null && mClassesInfoResult.site_list != null && mClassesInfoResult.site_list.size() > 0) {
            SiteResult getOnSiteInfo = null;
            for (SiteResult siteResult : mClassesInfoResult.site_list) {
                if (siteResult.is_default_choose == 1 && siteResult.site_type.intValue() == 1) {
                    if (siteResult.site_model == 2) {
                        if (siteResult.default_lonlat != null) {
                            // default_lonlat must split into exactly two parts, longitude then
                            // latitude: "1.5,2.5" is used, "1.5" or "1.5,2.5,3" is skipped.
                            String[] lon_lat = siteResult.default_lonlat.split(",");
                            if (lon_lat != null && lon_lat.length == 2) {
                                siteResult.site_name = siteResult.default_address;
                                siteResult.site_longitude = lon_lat[0];
                                siteResult.site_latitude = lon_lat[1];
                                getOnSiteInfo = siteResult;
                            }
                        }
                    } else {
                        getOnSiteInfo = siteResult;
                    }

                } else if (siteResult.is_default_choose == 1 && siteResult.site_type.intValue() == 2) {
                }
            }
            // Without a usable default, the first boarding site is used with the same site_model 2
            // handling; if its coordinates do not parse, no start site is set.
            if (getOnSiteInfo == null && !getOnBusPoint.isEmpty()) {
                if (getOnBusPoint.get(0).site_model == 2) {
                    if (getOnBusPoint.get(0).default_lonlat != null) {
                        String[] lon_lat = getOnBusPoint.get(0).default_lonlat.split(",");
                        if (lon_lat != null && lon_lat.length == 2) {
                            mStartSite = getOnBusPoint.get(0);
                            mStartSite.site_name = getOnBusPoint.get(0).default_address;
                            mStartSite.site_longitude = lon_lat[0];
                            mStartSite.site_latitude = lon_lat[1];
                        }
                    }
                } else {
                    mStartSite = getOnBusPoint.get(0);
                }


            } else {
                mStartSite = getOnSiteInfo;
            }
            if (mStartSite != null) {
                getDefaultDriverGetArriveSiteInfo(mStartSite.site_id);

            }
            // mEndSite is set by the asynchronous callback of getDefaultDriverGetArriveSiteInfo,
            // which posts message 102 to show it; initEndSiteAddress here only shows an end site
            // that is already set.
            initStartSiteAddress();
            initEndSiteAddress();
        }
    }

    /**
     * Writes the start site name into the start row and recomputes the total with the same
     * dispatch as recalculatePrice.
     */
    private void initStartSiteAddress() {
        if (mStartSite != null) {
            TextView comfirm = ll_startSites.findViewById(R.id.tv_pointname);
            if (comfirm != null) {

                comfirm.setText(mStartSite.site_name);
            }
            if (mClassesInfoResult.business_mode == 2) {
                totalPrice(1, 0);
            } else {
                if (mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 0) {
                    calculate(2, 2, true);
                } else if(mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 1){
                    PassengerAdapterDataSetChanged();
                }else {
                    calculate(2, 2, false);
                }
            }
        }
    }

    /**
     * Writes the end site name, sizing the label to its text, then recomputes the total.
     */
    private void initEndSiteAddress() {
        if (mEndSite != null) {

            TextView comfirm = ll_endSites.findViewById(R.id.tv_pointname);
            if (comfirm != null) {

                comfirm.setText(mEndSite.site_name);
                int temWidth = (int) comfirm.getPaint().measureText(comfirm.getText().toString());
                comfirm.setWidth(temWidth);
                comfirm.setGravity(Gravity.CENTER_VERTICAL);


            }
            if (mClassesInfoResult.business_mode == 2) {
                totalPrice(1, 0);
            } else {
                if (mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 0) {
                    calculate(2, 2, true);
                } else if(mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 1){
                    PassengerAdapterDataSetChanged();
                }else {
                    calculate(2, 2, false);
                }
            }
        }
    }

    /**
     * Picks the pricing path: business_mode 2 prices one unit; real-name counter mode recomputes
     * from the group counters; real-name list mode from passenger_list; otherwise from the plain
     * counters.
     */
    private void recalculatePrice() {
        if (mClassesInfoResult.business_mode == 2) {
            totalPrice(1, 0);
        } else {
            if (mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 0) {
                calculate(2, 2, true);
            } else if(mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 1){
                PassengerAdapterDataSetChanged();
            }else {
                calculate(2, 2, false);
            }
        }
    }

    /**
     * 查询班次信息
     */
    public void httpGetClassesInfo() {
        // Loads the class info for this class and dt_id; a non-null result goes to initData, which
        // drives the rest of the setup.
        ClassesParam classesParam = new ClassesParam();
        classesParam.classes_id = classes_id;
        classesParam.dt_id = dt_id;
        new InterCityCarServiceTask(this).getClassesInfo(classesParam, new ProgressResponseCallback<BaseResponse<ClassesInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<ClassesInfoResult> result, int id) {
                if (result != null && result.getResult() != null) {
                    initData(result.getResult());
                }
            }
        });
    }

    /**
     * Validates the form and posts the order. Checks run in this order: phone length, passenger
     * presence and seat count (skipped in business_mode 2), then start and end sites; the first
     * failure shows a toast and returns before the buttons are disabled.
     */
    private void httpDriverCreateOrder(boolean is_qrcode) {

        DriverCreateOrderParam param = new DriverCreateOrderParam();
        param.driver_id = getUserManager().getInterCityUser().id;

        param.dt_id = dt_id;
        param.classes_id = classes_id;

        String phone = tv_phone.getText() + "";
        // Only the length is checked, so any 11 characters pass.
        if (phone == null || phone.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        param.passenger_phone = tv_phone.getText() + "";
        // The amount sent is the displayed total with the currency sign removed, so it must have
        // been recomputed after the last change.
        param.total_amount = (tv_totalprice.getText() + "").replace("￥", "");
        if (mClassesInfoResult.business_mode != 2) {
            if (mClassesInfoResult.is_auth_autonym.intValue() == 1) {//实名制
                if(auth_autonym_selected_type == 1){
                    if (passenger_list == null || passenger_list.size() == 0) {
                        showToast("请添加乘车人");
                        return;
                    }
                }else {
                    if (Utils.toInt(tv_adult_count_group.getText() + "") == 0 && Utils.toInt(tv_children_count_group.getText() + "") == 0) {
                        showToast("请选择乘车人数量");
                        return;
                    }
                }
            } else {
                if (Utils.toInt(tv_adult_count.getText() + "") == 0 && Utils.toInt(tv_children_count.getText() + "") == 0) {
                    showToast("请选择乘车人数量");
                    return;
                }
            }
            // With seat choice on, the number of selected seats must equal getSumCount: 3
            // passengers and 2 seats stop the order.
            if (getSumCount() != selectedList.size() && mClassesInfoResult.is_choose_seat == 1) {//选择座位
                showToast("还有乘客未选择座位!");
                return;
            }
        }
        if (mClassesInfoResult.is_auth_autonym.intValue() == 1) {//实名制

            // List mode sends the passenger list itself, after copying each dict_key into id_type;
            // adults and children are counted by passenger_type and babies by is_carry_baby.
            if(auth_autonym_selected_type == 1){
                param.passenger_list = passenger_list;
                int adult_num = 0;
                int children_num = 0;
                int baby_num = 0;
                for (PassengerResult passengerResult : passenger_list) {
                    passengerResult.id_type = passengerResult.dict_key;
                    if (passengerResult.passenger_type == 1) {
                        adult_num = adult_num + 1;
                    }else if(passengerResult.passenger_type == 0){
                        children_num =children_num + 1;
                    }
                    if(passengerResult.is_carry_baby == 1){
                        baby_num = baby_num + 1;
                    }
                }
                param.adult_num = adult_num;
                // In every mode the unit prices sent are the class-level price and children_price.
                param.adult_price = mClassesInfoResult.price;
                param.children_num = children_num;
                param.children_price =  mClassesInfoResult.children_price;
                param.baby_num = baby_num;
            }else {
                param.adult_num = Utils.toInt(tv_adult_count_group.getText() + "");
                param.adult_price = mClassesInfoResult.price;
                param.children_num = Utils.toInt(tv_children_count_group.getText() + "");
                param.children_price =  mClassesInfoResult.children_price;
                param.baby_num = Utils.toInt(tv_baby_count_group.getText() + "");
            }


        } else {
            param.adult_num = Utils.toInt(tv_adult_count.getText() + "");
            param.adult_price = mClassesInfoResult.price;
            param.children_num = Utils.toInt(tv_children_count.getText() + "");
            param.children_price =  mClassesInfoResult.children_price;
            param.baby_num = Utils.toInt(tv_baby_count.getText() + "");
        }
        if (mStartSite != null) {
            param.get_on_site_id = mStartSite.site_id;
            param.get_on_address = mStartSite.site_name;
            param.get_on_longitude = mStartSite.site_longitude;
            param.get_on_latitude = mStartSite.site_latitude;
        } else {
            showToast("请选择上车地点");
            return;
        }
        if (mEndSite != null) {
            param.get_down_site_id = mEndSite.site_id;
            param.get_down_address = mEndSite.site_name;
            param.get_down_longitude = mEndSite.site_longitude;
            param.get_down_latitude = mEndSite.site_latitude;
        } else {
            showToast("请选择下车地点");
            return;
        }

        // Seat numbers are joined in selection order with commas, e.g. seats "3" then "5" give
        // "3,5"; no seats give an empty string.
        String seatNo = "";
        for (SeatInfoMatrixResult result : selectedList) {
            if (seatNo == "") {
                seatNo = result.no;
            } else {
                seatNo = seatNo + "," + result.no;
            }
        }
        param.seat_no = seatNo;
        // The driver's last location is sent as the call location when there is one; the order is
        // still sent without it.
        Location location = getLastLocation();
        if (location != null) {
            param.call_address = location.getAddress();
            param.call_longitude = location.getLongitude() + "";
            param.call_latitude = location.getLatitude() + "";
        }
        // In business_mode 2 exactly one adult is sent whatever the counters show.
        if (mClassesInfoResult.business_mode == 2) {
            param.adult_num =1;
        }
        // Disabled while the request runs to block repeat orders; message 100 from onFinish
        // re-enables them.
        btn_pay.setEnabled(false);
        ll_qr_code.setEnabled(false);
        ll_qr_code.setBackgroundResource(R.drawable.shape_disabled_btn2);
        new InterCityCarServiceTask(this).driverCreateOrder(param, new ProgressResponseCallback<BaseResponse<DriverCreateOrderResult>>() {

            @Override
            public void onSuccess(BaseResponse<DriverCreateOrderResult> result, int id) {
                if (result == null || result.getResult() == null) {
                    return;
                } else {
                    DriverCreateOrderResult driverCreateOrderResult = result.getResult();
                    // The QR flow opens the payment-code screen with the order id. Otherwise
                    // need_pay 1 opens the pay screen with the order id and this screen's
                    // "classes_sort" extra, and any other value closes this screen.
                    if (is_qrcode) {
                        Intent intent = new Intent(ValetOrderActivity.this, IntercityPaymentQrCodeActivity.class);
                        intent.putExtra("extra_order_id", driverCreateOrderResult.order_id);
                        startActivityWithAnim(intent, true);
                    } else {
                        if (driverCreateOrderResult.need_pay == 1) {
                            showToast("下单成功!");
                            Intent intent = new Intent(ValetOrderActivity.this, ValetOrderPayActivity.class);
                            intent.putExtra("order_id_key", result.getResult().order_id);
                            intent.putExtra("order_send_time", getIntent().getStringExtra("classes_sort"));
                            startActivityWithAnim(intent, true);
                        } else {
                            finishActivity();
                        }
                    }
                }


            }

            @Override
            public void onFinish(int id) {
                // Posted through the handler so the progress dialog is dismissed and the buttons
                // re-enabled after every request, successful or not.
                mHandler.sendEmptyMessage(100);
            }
            @Override
            public void onError(ResponseException e, int id) {
                // Shows the server's message after the default error handling.
                super.onError(e, id);
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * Request codes for the boarding and alighting map pickers, checked in onActivityResult.
     */
    private static final int REQUEST_SELECT_SITE_GETON = 1040;//上车地点
    private static final int REQUEST_SELECT_SITE_GETOFF = 1050;//下车地点

    /**
     * Network callbacks reach the UI through these messages: 100 ends an order request, 101 opens
     * the alighting picker after the arrive sites arrive, 102 shows a default end site.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                dismissProgressDialog();
                btn_pay.setEnabled(true);
                ll_qr_code.setEnabled(true);
                ll_qr_code.setBackgroundResource(R.drawable.selector_default_disabled_btn3);
                break;
            case 101:
                PermissionCheck.PermissionCheckCallback(LOCATION_REQUEST, ValetOrderActivity.this,
                        "\"天府行\"请求获取\"位置\"权限，是否同意？用于选择站点信息。",
                        new PermissionCheck.CheckCallback() {
                            @Override
                            public void checkSuccessTodo() {

                                // The picker opens in mode 2 with the current end site and the
                                // arrive_site_list just stored on the class info.
                                startActivityForResultWithAnim(PointFenceMapSelectCarSiteTencentActivity.jump2Me(getActivity(), mClassesInfoResult, 2, mEndSite, true), REQUEST_SELECT_SITE_GETOFF);

                            }

                            @Override
                            public void checkErrorTodo() {

                            }
                        });


                break;
            case 102:
                // Shows the default end site the same way as a picked one: remaining seats, a
                // label sized to the name, then a price recompute.
                if (mEndSite == null) {
                    break;
                }
                tv_sell_num.setText("余位：" + mEndSite.sell_num);
                tv_sell_num.setVisibility(View.VISIBLE);
                TextView comfirm = ll_endSites.findViewById(R.id.tv_pointname);
                if (comfirm != null) {

                    comfirm.setText(mEndSite.site_name);
                    int temWidth = (int) comfirm.getPaint().measureText(comfirm.getText().toString());
                    comfirm.setWidth(temWidth);
                    comfirm.setGravity(Gravity.CENTER_VERTICAL);

                }
                if (mClassesInfoResult.business_mode == 2) {
                    totalPrice(1, 0);
                } else {
                    if (mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 0) {
                        calculate(2, 2, true);
                    } else if(mClassesInfoResult.is_auth_autonym.intValue() == 1 && auth_autonym_selected_type == 1){
                        PassengerAdapterDataSetChanged();
                    }else {
                        calculate(2, 2, false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取座位总价格
     */
    private BigDecimal getSeatTotalPrice() {
        // Sums add_price over the selected seats with BigDecimal; seats with an empty value or one
        // that does not parse add nothing. Example: "5" and " 3.5 " give 8.5 after trimming.
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (SeatInfoMatrixResult item : selectedList) {
            BigDecimal price = BigDecimal.ZERO;
            if (item != null && !TextUtils.isEmpty(item.add_price)) {
                try {
                    price = new BigDecimal(item.add_price.trim());
                    totalPrice = totalPrice.add(price);
                } catch (NumberFormatException e) {
                }
            }
        }
        return totalPrice;
    }

    /**
     * Toggles one seat found by its "x,y" tag. A selected seat is released; a new one is taken
     * only while fewer seats than getSumCount are selected, so with 2 passengers and 2 seats a
     * third tap shows a toast. Seats start disabled and only those setSeatImg enables respond to
     * taps.
     */
    private void chooseSeat(final ClassesInfoResult data, final ImageView imageView, TextView num_tv, TextView price_tv) {
        SeatInfoMatrixResult seatInfoMatrixResult = getSeatInfoByXy(imageView.getTag().toString(), data);
        boolean result = isExist(seatInfoMatrixResult);
        if (result) {//已选
            selectedList.remove(seatInfoMatrixResult);
            if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                imageView.setImageResource(R.mipmap.icon_car_seat_wxz_s);
            } else {
                imageView.setImageResource(R.mipmap.icon_car_seat_wxz);
            }

            num_tv.setBackgroundResource(R.drawable.oval_fill_c5c8cb);
            price_tv.setTextColor(Color.parseColor("#595959"));
        } else {
            if (selectedList.size() >= getSumCount()) {
                showToast("所选座位数不能大于乘车人数量");
                return;
            }
            // Seat type 1 only triggers a warning when children or babies are counted; the seat is
            // still selected.
            if (childrenCount() > 0 && seatInfoMatrixResult.type == 1) {
                showToast("儿童不能坐副驾!");
            }
            if (Utils.toInt(tv_baby_count.getText().toString()) > 0 && seatInfoMatrixResult.type == 1) {
                showToast("携童不能坐副驾!");
            }
            selectedList.add(seatInfoMatrixResult);
            if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                imageView.setImageResource(R.mipmap.icon_car_seat_yxz_s);
            } else {
                imageView.setImageResource(R.mipmap.icon_car_seat_yxz);
            }
            num_tv.setBackgroundResource(R.drawable.oval_fill_383866);
            price_tv.setTextColor(Color.parseColor("#ED008C"));
        }
        // The tip text and the total both depend on the selection, since each seat's add_price is
        // part of the total.
        setSeatTips();
        recalculatePrice();
    }

    /**
     * 乘客数量变化
     */
    private void deleteSeat() {
        // Keeps the first getSumCount seats in selection order and resets the look of the rest.
        // Example: 3 seats selected and 1 passenger keep the first seat and reset the second and
        // third.
        int sumCount = getSumCount();
        if (sumCount < selectedList.size()) {
            List<SeatInfoMatrixResult> tempList = new ArrayList<>();
            for (int i = 1; i <= selectedList.size(); i++) {
                if (i > sumCount) {
                    SeatInfoMatrixResult seatInfoMatrixResult = selectedList.get(i - 1);
                    if (seatInfoMatrixResult != null) {
                        ImageView imageView = null;
                        TextView num_tv = null;
                        TextView price_tv = null;
                        // The reset views are looked up in the layout that createSeatLayout chose,
                        // using the same size test and tag scheme.
                        boolean isLengthways = mClassesInfoResult.seat_info.rage.x > 3 && mClassesInfoResult.seat_info.rage.y > 4;
                        if (isLengthways) {
                            imageView = ll_lengthways_layout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y);
                            num_tv = ll_lengthways_layout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y + "_num");
                            price_tv = ll_lengthways_layout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y + "_price");
                        } else {
                            imageView = ll_transverse_layout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y);
                            num_tv = ll_transverse_layout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y + "_num");
                            price_tv = ll_transverse_layout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y + "_price");
                        }
                        if (imageView != null) {
                            imageView.setImageResource(isLengthways ? R.mipmap.icon_car_seat_wxz_s : R.mipmap.icon_car_seat_wxz);
                        }
                        if (num_tv != null) {
                            num_tv.setBackgroundResource(R.drawable.oval_fill_c5c8cb);
                        }
                        if (price_tv != null) {
                            price_tv.setTextColor(Color.parseColor("#595959"));
                        }
                    }

                } else {
                    tempList.add(selectedList.get(i - 1));
                }
            }
            selectedList.clear();
            selectedList.addAll(tempList);
        }
        setSeatTips();
    }

    /**
     * Finds the matrix entry whose "x,y" matches a seat tag; null when none does.
     */
    private SeatInfoMatrixResult getSeatInfoByXy(String xy, ClassesInfoResult data) {
        SeatInfoMatrixResult result = null;
        for (SeatInfoMatrixResult item : data.seat_info.matrix) {
            if (xy.equals("" + item.x + "," + item.y)) {
                result = item;
                break;
            }
        }
        return result;
    }

    /**
     * Selection is compared by coordinates, so two entries for the same cell count as the same
     * seat.
     */
    private boolean isExist(SeatInfoMatrixResult seatInfoMatrixResult) {
        boolean result = false;
        if (selectedList == null || selectedList.size() == 0) {
            return result;
        }
        for (SeatInfoMatrixResult item : selectedList) {
            if (("" + item.x + "," + item.y).equals("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Builds a list such as "3号,5号" and renders it through Html.fromHtml so the numbers appear in
     * the font colour.
     */
    private void setSeatTips() {
        if (selectedList != null && selectedList.size() > 0) {
            String no = "";
            for (SeatInfoMatrixResult seatInfoResult : selectedList) {
                if (no == "") {
                    no = seatInfoResult.no + "号";
                } else {
                    no = no + "," + seatInfoResult.no + "号";
                }
            }
            String tips = "您已选择<font color='#FF56B3'>" + no + "</font>座位,请上车时对号入座!";
            tv_seat_tips.setText(Html.fromHtml(tips));
            tv_seat_tips.setVisibility(View.VISIBLE);
        } else {
            tv_seat_tips.setVisibility(View.GONE);
        }

    }

    /**
     * 创建座位图
     */
    private void createSeatLayout(ClassesInfoResult data) {
        // Any earlier seat selection is cleared before the map is built; classes without seat_info
        // get no map.
        selectedList.clear();
        if (data.seat_info != null) {

            // Lengthways map: one vertical column per x, with y cells from top to bottom tagged
            // "(x+1),(y+1)". Columns are one fifth of 60% of the screen width: a 1080px screen
            // gives 648px and 129px per column.
            if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                ll_transverse_layout.setVisibility(View.GONE);
                ll_lengthways_layout.setVisibility(View.VISIBLE);
                int baseWidth = (int) (DeviceInfo.getScreenWidth(this) * 0.6);
                int seatWidth = baseWidth / 4;
                if (data.seat_info.rage.y > 4) {
                    seatWidth = baseWidth / 5;
                }

                LinearLayout.LayoutParams carlineLayout = new LinearLayout.LayoutParams(seatWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 37), DisplayUtil.dip2px(this, 37), Gravity.CENTER);

                FrameLayout.LayoutParams layoutParam_Car = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, 37), DisplayUtil.dip2px(this, 37));
                FrameLayout.LayoutParams layoutParam_num = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, 15), DisplayUtil.dip2px(this, 15));
                // setMargins takes pixels, so these are 20px above and below each cell.
                layoutParam_Car.setMargins(0, 20, 0, 20);

                for (int index_x = 0; index_x < data.seat_info.rage.x; index_x++) {
                    LinearLayout carlineLayoutTemp = new LinearLayout(this);
                    carlineLayoutTemp.setLayoutParams(carlineLayout);
                    carlineLayoutTemp.setOrientation(LinearLayout.VERTICAL);
                    carlineLayoutTemp.setGravity(Gravity.CENTER);
                    for (int index_y = 0; index_y < data.seat_info.rage.y; index_y++) {

                        // Each cell stacks the seat image, number badge and price label; the
                        // "_num" and "_price" tag suffixes let setSeatImg and deleteSeat find them
                        // again.
                        FrameLayout frameLayout = new FrameLayout(this);
                        frameLayout.setLayoutParams(layoutParam_Car);

                        final TextView tv_num = new TextView(this);
                        tv_num.setLayoutParams(layoutParam_num);
                        tv_num.setBackgroundResource(R.drawable.oval_fill_c5c8cb);
                        tv_num.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv_num.setGravity(Gravity.CENTER);
                        tv_num.setTag("" + (index_x + 1) + "," + (index_y + 1) + "_num");

                        TextView tv_price = new TextView(this);
                        tv_price.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        tv_price.setTextColor(Color.parseColor("#595959"));
                        tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv_price.setGravity(Gravity.CENTER);
                        tv_price.setTag("" + (index_x + 1) + "," + (index_y + 1) + "_price");

                        final ImageView imageView = new ImageView(this);
                        imageView.setLayoutParams(layoutParam);
                        // Seats start disabled; setSeatImg enables the ones that are for sale.
                        imageView.setEnabled(false);
                        imageView.setTag("" + (index_x + 1) + "," + (index_y + 1));

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                chooseSeat(data, imageView, tv_num, tv_price);
                            }
                        });
                        frameLayout.addView(imageView);
                        frameLayout.addView(tv_num);
                        frameLayout.addView(tv_price);
                        carlineLayoutTemp.addView(frameLayout);
                    }
                    ll_lengthways_layout.addView(carlineLayoutTemp);
                }
                setSeatImg(data, ll_lengthways_layout);
            } else {

                // Transverse map: one vertical column per y, with x counting down so the highest x
                // is on top. Width is a third of 60% of the screen when x ≤ 2, else a fifth; with
                // 3 or fewer columns 60px more and 150dp tall, otherwise 230dp tall. Example:
                // 1080px, x 2, y 3 give 216 + 60 = 276px.
                int baseWidth = (int) (DeviceInfo.getScreenWidth(this) * 0.6);
                int seatWidth = baseWidth / 3;
                if (data.seat_info.rage.x <= 2) {
                    seatWidth = baseWidth / 3;
                } else {
                    seatWidth = baseWidth / 5;
                }

                LinearLayout.LayoutParams carlineLayout = new LinearLayout.LayoutParams(seatWidth, DisplayUtil.dip2px(this, 150));
                if (data.seat_info.rage.y <= 3) {//座位列数 3或3列以下
                    seatWidth = seatWidth + 60;
                    carlineLayout = new LinearLayout.LayoutParams(seatWidth, DisplayUtil.dip2px(this, 150));
                } else {
                    carlineLayout = new LinearLayout.LayoutParams(seatWidth, DisplayUtil.dip2px(this, 230));
                }
                ll_transverse_layout.setVisibility(View.VISIBLE);
                ll_lengthways_layout.setVisibility(View.GONE);

                FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, 40), DisplayUtil.dip2px(this, 40));
                layoutParam.setMargins(0, DisplayUtil.dip2px(this, 5), 0, 0);
                FrameLayout.LayoutParams layoutParam_num = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, 15), DisplayUtil.dip2px(this, 15));
                for (int index_y = 0; index_y < data.seat_info.rage.y; index_y++) {
                    LinearLayout carlineLayoutTemp = new LinearLayout(this);
                    carlineLayoutTemp.setLayoutParams(carlineLayout);
                    carlineLayoutTemp.setOrientation(LinearLayout.VERTICAL);
                    carlineLayoutTemp.setGravity(Gravity.CENTER);
                    for (int index_x = data.seat_info.rage.x; index_x > 0; index_x--) {

                        FrameLayout frameLayout = new FrameLayout(this);
                        frameLayout.setLayoutParams(layoutParam);

                        final TextView tv_num = new TextView(this);
                        tv_num.setLayoutParams(layoutParam_num);
                        tv_num.setBackgroundResource(R.drawable.oval_fill_c5c8cb);
                        tv_num.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv_num.setGravity(Gravity.CENTER);
                        // Tags use x as is (rage.x down to 1) and y + 1, matching the 1-based
                        // matrix coordinates like the lengthways grid.
                        tv_num.setTag("" + index_x + "," + (index_y + 1) + "_num");

                        TextView tv_price = new TextView(this);
                        tv_price.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        tv_price.setTextColor(Color.parseColor("#595959"));
                        tv_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv_price.setGravity(Gravity.CENTER);
                        tv_price.setTag("" + index_x + "," + (index_y + 1) + "_price");

                        final ImageView imageView = new ImageView(this);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                chooseSeat(data, imageView, tv_num, tv_price);
                            }
                        });
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                        imageView.setEnabled(false);
                        imageView.setTag("" + index_x + "," + (index_y + 1));
                        frameLayout.addView(imageView);
                        frameLayout.addView(tv_num);
                        frameLayout.addView(tv_price);
                        carlineLayoutTemp.addView(frameLayout);
                    }
                    ll_seat_layout.addView(carlineLayoutTemp);
                }
                setSeatImg(data, ll_seat_layout);
            }
        }

    }

    /**
     * Applies each matrix entry to its cell; every entry's coordinates must lie inside the grid,
     * since the badge and price views are used directly.
     */
    private void setSeatImg(ClassesInfoResult data, LinearLayout parentLayout) {
        if (data == null || data.seat_info == null || data.seat_info.matrix == null) {
            return;
        }
        for (SeatInfoMatrixResult seatInfoMatrixResult : data.seat_info.matrix) {
            ImageView imageView = parentLayout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y);
            TextView num_tv = parentLayout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y + "_num");
            TextView price_tv = parentLayout.findViewWithTag("" + seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y + "_price");
            // Type 0 cells hide badge and price and get their own icon, rotated -90 for the
            // lengthways map and -180 otherwise.
            if (seatInfoMatrixResult.type == 0) {
                num_tv.setVisibility(View.GONE);
                price_tv.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(seatInfoMatrixResult.no)) {
                    num_tv.setText("" + seatInfoMatrixResult.no);
                    num_tv.setVisibility(View.VISIBLE);
                } else {
                    num_tv.setVisibility(View.GONE);
                }
                // A positive add_price shows as "+5￥"; zero or empty hides the label.
                if (Utils.toDouble(seatInfoMatrixResult.add_price) > 0) {
                    price_tv.setText("+" + seatInfoMatrixResult.add_price + "￥");
                    price_tv.setVisibility(View.VISIBLE);
                } else {
                    price_tv.setVisibility(View.GONE);
                }
            }
            if (imageView != null) {
                if (seatInfoMatrixResult.type == 0) {
                    imageView.setImageResource(R.mipmap.icon_car_eat_jsw);
                    if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                        imageView.setRotation(-90);
                    } else {
                        imageView.setRotation(-180);
                    }
                } else {
                    // sell_status 1 seats are enabled and selectable; sell_status 2 seats get
                    // another icon and stay disabled.
                    if (seatInfoMatrixResult.sell_status == 1) {//可售
                        if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                            imageView.setImageResource(R.mipmap.icon_car_seat_wxz_s);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_car_seat_wxz);
                        }

                        imageView.setEnabled(true);
                    } else if (seatInfoMatrixResult.sell_status == 2) {
                        if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                            imageView.setImageResource(R.mipmap.icon_car_seat_fj_s);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_car_seat_fj);
                        }
                    }
                }

            }
        }

    }

    /**
     * Needs a start site, which the end row's click checks. Stores the returned sites as the
     * class's arrive_site_list and posts message 101 to open the alighting picker.
     */
    public void driverGetArriveSiteInfo() {
        new InterCityCarServiceTask(this).driverGetArriveSiteInfo(classes_id, mStartSite.site_id, dt_id, new ProgressResponseCallback<BaseResponse<ClassesInfoResult>>() {

            @Override
            public void onSuccess(BaseResponse<ClassesInfoResult> result, int id) {
                if (result == null || result.getResult() == null) {
                    return;
                } else {
                    if (mClassesInfoResult != null && result.getResult() != null) {
                        mClassesInfoResult.arrive_site_list = result.getResult().site_list;
                    }
                    mHandler.sendEmptyMessage(101);

                }


            }
        });
    }

    /**
     * Takes the first returned site with is_default_choose 1 as the end site and posts 102 to show
     * it. For site_model 2 a new SiteResult is built with coordinates from default_lonlat and the
     * price and count fields copied over; if those coordinates do not split into two parts,
     * mEndSite is unchanged but 102 is still posted.
     */
    public void getDefaultDriverGetArriveSiteInfo(String start_site_id) {
        new InterCityCarServiceTask(this).driverGetArriveSiteInfo(classes_id, start_site_id, dt_id, new ProgressResponseCallback<BaseResponse<ClassesInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<ClassesInfoResult> result, int id) {
                if (result == null || result.getResult() == null) {
                    return;
                } else {
                    if (result.getResult() != null && result.getResult().site_list != null) {
                        for (SiteResult siteResult : result.getResult().site_list) {
                            if (siteResult.is_default_choose == 1) {
                                if (siteResult.site_model == 2) {
                                    if (siteResult.default_lonlat != null) {
                                        String[] lon_lat = siteResult.default_lonlat.split(",");
                                        if (lon_lat != null && lon_lat.length == 2) {
                                            mEndSite = new SiteResult();
                                            mEndSite.site_name = siteResult.default_address;
                                            mEndSite.site_longitude = lon_lat[0];
                                            mEndSite.site_latitude = lon_lat[1];
                                            mEndSite.sell_num = siteResult.sell_num;
                                            mEndSite.site_id = siteResult.site_id;
                                            mEndSite.adult_price = siteResult.adult_price;
                                            mEndSite.baby_price = siteResult.baby_price;
                                            mEndSite.baby_sell_num = siteResult.baby_sell_num;
                                        }
                                    }
                                } else {
                                    mEndSite = siteResult;
                                }
                                mHandler.sendEmptyMessage(102);
                                break;
                            }
                        }

                    }
                }

            }
        });
    }

}
