// Stand-in for Umeng push (not served): a push message parsed from its JSON
// ({"display_type":..., "body":{"custom":..., "title":..., "text":..., "ticker":..., "after_open":...}}; flat keys also accepted).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String msg_id;
    public String display_type;
    public String custom;
    public String title;
    public String text;
    public String ticker;
    public String after_open;

    private final JSONObject mRaw;

    public UMessage(JSONObject json) throws JSONException {
        mRaw = json;
        msg_id = json.optString("msg_id", null);
        display_type = json.getString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        custom = body.optString("custom", null);
        title = body.optString("title", null);
        text = body.optString("text", null);
        ticker = body.optString("ticker", null);
        after_open = body.optString("after_open", null);
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
