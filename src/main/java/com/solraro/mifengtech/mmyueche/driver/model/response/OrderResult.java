package com.solraro.mifengtech.mmyueche.driver.model.response;

import com.solraro.mifengtech.mmyueche.driver.model.cjss.GoodsInfoModel;
import com.solraro.mifengtech.mmyueche.driver.model.cjss.ReceiverModel;
import com.solraro.mifengtech.mmyueche.driver.model.cjss.SenderModel;
import com.solraro.mifengtech.mmyueche.driver.model.tcubus.TaskOrderResult;

import java.io.Serializable;
import java.util.List;

/**
 * Order record reused across order kinds, from scheduled rides to deliveries. Count fields are
 * plain ints and read 0 when absent. Flags such as status, check_status, view_cancel and
 * is_view_navigation are Integer and read null, so check them before unboxing. Coordinates, the
 * fence radius, ticket_num and pay_over_time are strings and must be parsed before use.
 */
public class OrderResult implements Serializable {

    /**
     * order_id and order_sn are separate identifiers, and both are kept.
     */
    public String order_id;
    /**
     * 任务号
     */
    public String task_num;
    /**
     * 状态: 1 进行中 2：待支付 3：已支付
     */
    public Integer status;
    /**
     * 支付金额
     */
    public String amount;
    /**
     * 支付时间：秒
     */
    public String pay_over_time;
    /**
     * 电话
     */
    public String contacts_phone;

    /**
     * 联系人
     */
    public String contacts;
    /**
     * 起点区域名称
     */
    public String start_area_name;
    /**
     * 下车地址
     */
    public String get_down_address;
    /**
     * 终点区域名称
     */
    public String arrive_area_name;
    /**
     * 日期
     */
    public String day;
    /**
     * 登车时间
     */
    public String send_time;
    /**
     * 票数
     */
    public String ticket_num;
    /**
     * 登车时间后缀
     */
    public String send_time_suffix;
    /**
     * 成人数
     */
    public int adult_num;
    /**
     * 儿童数
     */
    public int children_num;
    /**
     * 婴儿数
     */
    public int baby_num;
    /**
     * 取消订单按钮显示，当为1时，显示，否则不显示
     */
    public Integer view_cancel;
    /**
     * 支付方式按钮显示，当为1时，显示，否则不显示
     */
    public Integer view_pay;
    /**
     * 调度备注
     */
    public String dispather_remark;

    /**
     * 订单号
     */
    public String order_sn;
    /**
     * 是否需要核验
     */
    public Integer check_status;

    /**
     * 班次类型    1 专车     2 拼车  (断点拼)货畅其流     3 拼车 (定点拼) 速达通勤    4 拼车  (块拼)    5 拼车 (多段拼)
     */
    public Integer category;

    /**
     * 班次来源    0 商城     1 调度    2加点    3 预定     4 爬虫
     */
    public Integer source;

    /**
     * 登车生产小票验证码
     */
    public String check_code;
    /**
     * 票列表
     */
    public List<TaskOrderResult> ticket_list;
    /**
     * 座位信息
     */
    public SeatInfoResult seat_info;
    /**
     * 等待时长
     */
    public String waiting_times;
    /**
     * 商圈类型
     */
    public int line_type;
    /**
     * 乘客列表
     */
    public List<PassengerResult> passenger_list;
    /**
     * 0乘下车    1 实时班车
     */
    public int type;
    /**
     * 司机备注
     */
    public String driver_remark;
    /**
     * 客户备注
     */
    public String customer_remark;
    /**
     * 订单类型
     */
    public int orderType;

    /**
     * 头像
     */
    public String head_img;

    /**
     * 接收类型  1 接客     2 拍照
     */
    public int tranship_type;

    /**
     * 快递单号
     */
    public String express_order_num;

    /**
     * 业务模式
     */
    public int business_mode;

    /**
     * 发车状态
     */
    public int riding_status;

    /**
     * 配送状态
     */
    public int deliver_status;

    /**
     * 座位号
     */
    public String seat_no;

    /**
     * 出发地
     */
    public String get_on_address;

    /**
     * 是否停留4小时(关闭微信支付) 0未停留 1停留
     */
    public int payment_code_button;

    /**
     * 支付类型 0现金  1无现金
     */
    public int pay_type;

    /**
     * The receiver, sender, goods and flight blocks are nested objects. Any of them may be null
     * when the response omits it.
     */
    public ReceiverModel receiver_info;

    public SenderModel sender_info;

    public GoodsInfoModel goods_info;

    /**
     * 航班信息
     */
    public FlightResult flight_info;

    /**
     * 调度地址
     */
    public String address;

    /**
     * 客服员电话
     */
    public String customer_phone;

    /**
     * 起点电子围栏形状
     */
    public int get_on_fence_shape;

    /**
     * 起点配置电子围栏(货运)   电子围栏的经纬度
     */
    public String get_on_fence_lon_lat;

    /**
     * 起点配置电子围栏(货运)    电子围栏半径
     */
    public String get_on_fence_radius;

    /**
     * 是否显示导航
     */
    public Integer is_view_navigation;

    /**
     * 起点经纬度-纬度
     */
    public String get_on_latitude;

    /**
     * 起点经纬度-经度
     */
    public String get_on_longitude;

    /**
     * 终点经纬度-纬度
     */
    public String get_down_latitude;

    /**
     * 终点经纬度-经度
     */
    public String get_down_longitude;

    /**
     * 上车地址备注
     */
    public String get_on_address_remark;

    /**
     * 下车地址备注
     */
    public String get_down_address_remark;

    /**
     * 搜索定位的经纬度
     */
    public String latitude;

    /**
     * 搜索定位的经纬度
     */
    public String longitude;

    /**
     * 起点进站时间
     */
    public String get_on_site_enter_datetime;
}
