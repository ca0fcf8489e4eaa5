// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): one campaign already shown.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public class CampaignImpression {
    public String campaignId = "";

    /** getCampaignId */
    public String G() {
        return campaignId;
    }
}
