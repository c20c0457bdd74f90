// Stand-in for the Tencent driver/passenger sync SDK (service not reachable here): the sync account settings.
package com.tencent.map.lssupport.bean;

public class TLSConfigPreference {
    private String accountId;

    public static TLSConfigPreference create() {
        return new TLSConfigPreference();
    }

    public TLSConfigPreference setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
}
