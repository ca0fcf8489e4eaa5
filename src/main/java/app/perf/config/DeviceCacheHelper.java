/*
 * Stores a Long under a key in the Firebase Performance device cache and then returns the contents
 * of a separate Optional.
 */
package app.perf.config;

import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.util.Optional;

public final class DeviceCacheHelper {
    public static Object saveAndGet(Long value, DeviceCacheManager deviceCacheManager, String key, Optional optional) {
        deviceCacheManager.setValue(key, value);
        return optional.get();
    }
}
