/*
 * Declares session access: id, Configuration object and clearing, plus read-only access token and
 * device id.
 */
package app.repository;

import app.model.Configuration;

public interface SessionStore {

    String getSessionId();

    void setSessionId(String sessionId);

    Configuration getSession();

    void setSession(Configuration session);

    void clearSession();

    String getAccessToken();

    String getDeviceId();
}
