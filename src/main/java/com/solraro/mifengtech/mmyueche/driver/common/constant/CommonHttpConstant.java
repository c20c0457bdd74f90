/*
 * Defines the driver client's fixed server addressing as static strings: base URLs naming one host
 * and port 443, and operation identifiers that each name a server action by a lowercase underscore
 * string. Nothing in the class creates an instance or changes state. Callers read the constants
 * directly, while getNewApiUrl builds a newer-style address from a Project prefix and a
 * ServiceName path read from the two nested enums. Several differently named constants share one
 * value; for example DRIVER_LOGIN and DRIVER_LOGIN_INTERCITY are both "driver_login", so a value
 * received at run time cannot show which constant produced it. Every string field is a constant
 * variable set from a literal, so javac copies its value into each class that uses it, and a
 * changed value reaches those classes only once they are recompiled.
 */
package com.solraro.mifengtech.mmyueche.driver.common.constant;

/**
 * 常量参数
 */
public class CommonHttpConstant
{
    /**
     * 统一的网络请求地址
     */
    public static final String COMMON_INTERFACE_URL = "https://api.driver-service.example:443/ap/common";

    /**
     * 司机接口服务URL_司机端正式服务器
     */
    public static final String DRIVER_INTERFACE_URL = "https://api.driver-service.example:443/ap/driver";

    /**
     * 订单相关接口地址
     */
    public static final String ORDER_INTERFACE_URL = "https://api.driver-service.example:443/ap/order";
    
    /**
     * 统一的网络请求同步地址
     */
    public static final String COMMON_SYNC_URL = "https://api.driver-service.example:443/ap/sync"; 

    /**
     * 巴士接口服务URL
     */
    public static final String DRIVER_BUS_URL = "https://api.driver-service.example:443/tq";

    /**
     * OPTID:取得所有地域信息
     */
    public static final String GET_AREA_ALL = "get_area_all";

    /**
     * OPTID:司机登陆
     */
    public static final String DRIVER_LOGIN = "driver_login";

    /**
     * OPTID:司机登陆(市内市际专用)
     */
    public static final String DRIVER_LOGIN_INTERCITY = "driver_login";

    /**
     * OPTID:发送验证码 
     */
    public static final String SEND_VERIFICATION_CODE_NEW = "send_verification_code";

    /**
     * OPTID:发送验证码
     */
    public static final String INTERCITY_SEND_VERIFICATION_CODE = "send_verification_code";

    /**
     * OPTID:服务器状态检查
     */
    public static final String SERVER_STATUS_CHECK = "server_status_check";

    /**
     * OPTID:取得司机首页信息显示
     */
    public static final String DRIVER_MAINPAGE_INFO_SELECT = "driver_mainpage";

    /**
     * OPTID:修改司机上下班类型
     */
    public static final String DRIVER_PATTERN_CHANGE = "driver_pattern_change";

    /**
     * OPTID:初次发车
     */
    public static final String DRIVER_CREATE_ORDER = "driver_create_order";

    /**
     * OPTID:收车
     */
    public static final String DRIVER_FINISH_CLASSES = "driver_finish_classes";

    /**
     * OPTID:重新发车
     */
    public static final String DRIVER_START_CLASSES = "driver_start_classes";

    /**
     * OPTID:抢单
     */
    public static final String DRIVER_SNATCH_ORDER = "driver_snatch_order";

    /**
     * OPTID:拒绝订单
     */
    public static final String DRIVER_REFUSE_ORDER = "driver_refuse_order";

    /**
     * OPTID:司机日业绩
     */
    public static final String DRIVER_PERFORMANCE_DAY = "driver_performance_day";

    /**
     * OPTID:上传gps
     */
    public static final String DRIVER_UPLOAD_TRACK = "driver_upload_track";


    /**
     * OPTID:取得司机的未完成订单信息
     */
    public static final String DRIVER_UNFINISH_ORDER = "driver_unfinish_order";

    /**
     * OPTID:修改司机的联系电话
     */
    public static final String DRIVER_UPDATE_PHONE = "driver_update_phone";


    /**
     * OPTID:取得订单的信息
     */
    public static final String GET_ORDER_DETAIL_LIST = "get_order_detail_list";

    /**
     * OPTID:司机提现
     */
    public static final String DRIVER_MONEY_WITHDRAW = "driver_money_withdraw";


    /**
     * OPTID:司机月业绩
     */
    public static final String DRIVER_PERFORMANCE_MONTH = "driver_performance_month";



    /**
     * OPTID:司机下线
     */
    public static final String DRIVER_DRIVER_OFFLINE = "driver_offline";


    /**
     * OPTID:司机上线
     */
    public static final String DRIVER_DRIVER_ONLINE = "driver_online";


    /**
     * OPTID:获取协议url
     */
    public static final String GET_AGREEMENT_URL = "get_agreement_url";


    /**
     * OPTID:注册信息提交
     */
    public static final String DRIVER_REGISTER_ADD = "driver_register_add";

    /**
     * OPTID:司机信息更新
     */
    public static final String DRIVER_INFO_UPDATE = "driver_info_update";

    /**
     * OPTID:发送验证码
     */
    public static final String SEND_VERIFICATION_CODE = "send_verification_code";

    /**
     * OPTID:用户钱包信息
     */
    public static final String WALLET_INFO = "wallet_info";

    /**
     * OPTID:获取司机详情信息
     */
    public static final String DRIVER_GET_DRIVER_INFO = "get_driver_info";

    /**
     * OPTID:获取公司
     */
    public static final String GET_CONPANY = "get_conpany";

    /**
     * OPTID:申请提现
     */
    public static final String DRIVER_WITHDRAW = "driver_withdraw";

    /**
     * OPTID:获取未读消息总数
     */
    public static final String GET_UNREAD_MESSAGE_NUM = "get_unread_message_num";

    /**
     * OPTID:获取常见问题的分类列表
     */
    public static final String GET_FAQ_TYPE = "get_faq_type";

    /**
     * OPTID:获取常见问题
     */
    public static final String GET_FAQ = "get_faq";

    /**
     * OPTID:用户提交反馈
     */
    public static final String SUBMIT_FEEDBACK = "submit_feedback";

    /**
     * OPTID:获取用户历史反馈信息列表
     */
    public static final String HISTORY_FEEDBACK = "history_feedback"; 

    /**
     * OPTID:取得点赞人列表
     */
    public static final String ORDER_GREET_SELECT = "order_greet_select";

    /**
     * OPTID:获取当前订单状态
     */
    public static final String OPTID_GET_ORDER_STATUS = "get_order_status";

    /**
     * OPTID:未上车
     */
    public static final String GET_NOT_ABOARD = "not_aboard";

    /**
     * OPTID:查询班次
     */
    public static final String GET_CLASSES_INFO = "get_classes_info";

    /**
     * OPTID:司机找座位
     */
    public static final String OPTID_SEAT_PREVIEW = "seat_preview";

    /**
     * OPTID:取得当前所在的地域列表
     */
    public static final String DRIVER_ADMIRNUM_SELECT = "driver_admirnum_select";

    /**
     * OPTID:升级检测
     */
    public static final String CLIENT_VERSION_CHECK = "client_version_check";

    /**
     * OPTID:获取班线
     */
    public static final String GET_DRIVER_CLASSES_LIST = "get_driver_classes_list";

    /**
     * OPTID:乘客确认上车
     */
    public static final String AFFIRM_PASSENGER_GET_ON = "affirm_passenger_get_on";

    /**
     * OPTID:乘客确认下车
     */
    public static final String AFFIRM_PASSENGER_DELIVER = "affirm_passenger_deliver";

    /**
     * OPTID:验证验证码
     */
    public static final String CHECK_VERIFICATION_CODE = "check_verification_code";

    /**
     * OPTID:修改姓名
     */
    public static final String EDIT_USER_INFO = "edit_user_info";

    /**
     * OPTID:修改头像
     */
    public static final String EDIT_USER_HEAD_IMG = "edit_user_head_img";

    /**
     * OPTID:修改手机号
     */
    public static final String EDIT_USER_PHONE = "edit_user_phone";

    /**
     * OPTID:查询消息列表
     */
    public static final String GET_MESSAGE_LIST = "get_message_list";

    /**
     * OPTID:查询用户信息
     */
    public static final String GET_USER_INFO = "get_user_info";

    /**
     * OPTID:获得提现信息
     */
    public static final String GET_LIQUIDITY_INFO = "get_liquidity_info";

    /**
     * OPTID:检票
     */
    public static final String CHECK_TICKET = "check_ticket";

    /**
     * OPTID:司机取消订单
     */
    public static final String ORDER_CANCEL = "order_cancel";

    /**
     * OPTID:获取车辆信息
     */
    public static final String GET_VEHICLE_INFO = "get_vehicle_info";

    /**
     * OPTID:首页广告
     */
    public static final String COMMON_ADS_GET = "common_ads_get";
    
    /**
     * url:系统消息
     */
    public static final String COMMON_SYSTEM_MESSAGE = "common_system_message";
    
    /**
     * url:司机首页消息
     */
    public static final String DIRVER_MAINPAGE_MESSAGE = "driver_mainpage_message"; 

    
    /**此字段为spring接口区分公有接口跟私有接口标志*/
    public static final String COMMON_ENCRYPT_HTTP_PARAM_STR = "";
    
    /**客户端类型*/
    public static final String CLIENT_TYPE = "2";
    
    /**
     * These bus operation names have no Javadoc, unlike most entries, but follow the same
     * lowercase underscore form. BUS_DRIVER_JOURNEY_LIST holds "driver_journey_list", the same
     * string as OPTID_KC_DRIVER_JOURNEY_LIST further down. Both are compile-time constant
     * literals, so they compare equal with equals and are even the same interned instance under
     * ==.
     */
    public static final String BUS_TASK_INFO="task_info";
    public static final String BUS_TASK_LIST="task_list";
    public static final String BUS_TASK_OPERATION="task_operation";
    /**
     * Its name ends in KEY while its neighbours name operations, yet the class gives it the same
     * type and lowercase form, and the text "business_type" appears in no other constant here.
     */
    public static final String BUSINESS_TYPE_KEY="business_type";
    /**
     * The value "driver_all_tasks" is distinct from "get_driver_all_task_list", which the BC_ and
     * TCUBUS_ task-list constants both hold, so the two task-list strings are not interchangeable.
     */
    public static final String BUS_DRIVER_ALL_TASKS="driver_all_tasks";
    public static final String BUS_DRIVER_JOURNEY_LIST="driver_journey_list";
    
    /***********************************调度************************************/
    /** SYNC:查询用户打车信息**/
    public static final String GET_ORDER_INFO = "get_order_info";
    
    /** SYNC:确认订单操作 **/
    public static final String ORDER_CONFIRMORDER_UPDATE = "order_confirmorder_update";
    
    /** SYNC:查询确认订单**/
    public static final String ORDER_CONFIRMORDER_SELECT = "order_confirmorder_select";
    
    /** SYNC:司机查询附近用户有需要打车的请求 **/
    public static final String ORDER_DISTANCEINFO_SELECT = "order_distanceinfo_select";
    
    /** SYNC:司机点赞操作**/
    public static final String ORDER_GREETING_UPDATE = "order_greeting_update";
    
    /** SYNC:查询打赏信息**/
    public static final String ORDER_APPRECIATEINFO_SELECT="order_appreciateinfo_select";
    
    /** SYNC:司机发送催促信息**/
    public static final String ORDER_REMINDER_UPDATE="order_reminder_update";
    
    /** SYNC:司机拒绝订单**/
    public static final String ORDER_CANCELORDER_UPDATE="order_cancelorder_update";
        
    /** SYNC:司机点确认取消后置为订单取消**/
    public static final String ORDER_CANCELAFFIRM_UPDATE="order_cancelaffirm_update";
    
    /** ASYNC:取消订单推送**/
    public static final String CANCEL_ORDER_PUSH="cancel_order_push";
    
    /** ASYNC:司机确认订单推送**/
    public static final String CONFIRM_ORDER_PUSH="confirm_order_push";
    
    /** ASYNC:司机确认取消订单推送**/
    public static final String CONFIRM_CANCEL_ORDER_PUSH="confirm_cancel_order_push";
    
    /** ASYNC:司机点赞推送**/
    public static final String GREETING_ORDER_PUSH="greeting_order_push";
    
    /** ASYNC:确认自动支付推送**/
    public static final String CONFIRM_AUTOPAY_ORDER_PUSH="confirm_autopay_order_push";
    
    /** SYNC:司机接客操作**/
    public static final String ORDER_RECEIVINGGUEST_UPDATE="order_receivingguest_update";
    
    /** SYNC:司机完成订单操作**/
    public static final String ORDER_END_UPDATE="order_end_update";

    /** ASYNC:司机接客推送**/
    public static final String RECEIVING_GUEST_ORDER_PUSH="receiving_guest_order_push";
    
    /** SYNC:司机开始订单操作**/
    public static final String ORDER_START_UPDATE="order_start_update";
    
    /** ASYNC:司机开始订单推送**/
    public static final String STARTING_ORDER_PUSH="starting_order_push";
    
    /** ASYNC:用户充值推送**/
    public static final String RECHARGE_CUSTOMER_PUSH="recharge_customer_push";
    
    /** ASYNC:订单付款推送**/
    public static final String PAY_ORDER_PUSH="pay_order_push";
    
    /** SYNC:叫单**/
    public static final String CALL_ORDER="call_order";
    
    /** SYNC:叫单成功**/
    public static final String CALL_ORDER_SUCESSES="call_order_sucesses";
    
    /** SYNC:指派订单**/
    public static final String DESIGNATE_ORDER="designate_order";

    /** ASYNC:抢单失败司机获取订单状态**/
    public static final String SNATCH_CALL_ORDER_FAIL="snatch_call_order_fail";
    
    /** ASYNC:叫单失败**/
    public static final String CALL_ORDER_FAIL="call_order_fail";
    
    /** SYNC:司机拒绝订单听单操作**/
    public static final String CANCEL_CALL_ORDER="cancel_call_order";
    
    /** SYNC:发送验证码**/
    public static final String TRADING_SEND_VERIFICATION_CODE="trading_send_verification_code"; 

    /** SYNC:司机确认电话号码**/
    public static final String TRADING_BIND_PHONE="trading_bind_phone"; 

    /** SYNC:司机订单金额页面查询接口**/
    public static final String ORDER_LQ_AMOUNT="order_lq_amount";

    /** SYNC:司机提交订单金额**/
    public static final String ORDER_PAY="order_pay";

    /** SYNC:系统消息已读**/
    public static final String SYSTEM_MESSAGE_READ="system_message_read";
    
    /**获取服务器时间戳**/
    public static final String OPTID_GET_SERVER_TIMESTAMP = "get_server_timestamp";
    
    /**获取OSS上传配置**/
    public static final String OPTID_OSS_CONFIG_INFO = "oss_config_info";
    
    /**获取腾讯配置信息**/
    public static final String OPTID_GET_TENCENT_CONFIG = "get_tencent_config";
    
    /**获取腾讯LBS配置信息**/
    public static final String OPTID_GET_TENCENT_LBS_CONFIG = "get_tencent_lbs_config";
        
    /**获取客服配置**/
    public static final String OPTID_GET_CUSTOMERSERVICE_CONFIG = "get_customerservice_config";
        
    /**用户注销**/
    public static final String OPTID_USER_CANCEL = "user_cancel";
        
    /**提醒乘客支付订单**/
    public static final String OPTID_DRIVER_REMIND_ORDER_PAY = "driver_remind_order_pay";
    
    /**获取司机钱包信息**/
    public static final String OPTID_GET_USER_WALLET = "get_user_wallet";
    
    /**个人中心--我的支付宝账号信息查询**/
    public static final String OPTID_USER_BIND_ALIPAY_ACCOUNT = "user_bind_alipay_account";
    
    /**个人中心--绑定支付宝账号信息**/
    public static final String OPTID_USER_BIND_ALIPAY = "user_bind_alipay";
    
    /**个人中心--解绑支付宝信息**/
    public static final String OPTID_USER_UNBIND_ALIPAY = "user_unbind_alipay";
    
    /**个人中心司机提现申请**/
    public static final String OPTID_WITHDRAW_APPLY = "withdraw_apply";
    
    /**个人中心司机提现提示信息**/
    public static final String OPTID_WITHDRAW_RULE_INFO = "withdraw_rule_info";
    
    /**司机资金明细**/
    public static final String OPTID_TRADE_AMOUNT_DETAIL = "trade_amount_detail";
    
    /**未支付**/
    public static final String NON_PAY = "non_pay";
    
    /**获取红包卷列表**/
    public static final String GET_USER_COUPON_LIST = "get_user_coupon_list";
    
    /**订单计费规则**/
    public static final String ORDER_CHARGING_RULE = "order_charging_rule";
    
    /**订单支付二维码**/
    public static final String ORDER_PAY_QR_CODE = "order_pay_qr_code";
    
    /**获取绑定银行卡需要的银行列表**/
    public static final String GET_BANK_LIST = "get_bank_list";
    
    /**绑定银行卡**/
    public static final String BIND_DRIVER_BANK= "bind_driver_bank";
    
    /**查看司机绑定的银行信息**/
    public static final String GET_BANK_INFO= "get_bank_info";
    
    /**解绑司机银行卡**/
    public static final String UNBIND_DRIVER_BANK= "unbind_driver_bank";
     
    /**司机通知**/
    public static final String OPTID_DRIVER_DL_CLASS= "driver_dl_class";
    
    /**获取取消前置信息**/
    public static final String OPTID_GET_CANCEL_PREFIX_INFO= "get_cancel_prefix_info";
    
    /**获取联系电话**/
    public static final String OPTID_DRIVER_GET_CONTACTS_PHONE= "driver_get_contacts_phone";
    
    /**司机取消条件接口**/
    public static final String OPTID_GET_CANCEL_CASE= "get_cancel_case";
    
    /**取消规则**/
    public static final String OPTID_GET_CANCEL_RULE= "get_cancel_rule";
    
    /**取消订单时获取的订单信息**/
    public static final String OPTID_COMFIRM_ORDER_CANCEL_INFO= "comfirm_order_cancel_info";
    
    /**取得联系人列表**/
    public static final String GET_CONTACTS_LIST= "get_contacts_list";
    
    /**修改联系人的信息**/
    public static final String EDIT_CONTACTS_INFO= "edit_contacts_info";
    
    /**添加联系人的信息**/
    public static final String ADD_CONTACTS_INFO= "add_contacts_info";
    
    /**删除联系人的信息**/
    public static final String DELETE_CONTACTS_INFO= "delete_contacts_info";
    
    /**司机创建订单**/
    public static final String TCUBUS_OPTID_DRIVER_CREATE_ORDER="driver_create_order";
    
    /**获取班次信息**/
    public static final String TCUBUS_OPTID_GET_CLASSES_INFO_DRIVER= "get_classes_info_driver";
    
    /**完善司机信息**/
    public static final String OPTID_PERFECT_DRIVER_INFO= "perfect_driver_info";
    
    /**取得HTML模板**/
    public static final String COMMON_HTMLTEMPLATES_SELECT= "common_htmltemplates_select";

    /**取得所有城市信息**/
    public static final String COMMON_CITY_SELECT= "common_city_select";
    
    /**取得所有车型信息**/
    public static final String COMMON_CARTYPE_SELECT= "common_cartype_select";
    
    /**取得所有车辆颜色信息**/
    public static final String COMMON_CARCOLOR_SELECT= "common_carcolor_select";

    /** 生成二维码订单 **/
    public static final String TCUBUS_OPTID_TQ_CREATE_QR_CODE_ORDER = "tq_create_qr_code_order";

    /**********************************************************司机后台接口数据******************************************************/
    /**取得司机参加大站快线活动的流程信息 */
    public static final String OPTID_KC_DRIVER_AVTIVITY_INFO= "kc_driver_activity_info";

    /**取得司机已经参加的大站快线活动（包括已经审核通过的以及申请中或者即将申请的） */
    public static final String OPTID_KC_DRIVER_JOINED_AVTIVITY= "kc_driver_joined_activity";

    /**取得司机可以参加的大站快线活动列表 */
    public static final String OPTID_KC_DRIVER_CAN_JOIN_AVTIVITY= "kc_driver_can_join_activity";

    /**司机通过该接口注册成为大站快车司机 */
    public static final String OPTID_KC_DRIVER_REGISTER= "driver_register";

    /**大站快车报名信息注册城市选择列表 */
    public static final String OPTID_KC_DRIVER_REGISTER_CITY_SELECT= "driver_register_city_select";

    /**司机取得正在参加的大站快线活动 */
    public static final String OPTID_KC_DRIVER_JOINING_AVTIVITY= "kc_driver_joining_activity";

    /**司机参加大站快线活动的详情 */
    public static final String OPTID_KC_DRIVER_ACTIVITY_JOIN_DETAIL= "kc_driver_activity_join_detail";

    /**司机对某个乘客的订单的催促操作 */
    public static final String OPTID_KC_DRIVER_REMIND_ORDER_PAY= "driver_remind_order_pay";

    /**司机取消某个乘客的订单 */
    public static final String OPTID_KC_DRIVER_CANCEL_ORDER= "driver_cancel_order";

    /**获取侧边来源平台类型**/
    public static final String OPTID_KC_GET_KC_PLATFORMS= "get_kc_platforms";

    /**获取省际活动邀请链接 **/
    public static final String OPTID_KC_QUERY_DRIVER_INVITE_LINK = "query_driver_invite_link" ;

    /**获取活动邀请详情 **/
    public static final String OPTID_KC_QUERY_DRIVER_INVITE_DETAIL = "query_driver_invite_detail" ;

    /**获取司机邀请网络和人员信息 **/
    public static final String OPTID_KC_QUERY_DRIVER_INVITE_CUSTOMER_DETAIL = "query_driver_invite_customer_detail" ;

    /**查询邀请信息卡对应的邀请码统计信息 **/
    public static final String OPTID_KC_QUERY_DRIVER_INVITE_STAT = "query_driver_invite_stat" ;

    /**查询省际司机的所有行程 **/
    public static final String OPTID_KC_DRIVER_JOURNEY_LIST= "driver_journey_list";

    /**查询省际司机行程详情 **/
    public static final String OPTID_KC_DRIVER_JOURNEY_INFO= "driver_journey_info";

    /**获取司机服务费账单信息 **/
    public static final String OPTID_KC_SERVICE_AMOUNT_BILL_INFO= "service_amount_bill_info";

    /**获取司机未付款的服务费账单信息 **/
    public static final String OPTID_KC_UNPAID_SERVICE_AMOUNT_BILL= "unpaid_service_amount_bill";

    /**获取司机已付款的服务费账单信息 **/
    public static final String OPTID_KC_PAYED_SERVICE_AMOUNT_BILLS= "payed_service_amount_bills";

    /**支付服务费**/
    public static final String OPTID_KC_PAY_SERVICE_AMOUNT_BILL = "pay_service_amount_bill";

    /**我的车辆**/
    public static final String MY_CAR ="my_car";
    /**司机移动端解绑车辆接口**/
    public static final String OPTID_UNBIND_DRIVER_VEHICLE ="unbind_driver_vehicle";

    /**邀请副司机**/
    public static final String OPTID_INVITE_AUXILIARY_DRIVER = "invite_auxiliary_driver";

    /**获取被邀请司机信息**/
    public static final String OPTID_GET_INVITED_DRIVER_INFO = "get_invited_driver_info";


    /**保存司机图片 **/
    public static final String SAVE_DRIVER_PIC = "save_driver_pic" ;
    /**
     * GET_SYSTEM_CONFIG has no Javadoc of its own, because the comment above belongs to
     * SAVE_DRIVER_PIC. This value is documented only by its string "get_system_config", which no
     * other constant in the class shares.
     */
    public static final String GET_SYSTEM_CONFIG = "get_system_config" ;

    /**一键检测**/
    public static final String OPTID_ONEKEY_CHECK = "onekey_check";

    /**编辑司机基本信息**/
    public static final String OPTID_EDIT_DRIVER_BASE_INFO = "edit_driver_base_info";

    /**获取认证信息**/
    public static final String OPTID_GET_AUTHENTICATION_INFO = "get_authentication_info";

    /**获取未读的反馈消息总数**/
    public static final String OPTID_GET_UNREAD_FEEDBACK_MESSAGE_NUM = "get_unread_feedback_num";

    /**获取反馈详情**/
    public static final String OPTID_GET_HISTORY_FEEDBACK_INFO="history_feedback_info";

    /**获取历史反馈列表**/
    public static final String OPTID_GET_HISTORY_FEEDBACK_LIST="history_feedback_list";

    /**已读反馈问题**/
    public static final String OPTID_READ_FEEDBACK_INFO="read_feedback_info";


    /**获取问题类型**/
    public static final String OPTID_GET_QUESTION_TYPE="get_question_type";

    /**获取反馈问题的业务类型**/
    public static final String  OPTID_GET_FEEDBACK_FAQ_BUSINESS_TYPE="get_feedbackfaq_business_type";

    /**查询司机绑定的成功车辆**/
    public static final String OPTID_QUERY_DRIVER_VEHICLES = "query_driver_vehicles";

    /**司机移动端更换常用车辆接口**/
    public static final String OPTID_CHANGE_DEFAULT_VEHICLE ="change_default_vehicle";

    /** 检验司机完善信息的结果 **/
    public static final String OPTID_CHECK_DRIVER_PERFECT_INFO = "check_driver_perfect_info";

    /**实名认证**/
    public static final String OPTID_REAL_NAME_AUTHENTICATION = "real_name_authentication";

    /**取得待读订单列表**/
    public static final String OPTID_DRIVER_WAIT_READ_ORDER_LIST = "driver_wait_read_order_list";

    /**司机报到**/
    public static final String OPTID_CJ_DRIVER_REPORTING = "driver_reporting";

    /**司机报到线路**/
    public static final String OPTID_CJ_DRIVER_REPORTING_LINES = "driver_reporting_lines";

    /**司机报到标签**/
    public static final String OPTID_CJ_DRIVER_REPORTING_TAGS = "driver_reporting_tags";

    /**获取叫单信息*/
    public static final String GET_CALL_ORDER_INFO = "get_call_order_info";

    /**司机获取叫单信息*/
    public static final String OPTID_DRIVER_GET_CALL_ORDER_INFO = "driver_get_call_order_info";

    /**网约车我的行程列表**/
    public static final String TCUBUS_GET_DRIVER_JOURNEY_LIST = "get_driver_journey_list";

    /**网约车我的行程信息，也是展示订单中的信息**/
    public static final String TCUBUS_DRIVER_ORDER_INFO  = "driver_order_info";

    /**订单金额明细**/
    public static final String OPTID_ORDER_AMOUNT_DETAIL  = "order_amount_detail";

    /**扣分信息**/
    public static final String OPTID_SQ_DRIVER_SCORE_DEDUCTION  = "sq_driver_score_deduction";

    /**当前分数**/
    public static final String OPTID_SQ_DRIVER_SCORE_CURRENT  = "sq_driver_score_current";

    /**任务记录**/
    public static final String OPTID_SQ_DRIVER_TASK_RECORD  = "sq_driver_task_record";

    /**今日任务**/
    public static final String OPTID_SQ_DRIVER_TASK_TODAY  = "sq_driver_task_today";

    /**提交任务**/
    public static final String OPTID_SQ_DRIVER_TASK_SUBMIT  = "sq_driver_task_submit";

    /**修改任务**/
    public static final String OPTID_SQ_DRIVER_TASK_MODIFY  = "sq_driver_task_modify";

    /**任务记录详情**/
    public static final String OPTID_SQ_DRIVER_TASK_RECORD_DETAIL  = "sq_driver_task_record_detail";

    /**任务详情**/
    public static final String OPTID_SQ_DRIVER_TASK_DETAIL="sq_driver_task_detail";

    /**业绩总额**/
    public static final String OPTID_DRIVER_ACHIEVEMENT_TOTAL  = "driver_achievement_total";

    /**业绩明细**/
    public static final String OPTID_DRIVER_ACHIEVEMENT_DETAIL  = "driver_achievement_detail";

    /**备注订单**/
    public static final String OPTID_DRIVER_ADD_REMARK  = "driver_add_remark";

    /**到达站点**/
    public static final String OPTID_DRIVER_ARRIVE_SITE  = "driver_arrive_site";

    /**司机订单信息**/
    public static final String OPTID_DRIVER_ORDER_INFO = "driver_order_info";

    /**任务单分配**/
    public static final String OPTID_TASK_ORDER_DISTRIBUTE = "task_order_distribute";

    /**获取快件接单的详细信息**/
    public static final String OPTID_EXPRESS_ORDER_INFO = "express_order_info";

    /**司机签收订单**/
    public static final String OPTID_SIGN_FOR_EXPRESS_ORDER = "sign_for_express_order";

    /**司机拒绝叫单**/
    public static final String OPTID_DRIVER_REFUSE_CALL_ORDER = "driver_refuse_call_order";

    /**取得订单途经点**/
    public static final String GET_ORDER_WAYPOINT = "get_order_waypoint";

    /**到达上车地点**/
    public static final String OPTID_DRIVER_ARRIVE_GET_ON_ADDRESS = "driver_arrive_get_on_address";

    /**快件退回**/
    public static final String OPTID_RETURN_EXPRESS_ORDER = "return_express_order";

    /**司机确认订单**/
    public static final String OPTID_DRIVER_CONFIRM_ORDER = "driver_confirm_order";

    /**提交订单规划的路线信息**/
    public static final String OPTID_SUBMIT_ORDER_PLAN_ROUTE = "submit_order_plan_route";

    /**司机开始订单**/
    public static final String OPTID_DRIVER_START_ORDER = "driver_start_order";

    /**增加任务单**/
    public static final String OPTID_DRIVER_ADD_TASK = "driver_add_task";
    /**增加任务单对应的班线**/
    public static final String OPTID_DRIVER_ADD_TASK_LINES = "driver_add_task_lines";
    /**增加任务单对应的班次**/
    public static final String OPTID_DRIVER_ADD_TASK_CLASSES = "driver_add_task_classes";


    /**完成任务单**/
    public static final String OPTID_FINISH_TASK = "finish_task";

    /**快递揽件**/
    public static final String OPTID_COLLECTION_EXPRESS_ORDER = "collection_express_order";


    /**司机加入类型**/
    public static final String OPTID_DRIVER_JOIN_IN_TYPE = "driver_join_in_type";

    /**司机填单**/
    public static final String OPTID_EDIT_CJ_DRIVER_FORM_INPUT = "driver_form_input";

    /**完成订单**/
    public static final String OPTID_DRIVER_FINISH_ORDER = "driver_finish_order";

    /**货物取消**/
    public static final String OPTID_EDIT_CJ_DRIVER_GOODS_CANCEL = "driver_goods_cancel";

    /**货物填单**/
    public static final String OPTID_EDIT_CJ_DRIVER_GOODS_FORM_INPUT = "driver_goods_form_input";

    /**路单**/
    public static final String OPTID_EDIT_CJ_DRIVER_ROAD_FORM = "driver_road_form";

    /**路单详情**/
    public static final String OPTID_EDIT_CJ_DRIVER_ROAD_FORM_INFO = "driver_road_form_info";

    /**乡镇任务单分配**/
    public static final String OPTID_EDIT_CJ_TASK_ORDER_DISTRIBUTE_COUNTRYSIDE = "task_order_distribute_countryside";

    /**乡镇创建订单**/
    public static final String OPTID_EDIT_CJ_DRIVER_CREATE_ORDER_COUNTRYSIDE = "driver_create_order_countryside";

    /**线下增加配额**/
    public static final String OPTID_OFFLINE_ADD_QUOTA  = "offline_add_quota";

    /**清理配额**/
    public static final String OPTID_OFFLINE_CLEAR_QUOTA  = "offline_clear_quota";

    /**添加评价**/
    public static final String ADD_COMMENT = "add_comment";

    /**添加小费**/
    public static final String ADD_TIP = "add_tip";

    /**添加提现账户**/
    public static final String ADD_WITHDRWA_ACCOUNT = "add_withdrwa_account";

    /**获取提现账户**/
    public static final String GET_WITHDRWA_ACCOUNT = "get_withdrwa_account";

    /**修改提现账户**/
    public static final String UPDATE_WITHDRWA_ACCOUNT = "update_withdrwa_account";

    /**获取提现银行**/
    public static final String GET_WITHDRWA_BANK = "get_withdrwa_bank";

    /**获取提现列表**/
    public static final String GET_WITHDRAW_LIST = "get_withdraw_list";

    /**司机行程操作**/
    public static final String BC_OPTID_BC_DRIVER_TRAVEL_OPT = "driver_travel_opt";

    /**获取司机全部任务列表**/
    public static final String BC_OPTID_BC_GET_DRIVER_ALL_TASK_LIST = "get_driver_all_task_list";

    /**获取司机未完成任务列表**/
    public static final String BC_OPTID_BC_GET_DRIVER_UNFINISH_TASK_LIST = "get_driver_unfinish_task_list";

    /**获取任务信息**/
    public static final String BC_OPTID_BC_GET_TASK_INFO = "get_task_info";

    /**获取取消订单列表**/
    public static final String CUSTOMER_ORDER_GETCANCELLIST = "customer_order_getcancellist";

    /**获取订单信息**/
    public static final String CUSTOMER_ORDER_GETORDERINFO = "customer_order_getorderinfo";

    /**修改班次站点排序**/
    public static final String EDIT_CLASSES_SITE_SORT = "edit_classes_site_sort";

    /**获取班次站点排序**/
    public static final String GET_CLASSES_SITE_SORT = "get_classes_site_sort";

    /**提现记录**/
    public static final String EXTRACT_LOG = "extract_log";

    /**司机提现推送**/
    public static final String EXTRACT_MONEY_DRIVER_PUSH = "extract_money_driver_push";

    /**反馈信息**/
    public static final String FEEDBACK_INFO = "feedback_info";

    /**获取司机班次信息**/
    public static final String GET_CLASSES_INFO_DRIVER = "get_classes_info_driver";

    /**获取司机全部班次列表**/
    public static final String GET_DRIVER_ALL_CLASSES_LIST = "get_driver_all_classes_list";

    /**获取司机行程列表**/
    public static final String GET_DRIVER_JOURNEY_LIST = "get_driver_journey_list";

    /**获取收入列表**/
    public static final String GET_INCOME_LIST = "get_income_list";

    /**获取服务协议**/
    public static final String GET_SERVICE_PROTOCOL = "get_service_protocol";

    /**获取未支付订单列表**/
    public static final String GET_UNPAY_ORDER_LIST = "get_unpay_order_list";

    /**获取待乘车订单列表**/
    public static final String GET_WAITFOR_RIDE_ORDER_LIST = "get_waitfor_ride_order_list";

    /**获取钱包**/
    public static final String GET_WALLET = "get_wallet";

    /**获取钱包信息**/
    public static final String GET_WALLET_INFO = "get_wallet_info";

    /**历史订单**/
    public static final String HISTORY_ORDERS = "history_orders";

    /**未完成订单**/
    public static final String UNFINISHED_ORDERS = "unfinished_orders";

    /**添加订单下车信息**/
    public static final String OPTID_ADD_ORDER_GET_DOWN_INFO = "add_order_get_down_info";

    /**修改订单价格**/
    public static final String OPTID_EDIT_ORDER_PRICE = "edit_order_price";

    /**获取通用页面**/
    public static final String OPTID_GET_COMMON_PAGE = "get_common_page";

    /**获取常见问题列表**/
    public static final String OPTID_GET_FAQ_LIST = "get_faq_list";

    /**交易总额**/
    public static final String OPTID_TOTAL_TRADE_AMOUNT = "total_trade_amount";

    /**车辆品牌**/
    public static final String OPTID_VEHICLE_BRAND = "vehicle_brand";

    /**车辆颜色**/
    public static final String OPTID_VEHICLE_COLOR = "vehicle_color";

    /**车辆燃料类型**/
    public static final String OPTID_VEHICLE_FUEL_TYPE = "vehicle_fuel_type";

    /**车辆等级**/
    public static final String OPTID_VEHICLE_LEVEL = "vehicle_level";

    /**读取消息**/
    public static final String READ_MESSAGE = "read_message";

    /**用户登录**/
    public static final String USER_LOGIN = "user_login";

    /**司机取消订单**/
    public static final String TCUBUS_DRIVER_CANCEL_ORDER = "driver_cancel_order";

    /**司机任务反馈**/
    public static final String TCUBUS_DRIVER_TASK_FEEDBACK = "driver_task_feedback";

    /**检票**/
    public static final String TCUBUS_OPTID_CHECK_TICKET = "check_ticket";

    /**司机完成任务**/
    public static final String TCUBUS_OPTID_DRIVER_FINISH_TASK = "driver_finish_task";

    /**司机订单支付**/
    public static final String TCUBUS_OPTID_DRIVER_ORDER_PAY = "driver_order_pay";

    /**司机报到任务**/
    public static final String TCUBUS_OPTID_DRIVER_REPORTING_TASK = "driver_reporting_task";

    /**司机开始任务**/
    public static final String TCUBUS_OPTID_DRIVER_START_TASK = "driver_start_task";

    /**获取司机全部任务列表**/
    public static final String TCUBUS_OPTID_GET_DRIVER_ALL_TASK_LIST = "get_driver_all_task_list";

    /**获取司机未完成任务列表**/
    public static final String TCUBUS_OPTID_GET_DRIVER_UNFINISH_TASK_LIST = "get_driver_unfinish_task_list";

    /**获取任务信息**/
    public static final String TCUBUS_OPTID_GET_TASK_INFO = "get_task_info";

    /**获取任务订单列表**/
    public static final String TCUBUS_OPTID_GET_TASK_ORDER_LIST = "get_task_order_list";

    /**未上车**/
    public static final String TCUBUS_OPTID_NOT_ABOARD = "not_aboard";

    /**任务单分配**/
    public static final String TCUBUS_OPTID_TASK_ORDER_DISTRIBUTE = "task_order_distribute";

    /**友盟配置**/
    public static final String UM_KEY_SECRET = "umeng_config";

    /**友盟推送:取消订单**/
    public static final String umeng_cancel_order = "cancel_order";

    /**友盟推送:新订单**/
    public static final String umeng_new_order = "new_order";

    /**友盟推送:播放语音**/
    public static final String umeng_order_amount = "play_voice";

    public static final String getNewApiUrl(Project project, ServiceName name) {
        return "https://api.driver-service.example" + project.value + name.value + "?enc=1";
    }

    public static final String getBusApiUrl() {
        return "https://api.driver-service.example:443/tq";
    }

    /**服务路径**/
    public enum ServiceName {
        /**
         * Each value starts with a slash and has none at the end, so getNewApiUrl can append it
         * right after the project segment and get exactly one separator, as in "/interCity" +
         * "/userCenter" giving "/interCity/userCenter". A constant added without the leading slash
         * would run into the previous segment: "/interCity" + "safe" gives "/interCitysafe".
         */
        USER_CENTER("/userCenter"),
        SAFE("/safe"),
        CUSTOMER_SERVICE("/customerService"),
        MESSAGE_CENTER("/messageCenter"),
        CUSTOMER("/customer"),
        DRIVER("/driver"),
        /**
         * The constant is referenced by its mixed-case name Bc as written. Enum valueOf is case
         * sensitive, so valueOf("BC") throws IllegalArgumentException while valueOf("Bc") returns
         * this constant with path "/bc".
         */
        Bc("/bc"),
        MKC("/mkc"),
        KC("/kc"),
        TRACK("/track"),
        /**
         * BUS uses the same path text "/tq" that DRIVER_BUS_URL and getBusApiUrl end with, but
         * addresses built through getNewApiUrl add the project prefix and the enc query around it.
         */
        BUS("/tq"),
        /**
         * The constant's name and its path differ: name() returns "TCUBUS" while getNewApiUrl
         * inserts "/cjgj". Code that needs the path must therefore go through the value field via
         * getNewApiUrl, not through the enum name.
         */
        TCUBUS("/cjgj"),
        /**
         * The semicolon after the last constant is required because a field and a constructor
         * follow. Declaration order fixes ordinal() and the order of values(), so inserting a
         * constant mid-list renumbers every constant after it.
         */
        XJKY("/xjky");

        /**
         * getNewApiUrl reads this field directly even though it is private, because both enums are
         * nested in CommonHttpConstant and Java allows access to private members anywhere within
         * the same top-level class. In the shown code it is set only by the constructor. Each enum
         * constant is a single shared instance, so any later assignment would change every URL
         * built from that constant.
         */
        private String value;

        /**
         * Enum constructors are implicitly private and run once per constant when the enum is
         * first initialised, so every value is in place before getNewApiUrl can read it. The
         * argument is not checked: a null would be concatenated as the text "null", giving for
         * example "/interCitynull?enc=1" in the path.
         */
        ServiceName(String value) {
            // The this qualifier is needed because the parameter shadows the field. A bare value =
            // value would assign the parameter to itself, leave the field null, and make
            // getNewApiUrl emit "null" in the path.
            this.value = value;
        }
    }

    /**项目路径**/
    public enum Project {
        INVALID(""),
        /**
         * INTERCITY inserts "/interCity" between the host and the service segment, and
         * getNewApiUrl copies it unchanged, capital C included.
         */
        INTERCITY("/interCity");

        private String value;

        /**
         * Runs once for each of INVALID and INTERCITY when Project is first used. Reading
         * CommonHttpConstant's string constants does not trigger that, because those constants are
         * inlined at their use sites instead of loaded from this class.
         */
        Project(String value) {
            // The same shadowing applies as in ServiceName: without the this qualifier the field
            // would stay null, and every URL built for this project would contain "null" before
            // the service path.
            this.value = value;
        }
    }
}
