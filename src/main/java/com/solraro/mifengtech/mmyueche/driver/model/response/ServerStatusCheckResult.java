/*
 * A server status check with a message. isStatus is true only when status equals 1.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class ServerStatusCheckResult implements Serializable {
    public int status;
    public String message;

    public boolean isStatus() {
        return status == 1;
    }
}
