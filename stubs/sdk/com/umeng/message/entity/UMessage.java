// Stand-in for Umeng Push's message (com.umeng.message.entity.UMessage), which no registry serves.
// No push service runs in this build, so no message is ever made by the stand-ins.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String msg_id;
    public String custom;

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        this.msg_id = raw == null ? null : raw.optString("msg_id", null);
        this.custom = raw == null ? null : raw.optString("custom", null);
    }

    public JSONObject getRaw() {
        return raw;
    }

    @Override
    public String toString() {
        return String.valueOf(raw);
    }
}
