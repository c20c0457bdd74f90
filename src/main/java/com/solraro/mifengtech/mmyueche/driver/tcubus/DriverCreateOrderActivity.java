/*
 * Screen where a driver places a bus order for a passenger. initLoad requests the class info, and
 * initData then builds the boarding and drop-off pickers and the seat grid and picks a default
 * start site. The passenger count comes from one of three places: the per-passenger list, the
 * group counters or the plain counters. calculate and totalPrice turn that count into the
 * displayed price, and httpDriverCreateOrder validates everything and submits it. The methods
 * share mClassesInfoResult, mStartSite, mEndSite, passenger_list, selectedList and
 * auth_autonym_selected_type, and most of them dereference mClassesInfoResult, so they need
 * initData to have run first. Network callbacks hand work back through mHandler messages 100, 101
 * and 102.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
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
import com.solraro.mifengtech.mmyueche.driver.application.MmApplication;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.common.utils.PermissionCheck;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.manager.LocationManager;
import com.solraro.mifengtech.mmyueche.driver.map.model.Location;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverCreateOrderParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.PassengerResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ClassesInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverCreateOrderResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoMatrixResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.adapter.PassengerAdapter;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.AddPassengersActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.intercitycar.PointFenceMapSelectCarSiteTencentTcubusActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.widget.SitesView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
        代客下单
*/
public class DriverCreateOrderActivity extends DefaultActivity {
    /**
     * Header views filled once by initData from the class info; tv_sell_num is later overwritten
     * with the chosen drop-off site's remaining count.
     */
    @BindView(R.id.tv_line_type)
    TextView tv_line_type;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_sell_num)
    TextView tv_sell_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_start_area_name)
    TextView tv_start_area_name;
    @BindView(R.id.tv_arrive_area_name)
    TextView tv_arrive_area_name;
    @BindView(R.id.iv_classes_type)
    ImageView iv_classes_type;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.tv_bc)
    TextView tv_bc;
    @BindView(R.id.ll_bc)
    LinearLayout ll_bc;

    /**
     * Site picker area; initSite sizes siteView and adds one inflated row to each of ll_startSites
     * and ll_endSites, whose tv_pointname labels later show the chosen site names.
     */
    @BindView(R.id.siteView)
    SitesView siteView;
    @BindView(R.id.ll_startSites)
    LinearLayout ll_startSites;
    @BindView(R.id.ll_endSites)
    LinearLayout ll_endSites;
    /**
     * Editable contact phone, prefilled by initData and required to be exactly 11 characters at
     * submit time.
     */
    @BindView(R.id.tv_phone)
    EditText tv_phone;

    /**
     * Plain counters used when the class does not require named passengers; their text is the only
     * store of these counts, which calculate parses back with Utils.toInt.
     */
    @BindView(R.id.tv_adult_count)
    TextView tv_adult_count;
    @BindView(R.id.tv_children_count)
    TextView tv_children_count;
    @BindView(R.id.tv_baby_count)
    TextView tv_baby_count;

    /**
     * Group counters used when named passengers are required but group mode
     * (auth_autonym_selected_type 0) is chosen; like the plain counters, the displayed text is the
     * state.
     */
    @BindView(R.id.tv_adult_count_group)
    TextView tv_adult_count_group;
    @BindView(R.id.tv_children_count_group)
    TextView tv_children_count_group;
    @BindView(R.id.tv_baby_count_group)
    TextView tv_baby_count_group;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.tv_seat_tips)
    TextView tv_seat_tips;
    @BindView(R.id.tv_child_tip)
    TextView tv_child_tip;
    @BindView(R.id.line_child)
    View line_child;
    @BindView(R.id.tv_child_tips)
    TextView tv_child_tips;

    /**
     * Seat map containers; createSeatLayout fills the lengthways grid or the transverse grid (rows
     * go into ll_seat_layout), and ll_seat is shown only when is_choose_seat is 1.
     */
    @BindView(R.id.ll_seat)
    LinearLayout ll_seat;
    @BindView(R.id.ll_seat_layout)
    LinearLayout ll_seat_layout;
    @BindView(R.id.ll_transverse_layout)
    LinearLayout ll_transverse_layout;
    @BindView(R.id.ll_lengthways_layout)
    LinearLayout ll_lengthways_layout;

    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.ll_adult)
    LinearLayout ll_adult;
    @BindView(R.id.ll_children)
    LinearLayout ll_children;


    @BindView(R.id.ll_children_group)
    LinearLayout ll_children_group;

    /**
     * Mode switch for classes with is_auth_autonym 1: the two radio images and the two child
     * layouts reflect auth_autonym_selected_type.
     */
    @BindView(R.id.ll_no_auth_autonym)
    LinearLayout ll_no_auth_autonym;
    @BindView(R.id.ll_auth_autonym)
    LinearLayout ll_auth_autonym;

    @BindView(R.id.iv_auth_autonym_true)
    ImageView iv_auth_autonym_true;
    @BindView(R.id.iv_auth_autonym_false)
    ImageView iv_auth_autonym_false;

    @BindView(R.id.ll_auth_autonym_child_false)
    LinearLayout ll_auth_autonym_child_false;
    @BindView(R.id.ll_auth_autonym_child_true)
    LinearLayout ll_auth_autonym_child_true;

    @BindView(R.id.tv_adult_lable)
    TextView tv_adult_lable;

    /**
     * Row that opens AddPassengersActivity; PassengerAdapterDataSetChanged hides it once the list
     * reaches the end site's sell_num.
     */
    @BindView(R.id.ll_add_passengers)
    LinearLayout ll_add_passengers;
    @BindView(R.id.recycler_passenger)
    RecyclerView recycler_passenger;


    /**
     * One handler for all buttons. calculate takes identity 1 adult, 0 child, 3 baby and subtotal
     * 1 add, 0 subtract, and isGroup chooses the group or plain counters; calculate(2, 2, ...)
     * matches no identity branch, so it only reprices and trims seats.
     */
    @OnClick({R.id.btn_pay,
            R.id.ll_add_passengers, R.id.iv_adult_plus, R.id.iv_adult_subtract,
            R.id.iv_baby_plus, R.id.iv_baby_subtract, R.id.iv_adult_plus_group,
            R.id.iv_adult_subtract_group, R.id.iv_baby_plus_group, R.id.iv_baby_subtract_group,
            R.id.ll_auth_autonym_true_layout, R.id.ll_auth_autonym_false_layout, R.id.iv_children_plus,
            R.id.iv_children_subtract, R.id.iv_children_plus_group, R.id.iv_children_subtract_group})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_passengers:
                // The whole current list is passed along with request code 1010; onActivityResult
                // appends the returned passenger.
                Intent intent = new Intent(this, AddPassengersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("passenger_list", (Serializable) passenger_list);
                intent.putExtras(bundle);
                startActivityForResultWithAnim(intent, 1010);
                break;
            case R.id.iv_adult_plus:
                calculate(1, 1, false);
                break;
            case R.id.iv_adult_subtract:
                calculate(1, 0, false);
                break;
            case R.id.iv_baby_plus:
                calculate(3, 1, false);
                break;
            case R.id.iv_baby_subtract:
                calculate(3, 0, false);
                break;
            case R.id.iv_children_plus:
                calculate(0, 1, false);
                break;
            case R.id.iv_children_subtract:
                calculate(0, 0, false);
                break;
            case R.id.iv_children_plus_group:
                calculate(0, 1, true);
                break;
            case R.id.iv_children_subtract_group:
                calculate(0, 0, true);
                break;
            case R.id.iv_adult_plus_group:
                calculate(1, 1, true);
                break;
            case R.id.iv_adult_subtract_group:
                calculate(1, 0, true);
                break;
            case R.id.iv_baby_plus_group:
                calculate(3, 1, true);
                break;
            case R.id.iv_baby_subtract_group:
                calculate(3, 0, true);
                break;
            case R.id.btn_pay:
                // Submission runs only when Utils.isFastClick() returns true, which gates repeated
                // taps on the pay button.
                if (Utils.isFastClick()) {
                    httpDriverCreateOrder();
                }
                break;
            // Switching to per-passenger mode. Coming from group mode (type 0), the counters are
            // zeroed first, and deleteSeat still sees type 0, so getSumCount reads those zeroes.
            // Example with is_auth_autonym 1: three seats selected, counters set to 0, sumCount 0,
            // all three icons reset and selectedList emptied.
            case R.id.ll_auth_autonym_true_layout:
                iv_auth_autonym_true.setImageResource(R.mipmap.icon_radio_selected);
                iv_auth_autonym_false.setImageResource(R.mipmap.icon_radio_default);
                ll_auth_autonym_child_false.setVisibility(View.GONE);
                ll_auth_autonym_child_true.setVisibility(View.VISIBLE);
                if (auth_autonym_selected_type == 0) {
                    if (selectedList != null) {
                        if (mClassesInfoResult.is_auth_autonym == 1) {
                            tv_adult_count_group.setText("0");
                            tv_children_count_group.setText("0");
                        } else {
                            tv_adult_count.setText("0");
                            tv_children_count.setText("0");
                        }
                        deleteSeat();
                    }
                }
                auth_autonym_selected_type = 1;
                // The price is then recomputed from passenger_list, since the mode flag is already
                // 1.
                PassengerAdapterDataSetChanged();
                break;
            // Switching to group mode: the group counters are seeded from the named list. For
            // example, two type 1 passengers and one type 0 become "2" and "1"; other passenger
            // types are not counted.
            case R.id.ll_auth_autonym_false_layout:
                if (mClassesInfoResult != null) {
                    if (mClassesInfoResult.is_sell_children_ticket != 1) {
                        ll_children.setVisibility(View.GONE);
                        ll_children_group.setVisibility(View.GONE);
                        tv_child_tip.setVisibility(View.GONE);
                        line_child.setVisibility(View.GONE);
                    }
                }
                if (passenger_list != null && passenger_list.size() > 0) {
                    int adult_count = 0;
                    int children_count = 0;

                    for (PassengerResult passresulterInfo : passenger_list) {
                        if (passresulterInfo.passenger_type == 1) {
                            adult_count = adult_count + 1;
                        } else if (passresulterInfo.passenger_type == 0) {
                            children_count = children_count + 1;
                        }
                    }
                    tv_adult_count_group.setText("" + adult_count);
                    tv_children_count_group.setText("" + children_count);
                }
                iv_auth_autonym_true.setImageResource(R.mipmap.icon_radio_default);
                iv_auth_autonym_false.setImageResource(R.mipmap.icon_radio_selected);
                ll_auth_autonym_child_false.setVisibility(View.VISIBLE);
                ll_auth_autonym_child_true.setVisibility(View.GONE);

                // The flag must change before calculate so that getSumCount inside deleteSeat
                // reads the group counters just seeded.
                auth_autonym_selected_type = 0;
                calculate(2, 2, true);
                break;
        }
    }


    /**
     * Adjusts one counter and then reprices. The seat limit carNum is the chosen end site's
     * sell_num, or the class sell_num while no end site is set. Adults and children share that
     * limit; babies do not count toward it. Example: carNum 3 with 2 adults and 1 child, so adding
     * any adult or child gives 4 > 3 and only a toast is shown.
     */
    private void calculate(int identity, int subtotal, boolean isGroup) {
        int carNum = 0;
        int adultNum = 0;
        int childrenNum = 0;
        int babyNum = 0;
        if (mEndSite != null) {
            carNum = mEndSite.sell_num;
        } else {
            carNum = Utils.toInt(mClassesInfoResult.sell_num);
        }

        if (isGroup) {
            adultNum = Utils.toInt(tv_adult_count_group.getText() + "");
            childrenNum = Utils.toInt(tv_children_count_group.getText() + "");
            babyNum = Utils.toInt(tv_baby_count_group.getText() + "");
        } else {
            adultNum = Utils.toInt(tv_adult_count.getText() + "");
            childrenNum = Utils.toInt(tv_children_count.getText() + "");
            babyNum = Utils.toInt(tv_baby_count.getText() + "");
        }
        // Decrementing adults clamps babies to the new adult count. For example, 2 adults with 2
        // babies goes to 1 adult, and the baby text is rewritten to "1".
        if (identity == 1) {//成人
            if (subtotal == 1) {
                if (adultNum + childrenNum + 1 <= carNum) {
                    adultNum = adultNum + 1;
                } else {
                    showToast("乘车人数不能超过可售票数：" + carNum);
                }
            } else {
                if (adultNum >= 1) {
                    adultNum = adultNum - 1;
                }
                if (babyNum > adultNum) {
                    if (isGroup) {
                        tv_baby_count_group.setText(adultNum + "");
                    } else {
                        tv_baby_count.setText(adultNum + "");
                    }
                }
            }
            if (isGroup) {
                tv_adult_count_group.setText(adultNum + "");
            } else {
                tv_adult_count.setText(adultNum + "");
            }
        } else if (identity == 0) {//儿童
            if (subtotal == 1) {
                if (adultNum + childrenNum + 1 <= carNum) {
                    childrenNum = childrenNum + 1;
                } else {
                    showToast("乘车人数不能超过可售票数：" + carNum);
                }
            } else {
                if (childrenNum >= 1) {
                    childrenNum = childrenNum - 1;
                }
            }
            if (isGroup) {
                tv_children_count_group.setText(childrenNum + "");
            } else {
                tv_children_count.setText(childrenNum + "");
            }
        } else if (identity == 3) {//婴儿
            if (subtotal == 1) {
                if (mEndSite != null && babyNum < mEndSite.baby_sell_num) {
                    babyNum = babyNum + 1;
                    if (babyNum > adultNum) {
                        showToast("携童数不能大于成人数");
                        babyNum = babyNum - 1;
                    }
                } else {
                    showToast("本车携童数已满");
                }
            } else {
                if (babyNum >= 1) {
                    babyNum = babyNum - 1;
                }
            }
            if (isGroup) {
                tv_baby_count_group.setText(babyNum + "");
            } else {
                tv_baby_count.setText(babyNum + "");
            }
        }
        // Only adults and children are priced; deleteSeat then releases seats above the new
        // headcount.
        totalPrice(adultNum, childrenNum);
        deleteSeat();
    }

    /**
     * Computes the displayed total from the end site's prices, so it shows zero until an end site
     * is chosen. When is_sell_children_ticket is 1, children are charged baby_price; otherwise
     * they pay adult_price. Example: adult_price "50", baby_price "25", 2 adults and 1 child with
     * children tickets sold gives 125.
     */
    private void totalPrice(int adultNum, int childrenNum) {
        if (mEndSite == null) {
            tv_totalprice.setText("￥0.00");
            return;
        }
        double adultPrice = Utils.toDouble(mEndSite.adult_price);
        double babyPrice = Utils.toDouble(mEndSite.baby_price);


        double totalPrice = 0;

        if (null != mClassesInfoResult.product_type && mClassesInfoResult.product_type == 1) {
            if (mClassesInfoResult.is_sell_children_ticket == 1) {
                totalPrice = adultPrice * adultNum + babyPrice * childrenNum;
            } else {
                totalPrice = adultPrice * childrenNum + adultPrice * adultNum;
            }
        } else {
            if (mClassesInfoResult.is_sell_children_ticket == 1) {
                totalPrice = (0 + adultPrice) * adultNum + (0 + babyPrice) * childrenNum;
            } else {
                totalPrice = (0 + adultPrice) * adultNum + (0 + adultPrice) * childrenNum;
            }
        }

        // The displayed text is also the order amount: httpDriverCreateOrder strips the currency
        // sign from it to fill total_amount.
        if (totalPrice <= 0) {
            tv_totalprice.setText("￥0.00");
        } else {
            tv_totalprice.setText("￥" + Utils.decimalFormat(totalPrice));
        }
    }


    /**
     * Intent keys read by initLoad; classes_id must be non-empty, or the screen loads nothing.
     */
    public static final String INTENT_KEY_CLASSES_ID = "classes_id";
    public static final String INTENT_KEY_dt_ID = "dt_id";
    PassengerAdapter mPassengerAdapter;
    private String classes_id;
    public String dt_id;
    /**
     * Chosen boarding and drop-off sites; mEndSite also supplies the seat limit and prices used by
     * calculate and totalPrice.
     */
    private SiteResult mStartSite;
    private SiteResult mEndSite;

    private ClassesInfoResult mClassesInfoResult;
    /**
     * Boarding (site_type 1) and drop-off (site_type 2) sites split out of site_list by initData;
     * each call appends to them.
     */
    private List<SiteResult> getOnBusPoint = new ArrayList<>();
    private int selectedIndex_on = -1;//选中的上车点
    private List<SiteResult> getOffBusPoint = new ArrayList<>();//下车点
    private int selectedIndex_off = -1;//选中的下车点
    /**
     * Pixel sizes computed in initLoad from 20dp and 40dp and used by initSite to size the site
     * view rows.
     */
    private int spacHeight = 0;
    private int itemHeight = 0;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showNavTitleDefault("代客下单");

    }

    @Override
    public void initLoad() {
        classes_id = getIntent().getStringExtra(INTENT_KEY_CLASSES_ID);
        if (classes_id != null && !"".equals(classes_id)) {
            openLocationPermission();
            dt_id = getIntent().getStringExtra(INTENT_KEY_dt_ID);
            spacHeight = DisplayUtil.dip2px(this, 20);
            itemHeight = DisplayUtil.dip2px(this, 40);
            mPassengerAdapter = new PassengerAdapter(DriverCreateOrderActivity.this, passenger_list);
            recycler_passenger.setAdapter(mPassengerAdapter);
            recycler_passenger.setLayoutManager(new LinearLayoutManager(DriverCreateOrderActivity.this));
            mPassengerAdapter.setmPassengerAdapterCallback(mPassengerAdapterCallback);
            httpGetClassesInfo();
        }
    }

    /**
     * 删除、编辑乘车人
     */
    PassengerAdapter.PassengerAdapterCallback mPassengerAdapterCallback = new PassengerAdapter.PassengerAdapterCallback() {
        @Override
        public void deletePassenger(PassengerResult passengerResult) {
            passenger_list.remove(passengerResult);
            mPassengerAdapter.notifyDataSetChanged();
            PassengerAdapterDataSetChanged();
        }

        @Override
        public void editPassenger(PassengerResult passengerResult) {
            Intent intent = new Intent(DriverCreateOrderActivity.this, AddPassengersActivity.class);
            intent.putExtra("passengerResult", passengerResult);
            Bundle bundle = new Bundle();
            bundle.putSerializable("passenger_list", (Serializable) passenger_list);
            intent.putExtras(bundle);
            startActivityForResultWithAnim(intent, 1011);
        }
    };

    /**
     * Shared with mPassengerAdapter and never reassigned, so the adapter and this activity always
     * see the same entries.
     */
    List<PassengerResult> passenger_list = new ArrayList<>();

    /**
     * Starts at 1, so a class with is_auth_autonym 1 opens in per-passenger mode.
     */
    private int auth_autonym_selected_type = 1;//1单派  0 集派

    /**
     * Applies the loaded class info. The adapter receives the baby seat count and the
     * children-ticket flag before mClassesInfoResult is stored. Buttons and sections are then
     * shown or hidden by pay_type_driver, business_mode, is_choose_seat and is_auth_autonym. When
     * business_mode is 2, both passenger sections are hidden, the price is shown per vehicle and
     * is computed as one adult.
     */
    private void initData(ClassesInfoResult bean) {
        if (mPassengerAdapter != null) {
            mPassengerAdapter.setSell_num(bean.baby_sell_num);
            mPassengerAdapter.setIs_sell_children_ticket(bean.is_sell_children_ticket);
        }
        mClassesInfoResult = bean;

        if (mClassesInfoResult.pay_type_driver == 2) {
            btn_pay.setText("提交");
        } else {
            btn_pay.setText("支付");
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

        if (mClassesInfoResult.is_auth_autonym == 1) {
            ll_no_auth_autonym.setVisibility(View.GONE);
            ll_auth_autonym.setVisibility(View.VISIBLE);
        } else {
            ll_no_auth_autonym.setVisibility(View.VISIBLE);
            ll_auth_autonym.setVisibility(View.GONE);

            if (mClassesInfoResult.is_sell_children_ticket != 1) {
                ll_children.setVisibility(View.GONE);
            } else {
                ll_children.setVisibility(View.VISIBLE);
            }
        }

        tv_start_area_name.setText(bean.start_area_name);
        tv_arrive_area_name.setText(bean.arrive_area_name);
        tv_send_time.setText(bean.send_time);
        iv_classes_type.setImageResource(R.mipmap.icon_stroke_car);

        if (bean.business_mode == 2) {
            tv_sell_num.setText("余：" + bean.sell_num);
            tv_price.setText("￥" + bean.price + "/车");
            ll_no_auth_autonym.setVisibility(View.GONE);
            ll_auth_autonym.setVisibility(View.GONE);
            totalPrice(1, 0);
        } else {
            tv_sell_num.setText("余位：" + bean.sell_num);
            tv_price.setText("￥" + bean.price + "/人");
        }

        tv_phone.setText(getUserManager().getInterCityUser().phone);

        if (bean.site_list != null && bean.site_list.size() > 0) {
            for (int i = 0; i < bean.site_list.size(); i++) {
                SiteResult siteInfo = bean.site_list.get(i);
                if (siteInfo != null) {
                    if (siteInfo.site_type != null && siteInfo.site_type == 1) {
                        getOnBusPoint.add(siteInfo);
                    } else if (siteInfo.site_type != null && siteInfo.site_type == 2) {
                        getOffBusPoint.add(siteInfo);
                    }
                }

            }
        }
        // This runs after the is_auth_autonym branch, so with children tickets ll_children ends up
        // visible in both modes.
        if (bean.is_sell_children_ticket != null && bean.is_sell_children_ticket == 1) {
            ll_children.setVisibility(View.VISIBLE);
            tv_adult_lable.setText("成人");
        } else {
            tv_adult_lable.setText("人数");
        }
        // Order matters: initSite adds the tv_pointname rows that initDefaultSiteInfo writes into,
        // and createSeatLayout resets selectedList before any repricing calls deleteSeat.
        initSite();
        createSeatLayout(mClassesInfoResult);
        initDefaultSiteInfo();
    }

    private void initSite() {
        if (null != mClassesInfoResult.start_area_type && mClassesInfoResult.start_area_type == 2) {

        } else {
            int size = getOnBusPoint.size();
            if (size <= 0) {

            }
        }
        if (null != mClassesInfoResult.end_area_type && mClassesInfoResult.end_area_type == 2) {

        } else {
            int size = getOffBusPoint.size();
            if (size <= 0) {

            }
        }

        // Sizes the site view to two rows plus the gap, in pixels: 50dp wide and itemHeight*2 +
        // spacHeight tall, which is 100dp when itemHeight is 40dp and spacHeight 20dp. The end
        // list gets a top margin of spacHeight so the two rows line up with it.
        siteView.initSites(1, 1, itemHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtil.dip2px(this, 50), itemHeight * 2 + spacHeight);
        siteView.setLayoutParams(lp);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_endSites.getLayoutParams();
        params.setMargins(0, spacHeight, 0, 0);
        ll_endSites.setLayoutParams(params);
        //选上车地点
        final LinearLayout layout_start = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_layout_site, null);
        ImageView img_start = layout_start.findViewById(R.id.iv_seleted);
        img_start.setImageResource(R.mipmap.icon_rightarrow);
        TextView tv_address_start = layout_start.findViewById(R.id.tv_pointname);
        tv_address_start.setHint("请选择上车地点");
        // After the permission check passes, the map picker opens in mode 1 with the current start
        // site, and the result returns under REQUEST_SELECT_SITE_GETON.
        layout_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionCheck.PermissionCheckCallback(1, DriverCreateOrderActivity.this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于选择站点信息。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        startActivityForResultWithAnim(
                                PointFenceMapSelectCarSiteTencentTcubusActivity.jump2Me(
                                        getActivity(), mClassesInfoResult, 1, mStartSite),
                                REQUEST_SELECT_SITE_GETON);
                    }

                    @Override
                    public void checkErrorTodo() {
                    }
                });
            }
        });
        ll_startSites.addView(layout_start);
        //选下车地点
        final LinearLayout layout_end = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.include_layout_site, null);
        LinearLayout ll_site_item = layout_end.findViewById(R.id.site_item);
        ll_site_item.setBackgroundResource(R.drawable.border_rectangle_x);
        ImageView img = layout_end.findViewById(R.id.iv_seleted);
        img.setImageResource(R.mipmap.icon_rightarrow);
        TextView tv_address_end = layout_end.findViewById(R.id.tv_pointname);
        tv_address_end.setHint("请选择下车地点");
        // Drop-off choices depend on the boarding site, so the arrive sites are fetched first;
        // message 101 then opens the picker.
        layout_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStartSite == null) {
                    showToast("请选择上车地点");
                } else {
                    driverGetArriveSiteInfo();
                }
            }
        });
        ll_endSites.addView(layout_end);
        ll_page.setVisibility(View.VISIBLE);

    }


    /**
     * Reprices in per-passenger mode. Does nothing until the class info is loaded. Example: end
     * site sell_num 3 and three passengers hides the add row. Only types 1 and 0 are counted into
     * the total.
     */
    private void PassengerAdapterDataSetChanged() {
        if (mClassesInfoResult == null) {
            return;
        }
        if (null != mPassengerAdapter) {
            mPassengerAdapter.notifyDataSetChanged();
        }
        if (null != mEndSite && passenger_list.size() >= mEndSite.sell_num) {
            ll_add_passengers.setVisibility(View.GONE);
        } else {
            ll_add_passengers.setVisibility(View.VISIBLE);
        }
        int adult_count = 0;
        int children_count = 0;

        for (PassengerResult passresulterInfo : passenger_list) {
            if (passresulterInfo.passenger_type == 1) {
                adult_count = adult_count + 1;
            } else if (passresulterInfo.passenger_type == 0) {
                children_count = children_count + 1;
            }
        }
        totalPrice(adult_count, children_count);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new passenger returned from AddPassengersActivity is appended to the shared list.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {//添加乘车人
            if (data.getSerializableExtra("passengerResult") != null) {
                PassengerResult info = (PassengerResult) data.getSerializableExtra("passengerResult");
                if (info != null) {
                    passenger_list.add(info);
                    PassengerAdapterDataSetChanged();
                }
            }
        } else if (requestCode == 1011 && resultCode == Activity.RESULT_OK
                && data.getSerializableExtra("passengerResult") != null) {//修改乘车人
            // An edited passenger is matched by identifier, and its fields are copied into the
            // existing object, so the adapter's list keeps the same entries; an info with a null
            // identifier matches nothing.
            PassengerResult info = (PassengerResult) data.getSerializableExtra("passengerResult");
            if (passenger_list != null && passenger_list.size() > 0) {
                for (PassengerResult pr : passenger_list) {
                    if (info.identifier != null && info.identifier.equals(pr.identifier)) {
                        pr.passenger_name = info.passenger_name;
                        pr.id_card = info.id_card;
                        pr.dict_name = info.dict_name;
                        pr.dict_key = info.dict_key;
                        pr.passenger_type = info.passenger_type;
                    }
                }
                PassengerAdapterDataSetChanged();
            }
        }

        // A separate if chain; its request codes (1040, 1050) never overlap 1010 and 1011.
        if (requestCode == REQUEST_SELECT_SITE_GETON && resultCode == Activity.RESULT_OK) {
            SiteResult siteInfo = (SiteResult) data.getSerializableExtra("intercitycarlocation_key");
            // A picked start replaces the current one when none is set yet or its id
            // differs. The replacement clears the drop-off name, sets mEndSite to null and
            // requests the default drop-off for the new start, which arrives later as message 102.
            if (siteInfo != null && (mStartSite == null || !siteInfo.site_id.equals(mStartSite.site_id))) {
                mStartSite = siteInfo;
                TextView textView = (TextView) ll_endSites.findViewById(R.id.tv_pointname);
                if (textView != null) {
                    textView.setText("");
                }
                mEndSite = null;
                getDefaultDriverGetArriveSiteInfo(mStartSite.site_id);
            }
            // Repricing dispatch used after every site change: business_mode 2 prices one unit,
            // group mode uses calculate(2, 2, true), per-passenger mode recounts the list, and
            // otherwise calculate(2, 2, false) runs. Right after a new start site, mEndSite is
            // null, so this shows zero until message 102 supplies the default end site.
            if (mStartSite != null) {
                TextView textView = (TextView) ll_startSites.findViewById(R.id.tv_pointname);
                if (textView != null) {
                    textView.setText(mStartSite.site_name);
                }
                if (mClassesInfoResult.business_mode == 2) {
                    totalPrice(1, 0);
                } else {
                    if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 0) {
                        calculate(2, 2, true);
                    } else if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 1) {
                        PassengerAdapterDataSetChanged();
                    } else {
                        calculate(2, 2, false);
                    }
                }
            }
        } else if (requestCode == REQUEST_SELECT_SITE_GETOFF && resultCode == Activity.RESULT_OK) {
            SiteResult siteInfo = (SiteResult) data.getSerializableExtra("intercitycarlocation_key");
            mEndSite = siteInfo;
            if (siteInfo != null) {
                tv_sell_num.setText("余位：" + siteInfo.sell_num);
                TextView textView = (TextView) ll_endSites.findViewById(R.id.tv_pointname);
                if (textView != null) {
                    textView.setText(siteInfo.site_name);

                    // Shrinks the label to the measured text width in pixels (the float is
                    // truncated), so the row hugs the site name.
                    float textWidth = textView.getPaint().measureText(textView.getText().toString()); //获取文字所占宽度
                    textView.setWidth((int) textWidth);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                }

                if (mClassesInfoResult.business_mode == 2) {
                    totalPrice(1, 0);
                } else {
                    if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 0) {
                        calculate(2, 2, true);
                    } else if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 1) {
                        PassengerAdapterDataSetChanged();
                    } else {
                        calculate(2, 2, false);
                    }
                }
            }
        }
    }

    /**
     * Picks the start site: the last entry marked is_default_choose 1 with site_type 1 (the loop
     * does not stop early), or else the first boarding point. It then asks for that start's
     * default drop-off. initEndSiteAddress acts only if mEndSite is already set; the requested
     * default is shown when message 102 arrives.
     */
    private void initDefaultSiteInfo() {
        if (mClassesInfoResult != null && mClassesInfoResult.site_list != null && mClassesInfoResult.site_list.size() > 0) {
            SiteResult start = null;
            for (SiteResult siteInfo : mClassesInfoResult.site_list) {
                if (siteInfo.is_default_choose == 1 && siteInfo.site_type == 1) {
                    start = siteInfo;
                }
            }
            if (start == null && !getOnBusPoint.isEmpty()) {
                mStartSite = getOnBusPoint.get(0);
            } else {
                mStartSite = start;
            }
            if (mStartSite != null) {
                getDefaultDriverGetArriveSiteInfo(mStartSite.site_id);
            }
            initStartSiteAddress();
            initEndSiteAddress();
        }
    }

    /**
     * Writes the start label and reprices through the same four-way dispatch as onActivityResult.
     */
    private void initStartSiteAddress() {
        if (mStartSite != null) {
            TextView textView = (TextView) ll_startSites.findViewById(R.id.tv_pointname);
            if (textView != null) {
                textView.setText(mStartSite.site_name);
            }
            if (mClassesInfoResult.business_mode == 2) {
                totalPrice(1, 0);
            } else {
                if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 0) {
                    calculate(2, 2, true);
                } else if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 1) {
                    PassengerAdapterDataSetChanged();
                } else {
                    calculate(2, 2, false);
                }
            }
        }
    }

    /**
     * Same as initStartSiteAddress for the end site, plus shrinking the label to the text width.
     */
    private void initEndSiteAddress() {
        if (mEndSite != null) {
            TextView textView = (TextView) ll_endSites.findViewById(R.id.tv_pointname);
            if (textView != null) {
                textView.setText(mEndSite.site_name);

                float textWidth = textView.getPaint().measureText(textView.getText().toString()); //获取文字所占宽度
                textView.setWidth((int) textWidth);
                textView.setGravity(Gravity.CENTER_VERTICAL);
            }

            if (mClassesInfoResult.business_mode == 2) {
                totalPrice(1, 0);
            } else {
                if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 0) {
                    calculate(2, 2, true);
                } else if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 1) {
                    PassengerAdapterDataSetChanged();
                } else {
                    calculate(2, 2, false);
                }
            }
        }
    }

    /**
     * 查询班次信息
     */
    public void httpGetClassesInfo() {
        // Sends the driver id and dt_id; a non-null result goes to initData, which appends sites
        // and adds picker rows, so each successful call adds another set.
        new TcuBusServiceTask(this).get_classes_info_driver(getUserManager().getDriverId(), dt_id, new ProgressResponseCallback<BaseResponse<ClassesInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<ClassesInfoResult> response, int id) {
                if (response != null && response.getResult() != null) {
                    initData(response.getResult());
                }
            }
        });
    }

    /**
     * Request codes for the map picker, kept distinct from 1010 and 1011 used for passengers.
     */
    private final static int REQUEST_SELECT_SITE_GETON = 1040;
    private final static int REQUEST_SELECT_SITE_GETOFF = 1050;

    /**
     * 司机端代客下单
     */
    private void httpDriverCreateOrder() {
        // Validates in this order: phone, passenger count (skipped when business_mode is 2), seat
        // count, start site, end site. The first failure shows a toast and returns before the
        // button is disabled.
        DriverCreateOrderParam param = new DriverCreateOrderParam();
        param.driver_id = getUserManager().getInterCityUser().id;
        param.dt_id = dt_id;
        param.classes_id = classes_id;
        // Concatenating with "" means phone is never null; only the length of exactly 11
        // characters is checked.
        String phone = "" + tv_phone.getText();
        if (phone == null || phone.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        param.passenger_phone = "" + tv_phone.getText();

        // The amount is taken from the displayed total, so "￥0.00" is sent as "0.00".
        param.total_amount = ("" + tv_totalprice.getText()).replace("￥", "");

        if (mClassesInfoResult.business_mode != 2) {
            if (mClassesInfoResult.is_auth_autonym == 1) {
                if (auth_autonym_selected_type == 1) {
                    if (passenger_list == null || passenger_list.size() == 0) {
                        showToast("请添加乘车人");
                        return;
                    }
                } else {
                    if (Utils.toInt(tv_adult_count_group.getText() + "") == 0
                            && Utils.toInt(tv_children_count_group.getText() + "") == 0) {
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
            // When seats must be chosen, their number must equal the headcount; for example, 3
            // passengers with 2 seats is rejected.
            if (getSumCount() != selectedList.size() && mClassesInfoResult.is_choose_seat == 1) {
                showToast("还有乘客未选择座位!");
                return;
            }
        }

        if (mClassesInfoResult.is_auth_autonym == 1) {
            if (auth_autonym_selected_type == 1) {
                param.passenger_list = passenger_list;

                int adultNum = 0;
                int childrenNum = 0;
                int babyNum = 0;
                // In per-passenger mode, each passenger's id_type is set from dict_key before
                // sending. Babies are counted by is_carry_baby 1 and are not separate list
                // entries.
                for (PassengerResult passengerResult : passenger_list) {
                    passengerResult.id_type = passengerResult.dict_key;
                    if (passengerResult.passenger_type == 1) {
                        adultNum += 1;
                    } else if (passengerResult.passenger_type == 0) {
                        childrenNum += 1;
                    }
                    if (passengerResult.is_carry_baby == 1) {  //1带婴孩0无
                        babyNum += 1;
                    }
                }
                param.adult_num = adultNum;
                param.adult_price = mClassesInfoResult.price;
                param.children_num = childrenNum;
                param.children_price = mClassesInfoResult.children_price;
                param.baby_num = babyNum;
            } else {
                param.adult_num = Utils.toInt(tv_adult_count_group.getText() + "");
                param.adult_price = mClassesInfoResult.price;
                param.children_num = Utils.toInt(tv_children_count_group.getText() + "");
                param.children_price = mClassesInfoResult.children_price;
                param.baby_num = Utils.toInt(tv_baby_count_group.getText() + "");
            }
        } else {
            param.adult_num = Utils.toInt(tv_adult_count.getText() + "");
            param.adult_price = mClassesInfoResult.price;
            param.children_num = Utils.toInt(tv_children_count.getText() + "");
            param.children_price = mClassesInfoResult.children_price;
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


        // Joins seat numbers in selection order; seats "3" then "5" give "3,5". An empty selection
        // sends "".
        String seatNos = "";
        for (SeatInfoMatrixResult result : selectedList) {
            if (seatNos == "") {
                seatNos = result.no;
            } else {
                seatNos += "," + result.no;
            }
        }
        param.seat_no = seatNos;

        // Caller location is sent only once locationListener has received a fix; otherwise these
        // fields stay unset.
        if (currentLocation != null) {
            param.call_address = currentLocation.getAddress();
            param.call_longitude = currentLocation.getLongitude() + "";
            param.call_latitude = currentLocation.getLatitude() + "";
        }

        // A business_mode 2 order always sends one adult, whatever the counters say.
        if (mClassesInfoResult.business_mode == 2) {
            param.adult_num = 1;
        }
        // The button stays disabled until onFinish posts message 100, which re-enables it, so a
        // second submission cannot start while one is pending.
        btn_pay.setEnabled(false);
        new TcuBusServiceTask(this).driver_create_order(param, new ProgressResponseCallback<BaseResponse<DriverCreateOrderResult>>() {
            @Override
            public void onSuccess(BaseResponse<DriverCreateOrderResult> response, int id) {
                if (response != null && response.getResult() != null) {
                    // need_pay 1 opens the payment screen with the new order id and dt_id; any
                    // other value closes this screen.
                    if (response.getResult().need_pay == 1) {
                        showToast("下单成功!");
                        Intent intent = null;
                        intent = new Intent(DriverCreateOrderActivity.this, DriverCreateOrderPayActivity.class);
                        intent.putExtra("order_id_key", response.getResult().order_id);
                        intent.putExtra("dt_id", dt_id);
                        //此处调用微信支付
                        intent.putExtra("isOpenWeChatPay", true);
                        startActivityWithAnim(intent, true);
                    } else {
                        finishActivity();
                    }
                }
            }

            @Override
            public void onFinish(int id) {
                mHandler.sendEmptyMessage(100);
            }

            @Override
            public void onError(ResponseException e, int id) {
                showToast(e.getResult_msg());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valetorder_tcubus;
    }

    private static final int LOCATION_REQUEST = 1;
    /**
     * Keeps the latest fix for httpDriverCreateOrder; registered only after the permission check
     * passes, and removed in onDestroy.
     */
    private LocationManager.LocationListener locationListener = new LocationManager.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            currentLocation = location;
        }
    };

    private Location currentLocation;


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Message 100 follows the order request, 101 follows loading the arrive sites, and 102
        // follows finding a default end site.
        switch (msg.what) {
            case 100:
                dismissProgressDialog();
                btn_pay.setEnabled(true);
                break;
            case 101:
                // Opens the drop-off picker in mode 2 with the current end site; its result
                // returns under REQUEST_SELECT_SITE_GETOFF.
                PermissionCheck.PermissionCheckCallback(1, DriverCreateOrderActivity.this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于选择站点信息。", new PermissionCheck.CheckCallback() {
                    @Override
                    public void checkSuccessTodo() {
                        startActivityForResultWithAnim(PointFenceMapSelectCarSiteTencentTcubusActivity.jump2Me(
                                getActivity(), mClassesInfoResult, 2, mEndSite, true),
                                REQUEST_SELECT_SITE_GETOFF);
                    }

                    @Override
                    public void checkErrorTodo() {
                    }
                });
                break;
            case 102:
                // Sent only after mEndSite has been set to the default drop-off, so mEndSite is
                // non-null here; the label and price are then refreshed as for a manual pick.
                tv_sell_num.setText("余位：" + mEndSite.sell_num);
                TextView textView = (TextView) ll_endSites.findViewById(R.id.tv_pointname);
                if (textView != null) {
                    textView.setText(mEndSite.site_name);

                    float textWidth = textView.getPaint().measureText(textView.getText().toString()); //获取文字所占宽度
                    textView.setWidth((int) textWidth);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                }

                if (mClassesInfoResult.business_mode == 2) {
                    totalPrice(1, 0);
                } else {
                    if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 0) {
                        calculate(2, 2, true);
                    } else if (mClassesInfoResult.is_auth_autonym == 1 && auth_autonym_selected_type == 1) {
                        PassengerAdapterDataSetChanged();
                    } else {
                        calculate(2, 2, false);
                    }
                }
                break;
        }
    }

    private void openLocationPermission() {
        // Starts the location service and registers locationListener only when the permission
        // check succeeds; refusal leaves currentLocation null.
        PermissionCheck.PermissionCheckCallback(1, this, "\"天府行\"请求获取\"位置\"权限，是否同意？用于获取司机当前位置信息。", new PermissionCheck.CheckCallback() {
            @Override
            public void checkSuccessTodo() {
                MmApplication.getInstance().getLocationManager().startNavigationService();
                MmApplication.getInstance().getLocationManager().addLocationListener(locationListener);
            }

            @Override
            public void checkErrorTodo() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and stops the service regardless of whether the permission was
        // ever granted.
        super.onDestroy();
        MmApplication.getInstance().getLocationManager().removeLocationListener(locationListener);
        MmApplication.getInstance().getLocationManager().stopNavigationService();
    }

    /**
     * Toggles one seat found by the ImageView tag "x,y". Only seats that setSeatImg enabled
     * (sell_status 1) fire clicks. The "_s" icons match the lengthways grid chosen when rage.x > 3
     * and rage.y > 4. A new seat is accepted only while fewer seats than passengers are selected.
     * A type 1 seat with children or babies shows a warning but is still added.
     */
    private void chooseSeat(ClassesInfoResult data, ImageView iv) {
        SeatInfoMatrixResult result = getSeatInfoByXy(iv.getTag().toString(), data);
        if (isExist(result)) {//存在
            selectedList.remove(result);
            if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                iv.setImageResource(R.mipmap.icon_car_seat_wxz_s);
            } else {
                iv.setImageResource(R.mipmap.icon_car_seat_wxz);
            }
        } else {
            if (selectedList.size() < getSumCount()) {
                if (childrenCount() > 0 && result.type == 1) {//儿童
                    showToast("儿童不能坐副驾!");
                }
                if (Utils.toInt(tv_baby_count.getText().toString()) > 0 && result.type == 1) {//携童
                    showToast("携童不能坐副驾!");
                }
                selectedList.add(result);
                if (data.seat_info.rage.x > 3 && data.seat_info.rage.y > 4) {
                    iv.setImageResource(R.mipmap.icon_car_seat_yxz_s);
                } else {
                    iv.setImageResource(R.mipmap.icon_car_seat_yxz);
                }
            } else {
                showToast("所选座位数不能大于乘车人数量");
                return;
            }
        }
        setSeatTips();
    }

    /**
     * Keeps the first getSumCount() selections in the order they were made, and resets the icons
     * of the rest. Example: [A, B, C] selected and sumCount 1 keeps A and resets B and C. The seat
     * tip is refreshed either way.
     */
    private void deleteSeat() {
        int sumCount = getSumCount();
        if (sumCount < selectedList.size()) {
            List<SeatInfoMatrixResult> list = new ArrayList<>();
            for (int i = 1; i <= selectedList.size(); i++) {
                if (i > sumCount) {
                    SeatInfoMatrixResult matrixResult = selectedList.get(i - 1);
                    if (matrixResult != null) {
                        if (mClassesInfoResult.seat_info.rage.x > 3 && mClassesInfoResult.seat_info.rage.y > 4) {
                            // The icon is found by the same "x,y" tag and in the same container
                            // type that createSeatLayout used for this grid shape.
                            ImageView img = (ImageView) ll_lengthways_layout.findViewWithTag(matrixResult.x + "," + matrixResult.y);
                            if (img != null)
                                img.setImageResource(R.mipmap.icon_car_seat_wxz_s);
                        } else {
                            ImageView img = (ImageView) ll_transverse_layout.findViewWithTag(matrixResult.x + "," + matrixResult.y);
                            if (img != null)
                                img.setImageResource(R.mipmap.icon_car_seat_wxz);
                        }
                    }
                } else {
                    list.add(selectedList.get(i - 1));
                }
            }
            selectedList.clear();
            selectedList.addAll(list);
        }
        setSeatTips();
    }

    /**
     * 获取乘客总人数
     *
     * @return
     */
    private int getSumCount() {
        int adultNum = 0;
        int childrenNum = 0;
        if (mClassesInfoResult.is_auth_autonym == 1) {
            if (auth_autonym_selected_type == 1) {
                childrenNum = passenger_list.size();
            } else {
                adultNum = Utils.toInt(tv_adult_count_group.getText().toString());
                childrenNum = Utils.toInt(tv_children_count_group.getText().toString());
            }
        } else {
            adultNum = Utils.toInt(tv_adult_count.getText().toString());
            childrenNum = Utils.toInt(tv_children_count.getText().toString());
        }
        int sumCount = adultNum + childrenNum;
        return sumCount;
    }

    /**
     * 儿童数量
     *
     * @return
     */
    private int childrenCount() {
        int childrenNum = Utils.toInt(tv_children_count.getText().toString());
        return childrenNum;
    }

    /**
     * 设置已选座位显示的提示
     */
    private void setSeatTips() {
        if (selectedList != null && selectedList.size() > 0) {
            String tip = "";
            String seatNos = "";
            for (SeatInfoMatrixResult result : selectedList) {
                if (seatNos == "") {
                    seatNos = result.no + "号";
                } else {
                    seatNos += "," + result.no + "号";
                }
            }
            tip = "您已选择<font color='#FF56B3'>" + seatNos + "</font>座位,请上车时对号入座!";
            tv_seat_tips.setText(Html.fromHtml(tip));
            tv_seat_tips.setVisibility(View.VISIBLE);
        } else {
            tv_seat_tips.setVisibility(View.GONE);
        }
    }

    /**
     * 根据坐标xy获取座位info
     *
     * @param tag
     * @return
     */
    private SeatInfoMatrixResult getSeatInfoByXy(String tag, ClassesInfoResult data) {
        SeatInfoMatrixResult seatInfoMatrixResult = null;
        for (SeatInfoMatrixResult result : data.seat_info.matrix) {
            if (tag.equals(result.x + "," + result.y)) {
                seatInfoMatrixResult = result;
                break;
            }
        }
        return seatInfoMatrixResult;
    }

    /**
     * 该座位是否已被选中
     *
     * @param seatInfoMatrixResult
     * @return
     */
    private boolean isExist(SeatInfoMatrixResult seatInfoMatrixResult) {
        boolean isExist = false;
        if (selectedList != null && selectedList.size() != 0) {
            for (SeatInfoMatrixResult result : selectedList) {
                String str1 = result.x + "," + result.y;
                String str2 = seatInfoMatrixResult.x + "," + seatInfoMatrixResult.y;
                if (str1.equals(str2)) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * Selection order matters: deleteSeat drops the most recently added seats first.
     */
    private List<SeatInfoMatrixResult> selectedList = new ArrayList<>();//已经选中的座位

    /**
     * 创建座位图布局
     *
     * @param bean
     */
    private void createSeatLayout(ClassesInfoResult bean) {
        // Clears selections from any earlier grid so indexes and tags stay consistent.
        selectedList.clear();
        LinearLayout.LayoutParams ll;
        LinearLayout.LayoutParams iv;
        // imgGap is passed straight to setMargins, so it is in pixels, not dp.
        int imgGap = 20;
        if (bean.seat_info != null) {
            if (bean.seat_info.rage.x > 3 && bean.seat_info.rage.y > 4) {//纵向布局
                ll_transverse_layout.setVisibility(View.GONE);
                ll_lengthways_layout.setVisibility(View.VISIBLE);
                int wide = (int) (DeviceInfo.getScreenWidth(this) * 0.6);
                int width;
                if (bean.seat_info.rage.y > 4) {
                    width = wide / 5;
                } else {
                    width = wide / 4;
                }
                ll = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                iv = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 25), DisplayUtil.dip2px(this, 25));
                iv.setMargins(0, imgGap, 0, imgGap);//设置布局外间距

                for (int i = 0; i < bean.seat_info.rage.x; i++) {//遍历行
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setLayoutParams(ll);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    for (int j = 0; j < bean.seat_info.rage.y; j++) {//遍历列
                        final ImageView imageView = new ImageView(this);
                        imageView.setLayoutParams(iv);
                        imageView.setEnabled(false);
                        imageView.setTag((i + 1) + "," + (j + 1));
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseSeat(bean, imageView);
                            }
                        });
                        linearLayout.addView(imageView);
                    }
                    ll_lengthways_layout.addView(linearLayout);
                }
                setSeatImg(bean, ll_lengthways_layout);
            } else {//横向布局
                int wide = (int) (DeviceInfo.getScreenWidth(this) * 0.6);
                int width;
                if (bean.seat_info.rage.x <= 2) {
                    width = wide / 3;
                } else {
                    width = wide / 5;
                }
                ll = new LinearLayout.LayoutParams(width, DisplayUtil.dip2px(this, 110));
                // More than three rows use 20dp icons with a 10px gap. Otherwise icons are 25dp,
                // and the column is either widened by 60px (at most 3 columns) or made 140dp tall.
                if (bean.seat_info.rage.x > 3) {
                    iv = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 20), DisplayUtil.dip2px(this, 20));
                    imgGap = 10;
                    iv.setMargins(0, imgGap, 0, imgGap);//设置布局外间距
                } else {
                    iv = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 25), DisplayUtil.dip2px(this, 25));
                    iv.setMargins(0, imgGap, 0, imgGap);//设置布局外间距

                    if (bean.seat_info.rage.y <= 3) {
                        ll = new LinearLayout.LayoutParams(width + 60, DisplayUtil.dip2px(this, 110));
                    } else {
                        ll = new LinearLayout.LayoutParams(width, DisplayUtil.dip2px(this, 140));
                    }
                }

                ll_transverse_layout.setVisibility(View.VISIBLE);
                ll_lengthways_layout.setVisibility(View.GONE);

                for (int i = 0; i < bean.seat_info.rage.y; i++) {//遍历列
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setLayoutParams(ll);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    for (int j = bean.seat_info.rage.x; j > 0; j--) {//遍历行
                        final ImageView imageView = new ImageView(this);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseSeat(bean, imageView);
                            }
                        });
                        imageView.setLayoutParams(iv);
                        imageView.setEnabled(false);
                        imageView.setTag(j + "," + (i + 1));
                        linearLayout.addView(imageView);
                    }
                    ll_seat_layout.addView(linearLayout);
                }
                setSeatImg(bean, ll_seat_layout);
            }
        }
    }

    /**
     * 设置座位选择状态
     *
     * @param linearLayout
     */
    private void setSeatImg(ClassesInfoResult bean, LinearLayout linearLayout) {
        if (null == bean || null == bean.seat_info) {
            return;
        }
        if (bean.seat_info.matrix != null) {
            for (SeatInfoMatrixResult result : bean.seat_info.matrix) {
                final ImageView imageView = (ImageView) linearLayout.findViewWithTag(result.x + "," + result.y);
                if (imageView != null) {
                    if (result.type == 0) {
                        imageView.setImageResource(R.mipmap.icon_car_eat_jsw);
                        if (bean.seat_info.rage.x > 3 && bean.seat_info.rage.y > 4) {
                            imageView.setRotation(-90);//旋转图标
                        } else {
                            imageView.setRotation(-180);//旋转图标
                        }
                    } else {
                        if (result.sell_status == 1) {
                            if (bean.seat_info.rage.x > 3 && bean.seat_info.rage.y > 4) {
                                imageView.setImageResource(R.mipmap.icon_car_seat_wxz_s);
                            } else {
                                imageView.setImageResource(R.mipmap.icon_car_seat_wxz);
                            }
                            imageView.setEnabled(true);
                        } else if (result.sell_status == 2) {
                            if (bean.seat_info.rage.x > 3 && bean.seat_info.rage.y > 4) {
                                imageView.setImageResource(R.mipmap.icon_car_seat_fj_s);
                            } else {
                                imageView.setImageResource(R.mipmap.icon_car_seat_fj);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 司机端获取班次到达点
     */
    public void driverGetArriveSiteInfo() {
        new TcuBusServiceTask(this).driverGetArriveSiteInfo(classes_id, mStartSite.site_id, new ProgressResponseCallback<BaseResponse<ClassesInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<ClassesInfoResult> response, int id) {
                if (response != null && response.getResult() != null) {
                    if (mClassesInfoResult != null) {
                        if (response.getResult() != null) {
                            mClassesInfoResult.arrive_site_list = response.getResult().site_list;
                        }
                    }
                    mHandler.sendEmptyMessage(101);
                }
            }
        });
    }

    /**
     * 拿到默认的下车点
     */
    public void getDefaultDriverGetArriveSiteInfo(String site_id) {
        new TcuBusServiceTask(this).driverGetArriveSiteInfo(classes_id, site_id, new ProgressResponseCallback<BaseResponse<ClassesInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<ClassesInfoResult> response, int id) {
                if (response != null && response.getResult() != null && response.getResult() != null) {
                    if (response.getResult().site_list != null) {
                        for (SiteResult result : response.getResult().site_list) {
                            if (result.is_default_choose == 1) {
                                mEndSite = result;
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
