/*
 * Holds the push channel name and the app id, key and secret strings passed to the vendor push
 * registrars in PushHelper.registerDevicePush.
 */
package com.solraro.mifengtech.mmyueche.driver.umeng.helper;

public class PushConstants {
    public static final String CHANNEL = "Umeng";//渠道

    public static final  String MI_ID = "YOUR_MI_APP_ID";
    public static final  String MI_KEY = "YOUR_MI_APP_KEY";

    public static final  String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final  String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";


    public static final  String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final  String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";





}
