/*
 * Version-check result whose is_must_upgrade string drives two boolean checks.
 */
package com.solraro.mifengtech.mmyueche.driver.model.response;

import java.io.Serializable;

public class ClientVersionCheckResult implements Serializable {
    public String last_version;
    public String update_url;
    public String is_must_upgrade;
    public String upgrade_content;

    /**
     * True only for exactly "1". Null or any other text gives false, and calling equals on the
     * literal avoids a NullPointerException.
     */
    public boolean is_must_upgrade() {
        return "1".equals(is_must_upgrade);
    }

    /**
     * True only for "3", so this check and is_must_upgrade() never both hold.
     */
    public boolean isUseDownloadManager() {
        return "3".equals(is_must_upgrade);
    }
}
