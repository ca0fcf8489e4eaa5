/*
 * Builds one monitor from the app's settings and sends every report through it. A custom event is
 * stored through CustomEventsGateway and followed by a work request to PostEventsService. User
 * properties, the registration id, email, phone and push callbacks are posted to the configured
 * endpoint by send. The storing and posting done here run on the shared single-thread executor,
 * off the caller's thread, in the order they were queued.
 */
package com.norrovio.lib;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norrovio.db.CustomEventsGateway;
import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.push.PushCallback;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.CustomEvent;
import com.norrovio.model.Event;
import com.norrovio.model.PropertyType;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.JsonTools;
import com.norrovio.net.Pair;
import com.norrovio.net.Request;
import com.norrovio.net.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Entry point of the library. Custom events are queued in the local database and sent in batches by
 * {@link PostEventsService}; user data and push callbacks are sent to the endpoint at once.
 */
public class AmMonitor implements AmMonitoring {
    /**
     * Replaced by initLibrary when a different application context arrives; access is guarded by
     * initLibrary's class lock.
     */
    private static AmMonitor instance;

    private final Context context;
    private final AmAppConfig config;
    private final PreferencesGateway preferencesGateway;
    private final CustomEventsGateway customEventsGateway;

    public AmMonitor(Context context) throws NotFoundRequiredPropertiesException {
        // The application context is kept, so the reference check in initLibrary compares like
        // with like.
        this.context = context.getApplicationContext();
        this.config = new AmAppConfig(this.context);
        // If any of the three settings is null or empty, construction stops before the gateways or
        // the endpoint connection are created.
        if (!StringTools.hasLength(config.getEndpoint()) || !StringTools.hasLength(config.getVendorId())
                || !StringTools.hasLength(config.getApplicationId())) {
            throw new NotFoundRequiredPropertiesException("Endpoint, vendor id and application id must be set");
        }
        this.preferencesGateway = new PreferencesGateway(this.context);
        this.customEventsGateway = new CustomEventsGateway(this.context);
        // Runs on the calling thread each time a new monitor is built.
        EndpointConnection.createAndInit(this.context, config.getApplicationId(), config.getVendorId());
    }

    public static synchronized AmMonitor initLibrary(Context context) throws NotFoundRequiredPropertiesException {
        // Follows the same rule as AmDatabase.getInstance: a new monitor is built only when none
        // exists or the application context differs.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AmMonitor(context);
        }
        return instance;
    }

    /**
     * Queues the event and asks for a sync; nothing is queued while monitoring is turned off.
     */
    @Override
    public void eventCustom(String eventName, AmProperties properties) {
        // Checked on the caller's thread at call time; an event dropped here is not kept for
        // later.
        if (!preferencesGateway.getMonitoringAgreement()) {
            return;
        }
        // The map is copied, so later changes to the AmProperties object leave the queued event
        // unchanged. The timestamp is taken now, not when the executor runs the task.
        final CustomEvent event = new CustomEvent(System.currentTimeMillis(), new HashMap<>(properties.getProperties()),
                eventName, TimeZone.getDefault().getID());
        // The row is persisted before the work is enqueued, so the sync service can find it. Both
        // steps run in that order on the single executor thread.
        AmExecutor.Wrapper.executor.execute(() -> {
            customEventsGateway.persist(event);
            PostEventsService.enqueueWork(context, new Intent(context, PostEventsService.class));
        });
    }

    @Override
    public void sendUserProperties(AmProperties properties) {
        // Each type travels as a single letter keyed by property name. If a name was added twice,
        // the later put wins here, as it does in the properties map.
        Map<String, String> types = new HashMap<>();
        for (PropertyType type : properties.getTypes()) {
            types.put(type.getProperty(), String.valueOf(type.getType().getLetter()));
        }
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("properties", JsonTools.marshallMap(properties.getProperties())));
        params.add(new Pair("types", JsonTools.marshallMap(types)));
        // No success callback, so nothing is recorded locally when this post succeeds.
        send("/tracking/userProperties.json", Request.RequestType.USER_PROPERTIES, params, null);
    }

    @Override
    public void sendRegId(String registrationId) {
        // A null or empty id is ignored before anything is stored.
        if (!StringTools.hasLength(registrationId)) {
            return;
        }
        // The id is stored locally before the post, so it is kept even when the send fails or no
        // uuid exists yet. The server flag is set only on a 200 response.
        preferencesGateway.storeRegistrationId(registrationId);
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("regId", registrationId));
        send("/tracking/registerRegId.json", Request.RequestType.ID_SYNC, params,
                () -> preferencesGateway.storeIsRegIdStoredOnServer(true));
    }

    @Override
    public void syncEmail(String email) {
        if (!StringTools.hasLength(email)) {
            return;
        }
        preferencesGateway.setEmail(email);
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("email", email));
        send("/tracking/syncEmail.json", Request.RequestType.EMAIL_SYNC, params,
                () -> preferencesGateway.storeIsEmailStoredOnServer(true));
    }

    @Override
    public void syncMsisdn(String phone) {
        if (!StringTools.hasLength(phone)) {
            return;
        }
        preferencesGateway.setPhone(phone);
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("msisdn", phone));
        send("/tracking/syncMsisdn.json", Request.RequestType.EMAIL_SYNC, params,
                () -> preferencesGateway.storeIsPhoneStoredOnServer(true));
    }

    /**
     * Asks Firebase Messaging for the current push token and sends it.
     */
    public void resolveRegistrationToken() {
        try {
            // Only success is listened for; the listener passes the token to sendRegId.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::sendRegId);
        } catch (IllegalStateException e) {
            // Raised when Firebase has not been initialized in this process; the token is then
            // skipped without a retry.
            Log.e("NorroVio", "Firebase is not initialized, no registration token", e);
        }
    }

    /**
     * Reports what happened to a push or in-app message, off the calling thread.
     */
    public static void sendGcmActionCallbackAsync(Context context, PushCallbackDto dto, PushCallback callback, Event.EventType eventType, String actionId) {
        // Static, so receivers can call it with only a context. initLibrary builds or reuses the
        // monitor, and missing settings are only logged.
        try {
            List<Pair> params = new ArrayList<>();
            params.add(new Pair("pushId", dto.getPushId()));
            params.add(new Pair("cid", dto.getCid()));
            params.add(new Pair("mid", dto.getMid()));
            // Enum values are sent by name, for example ACTION_TAKEN. actionId may be null, as
            // both notification receivers pass it.
            params.add(new Pair("callback", callback.name()));
            params.add(new Pair("eventType", eventType.name()));
            params.add(new Pair("actionId", actionId));
            initLibrary(context).send("/tracking/pushCallback.json", Request.RequestType.PUSH_CALLBACK, params, null);
        } catch (NotFoundRequiredPropertiesException e) {
            Log.e("NorroVio", "Could not send push callback", e);
        }
    }

    /**
     * Posts the params with the device's uuid; nothing is sent before the uuid is registered.
     */
    private void send(final String path, final Request.RequestType requestType, final List<Pair> params, final Runnable onSuccess) {
        // The uuid is read inside the task. A request queued before the uuid is stored is
        // therefore dropped, not retried.
        AmExecutor.Wrapper.executor.execute(() -> {
            String uuid = preferencesGateway.getAmUuid();
            if (uuid == null) {
                Log.d("NorroVio", "No uuid yet, " + requestType + " not sent");
                return;
            }
            // Adds to the caller's list, so each list can be used for one send only.
            params.add(new Pair("uuid", uuid));
            try {
                Response response = AmNetUtils.post(new Request("POST", config.getEndpoint() + path, null, requestType, params));
                // Only status 200 counts as success; any other status leaves the stored-on-server
                // flags unchanged.
                if (response.status == 200 && onSuccess != null) {
                    onSuccess.run();
                }
            } catch (Exception e) {
                // Every exception, network errors included, is logged and swallowed, so callers
                // never see the failure.
                Log.d("NorroVio", "Failed to send " + requestType + ": " + e.getMessage());
            }
        });
    }
}
