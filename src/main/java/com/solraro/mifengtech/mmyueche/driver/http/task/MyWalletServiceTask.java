/*
 * Builds and posts the driver wallet requests: wallet lookup, adding, updating and querying
 * withdrawal accounts, the bank list, withdrawal applications, wallet info and the withdrawal log.
 * Each method fills a new BaseRequest with an optid and a body and posts it through the inherited
 * sendPost to the same fixed driver endpoint. The wallet lookup, account add, account update and
 * account query calls forward the caller's tag; the other four pass -1.
 */
package com.solraro.mifengtech.mmyueche.driver.http.task;

import com.alibaba.fastjson.JSONObject;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.AddWithdrwaAccountParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.DriverMoneyWithdrawParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.UpdateWithdrwaAccountParam;
import com.solraro.mifengtech.mmyueche.driver.model.businessrequest.WalletInfoParam;
import com.solraro.mifengtech.mmyueche.driver.model.response.DriverMoneyWithdrawResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.ExtractLogResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetWithdrawAccountResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.GetWithdrwaBankResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.MyWalletResult;
import com.solraro.mifengtech.mmyueche.driver.model.response.WalletInfoResult;

/**
 * 钱包相关接口
 */

public class MyWalletServiceTask extends BaseTask {

    /**
     * Forwards requestObj unchanged to BaseTask; this class keeps no fields of its own.
     */
    public MyWalletServiceTask(Object requestObj) {
        super(requestObj);
    }

    /**
     * 查询钱包信息
     *
     * @keyword 我的钱包接口
     */
    public void get_wallet(String driver_id, int tag, ResponseCallback<BaseResponse<MyWalletResult>> callback) {
        // business_param is set before optid here, the reverse of MainFlowServiceTask; both are
        // plain field writes, so the order has no effect on the request.
        JSONObject json = new JSONObject();
        json.put("driver_id", driver_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = json;
        requestInfo.optid = "get_wallet";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 添加提现账户
     */
    public void add_withdrwa_account(AddWithdrwaAccountParam param, int tag, ResponseCallback callback) {
        // Add and update account both take a raw ResponseCallback, so no result type is declared,
        // and both forward the caller's tag unchanged.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = param;
        requestInfo.optid = "add_withdrwa_account";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 更新提现账户信息
     */
    public void update_withdrwa_account(UpdateWithdrwaAccountParam param, int tag, ResponseCallback callback) {
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = param;
        requestInfo.optid = "update_withdrwa_account";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 获取提现银行
     *
     * @keyword 查询提现银行信息
     */
    public void get_withdrwa_bank(ResponseCallback<BaseResponse<GetWithdrwaBankResult>> callback) {
        // No business_param is assigned, so the request carries whatever BaseRequest holds in that
        // field by default.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.optid = "get_withdrwa_bank";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 查询提现账户
     *
     * @keyword 查询提现账户
     */
    public void get_withdrwa_account(String driver_id, int tag, ResponseCallback<BaseResponse<GetWithdrawAccountResult>> callback) {
        // Account query is keyed by driver_id in a one-key JSONObject, the same body shape as
        // get_wallet.
        JSONObject json = new JSONObject();
        json.put("driver_id", driver_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = json;
        requestInfo.optid = "get_withdrwa_account";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, tag, callback);
    }

    /**
     * 提现申请
     *
     * @keyword 提现申请
     */
    public void driver_money_withdraw(DriverMoneyWithdrawParam withdrawParam, ResponseCallback<BaseResponse<DriverMoneyWithdrawResult>> callback) {
        // The withdrawal body is entirely the caller's DriverMoneyWithdrawParam, assigned by
        // reference.
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = withdrawParam;
        requestInfo.optid = "driver_money_withdraw";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 钱包信息
     */
    public void wallet_info(WalletInfoParam walletInfoParam, ResponseCallback<BaseResponse<WalletInfoResult>> callback) {
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = walletInfoParam;
        requestInfo.optid = "wallet_info";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }

    /**
     * 提现流水明细
     *
     * @keyword 查询提现流水
     */
    public void extract_log(String driver_id, BaseRequest.CommonParamBean commonParam, ResponseCallback<BaseResponse<ExtractLogResult>> callback) {
        // Besides the driver_id body, the caller's CommonParamBean is set as common_param;
        // extract_log is the only wallet call that sets it, and a null commonParam is assigned
        // with no check.
        JSONObject json = new JSONObject();
        json.put("driver_id", driver_id);
        BaseRequest requestInfo = new BaseRequest();
        requestInfo.business_param = json;
        requestInfo.common_param = commonParam;
        requestInfo.optid = "extract_log";
        String url = "https://api.ride.example:443/ap/driver";
        sendPost(url, requestInfo, -1, callback);
    }
}
