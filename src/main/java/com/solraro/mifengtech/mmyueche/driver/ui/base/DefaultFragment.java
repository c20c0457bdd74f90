/*
 * Base fragment that mirrors DefaultActivity's request helpers. initData resets the paging bean to
 * counting and paging on, 20 per page, page 1, and the two inner callbacks show or hide the
 * progress dialog and toast error messages. onRefresh and onLoadMore are empty hooks that take a
 * paging bean; fragments with lists override them together with completeRefreshOrLoading, which
 * SimpleDefaultCallBack calls when a request finishes.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.base;

import com.common.core.fragment.SimpleFragment;
import com.solraro.mifengtech.mmyueche.driver.http.callback.ResponseCallback;
import com.solraro.mifengtech.mmyueche.driver.http.exception.ResponseException;
import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;

/**
 * 默认Fragment
 */

public abstract class DefaultFragment extends SimpleFragment {

    /**
     * 默认参数
     */
    protected BaseRequest.CommonParamBean mCommonParamBean;

    @Override
    protected boolean initData() {
        mCommonParamBean = new BaseRequest.CommonParamBean();
        mCommonParamBean.is_couting = 1;
        mCommonParamBean.is_paging = 1;
        mCommonParamBean.page_size = 20;
        mCommonParamBean.page_index = 1;
        // Runs after the bean is set, so it is already available to the base initialization.
        return super.initData();
    }

    /**
     * 下拉刷新
     */
    protected void onRefresh(BaseRequest.CommonParamBean commonParamBean) {
        //提示子类去刷新(如果需要刷新或者加载的fragment就要复写此方法)
    }

    /**
     * 上拉加载
     */
    protected void onLoadMore(BaseRequest.CommonParamBean commonParamBean) {
        //提示子类去加载(如果需要刷新或者加载的fragment就要复写此方法)
    }

    /**
     * 需要完成刷新或者加载(需要刷新或者加载的fragment复写此方法实现停止刷新或者加载)
     */
    protected void completeRefreshOrLoading() {

    }

    /**
     * 异步请求回调(可以刷新或者加载)
     *
     * @param <T>
     */
    public abstract class SimpleDefaultCallBack<T extends BaseResponse> extends ProgressResponseCallback<T> {
        /**
         * Success always goes to onSuccessBack; onStart is empty so no dialog appears, and
         * onFinish only calls completeRefreshOrLoading.
         */
        @Override
        public final void onSuccess(T response, int flag) {
            onSuccessBack(response, flag);
        }

        public abstract void onSuccessBack(T response, int flag);

        @Override
        public void onError(ResponseException ex, int flag) {
            showToast(ex.getResult_msg());
        }

        @Override
        public void onFinish(int flag) {
            completeRefreshOrLoading();
        }

        @Override
        public void onStart(int flag) {

        }
    }

    /**
     * 异步请求回调(普通)
     *
     * @param <T>
     */
    public class ProgressResponseCallback<T> implements ResponseCallback<T> {
        @Override
        public void onStart(int flag) {
            // The progress dialog is shown here at start and dismissed in onFinish; success does
            // nothing unless overridden.
            showProgressDialog();
        }

        @Override
        public void onSuccess(T response, int flag) {

        }

        @Override
        public void onError(ResponseException ex, int flag) {
            showToast(ex.getResult_msg());
        }

        @Override
        public void onFinish(int flag) {
            dismissProgressDialog();
        }
    }
}
