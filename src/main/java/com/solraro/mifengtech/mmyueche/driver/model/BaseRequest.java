/*
 * Builds the envelope for one API call: an operation id, business parameters, a paging block,
 * fixed client fields and the token read from GlobalData at construction. Business parameters come
 * either from a BusinessParamBean subclass passed to a constructor or from key-value pairs added
 * through put, which swaps business_param for a map.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.solraro.mifengtech.mmyueche.driver.common.utils.GlobalData;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

    public String optid;
    /**
     * tag is left out of the JSON because serialize is false; the three-argument constructor sets
     * it to optid.
     */
    @JSONField(serialize = false)
    public String tag;
    public Object business_param;
    public CommonParamBean common_param;

    public int terminal = 3;
    public String version = "1";
    public String platform = "tfx";
    public String token;

    @JSONField(serialize = false)
    private Map<String, String> paramMap;

    public BaseRequest() {
        this.business_param = new BusinessParamBean();
        this.common_param = new CommonParamBean();
        token = GlobalData.getInstance().getToken();
    }

    /**
     * Passes null as the paging block, so the delegate creates an empty CommonParamBean with every
     * field at 0.
     */
    public BaseRequest(String optid, BusinessParamBean business_param) {
        this(optid, null, business_param);
        this.token = GlobalData.getInstance().getToken();
    }

    public BaseRequest(String optid, CommonParamBean common_param, BusinessParamBean business_param) {
        this.optid = optid;
        this.business_param = business_param == null ? new BusinessParamBean() : business_param;
        this.common_param = common_param == null ? new CommonParamBean() : common_param;
        this.tag = optid;
        this.token = GlobalData.getInstance().getToken();
    }

    /**
     * The first call creates the map and puts it in business_param, replacing any bean set
     * earlier; later calls add to that same map, and a repeated key overwrites its value. Returns
     * this so calls can be chained.
     */
    public BaseRequest put(String key, String value) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
            this.business_param = paramMap;
        }
        paramMap.put(key, value);
        return this;
    }

    public static class CommonParamBean {
        public int is_paging;
        public int is_couting;
        public int page_size;
        public int page_index;
    }

    /**
     * Empty base that each typed parameter class extends, so instances fit the constructors above.
     */
    public static class BusinessParamBean {

    }
}
