package com.norrovio.lib.push.inapp;

import android.os.Bundle;

/**
 * The ids of a received push message that its callbacks report back.
 */
public class PushCallbackDto {
    private final String pushId;
    private final String cid;
    private final String mid;

    public PushCallbackDto(Bundle extras) {
        this.pushId = extras.getString("pushId");
        this.cid = extras.getString("cid");
        this.mid = extras.getString("mid");
    }

    public String getPushId() {
        return pushId;
    }

    public String getCid() {
        return cid;
    }

    public String getMid() {
        return mid;
    }
}
