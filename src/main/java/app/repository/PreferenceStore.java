/*
 * Declares a string key-value store with one writer and one reader.
 */
package app.repository;

public interface PreferenceStore {
    void putValue(String key, String value);
    String getValue(String key);
}
