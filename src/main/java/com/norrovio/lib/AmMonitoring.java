package com.norrovio.lib;

/**
 * What the app and the library's own parts report through the monitor.
 */
public interface AmMonitoring {
    void eventCustom(String eventName, AmProperties properties);

    void sendUserProperties(AmProperties properties);

    void sendRegId(String registrationId);

    void syncEmail(String email);

    void syncMsisdn(String phone);
}
