/*
 * Shows the full detail of one express order. initLoad reads the order_id extra and asks
 * InterCityCarServiceTask for that order, and the success callback hands the result to setUI.
 * setUI copies the sender, receiver, order, goods, remark and return-cause fields into the views
 * bound to this activity. Both photos open ImageActivity with a one-item list when tapped, and the
 * remark and return-cause rows are shown or hidden from the data.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.cjss;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.core.utils.ImageLoaderUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.http.callback.SimpleCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.http.task.InterCityCarServiceTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.response.InterCityCarOrdersInfoResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;

public class ExpressOrderDetailActivity extends DefaultActivity {
    @BindView(R.id.tv_jjr)
    TextView tv_jjr;
    @BindView(R.id.tv_jjr_dh)
    TextView tv_jjr_dh;
    @BindView(R.id.tv_jjr_dz)
    TextView tv_jjr_dz;
    @BindView(R.id.tv_sjr)
    TextView tv_sjr;
    @BindView(R.id.tv_sjr_dh)
    TextView tv_sjr_dh;
    @BindView(R.id.tv_sjr_dz)
    TextView tv_sjr_dz;
    @BindView(R.id.tv_route_pay_order_sn)
    TextView tv_order_no;
    @BindView(R.id.tv_route_pay_send_time)
    TextView tv_order_datetime;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.tv_route_pay_adult_price_count)
    TextView tv_weight;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rl_take_time)
    TextView tv_collection_time;

    @BindView(R.id.civ_collection_img_path)
    RoundImageView civ_collection_img_path;
    @BindView(R.id.civ_goods_img_path)
    RoundImageView civ_goods_img_path;

    @BindView(R.id.ll_collection_img_path)
    LinearLayout ll_collection_img_path;
    @BindView(R.id.ll_goods_img)
    LinearLayout ll_goods_img;
    @BindView(R.id.rl_remark)
    LinearLayout rl_remark;
    @BindView(R.id.ll_return_cause)
    LinearLayout ll_return_cause;
    @BindView(R.id.tv_cause)
    TextView tv_cause;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_order_detail;
    }

    @Override
    public void initLoad() {
        // getStringExtra gives null when the caller sent no order_id, and that value is passed on
        // to the request unchanged.
        String order_id = getIntent().getStringExtra("order_id");
        expressOrderInfo(order_id);
        showNavTitleDefault("详情信息");
    }

    /**
     * Starts the order request, and the result arrives later in a callback, so the views keep what
     * the layout gave them until setUI runs.
     */
    public void expressOrderInfo(String order_id) {
        InterCityCarServiceTask task = new InterCityCarServiceTask(this);
        task.expressOrderInfo(order_id, new SimpleCallback<BaseResponse<InterCityCarOrdersInfoResult>>() {
            @Override
            public void onSuccess(BaseResponse<InterCityCarOrdersInfoResult> responseBean, int tag) {
                // A missing response or result ends here with no message, so the screen keeps its
                // layout defaults; only onError shows a toast.
                if (responseBean == null || responseBean.getResult() == null) {
                    return;
                }
                InterCityCarOrdersInfoResult bean = responseBean.getResult();
                setUI(bean);
            }

            @Override
            public void onError(ResponseException responseException, int tag) {
                // The server's result message is shown as it comes, and nothing else on screen
                // changes.
                showToast(responseException.getResult_msg());
            }
        });


    }

    /**
     * Fills every bound view from one order result; sender_info, receiver_info and goods_info are
     * dereferenced directly, so all three must be present in the result.
     */
    private void setUI(final InterCityCarOrdersInfoResult bean) {
        if (bean == null) {
            return;
        }

        tv_jjr.setText(bean.sender_info.sender);
        tv_jjr_dh.setText(bean.sender_info.sender_phone);
        tv_jjr_dz.setText(bean.sender_info.collection_address);

        tv_sjr.setText(bean.receiver_info.receiver);
        tv_sjr_dh.setText(bean.receiver_info.receiver_phone);
        tv_sjr_dz.setText(bean.receiver_info.receive_address);

        tv_order_no.setText(bean.order_sn);
        tv_order_datetime.setText(bean.order_datetime);


        tv_goods_info.setText(bean.goods_info.goods_type_value);


        String goodsInfo = "";
        if (bean.goods_info.weight != null && Utils.toDouble(bean.goods_info.weight) > 0) {
            goodsInfo += bean.goods_info.weight + "kg";
        }
        if (bean.goods_info.volume != null && Utils.toDouble(bean.goods_info.volume) > 0) {
            goodsInfo += " 不超过" + bean.goods_info.volume + "m³";
        }
        tv_weight.setText(goodsInfo);


        //揽件照片
        if (bean.goods_info.goods_img_path != null) {
            // The click listener captures the final bean, so a tap reads the same path that is
            // loaded here.
            ImageLoaderUtils.displayImage(bean.goods_info.goods_img_path, civ_collection_img_path);
            civ_collection_img_path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ImageActivity gets a one-element list that uses the default icon as its
                    // placeholder, the index extra fixed at 1, and hide_delete set to true.
                    ArrayList<ImageUnit> imageUnits = new ArrayList<>();
                    ImageUnit imageUnit = new ImageUnit(R.mipmap.icon_default);
                    imageUnit.url = bean.goods_info.goods_img_path;
                    imageUnits.add(imageUnit);

                    Intent intent = new Intent(getActivity(), ImageActivity.class);
                    intent.putExtra("imageunits", imageUnits);
                    intent.putExtra("index", 1);
                    intent.putExtra("hide_delete", true);
                    startActivity(intent);
                }
            });
            // The container is only ever made visible here; when the path is null, its visibility
            // stays whatever the layout gives it.
            ll_collection_img_path.setVisibility(View.VISIBLE);
        }
        //取件照片
        if (bean.goods_info.collection_img_path != null) {
            // Only this image gets a border radius set in code, and it is set before the picture
            // is loaded.
            civ_goods_img_path.setBorderRadius(10);
            ImageLoaderUtils.displayImage(bean.goods_info.collection_img_path, civ_goods_img_path);
            civ_goods_img_path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<ImageUnit> imageUnits = new ArrayList<>();
                    ImageUnit imageUnit = new ImageUnit(R.mipmap.icon_default);
                    imageUnit.url = bean.goods_info.collection_img_path;
                    imageUnits.add(imageUnit);

                    Intent intent = new Intent(getActivity(), ImageActivity.class);
                    intent.putExtra("imageunits", imageUnits);
                    intent.putExtra("index", 1);
                    intent.putExtra("hide_delete", true);
                    startActivity(intent);
                }
            });
            // Like the first photo, this container is shown when its path exists and is never
            // hidden by this method.
            ll_goods_img.setVisibility(View.VISIBLE);
        }


        // A non-null remark is shown even when it is empty, whereas the return cause below also
        // needs a non-empty string.
        if (bean.goods_info.remark != null) {
            tv_remark.setText(bean.goods_info.remark);
            rl_remark.setVisibility(View.VISIBLE);
        } else {
            rl_remark.setVisibility(View.GONE);
        }

        tv_collection_time.setText(bean.collection_time);


        if (bean.return_cause != null && !"".equals(bean.return_cause)) {
            tv_cause.setText(bean.return_cause);
            ll_return_cause.setVisibility(View.VISIBLE);
        } else {
            ll_return_cause.setVisibility(View.GONE);
        }


    }
}
