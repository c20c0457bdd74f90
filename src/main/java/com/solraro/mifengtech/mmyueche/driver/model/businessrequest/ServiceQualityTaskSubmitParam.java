/*
 * Submits a service task's uploaded images, all held in one upload_images string.
 */
package com.solraro.mifengtech.mmyueche.driver.model.businessrequest;

import com.solraro.mifengtech.mmyueche.driver.model.BaseRequest;

public class ServiceQualityTaskSubmitParam extends BaseRequest.BusinessParamBean {
    //服务任务编号
    public String service_task_sn;

    //提交上来的图片
    public String upload_images;

    /**
     * Needed for no-argument creation because the two-argument constructor replaces Java's
     * implicit one.
     */
    public ServiceQualityTaskSubmitParam() {
    }

    /**
     * Stores both arguments as given, without checking for null or empty.
     */
    public ServiceQualityTaskSubmitParam(String service_task_sn, String upload_images) {
        this.service_task_sn = service_task_sn;
        this.upload_images = upload_images;
    }
}
