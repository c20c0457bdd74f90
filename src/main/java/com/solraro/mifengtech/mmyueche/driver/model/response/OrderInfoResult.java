package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.util.List;

/**
 * 订单信息
 */
public class OrderInfoResult {

    /**
     * 出发区域
     */
    public String start_area_name;

    /**
     * 到达区域
     */
    public String arrive_area_name;

    /**
     * 开始时间
     */
    public String send_start_time;

    /**
     * 结束时间
     */
    public String send_end_time;

    /**
     * 联系人
     */
    public String contacts;
    /**
     * 联系电话
     */
    public String contacts_phone;
    /**
     * 备注
     */
    public String tag_value;
    /**
     * 是否停班
     */
    public Integer is_stop_classes;
    /**
     * 已支付金额
     */
    public String actual_amount;
    /**
     * 成人数
     */
    public int adult_num;
    /**
     * 商圈：1循环 2 固定
     */
    public Integer line_type;
    /**
     * 有效期
     */
    public String pay_over_time;
    /**
     * 退款说明
     */
    public String refund_explain;
    /**
     * 乘客列表
     */
    public List<PassengerResult> passenger_list;
    /**
     * 订单状态
     */
    public Integer status;
    /**
     * 班次类型
     */
    public Integer classes_type;
    /**
     * 儿童数
     */
    public int children_num;
    /**
     * 退款原因
     */
    public String refund_cause;
    /**
     * 是否显示退款显示原因
     */
    public Integer is_refund_cause_show;

    /**
     * 发车时刻
     */
    public String send_time;
    /**
     * 订单金额
     */
    public String amount;
    /**
     * 优惠券抵扣金额
     */
    public String coupon_deduction_amount;
    /**
     * 是否超时
     */
    public Integer is_over_time;
    /**
     * 婴儿数
     */
    public int baby_num;
    /**
     * 产品类型
     */
    public Integer product_type;
    /**
     * 是否已评论
     */
    public Integer is_comment;
    /**
     * 评论内容
     */
    public String comment_content;
    /**
     * 退款按钮显示，1：显示，2：不显示
     */
    public Integer is_refund_btn_show;
    /**
     * 评分详情
     */
    public String score_detail;
    /**
     * 发车日期
     */
    public String send_date;
    /**
     * 儿童价格
     */
    public String children_price;
    /**
     * 是否实名认证
     */
    public Integer is_auth_autonym;
    /**
     * 下单时间
     */
    public String create_time;
    /**
     * 支付方式显示
     */
    public String pay_type_show;
    /**
     * 订单号
     */
    public String order_sn;
    /**
     * 服务分数
     */
    public String service_score;
    /**
     * 成人价格
     */
    public String adult_price;
    /**
     * 发车地址
     */
    public String get_on_address;
    /**
     * 是否可以取消
     */
    public Integer is_cancel_btn_show;
    /**
     * 到达地址
     */
    public String get_down_address;
    /**
     * 地址信息
     */
    public OrderResult address_info;
}
