/*
 * Declares a minimal string store: put a value under a key, read it back.
 */
package app.auth;

public interface KeyValueStore {

    void putValue(String key, String value);

    String getValue(String key);
}
