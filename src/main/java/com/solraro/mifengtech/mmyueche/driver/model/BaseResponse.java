/*
 * Generic server reply with a state code, a message, paging totals and a list of result items.
 */
package com.solraro.mifengtech.mmyueche.driver.model;

import java.io.Serializable;
import java.util.List;

public class BaseResponse<T> implements Serializable {

    public String deprecated;
    public Integer result_state;
    public String result_msg;
    public CommonParamBean common_param;
    public List<T> result;

    /**
     * Gives only the first item, or null when the list is null or empty; callers that need every
     * item must read result directly.
     */
    public T getResult() {
        if (result != null && result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    public static class CommonParamBean {
        public int page_size;
        public int page_index;
        public int total_number;
    }

}
