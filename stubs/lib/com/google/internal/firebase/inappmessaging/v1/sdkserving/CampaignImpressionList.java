// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the campaigns already shown.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.ArrayList;
import java.util.List;

public class CampaignImpressionList {
    public final List<CampaignImpression> alreadySeenCampaigns = new ArrayList<>();

    /** getAlreadySeenCampaignsList */
    public List<CampaignImpression> F() {
        return alreadySeenCampaigns;
    }
}
