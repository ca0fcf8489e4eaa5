/*
 * Declares token save, read and clear keyed by user id, plus plain string values stored and loaded
 * under keys.
 */
package app.repository;

import app.model.Credentials;

public interface LocalAuthStorage {

    void clearToken(String userId);

    void saveToken(String userId, Credentials credentials);

    Credentials getToken(String userId);

    void saveValue(String key, String value);

    String loadValue(String key);
}
