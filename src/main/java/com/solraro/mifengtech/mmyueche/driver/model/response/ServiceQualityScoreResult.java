package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

/**
 * 服务质量积分
 */
public class ServiceQualityScoreResult implements Serializable {

    /**
     * 司机编号
     */
    public String driver_sn;

    /**
     * 司机当前积分
     */
    public int current_score;

    /**
     * 司机初始满分
     */
    public int total_score;
}
