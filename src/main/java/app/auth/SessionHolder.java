/*
 * Declares the holder of a session id and a Configuration session, with setters, getters and a
 * clear operation.
 */
package app.auth;

import app.model.Configuration;

public interface SessionHolder {

    void setSessionId(String sessionId);

    String getSessionId();

    Configuration getSession();

    void setSession(Configuration session);

    void clearSession();
}
