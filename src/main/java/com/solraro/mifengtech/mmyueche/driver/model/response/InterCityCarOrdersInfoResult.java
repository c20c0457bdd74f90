/*
 * Extends InterCityCarOrdersBean with the full detail of an intercity order. This covers driver
 * and vehicle, contacts, comments, sender, receiver and goods models, passengers, seat, ticket
 * check status, refund and rebooking text, and site images. Several is* helpers turn Integer flags
 * that default to -1 into booleans that are true only for 1. Some fields reuse names from the
 * parent and hide them, so code that reads through a parent-typed reference sees the parent's
 * copies.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import com.solraro.mifengtech.mmyueche.driver.model.cjss.GoodsInfoModel;
import com.solraro.mifengtech.mmyueche.driver.model.cjss.ReceiverModel;
import com.solraro.mifengtech.mmyueche.driver.model.cjss.SenderModel;

import java.io.Serializable;
import java.util.List;

/**
 * 城际拼车订单详情实体类
 */
public class InterCityCarOrdersInfoResult extends InterCityCarOrdersBean implements Serializable {

    /**
     * 检票状态 1.未检票 2.已检票 3.未上车
     */
    public static final int CHECK_STATUS_NORMAL = 1;
    /**
     * The CHECK_STATUS_* values are the codes carried in check_status.
     */
    public static final int CHECK_STATUS_CHECKED = 2;
    public static final int CHECK_STATUS_FAILURE = 3;

    /**
     * This hides InterCityCarOrdersBean.status_show, as get_on_address and get_down_address below
     * hide theirs, so reading a hidden field through a parent-typed reference gives the parent's
     * value, which may differ.
     */
    public String status_show;
    public String line_id;
    public String line_sub_id;
    public String plate_num;
    /**
     * 发车顺序(订单编号)
     */
    public String order_num;
    public int type;//0:负责人,1:负责车辆

    public String driver_name;
    public String driver_phone;
    public String driver_score;

    /**
     * 联系人
     */
    public String contacts;
    public String contacts_phone;

    public String order_datetime;//下单时间
    public String collection_time;
    public String comment_content;
    /**
     * comment_info holds structured comments next to the plain comment_content text.
     */
    public List<CommentInfoResult> comment_info;

    /**
     * 司机点评(服务分,综合评分,点评内容)
     */
    public String reply_content;
    public String reply_datetime;
    public String score_detail;

    /**
     * 车辆品牌名称
     */
    public String brand_name;
    /**
     * 车辆颜色
     */
    public String vehicle_color;

    /**
     * 发货地址经度
     */
    public String get_on_longitude;
    /**
     * 发货地址纬度
     */
    public String get_on_latitude;
    /**
     * 发货地址
     */
    public String get_on_address;
    /**
     * 收货地址经度
     */
    public String get_down_longitude;
    /**
     * 收货地址纬度
     */
    public String get_down_latitude;
    /**
     * 收货地址
     */
    public String get_down_address;

    public ReceiverModel receiver_info;
    public SenderModel sender_info;

    public GoodsInfoModel goods_info;
    /**
     * 备注
     */
    public String detail;

    /**
     * 检票码
     */
    public String check_code;
    /**
     * 检票状态 1.未检票 2.已检票 3.未上车
     */
    public int check_status;

    /** 乘客信息 */
    public List<OrderPassengerResult> passenger_list;

    /**
     * Prices, counts and refund amounts in this class are strings, so callers must parse them
     * before doing arithmetic.
     */
    public String adult_price;//成人票价
    public String children_price;//儿童票价
    public String original_price定位失败;

    /**座位信息*/
    public SeatInfoResult seat_info;
    public String seat_no;
    /**
     * 退款说明
     */
    public String refund_explain;
    /**
     * 出发区域标识
     */
    public int start_area_type;
    /**
     * 目的区域标识
     */
    public int end_area_type;

    /**
     * is_choose_seat is a string flag, unlike the Integer flags further down.
     */
    public String is_choose_seat;

    /**
     * 乘客退款信息
     */
    public OrderPassengerResult refund_info;

    /**
     * 改签说明
     */
    public String rebook_explain;

    /**
     * 改签协议
     */
    public String refund_protocol;

    /**
     * 标签
     */
    public String tag_value;


    /**
     * 是否支持二次分享（1:是 0:否）
     */
    public int can_share;

    /**
     * 是否支持改签（1:是 0:否）
     */
    public int can_rebook;

    /**
     * 上车点放弃理由
     */
    public String get_on_rest_site_remarks;
    /**
     * 下车点放弃理由
     */
    public String get_down_rest_site_remarks;
    /**
     * 是否上车点放弃（1:是 0:否）
     */
    public Integer is_get_on_rest_site;
    /**
     * 是否下车点放弃（1:是 0:否）
     */
    public Integer is_get_down_rest_site;

    /**
     * SiteImages is a non-static inner class, so each instance is tied to an enclosing
     * InterCityCarOrdersInfoResult, and serializing one also serializes that outer order.
     */
    public List<SiteImages> site_images;

    /**
     * 退款原因
     */
    public String refund_cause;

    /**
     * 退款时间
     */
    public String refund_time;

    /**
     * can_reply is an Integer with no default and no helper, so it can be null and needs a null
     * check before use.
     */
    public Integer can_reply;

    /**
     * This hides the parent's is_close as well, so the value read depends on the reference type
     * used.
     */
    public int is_close;

    public String actual_amount;

    public String pay_type_show;
    /**
     * The passenger counts here are strings, unlike the int counts in other models of this
     * package.
     */
    public String baby_num;
    public String children_num;
    public String adult_num;

    /**
     * 已售出的票
     */
    public String sell_num;

    /**
     * 已退票数量
     */
    public String refund_amount;

    /**
     * 退票状态 1、退票成功 2、退票失败 3、退票成功，已选座请联系客服处理
     */
    public String return_cause;


    /**
     * 站点图片
     */
    public class SiteImages implements Serializable {
        public int type;

        public String image_url;
    }

    /**
     * 是否退款理由显示（0 不显示，1显示）
     */
    public Integer is_refund_cause_show = -1;

    /**
     * 退款理由显示
     *
     * @return true 显示 false 不显示
     */
    public boolean isRefundCauseShow() {
        // Unboxes is_refund_cause_show, so a null value would throw; the -1 default and 0 both
        // give false.
        return is_refund_cause_show == 1;
    }

    /**
     * 是否显示退票按钮按钮（0 不显示，1显示）
     */
    public Integer is_refund_btn_show = -1;

    /**
     * 是否显示退票按钮
     *
     * @return true 显示 false 不显示
     */
    public boolean isRefundBtnShow() {
        // Same rule as isRefundCauseShow: only 1 shows the refund button.
        return is_refund_btn_show == 1;
    }

    /**
     * 是否取消订单按钮（0 不显示，1显示）
     */
    public Integer is_cancel_btn_show = -1;

    /**
     * 是否取消订单按钮显示
     *
     * @return true 显示 false 不显示
     */
    public boolean isCancelBtnShow() {
        // Only 1 shows the cancel button, and the field must stay non-null for the comparison.
        return is_cancel_btn_show == 1;
    }

    /**
     * 是否需要实名认证（0不需要，1需要）
     */
    public Integer is_auth_autonym = -1;

    /**
     * 是否需要实名认证
     */
    public boolean isAuthAutonym() {
        // Only 1 means real-name verification is required.
        return is_auth_autonym == 1;
    }

    /**
     * 是否能购买儿童票(0:不能，1:能)
     */
    public Integer is_sell_children_ticket = -1;

    /**
     * 是否能购买婴儿票(0:不能，1:能)
     */
    public Integer is_sell_baby_ticket = -1;


    /**
     * 是否能购买婴儿票(0:不能，1:能)
     */
    public boolean isSellBabyTicket() {
        // Only 1 allows baby tickets; -1 and 0 do not.
        return is_sell_baby_ticket == 1;
    }

    /**
     * 是否能购买儿童票(0:不能，1:能)
     */
    public boolean isSellChildrenTicket() {
        // Only 1 allows children's tickets, and this check reads is_sell_children_ticket, not the
        // baby flag.
        return is_sell_children_ticket == 1;
    }

    /**
     * 操作（改签、退票）跳转对应优惠
     */
    public String coupon_deduction_amount;
    /**
     * 运单二维码
     */
    public String sketch_map;
    /**
     * 服务费用
     */
    public String service_amount;
    /**
     * 服务分
     */
    public String service_score;
}
