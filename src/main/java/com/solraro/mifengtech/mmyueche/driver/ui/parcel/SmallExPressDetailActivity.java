/*
 * Shows the read-only detail page for one small parcel order. initLoad sets the title and reads
 * the order, passed as a JSON string in the intent extra "json". It parses that string into a
 * SmallExpressResult and passes it to setUI. setUI fills the sender, receiver, order and goods
 * rows and decides which optional sections are visible. Tapping either photo opens ImageActivity
 * with that one picture and with deletion hidden. The views must already be bound when initLoad
 * runs, because setUI writes to them directly.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.parcel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.core.utils.ImageLoaderUtils;
import com.common.core.utils.JsonUtils;
import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.common.utils.Utils;
import com.solraro.mifengtech.mmyueche.driver.model.ImageUnit;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressResult;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultActivity;
import com.solraro.mifengtech.mmyueche.driver.ui.component.RoundImageView;
import com.solraro.mifengtech.mmyueche.driver.ui.image.ImageActivity;

import java.util.ArrayList;

public class SmallExPressDetailActivity extends DefaultActivity {

    /**
     * 寄件人信息
     **/
    @BindView(R.id.tv_jjr)
    TextView tv_jjr;
    @BindView(R.id.tv_jjr_dh)
    TextView tv_jjr_dh;
    @BindView(R.id.tv_jjr_dz)
    TextView tv_jjr_dz;
    /**
     * 收件客户信息
     **/
    @BindView(R.id.tv_sjr)
    TextView tv_sjr;
    @BindView(R.id.tv_sjr_dh)
    TextView tv_sjr_dh;
    @BindView(R.id.tv_sjr_dz)
    TextView tv_sjr_dz;
    /**
     * 物品信息*
     */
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
    @BindView(R.id.rl_take_time) //取货时间
    View rl_take_time;
    @BindView(R.id.tv_take_time) //取货时间
    TextView tv_collection_time;
    @BindView(R.id.civ_collection_img_path)
    RoundImageView civ_collection_img_path;
    @BindView(R.id.civ_goods_img_path)
    RoundImageView civ_goods_img_path;
    @BindView(R.id.ll_collection_img_path)//取货图片
    LinearLayout ll_collection_img_path;
    @BindView(R.id.ll_goods_img)//送货图片
    LinearLayout ll_goods_img;
    @BindView(R.id.rl_remark)//货物备注
    LinearLayout rl_remark;
    @BindView(R.id.ll_return_cause)//拒绝
    LinearLayout ll_return_cause;
    @BindView(R.id.tv_cause) //拒绝原因
    TextView tv_cause;

    @Override
    public void initLoad() {
        showNavTitleDefault("详情信息");
        String json = getIntent().getStringExtra("json");

        // If parsing gives null, setUI draws nothing, and the page shows only the title and the
        // layout's defaults.
        SmallExpressResult bean = JsonUtils.jsonToObject(json, SmallExpressResult.class);
        setUI(bean);
    }


    private void setUI(final SmallExpressResult bean) {
        if (bean == null) return;

        tv_jjr.setText(bean.customer_info.send_customer_info.send_customer_name);
        tv_jjr_dh.setText(bean.customer_info.send_customer_info.send_customer_phone);
        tv_jjr_dz.setText(bean.customer_info.send_customer_info.send_address);

        tv_sjr.setText(bean.customer_info.receive_customer_info.receive_customer_name);
        tv_sjr_dh.setText(bean.customer_info.receive_customer_info.receive_customer_phone);
        tv_sjr_dz.setText(bean.customer_info.receive_customer_info.receive_address);
        tv_order_no.setText(bean.order_sn);
        tv_order_datetime.setText(bean.item_info.order_time);
        tv_goods_info.setText(bean.item_info.item_name);

        //display total weight
        String weights = "";

        if ((bean.total_weight != null) && (Utils.toDouble(bean.total_weight) > 0)) {
            weights += bean.total_weight + "kg";
        }

        if ((bean.item_info.volumn != null) && (Utils.toDouble(bean.item_info.volumn) > 0)) {
            weights += " 不超过" + bean.item_info.volumn + "m³";
        }

        tv_weight.setText(weights);


        //图片
        if (bean.item_info.item_images != null) {

            ImageLoaderUtils.displayImage(bean.item_info.item_images, civ_collection_img_path);
            civ_collection_img_path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The viewer gets a one-item list whose url is the goods image. icon_default
                    // is passed to the ImageUnit constructor.
                    ArrayList<ImageUnit> imgs = new ArrayList<>();
                    ImageUnit image1 = new ImageUnit(R.mipmap.icon_default);
                    image1.url = bean.item_info.item_images;
                    imgs.add(image1);

                    Intent it = new Intent(getActivity(), ImageActivity.class);
                    it.putExtra("imageunits", imgs);
                    it.putExtra("index", 1);
                    it.putExtra("hide_delete", true);
                    startActivity(it);
                }
            });

            ll_collection_img_path.setVisibility(View.VISIBLE);
        }

        //图片签收
        if (bean.item_info.sign_images != null) {
            civ_goods_img_path.setBorderRadius(10);
            ImageLoaderUtils.displayImage(bean.item_info.sign_images, civ_goods_img_path);

            civ_goods_img_path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<ImageUnit> imgs = new ArrayList<>();
                    ImageUnit image1 = new ImageUnit(R.mipmap.icon_default);
                    image1.url = bean.item_info.sign_images;
                    imgs.add(image1);

                    Intent it = new Intent(getActivity(), ImageActivity.class);
                    it.putExtra("imageunits", imgs);
                    it.putExtra("index", 1);
                    it.putExtra("hide_delete", true);
                    startActivity(it);
                }
            });

            ll_goods_img.setVisibility(View.VISIBLE);
        }

        // Only null hides the remark row. An empty remark still shows the row with blank text.
        if (bean.item_info.remark != null) {
            tv_remark.setText(bean.item_info.remark);
            rl_remark.setVisibility(View.VISIBLE);
        } else {
            rl_remark.setVisibility(View.GONE);
        }

        //签收时间
        if (!TextUtils.isEmpty(bean.item_info.sign_time)) {
            tv_collection_time.setText(bean.item_info.sign_time);
            rl_take_time.setVisibility(View.VISIBLE);
        } else {
            rl_take_time.setVisibility(View.GONE);
        }


        //拒绝
        if (bean.return_cause != null && !"".equals(bean.return_cause)) {
            tv_cause.setText(bean.return_cause);
            ll_return_cause.setVisibility(View.VISIBLE);
        } else {
            ll_return_cause.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_order_detail;
    }
}
