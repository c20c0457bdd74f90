// Stand-in for the Tencent IM SDK (service not reachable here): receives one-to-one text messages; the app overrides it.
package com.tencent.imsdk.v2;

public class V2TIMSimpleMsgListener {

    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }
}
