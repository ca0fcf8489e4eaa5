// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the campaigns fetched for
// this device.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.util.ArrayList;
import java.util.List;

public class FetchEligibleCampaignsResponse {
    public final List<CampaignProto.ThickContent> messages = new ArrayList<>();

    /** getMessagesList */
    public List<CampaignProto.ThickContent> H() {
        return messages;
    }
}
