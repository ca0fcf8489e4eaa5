package com.norrovio.lib.fcm;

import android.os.Bundle;
import android.util.Log;

import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.helper.MiscTools;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.push.PushActionExecutor;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Handles received push messages and refreshed tokens.
 */
public class AmFirebaseListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("NorroVio", "From: " + remoteMessage.getFrom());

        // The FCM data map is converted to a Bundle, which is the form PushActionExecutor takes.
        Bundle payloadBundle = MiscTools.convertMapToBundle(remoteMessage.getData());
        // Only payloads with sender "norrovio" and a non-empty type are acted on; all other
        // messages are ignored here.
        if ("norrovio".equals(payloadBundle.getString("sender"))) {
            String type = payloadBundle.getString("type");
            if (StringTools.hasLength(type)) {
                new PushActionExecutor(payloadBundle, getApplicationContext()).chooseAction(type);
            }
        }

    }

    /**
     * Handle refreshing registration id for token
     */
    @Override
    public void onNewToken(String token) {
        // The broad catch keeps any failure in topic handling or the token send from escaping this
        // callback.
        try {
            Log.d("NorroVio", "Refreshed token: " + token);
            // Subscribes to the "global" topic once the topics subscriber is ready
            FirebaseMessaging.getInstance().subscribeToTopic("global");

            // If the library lacks required properties, the new token is only logged and not sent.
            AmMonitor.initLibrary(getApplicationContext()).sendRegId(token);
        } catch (NotFoundRequiredPropertiesException e) {
            Log.e("NorroVio", "Could not create amMonitor", e);
        } catch (Exception e) {
            Log.e("NorroVio", "Exception occurred while refreshing token", e);
        }
    }
}
