package com.norrovio.lib;

import android.content.Context;
import android.content.res.Resources;

/**
 * The library's settings, read from the app's resources (res/values/settings_sdk.xml).
 */
public class AmAppConfig {
    private final Resources resources;

    public AmAppConfig(Context context) {
        this.resources = context.getResources();
    }

    public String getEndpoint() {
        return resources.getString(R.string.norrovio_endpoint);
    }

    public String getVendorId() {
        return resources.getString(R.string.norrovio_vendor_id);
    }

    public String getApplicationId() {
        return resources.getString(R.string.norrovio_application_id);
    }

    public String getNotificationChannelId() {
        return resources.getString(R.string.norrovio_notification_channel);
    }

    /**
     * @return minutes after which a visit path starts again
     */
    public int getPathValidTime() {
        return resources.getInteger(R.integer.norrovio_path_valid_time);
    }

    /**
     * @return the notification icon, 0 for the app's own icon
     */
    public int getSmallIcon() {
        return 0;
    }

    public boolean isSoundActive() {
        return resources.getBoolean(R.bool.norrovio_sound_active);
    }

    public boolean isVibrationActive() {
        return resources.getBoolean(R.bool.norrovio_vibration_active);
    }
}
