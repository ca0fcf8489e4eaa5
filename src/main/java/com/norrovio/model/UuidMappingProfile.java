/*
 * Captures device attributes (locale, OS version, time zone, device model and an opt-out flag),
 * passes them through PreferencesGateway for saving and reading, or converts them to a string map.
 * A profile built from a Context reads the current system values; equals and hashCode cover all
 * five fields, so a freshly built profile can be compared with one returned by read to see whether
 * anything changed.
 */
package com.norrovio.model;

import android.content.Context;
import android.os.Build;

import com.norrovio.lib.EndpointConnection;
import com.norrovio.lib.helper.PreferencesGateway;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class UuidMappingProfile {
    private String deviceModel;
    private String locale;
    /**
     * Kept as a string, not a boolean; both constructors start it at "false".
     */
    private String optout = "false";
    private String os_version = "";
    private String time_zone;

    public UuidMappingProfile() {
    }

    /**
     * Creates a new PreferencesGateway on each call; the profile returned is whatever that gateway
     * reads for this Context.
     */
    public static UuidMappingProfile read(Context context) {
        return new PreferencesGateway(context).readUuidMappingProfile();
    }

    /**
     * Compares locale, os_version, optout, time_zone and deviceModel in turn, treating two nulls
     * as equal; z starts false and is set only when the deviceModel check passes.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UuidMappingProfile userProfile = (UuidMappingProfile) o;
        if (this.locale == null ? userProfile.locale != null : !this.locale.equals(userProfile.locale)) {
            return false;
        }
        if (this.os_version == null ? userProfile.os_version != null : !this.os_version.equals(userProfile.os_version)) {
            return false;
        }
        if (this.optout == null ? userProfile.optout != null : !this.optout.equals(userProfile.optout)) {
            return false;
        }
        if (this.time_zone == null ? userProfile.time_zone != null : !this.time_zone.equals(userProfile.time_zone)) {
            return false;
        }
        if (this.deviceModel == null) {
            if (userProfile.deviceModel == null) {
                z = true;
            }
        } else if (this.deviceModel.equals(userProfile.deviceModel)) {
            z = true;
        }
        return z;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getOptout() {
        return this.optout;
    }

    public String getOs_version() {
        return this.os_version;
    }

    public String getTime_zone() {
        return this.time_zone;
    }

    /**
     * Combines the same five fields as equals in 31-based steps, each null counting as 0, so equal
     * profiles hash alike.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = ((((this.locale != null ? this.locale.hashCode() : 0) * 31 + (this.os_version != null ? this.os_version.hashCode() : 0)) * 31 + (this.optout != null ? this.optout.hashCode() : 0)) * 31 + (this.time_zone != null ? this.time_zone.hashCode() : 0)) * 31;
        if (this.deviceModel != null) {
            i = this.deviceModel.hashCode();
        }
        return hashCode + i;
    }

    public void save(Context context) {
        new PreferencesGateway(context).saveUuidMappingProfile(this);
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOptout(String optout) {
        this.optout = optout;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    /**
     * Returns a new HashMap with all five keys every time; a null field appears as a key mapped to
     * null rather than being left out.
     */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("locale", this.locale);
        params.put("os_version", this.os_version);
        params.put("optout", this.optout);
        params.put("time_zone", this.time_zone);
        params.put("deviceModel", this.deviceModel);
        return params;
    }

    public UuidMappingProfile(Context context) {
        // Locale.toString gives the language_COUNTRY form, for example "en_US".
        this.locale = context.getResources().getConfiguration().locale.toString();
        this.os_version = Build.VERSION.RELEASE;
        this.optout = "false";
        // Stores the zone ID string, such as "Europe/Berlin", not an offset.
        this.time_zone = TimeZone.getDefault().getID();
        this.deviceModel = EndpointConnection.getDeviceName();
    }
}
