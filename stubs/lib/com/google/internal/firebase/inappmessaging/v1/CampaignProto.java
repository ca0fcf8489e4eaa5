// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served): the campaign messages the
// backend serves; accessors keep the names the app's code calls (noted on each).
package com.google.internal.firebase.inappmessaging.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Campaign messages as plain objects with public, mutable fields, whereas generated protobuf
 * classes are immutable and built through builders. The payload case is set apart from the
 * payloads, and both payloads always exist, where a protobuf oneof holds at most one.
 */
public final class CampaignProto {
    private CampaignProto() {
    }

    /** A campaign with its content, payload and triggers. */
    public static class ThickContent {
        public enum PayloadCase { VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD, PAYLOAD_NOT_SET }

        public PayloadCase payloadCase = PayloadCase.PAYLOAD_NOT_SET;
        public final CampaignPayload vanillaPayload = new CampaignPayload();
        public final CampaignPayload experimentalPayload = new CampaignPayload();
        public final List<TriggeringCondition> triggeringConditions = new ArrayList<>();
        public boolean isTestCampaign;
        public final Content content = new Content();

        /** getPayloadCase */
        public PayloadCase I() {
            return payloadCase;
        }

        /** getVanillaPayload */
        public CampaignPayload L() {
            return vanillaPayload;
        }

        /** getExperimentalPayload */
        public CampaignPayload G() {
            return experimentalPayload;
        }

        /** getTriggeringConditionsList */
        public List<TriggeringCondition> K() {
            return triggeringConditions;
        }

        /** getIsTestCampaign */
        public boolean H() {
            return isTestCampaign;
        }

        /** getContent */
        public Content E() {
            return content;
        }
    }

    public static class CampaignPayload {
        public String campaignId = "";

        /** getCampaignId */
        public String G() {
            return campaignId;
        }
    }

    public static class TriggeringCondition {
        public final Event event = new Event();

        /** getEvent */
        public Event E() {
            return event;
        }
    }

    public static class Event {
        public String name = "";

        /** getName */
        public String F() {
            return name;
        }
    }

    public static class Content {
        public enum MessageDetailsCase { BANNER, MODAL, IMAGE_ONLY, CARD, MESSAGEDETAILS_NOT_SET }

        public MessageDetailsCase messageDetailsCase = MessageDetailsCase.MESSAGEDETAILS_NOT_SET;

        /** getMessageDetailsCase */
        public MessageDetailsCase I() {
            return messageDetailsCase;
        }
    }
}
