/*
 * Shows one run's order distribution. initLoad reads the "dt_id" extra and requests the
 * distribution for the current driver. The success callback fills the header counts, inflates one
 * row per site in list order, then builds a seat grid from seat_info. The grid goes into one of
 * two containers: one column per x when the range exceeds 3 by 4, otherwise one column per y. In
 * both, each seat ImageView is tagged "x,y" so that setSeatImg can find it from the matrix entries
 * and set its icon, rotation or visibility. Rows whose station can play boarding audio call
 * playGetOnVoice on click, which greys out and disables that one icon once the server accepts.
 */
package com.solraro.mifengtech.mmyueche.driver.tcubus;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.solraro.mifengtech.mmyueche.driver.http.task.TcuBusServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.OrderDistributeResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoMatrixResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SeatInfoResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.SiteResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;

import java.util.List;

/**
 * 订单分布
 */

public class OrderPreviewActivity extends DefaultActivity {

    /**
     * These views are assigned by OrderPreviewActivity_ViewBinding from the ids named in each
     * annotation, and they are null again after unbind.
     */
    @BindView(R.id.tv_start_name)
    TextView      tv_start_name;
    @BindView(R.id.tv_sum_ticket_num)
    TextView      tv_sum_ticket_num;
    @BindView(R.id.ll_site_item)
    LinearLayout  ll_site_item;
    @BindView(R.id.tv_site_preview)
    TextView      tv_site_preview;
    @BindView(R.id.ll_site_preview)
    LinearLayout  ll_site_preview;
    @BindView(R.id.scrollView)
    ScrollView    scrollView;
    @BindView(R.id.ll_seat_layout)
    LinearLayout  ll_seat_layout;
    @BindView(R.id.ll_transverse_layout)
    LinearLayout  ll_transverse_layout;
    @BindView(R.id.ll_lengthways_layout)
    LinearLayout  ll_lengthways_layout;
    @BindView(R.id.tv_number_detail)
    TextView      tv_number_detail;

    /**
     * Set to this activity in initLoad before the request starts. It is the context for inflating
     * site rows and creating seat views, so it must be set before onSuccess runs.
     */
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_preview;
    }

    @Override
    public void initLoad() {
        mContext = this;
        showNavTitleDefault("订单分布");
        // playGetOnVoice reads the same extra again, so both requests refer to one run.
        String mDtId = getIntent().getStringExtra("dt_id");
        taskOrderDistribute(mDtId);
    }

    private void taskOrderDistribute(String mDtId) {
        // The request is keyed by the logged-in driver's id plus the run id. The progress dialog
        // stays up from onStart until onFinish, and an error only raises a toast with the server
        // message.
        new TcuBusServiceTask(this).task_order_distribute(getUserManager().getDriverId(),
                mDtId, new SimpleCallback<BaseResponse<OrderDistributeResult>>() {
                    @Override
                    public void onStart(int tag) {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish(int tag) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderDistributeResult> response, int tag) {
                        OrderDistributeResult orderDistributeResult = response.getResult();
                        // With no result body nothing is rendered, and the scroll view keeps the
                        // visibility it has in the layout.
                        if (orderDistributeResult == null) {
                            return;
                        }
                        tv_start_name.setText(orderDistributeResult.task_name);
                        tv_sum_ticket_num.setText(orderDistributeResult.total_ticket_num + "人");

                        // Built from whichever of the three passenger counts are positive, with a
                        // space before each part. For 2 adults, 0 children and 1 baby it holds two
                        // parts, and the label shows them inside parentheses, starting with "( ".
                        // If all three are zero, the label is cleared.
                        String numberDetail = "";
                        if (orderDistributeResult.adult_num > 0) {
                            numberDetail = numberDetail + " 成人*" + orderDistributeResult.adult_num;
                        }
                        if (orderDistributeResult.children_num > 0) {
                            numberDetail = numberDetail + " 儿童*" + orderDistributeResult.children_num;
                        }
                        if (orderDistributeResult.baby_num > 0) {
                            numberDetail = numberDetail + " 携童*" + orderDistributeResult.baby_num;
                        }
                        if (!TextUtils.isEmpty(numberDetail)) {
                            tv_number_detail.setText("(" + numberDetail + ")");
                        } else {
                            tv_number_detail.setText("");
                        }

                        List<SiteResult> siteList = orderDistributeResult.site_list;
                        // A null list leaves the existing rows untouched. A non-null list replaces
                        // them, so an empty list clears the route.
                        if (siteList != null) {
                            ll_site_item.removeAllViews();
                            for (int i = 0; i < siteList.size(); i++) {
                                final SiteResult result = siteList.get(i);
                                // Inflated with no parent, so layout attributes on the row's root
                                // are not applied, and addView gives it default params for
                                // ll_site_item.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.include_order_preview_site_tcubus, null);
                                LinearLayout ll_dashed_view = (LinearLayout) view.findViewById(R.id.ll_dashed_view);
                                ImageView iv_start_site_icon = (ImageView) view.findViewById(R.id.iv_start_site_icon);
                                TextView tv_site_name = (TextView) view.findViewById(R.id.tv_site_name);
                                TextView tv_site_count = (TextView) view.findViewById(R.id.tv_site_count);
                                final ImageView iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
                                // The audio icon is shown only when the station has a device. The
                                // click handler is attached only in the playable case, so the grey
                                // icon does nothing when tapped.
                                if (result.is_has_voice_device == 1) {//站点是否有声音设备:1有，2无
                                    if (result.is_can_play_get_on_voice == 1) {//是否可以播放上车站点语音，1可以，其余不可以
                                        iv_voice.setImageResource(R.mipmap.icon_voice_blue);
                                        iv_voice.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // result and iv_voice are final captures, so each
                                                // listener plays its own site and greys its own
                                                // icon.
                                                playGetOnVoice(result.site_id, iv_voice);
                                            }
                                        });
                                    } else {
                                        iv_voice.setImageResource(R.mipmap.icon_voice_gray);
                                    }
                                    iv_voice.setVisibility(View.VISIBLE);
                                } else {
                                    iv_voice.setVisibility(View.GONE);
                                }

                                // The dashed connector sits above a row, so the first row hides
                                // it.
                                if (i == 0) {
                                    ll_dashed_view.setVisibility(View.GONE);
                                } else {
                                    ll_dashed_view.setVisibility(View.VISIBLE);
                                }
                                // With one site, index 0 wins and that site gets only the start
                                // icon. With two or more, the first is start and the last is end,
                                // both bold, and the middle rows use the normal face.
                                if (i == 0) {
                                    iv_start_site_icon.setImageResource(R.mipmap.icon_order_preview_site_start);
                                    tv_site_name.setTypeface(null, Typeface.BOLD);
                                } else if (i == siteList.size() - 1) {
                                    iv_start_site_icon.setImageResource(R.mipmap.icon_order_preview_site_end);
                                    tv_site_name.setTypeface(null, Typeface.BOLD);
                                } else {
                                    iv_start_site_icon.setImageResource(R.mipmap.ic_site_middle);
                                    tv_site_name.setTypeface(null, Typeface.NORMAL);
                                }
                                // Name and time are joined with one space. A missing name with a
                                // time gives text that starts with a space, and if both are
                                // missing the text is empty.
                                String siteName = "";
                                if (!TextUtils.isEmpty(result.site_name)) {
                                    siteName = result.site_name;
                                }
                                if (!TextUtils.isEmpty(result.site_time)) {
                                    siteName += " " + result.site_time;
                                }
                                tv_site_name.setText(siteName);
                                //站点类型 1：上车点 2：下车点 3：过路点
                                if (result.site_type == 1) {
                                    // The counts sit inside font tags, so Html.fromHtml shows them
                                    // in colour while the words around them stay plain.
                                    String text = "上<font color='#5F67EC'>" + result.get_on_ticket_num + "</font>人" + "  检票" + "<font color='#3FBB74'>" + result.check_ticket_num + "</font>人";
                                    tv_site_count.setText(Html.fromHtml(text));
                                } else if (result.site_type == 2) {
                                    String text = "下<font color='#FF56B3'>" + result.get_off_ticket_num + "</font>人" + " 检票" + "<font color='#3FBB74'>" + result.check_ticket_num + "</font>人";
                                    tv_site_count.setText(Html.fromHtml(text));
                                } else if (result.site_type == 3) {
                                    String text = "上<font color='#5F67EC'>" + result.get_on_ticket_num + "</font>人";
                                    // Pass-through stops show the boarding part, a slash, then the
                                    // alighting and checked counts, all in one label.
                                    String text1 = text + "/" + "下<font color='#FF56B3'>" + result.get_off_ticket_num + "</font>人" + " 检票" + "<font color='#3FBB74'>" + result.check_ticket_num + "</font>人";
                                    tv_site_count.setText(Html.fromHtml(text1));
                                } else {
                                    // Any other type leaves the count label empty.
                                    tv_site_count.setText("");
                                }
                                ll_site_item.addView(view);
                            }
                        }

                        SeatInfoResult seat_info = orderDistributeResult.seat_info;
                        if (seat_info != null) {
                            // tv_site_preview and ll_site_preview are made visible only inside
                            // createSeatLayout, so with no seat_info the seat section keeps its
                            // layout visibility.
                            createSeatLayout(seat_info);
                        }
                        scrollView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(ResponseException e, int tag) {
                        showToast(e.getResult_msg());
                    }
                });
    }

    //播放上车站点
    private void playGetOnVoice(String siteId, final ImageView iv_voice) {
        String mDtId = getIntent().getStringExtra("dt_id");
        // The response body is not read, and success only changes the tapped icon. The run id
        // again comes from the "dt_id" extra.
        new TcuBusServiceTask(this).play_get_on_voice(mDtId, siteId, new SimpleCallback<BaseResponse<OrderDistributeResult>>() {
            @Override
            public void onStart(int tag) {
                showProgressDialog();
            }

            @Override
            public void onFinish(int tag) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponse<OrderDistributeResult> response, int tag) {
                // A disabled view does not fire its click listener, so each playable site can be
                // triggered once for as long as its row is shown.
                iv_voice.setImageResource(R.mipmap.icon_voice_gray);
                iv_voice.setEnabled(false);
            }

            @Override
            public void onError(ResponseException e, int tag) {
                showToast(e.getResult_msg());
            }
        });
    }

    /**
     * 创建座位条
     */
    private void createSeatLayout(SeatInfoResult seat_info) {
        if (seat_info == null) {
            return;
        }
        // rage.x and rage.y are the grid's extent, and seat tags use 1-based coordinates within
        // it. The vertical layout needs x over 3 and y over 4 together: a 5 by 6 range comes here,
        // while 4 by 4 or 2 by 10 use the other branch.
        if (seat_info.rage.x > 3 && seat_info.rage.y > 4) {
            //纵向
            ll_transverse_layout.setVisibility(View.GONE);
            ll_lengthways_layout.setVisibility(View.VISIBLE);

            int width;
            // Within this branch rage.y already exceeds 4, so the first case applies and each
            // column gets a fifth of 60% of the screen. On a 1080 px screen the cast gives 648,
            // and integer division gives 129 px per column.
            if (seat_info.rage.y > 4) {
                width = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 5;
            } else {
                width = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 4;
            }
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(width, height);

            LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 25),
                    DisplayUtil.dip2px(mContext, 25));
            // These margins are raw pixels, while the 25 size above is converted from dp.
            imgLayoutParams.setMargins(0, 20, 0, 20);

            // One vertical column per x, each holding rage.y seats from top to bottom, so a 5 by 6
            // range makes 5 columns of 6 images.
            for (int x = 0; x < seat_info.rage.x; x++) {
                LinearLayout lengthways_linearlayout = new LinearLayout(mContext);
                // All columns share one params object and all seats share imgLayoutParams, so
                // changing either after this loop would resize every column or seat.
                lengthways_linearlayout.setLayoutParams(layoutparams);
                lengthways_linearlayout.setOrientation(LinearLayout.VERTICAL);
                lengthways_linearlayout.setGravity(Gravity.CENTER);
                for (int y = 0; y < seat_info.rage.y; y++) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(imgLayoutParams);
                    imageView.setEnabled(false);
                    // Tags are 1-based "column,row" strings. setSeatImg builds the same "x,y" form
                    // from matrix entries to find each view, so the format must match exactly.
                    imageView.setTag((x + 1) + "," + (y + 1));
                    lengthways_linearlayout.addView(imageView);
                }
                ll_lengthways_layout.addView(lengthways_linearlayout);
            }
            // Passing ll_lengthways_layout means the seat lookup searches only the vertical grid.
            setSeatImg(ll_lengthways_layout, seat_info);
        } else {
            int width;
            // Ranges of one or two columns get a wider third of 60% of the screen, and three or
            // more get a fifth.
            if (seat_info.rage.x <= 2) {
                width = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 3;
            } else {
                width = (int) (DeviceInfo.getScreenWidth(mContext) * 0.6) / 5;
            }

            int height = DisplayUtil.dip2px(mContext, 110);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(width, height);
            LinearLayout.LayoutParams imgLayoutParams;

            // In this branch x over 3 occurs only when y is at most 4. Such grids use smaller 20
            // dp seats with 10 px margins.
            if (seat_info.rage.x > 3) {//横向数如果大于3
                imgLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 20),
                        DisplayUtil.dip2px(mContext, 20));
                imgLayoutParams.setMargins(0, 10, 0, 10);
            } else {//小等于3，特别处理layoutparams
                imgLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 25),
                        DisplayUtil.dip2px(mContext, 25));
                imgLayoutParams.setMargins(0, 20, 0, 20);

                // When x is at most 3, a grid of at most 3 rows gets columns 60 px wider and keeps
                // the 110 dp height, while taller grids keep the width and grow to 140 dp. For
                // example, x=2 and y=3 on a 1080 px screen gives 648/3 = 216, plus 60 = 276 px
                // wide.
                if (seat_info.rage.y <= 3) { //竖向排列数小等于3
                    int widthNew = width + 60;
                    height = DisplayUtil.dip2px(mContext, 110);
                    layoutparams = new LinearLayout.LayoutParams(widthNew, height);
                } else {
                    height = DisplayUtil.dip2px(mContext, 140);
                    layoutparams = new LinearLayout.LayoutParams(width, height);
                }
            }

            ll_transverse_layout.setVisibility(View.VISIBLE);
            ll_lengthways_layout.setVisibility(View.GONE);

            // Here the outer loop is y, so each vertical column holds one y value, and x counts
            // down within it so the highest x sits on top. For x=2 and y=3 this gives 3 columns,
            // each with "2,n" at the top and "1,n" at the bottom.
            for (int y = 0; y < seat_info.rage.y; y++) {
                LinearLayout layoutLine = new LinearLayout(mContext);
                layoutLine.setLayoutParams(layoutparams);
                layoutLine.setOrientation(LinearLayout.VERTICAL);
                layoutLine.setGravity(Gravity.CENTER);
                for (int x = seat_info.rage.x; x > 0; x--) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(imgLayoutParams);
                    imageView.setEnabled(false);
                    imageView.setTag(x + "," + (y + 1));
                    layoutLine.addView(imageView);
                }
                ll_seat_layout.addView(layoutLine);
            }
            setSeatImg(ll_seat_layout, seat_info);
        }

        // The seat heading and its container are revealed only once a grid has been built.
        tv_site_preview.setVisibility(View.VISIBLE);
        ll_site_preview.setVisibility(View.VISIBLE);
    }

    //刷新座位图标
    private void setSeatImg(LinearLayout ll_seat_layout, SeatInfoResult seat_info) {
        // Each matrix entry's x and y go straight into the tag lookup, so they must match a tag
        // created above.
        List<SeatInfoMatrixResult> matrixResult = seat_info.matrix;
        for (SeatInfoMatrixResult infoMatrixResult : matrixResult) {
            ImageView seatImg = (ImageView) ll_seat_layout.findViewWithTag(infoMatrixResult.x + "," + infoMatrixResult.y);
            // Corridor cells all use one icon. They are rotated -90 degrees in the vertical layout
            // and -180 otherwise, using the same x over 3 and y over 4 test that chose the layout.
            if (infoMatrixResult.type == 0) {//走廊
                if (seat_info.rage.x > 3) {
                    if (seat_info.rage.y > 4) {
                        seatImg.setRotation(-90);
                    } else {
                        seatImg.setRotation(-180);
                    }
                } else {
                    seatImg.setRotation(-180);
                }
                seatImg.setImageResource(R.mipmap.icon_car_eat_jsw);
            } else {//非走廊 (0走廊 1可售 2已售 3不可售)

                // The vertical layout uses the _s icon variants, and the other layout uses the
                // plain ones.
                if (infoMatrixResult.sell_status == 1) {//1可售
                    if (seat_info.rage.x > 3 && seat_info.rage.y > 4) {
                        seatImg.setImageResource(R.mipmap.icon_car_seat_wxz_s);
                    } else {
                        seatImg.setImageResource(R.mipmap.icon_car_seat_wxz);
                    }
                } else if (infoMatrixResult.sell_status == 2) {//2已售
                    if (seat_info.rage.x > 3 && seat_info.rage.y > 4) {
                        seatImg.setImageResource(R.mipmap.icon_car_seat_yxz_s);
                    } else {
                        seatImg.setImageResource(R.mipmap.icon_car_seat_yxz);
                    }
                    // Sold seats are made visible explicitly, while sellable seats keep the
                    // default visibility of a new view.
                    seatImg.setVisibility(View.VISIBLE);
                } else {//3不可售
                    // Any status other than 1 or 2 hides the seat but keeps its slot, so the rest
                    // of the grid does not shift.
                    seatImg.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
