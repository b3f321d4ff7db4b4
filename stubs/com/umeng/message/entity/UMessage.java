/* Stand-in for the Umeng push SDK (not served by any registry): only the members this app calls. */
package com.umeng.message.entity;

import org.json.JSONObject;

/** A push message: its raw JSON. */
public class UMessage {

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
