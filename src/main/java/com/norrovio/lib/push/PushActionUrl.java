/*
 * Handler registered for URL pushes. execute only sends an ACTION_TAKEN push callback built from
 * the extras, and validate accepts every payload.
 */
package com.norrovio.lib.push;

import android.content.Context;
import android.os.Bundle;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;
import com.norrovio.net.Pair;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushActionUrl implements PushActionHandler {

    /**
     * Builds the three query pairs in the fixed order vendorId, applicationId, pushId.
     */
    private List<Pair> getRegisterUuidParams(String vendorId, String applicationId, String pushId) {
        ArrayList<Pair> urlParams = new ArrayList<>(3);
        urlParams.add(new Pair("vendorId", vendorId));
        urlParams.add(new Pair("applicationId", applicationId));
        urlParams.add(new Pair("pushId", pushId));
        return urlParams;
    }

    private String resolveDeeplinkEndpoint(String testPushConversionKey, String conversionKey) throws MalformedURLException {
        URL url = new URL(testPushConversionKey);
        // Keeps only the protocol, host and port. A port of -1, meaning none was given in the URL,
        // is left out; otherwise ":port" is kept. Any path or query is discarded.
        String tmp = url.getPort() == -1 ? String.format("%s://%s", url.getProtocol(), url.getHost()): String.format("%s://%s:%d", url.getProtocol(), url.getHost(), url.getPort());
        // The exact key "TEST_PUSH_CONV_KEY" selects the test path, and every other key, including
        // null, selects the API path. An unparsable testPushConversionKey throws
        // MalformedURLException.
        return tmp + ("TEST_PUSH_CONV_KEY".equals(conversionKey) ? "/p/test/deepLink.json" : "/api/push/deepLink.json");
    }

    @Override
    public boolean validate(Map<String, String> data) {
        return true;
    }

    @Override
    public void execute(final Context context, final Bundle extras) {
        final PushCallbackDto pushReceiveAttributes = new PushCallbackDto(extras);
        AmMonitor.sendGcmActionCallbackAsync(context, pushReceiveAttributes, PushCallback.ACTION_TAKEN, Event.EventType.PUSH_CALLBACK, null);
    }
}
