/*
 * Shows how passengers are spread over one intercity run. On load it requests the order
 * distribution for the "dt_id" and "source" extras and wraps the request in a progress dialog. A
 * successful, non-null result fills the run name and sold count, builds one row per stop in
 * ll_site_item, and passes any seat info to createSeatLayout. createSeatLayout picks one of two
 * grid orientations from the grid size and tags every seat ImageView with "x,y" (1-based), so
 * setSeatImg can find each seat by the coordinates in the seat matrix. The scroll view is revealed
 * last, and errors only show the server message as a toast.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.intercitycar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.core.utils.DeviceInfo;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.DisplayUtil;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.DriverServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderDistributeResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoMatrixResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.List;

//订单分布
public class OrderPreviewActivity extends DefaultActivity {

    /**
     * Made visible only at the end of onSuccess, after a non-null result has been rendered.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_start_name)//班次名
    TextView tv_start_name;

    @BindView(R.id.tv_sum_ticket_num)//合计票数
    TextView tv_sum_ticket_num;

    @BindView(R.id.ll_site_item)
    LinearLayout ll_site_item;

    /**
     * Set to the activity itself in initLoad before the request starts, and used as the context
     * for inflating stop rows and creating seat views in the callback.
     */
    private Context mContext;

    @BindView(R.id.tv_site_preview)
    TextView tv_site_preview; //座位预览

    @BindView(R.id.ll_site_preview)
    LinearLayout ll_site_preview; //座位预览

    /**
     * Receives the horizontal seat columns; createSeatLayout appends to it, while the other branch
     * appends to ll_lengthways_layout.
     */
    @BindView(R.id.ll_seat_layout)
    LinearLayout ll_seat_layout;

    /**
     * Exactly one of this and ll_lengthways_layout is made visible by createSeatLayout, depending
     * on the grid size.
     */
    @BindView(R.id.ll_transverse_layout)//横屏幕
    LinearLayout ll_transverse_layout;

    @BindView(R.id.ll_lengthways_layout)//竖屏
    LinearLayout ll_lengthways_layout;

    @Override
    public void initLoad() {
        mContext = this;

        showNavTitleDefault("订单分布");

        // "source" defaults to 1 when the extra is absent; get_type is passed as 1 on this path.
        taskOrderDistribute(getIntent().getStringExtra("dt_id"), getIntent().getIntExtra("source", 1), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_preview;
    }

    /**
     * Progress is shown in onStart and dismissed in onFinish; rendering happens only in onSuccess.
     */
    private void taskOrderDistribute(String dtId, final int source, int get_type) {
        new DriverServiceTask(this).taskOrderDistribute(dtId, source, get_type, new SimpleCallback<BaseResponse<OrderDistributeResult>>() {
            @Override
            public void onStart(int taskId) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int taskId) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponse<OrderDistributeResult> response, int taskId) {
                OrderDistributeResult result = response.getResult();
                // A null result returns before any view is touched, so the scroll view keeps its
                // initial state.
                if (result == null) {
                    return;
                }

                tv_start_name.setText(result.classes_name);
                // The sold count gets the "人" unit appended, e.g. 12 becomes "12人".
                tv_sum_ticket_num.setText(result.sold_num + "人");

//				站点信息
                List<SiteResult> site_info = result.site_info;
                if (site_info != null) {
                    // Old rows are cleared so a repeated response does not leave duplicate stops.
                    ll_site_item.removeAllViews();
                    for (int i = 0; i < site_info.size(); i++) {
                        SiteResult site = site_info.get(i);

                        // Inflated with no parent, so the root's layout_ attributes from the XML
                        // are not applied; addView gives the row default params.
                        View mView_1 = LayoutInflater.from(mContext).inflate(R.layout.include_order_preview_site_tcubus, null);
                        LinearLayout ll_dashed_view = (LinearLayout) mView_1.findViewById(R.id.ll_dashed_view);
                        ImageView iv_start_site_icon = (ImageView) mView_1.findViewById(R.id.iv_start_site_icon);
                        TextView tv_site_name = (TextView) mView_1.findViewById(R.id.tv_site_name);//车站名
                        TextView tv_site_count = (TextView) mView_1.findViewById(R.id.tv_site_count);//上车人  车票

                        //第一个头部虚线不显示
                        if (i == 0) {
                            ll_dashed_view.setVisibility(View.GONE);
                        } else {
                            ll_dashed_view.setVisibility(View.VISIBLE);
                        }

                        //首尾显示综合站台标
                        if (i == 0) {
                            iv_start_site_icon.setImageResource(R.mipmap.icon_order_preview_site_start);
                            tv_site_name.setTypeface(null, Typeface.BOLD);
                        } else if (i == site_info.size() - 1) {
                            iv_start_site_icon.setImageResource(R.mipmap.icon_order_preview_site_end);
                            tv_site_name.setTypeface(null, Typeface.BOLD);
                        } else {
                            iv_start_site_icon.setImageResource(R.mipmap.ic_site_middle);
                            tv_site_name.setTypeface(null, Typeface.NORMAL);
                        }

                        // Name and time are joined by a space, and either may be empty: "A" with
                        // "08:30" gives "A 08:30", while an empty name with "08:30" gives "
                        // 08:30".
                        String name = "";
                        if (!TextUtils.isEmpty(site.site_name)) {
                            name = site.site_name;
                        }

                        if (!TextUtils.isEmpty(site.site_time)) {
                            name = name + " " + site.site_time;
                        }

                        tv_site_name.setText(name);

                        // site_type chooses which counts to show: 1 shows boarding, 2 shows
                        // alighting, 3 shows both separated by "/", and each adds the
                        // checked-ticket count. Counts are coloured through HTML font tags, and
                        // any other type leaves the line empty.
                        if (site.site_type == 1) {//上车
                            tv_site_count.setText(Html.fromHtml("上<font color='#5F67EC'>" + site.get_on_ticket_num + "</font>人" + "  检票<font color='#3FBB74'>" + site.check_ticket_num + "</font>人"));
                        } else if (site.site_type == 2) {//下车
                            tv_site_count.setText(Html.fromHtml("下<font color='#FF56B3'>" + site.get_off_ticket_num + "</font>人 检票<font color='#3FBB74'>" + site.check_ticket_num + "</font>人"));
                        } else if (site.site_type == 3) {//上下车
                            String order = "上<font color='#5F67EC'>" + site.get_on_ticket_num + "</font>人";

                            tv_site_count.setText(Html.fromHtml(order + "/下<font color='#FF56B3'>" + site.get_off_ticket_num + "</font>人 检票<font color='#3FBB74'>" + site.check_ticket_num + "</font>人"));
                        } else {
                            tv_site_count.setText("");
                        }

                        ll_site_item.addView(mView_1);
                    }
                }


                // The seat grid is built only when seat info is present; tv_site_preview and
                // ll_site_preview are revealed inside createSeatLayout.
                if (result.seat_info != null) {
                    createSeatLayout(result.seat_info);
                }

                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ResponseException e, int taskId) {
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * When rage.x > 3 and rage.y > 4, it builds rage.x vertical columns of rage.y seats in
     * ll_lengthways_layout. Otherwise it builds rage.y columns of rage.x seats in ll_seat_layout.
     * Both branches tag seats "x,y" so setSeatImg can address them.
     */
    private void createSeatLayout(SeatInfoResult seat_info) {
        if (seat_info != null) {
            if (seat_info.rage.x > 3 && seat_info.rage.y > 4) {//竖屏
                ll_transverse_layout.setVisibility(View.GONE);
                ll_lengthways_layout.setVisibility(View.VISIBLE);

                int max = 0;
                if (seat_info.rage.y > 4) {
                    // The column width is 60% of the screen width split into five slots, e.g. 1080
                    // px gives (int) 648.0 / 5 = 129 px.
                    max = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 5;
                } else {
                    max = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 4;
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(max, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParams_img = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 25), DisplayUtil.dip2px(mContext, 25));
                // These margins are raw pixels rather than dp: 20 px above and below each seat.
                layoutParams_img.setMargins(0, 20, 0, 20);

                for (int i = 0; i < seat_info.rage.x; i++) {
                    LinearLayout linearlayout = new LinearLayout(mContext);
                    linearlayout.setLayoutParams(layoutParams);
                    linearlayout.setOrientation(LinearLayout.VERTICAL);
                    linearlayout.setGravity(Gravity.CENTER);

                    for (int j = 0; j < seat_info.rage.y; j++) {
                        ImageView im = new ImageView(mContext);
                        im.setLayoutParams(layoutParams_img);
                        im.setEnabled(false);
                        // Tags are column then row, 1-based: i = 0, j = 2 gives "1,3", which
                        // matches matrix.x and matrix.y.
                        im.setTag((i + 1) + "," + (j + 1));
                        linearlayout.addView(im);
                    }

                    ll_lengthways_layout.addView(linearlayout);
                }
                setSeatImg(ll_lengthways_layout, seat_info);

            } else {
                int max = 0;
                // Grids at most two seats across split 60% of the width into three slots, others
                // into five, e.g. 1080 px with x = 2 gives 648 / 3 = 216 px.
                if (seat_info.rage.x <= 2) {
                    max = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 3;
                } else {
                    max = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 5;
                }


            /*座位*/
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(max, DisplayUtil.dip2px(mContext, 110));
                LinearLayout.LayoutParams layoutParams_img = null;

                // Grids more than three seats across use 20dp icons with 10 px margins. Smaller
                // grids use 25dp icons with 20 px margins and larger columns: max + 60 px wide and
                // 110dp high when rage.y ≤ 3, otherwise 140dp high.
                if (seat_info.rage.x > 3) {//铺满
                    layoutParams_img = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 20), DisplayUtil.dip2px(mContext, 20));
                    layoutParams_img.setMargins(0, 10, 0, 10);
                } else {
                    layoutParams_img = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 25), DisplayUtil.dip2px(mContext, 25));
                    layoutParams_img.setMargins(0, 20, 0, 20);

                    if (seat_info.rage.y <= 3) {
                        layoutParams = new LinearLayout.LayoutParams(max + 60, DisplayUtil.dip2px(mContext, 110));
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(max, DisplayUtil.dip2px(mContext, 140));
                    }
                }

                ll_transverse_layout.setVisibility(View.VISIBLE);
                ll_lengthways_layout.setVisibility(View.GONE);

                for (int i = 0; i < seat_info.rage.y; i++) {
                    LinearLayout linearlayout = new LinearLayout(mContext);

                    linearlayout.setLayoutParams(layoutParams);
                    linearlayout.setOrientation(LinearLayout.VERTICAL);
                    linearlayout.setGravity(Gravity.CENTER);

                    // Seats are added from x = rage.x down to 1, so x = 1 ends up at the bottom of
                    // each column, while the tag keeps the "x,y" form.
                    for (int j = seat_info.rage.x; j > 0; j--) {
                        ImageView im = new ImageView(mContext);
                        im.setLayoutParams(layoutParams_img);
                        im.setEnabled(false);
                        im.setTag(j + "," + (i + 1));
                        linearlayout.addView(im);
                    }

                    ll_seat_layout.addView(linearlayout);
                }
                setSeatImg(ll_seat_layout, seat_info);
            }

            tv_site_preview.setVisibility(View.VISIBLE);
            ll_site_preview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each matrix entry must lie inside rage, because findViewWithTag returns null for an unknown
     * tag and the calls that follow would throw. Type 0 entries get the same image, rotated -90 in
     * the lengthways grid or -180 otherwise. Other entries take their image from sell_status 1 or
     * 2, with "_s" variants for the lengthways grid, and any other status leaves the seat without
     * an image.
     */
    private void setSeatImg(LinearLayout ll_seat_layout, SeatInfoResult seat_info) {
        for (SeatInfoMatrixResult matrix : seat_info.matrix) {
            ImageView im = (ImageView) ll_seat_layout.findViewWithTag(matrix.x + "," + matrix.y);
            if (matrix.type == 0) { //过道与司机
                // This repeats the orientation test from createSeatLayout, so both methods must
                // keep it identical.
                if (seat_info.rage.x > 3 && seat_info.rage.y > 4) {//竖屏
                    im.setRotation(-90);
                } else {
                    im.setRotation(-180);
                }

                im.setImageResource(R.mipmap.icon_car_eat_jsw);
            } else {
                if (matrix.sell_status == 1) {
                    if (seat_info.rage.x > 3 && seat_info.rage.y > 4) {//竖屏
                        im.setImageResource(R.mipmap.icon_car_seat_fj_s);
                    } else {
                        im.setImageResource(R.mipmap.icon_car_seat_fj);
                    }
                } else if (matrix.sell_status == 2) {
                    if (seat_info.rage.x > 3 && seat_info.rage.y > 4) {//竖屏
                        im.setImageResource(R.mipmap.icon_car_seat_yxz_s);
                    } else {
                        im.setImageResource(R.mipmap.icon_car_seat_yxz);
                    }
                    im.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
