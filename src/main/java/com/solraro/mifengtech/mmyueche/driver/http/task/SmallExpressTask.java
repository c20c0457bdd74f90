/*
 * Builds and posts the small-express task requests for a driver. Each method fills a fresh
 * BaseRequest, either with string fields or with a business_param object, and tags it with an
 * optid that names the server operation. It then passes the request to the inherited sendPost. All
 * five calls go to the same endpoint from getNewApiUrl with Project.INVALID and ServiceName.XJKY,
 * send the request's default version, and pass the inherited requestCode. Only the optid and the
 * fields differ between operations. The methods keep no state between calls, so they can be called
 * in any order.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.solraro.mifengtech.mmyueche.driver.common.constant.CommonHttpConstant;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.response.SmallExpressParam;

public class SmallExpressTask extends BcTask {

    public SmallExpressTask(Object context) {
        super(context);
    }

    /**
     * 获取任务明细条目数量
     */
    public void driverTaskItemNum(String driverSn, String dtId, int businessType, ResponseCallback callback) {
        // Each call builds a new BaseRequest, so fields from one request never leak into the next.
        // business_type is sent as text, so 2 goes out as "2".
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_sn", driverSn);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("business_type", businessType + "");
        baseRequest.optid = "driver_task_item_num";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.XJKY),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * 获取任务明细条目列表
     */
    public void driverTaskItemList(String driverSn, String dtId, int businessType, ResponseCallback callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_sn", driverSn);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("business_type", businessType + "");
        baseRequest.optid = "driver_task_item_list";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.XJKY),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * Takes the same fields as the task-item calls plus courier_code and item_images. Every value
     * is put as given, with no null or empty check, so an empty item_images is still sent.
     */
    public void scanToPickup(String driverSn, String courierCode, String itemImages, String dtId, int businessType, ResponseCallback callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_sn", driverSn);
        baseRequest.put("item_images", itemImages);
        baseRequest.put("courier_code", courierCode);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("business_type", businessType + "");
        baseRequest.optid = "scan_to_pickup";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.XJKY),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * Unlike the other four methods, this one passes a whole SmallExpressParam as business_param
     * instead of putting fields. Any driver or task identifiers must therefore travel inside that
     * object.
     */
    public void updateOrderStatus(SmallExpressParam param, ResponseCallback callback) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.business_param = param;
        baseRequest.optid = "update_order_status";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.XJKY),
                baseRequest.version, baseRequest, requestCode, callback);
    }

    /**
     * Sends exactly the same three fields as driverTaskItemNum and driverTaskItemList. Only the
     * optid tells the server to run the validity check instead of a count or a list.
     */
    public void driverTaskValid(String driverSn, String dtId, int businessType, ResponseCallback callback){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.put("driver_sn", driverSn);
        baseRequest.put("dt_id", dtId);
        baseRequest.put("business_type", businessType + "");
        baseRequest.optid = "driver_task_valid";
        super.sendPost(CommonHttpConstant.getNewApiUrl(CommonHttpConstant.Project.INVALID, CommonHttpConstant.ServiceName.XJKY),
                baseRequest.version, baseRequest, requestCode, callback);
    }
}
