/*
 * Wraps one private SharedPreferences file and reads and writes the library's persistent state
 * under the key constants below. That state covers the cached uuid, the push registration id
 * together with the app version it was saved under, user email and phone with flags for whether
 * each reached the server, the monitoring agreement, last start and push markers, a uuid mapping
 * profile, and navigation step tracking. Every write uses apply(), which updates memory at once
 * and writes to disk asynchronously.
 */
package com.norrovio.lib.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.norrovio.lib.AmAppConfig;
import com.norrovio.model.Event;
import com.norrovio.model.StepInfo;
import com.norrovio.model.UuidMappingProfile;

import java.util.Date;

/**
 * Contains gateway to shared preferences.
 * Holds if events were sent correctly to server.
 * Also has token for device automatically got from server during startup
 */

public class PreferencesGateway {

    public static final String PROPERTY_REG_ID = "com.norrovio.lib.reg.id";
    /**
     * Written by both storeRegistrationId and storeUuid, so storing a uuid also updates the
     * version that getRegistrationId compares against.
     */
    public static final String PROPERTY_APP_VERSION = "com.norrovio.lib.app.version";
    public static final String PROPERTY_APP_UUID = "com.norrovio.lib.app.uuid";
    public static final String PROPERTY_APP_REGID_IS_STORED = "com.norrovio.lib.app.regid.stored";
    public static final String PROPERTY_STEP_NUMBER = "com.norrovio.lib.app.step.number";
    public static final String PROPERTY_LAST_ACTIVITY_TIME = "com.norrovio.lib.app.last.activity.time";
    public static final String PROPERTY_LAST_PUSH_TIME = "com.norrovio.lib.app.last.push.time";
    public static final String PROPERTY_LAST_APP_START = "com.norrovio.lib.app.last.app.start";
    public static final String PROPERTY_USER_EMAIL = "com.norrovio.lib.app.user.email";
    public static final String PROPERTY_USER_EMAIL_IS_STORED = "com.norrovio.lib.app.user.email.stored";
    public static final String PROPERTY_USER_PHONE = "com.norrovio.lib.app.user.phone";
    public static final String PROPERTY_USER_PHONE_IS_STORED = "com.norrovio.lib.app.user.phone.stored";
    public static final String PROPERTY_LAST_MODULE_SIMPLE_ID = "com.norrovio.lib.app.last.module.simple.id";
    public static final String PROPERTY_MONITORING_AGREEMENT = "com.norrovio.lib.app.monitored";
    public static final String PROPERTY_UMP_LOCALE = "com.norrovio.lib.app.ump.locale";
    public static final String PROPERTY_UMP_OS = "com.norrovio.lib.app.ump.os";
    public static final String PROPERTY_UMP_OPTOUT = "com.norrovio.lib.app.ump.optout";
    public static final String PROPERTY_UMP_TMZ = "com.norrovio.lib.app.ump.tmz";
    public static final String PROPERTY_UMP_PHONE_MODEL = "com.norrovio.lib.app.ump.phone.model";

    /**
     * Opened once in the constructor. Every instance opens the same file name, so all instances
     * see the same values.
     */
    private final SharedPreferences sharedPreferences;
    private final Context context;

    public PreferencesGateway(Context context) {
        this.context = context;
        sharedPreferences = getPreferences(context);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        // Looks up this app's own package. NameNotFoundException is rethrown as an unchecked
        // RuntimeException.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Defaults to 0 when no step has been stored.
     */
    private int getCurrentStep(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(PROPERTY_STEP_NUMBER, 0);
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private SharedPreferences getPreferences(Context context) {
        // Fixed file name opened in private mode.
        return context.getSharedPreferences("com.norrovio.lib.proprties.", Context.MODE_PRIVATE);
    }

    /**
     * @return simple id of the previously started module, or null if there is none.
     */
    private String getPreviousSimpleId(SharedPreferences sharedPreferences) {
        // Returns null when absent, unlike the "" default used for the same key in
        // getAndUpdateStepInfo.
        return sharedPreferences.getString(PROPERTY_LAST_MODULE_SIMPLE_ID, null);
    }

    /**
     * Gets uuid or null if there is none.
     *
     * @return uuid
     */
    public String getAmUuid() {
        // An empty stored value is treated the same as an absent one and returned as null. A
        // present uuid is written to the debug log.
        String uuid = sharedPreferences.getString(PROPERTY_APP_UUID, "");
        if (uuid.length() > 0) {
            Log.d("NorroVio", new StringBuilder().append("UUID has value : ").append(uuid).toString());
        } else {
            uuid = null;
        }
        return uuid;
    }

    /**
     * Only CLICKED and START events change state; any other type returns a fresh StepInfo with
     * default values. When the module differs from the last one, the step either restarts at 1 or
     * is incremented. It restarts when SyncTools.shouldBeSynced reports true for the last activity
     * time and path window. For the same module, the step is left unchanged.
     */
    public StepInfo getAndUpdateStepInfo(String moduleSimpleId, Event.EventType trackedEventType, AmAppConfig amAppConfig) {
        StepInfo stepInfo = new StepInfo();
        if (trackedEventType == Event.EventType.CLICKED || trackedEventType == Event.EventType.START) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String previousSimpleId;
            int currentStep;
            // Treats the configured value as minutes and converts it to milliseconds: 30 gives
            // 1,800,000.
            long pathValidTime = Long.valueOf(amAppConfig.getPathValidTime()) * 60 * 1000;
            String lastActivityTimeStr = sharedPreferences.getString(PROPERTY_LAST_ACTIVITY_TIME, "");
            // Defaults to "" here so the equals call below cannot hit null.
            previousSimpleId = sharedPreferences.getString(PROPERTY_LAST_MODULE_SIMPLE_ID, "");
            if (!(previousSimpleId.equals(moduleSimpleId))) {
                if (SyncTools.shouldBeSynced(lastActivityTimeStr, pathValidTime)) {
                    stepInfo.setStep(1);
                    editor.putInt(PROPERTY_STEP_NUMBER, 1);
                } else {
                    currentStep = getCurrentStep(sharedPreferences);
                    // Pre-increment, so the stored and returned step agree: a stored 3 becomes 4
                    // in both.
                    editor.putInt(PROPERTY_STEP_NUMBER, ++currentStep);
                    stepInfo.setStep(currentStep);
                    // Editor changes are not visible until apply(), so this still reads the old
                    // module id even when the event is START.
                    stepInfo.setPreviousModuleId(getPreviousSimpleId(sharedPreferences));

                }
                if (trackedEventType == Event.EventType.START) {
                    // Only START events move the last module, so a CLICKED event is compared
                    // against the module last started.
                    editor.putString(PROPERTY_LAST_MODULE_SIMPLE_ID, moduleSimpleId);
                }

            }
            // Stored as a string of epoch milliseconds for every CLICKED or START event, even
            // within the same module.
            editor.putString(PROPERTY_LAST_ACTIVITY_TIME, String.valueOf(new Date().getTime()));
            editor.apply();
        }
        return stepInfo;
    }

    /**
     * Get email address of the user
     *
     * @return email
     */
    public String getEmail() {
        return sharedPreferences.getString(PROPERTY_USER_EMAIL, "");
    }

    /**
     * Returns description of last app start.
     */
    public String getLastAppStarted() {
        return sharedPreferences.getString(PROPERTY_LAST_APP_START, "");
    }

    /**
     * Defaults to true when the flag was never set.
     */
    public boolean getMonitoringAgreement() {
        return sharedPreferences.getBoolean(PROPERTY_MONITORING_AGREEMENT, true);
    }

    /**
     * Get mobile phone number of the user
     *
     * @return mobile phone
     */
    public String getPhone() {
        return sharedPreferences.getString(PROPERTY_USER_PHONE, "");
    }

    /**
     * Gets registration id, null if no regid is stored, or an empty string if regId
     * belongs to old application version.
     *
     * @return registration id, empty string or null
     */
    public String getRegistrationId() {
        // Has three outcomes. It returns null when nothing is stored. It returns "" when the id
        // was saved under a different versionCode, for example 12 when the app is now 13.
        // Otherwise it returns the stored id.
        String registrationId = sharedPreferences.getString(PROPERTY_REG_ID, "");
        if (registrationId.length() <= 0) {
            Log.d("NorroVio", "Registration not found.");
            return null;
        }
        // If the app was updated, the stored regID is not guaranteed to work
        // with the new app version.
        int registeredVersion = sharedPreferences.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.d("NorroVio", "App version changed.");
            return "";
        }
        Log.d("NorroVio", new StringBuilder().append("Registration ID: ").append(registrationId).toString());
        return registrationId;

    }

    /**
     * Server-stored flags default to false when never written.
     */
    public boolean isEmailStoredOnServer() {
        return sharedPreferences.getBoolean(PROPERTY_USER_EMAIL_IS_STORED, false);
    }

    public boolean isPhoneStoredOnServer() {
        return sharedPreferences.getBoolean(PROPERTY_USER_PHONE_IS_STORED, false);
    }

    public boolean isRegIdStoredOnServer() {
        return sharedPreferences.getBoolean(PROPERTY_APP_REGID_IS_STORED, false);
    }

    /**
     * Any missing profile field reads as "".
     */
    public UuidMappingProfile readUuidMappingProfile() {
        UuidMappingProfile uuidMappingProfile = new UuidMappingProfile();
        uuidMappingProfile.setLocale(sharedPreferences.getString(PROPERTY_UMP_LOCALE, ""));
        uuidMappingProfile.setOs_version(sharedPreferences.getString(PROPERTY_UMP_OS, ""));
        uuidMappingProfile.setOptout(sharedPreferences.getString(PROPERTY_UMP_OPTOUT, ""));
        uuidMappingProfile.setTime_zone(sharedPreferences.getString(PROPERTY_UMP_TMZ, ""));
        uuidMappingProfile.setDeviceModel(sharedPreferences.getString(PROPERTY_UMP_PHONE_MODEL, ""));
        return uuidMappingProfile;
    }

    /**
     * All five fields are written in a single edit.
     */
    public void saveUuidMappingProfile(UuidMappingProfile uuidMappingProfile) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_UMP_LOCALE, uuidMappingProfile.getLocale());
        editor.putString(PROPERTY_UMP_OS, uuidMappingProfile.getOs_version());
        editor.putString(PROPERTY_UMP_OPTOUT, uuidMappingProfile.getOptout());
        editor.putString(PROPERTY_UMP_TMZ, uuidMappingProfile.getTime_zone());
        editor.putString(PROPERTY_UMP_PHONE_MODEL, uuidMappingProfile.getDeviceModel());
        editor.apply();
    }

    /**
     * Store user's email address on sharedPreferences
     *
     * @param email String representing user's email
     */
    public void setEmail(String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_USER_EMAIL, email);
        editor.apply();
        Log.d("NorroVio", new StringBuilder().append("User email saved ").append(email).toString());
    }

    public void setLastAppStarted(String appStartMessage) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_LAST_APP_START, appStartMessage);
        editor.apply();
    }

    /**
     * Records the current time as a string of epoch milliseconds.
     */
    public void setLastPushTime() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_LAST_PUSH_TIME, String.valueOf(System.currentTimeMillis()));
        editor.apply();
    }

    public void setMonitoring(boolean agreement) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_MONITORING_AGREEMENT, agreement);
        editor.apply();
        Log.d("NorroVio", new StringBuilder().append("Monitoring flag changed to ").append(agreement).toString());
    }

    /**
     * Store user's phone number on sharedPreferences
     *
     * @param phone String representing user's phone number
     */
    public void setPhone(String phone) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_USER_PHONE, phone);
        editor.apply();
        Log.d("NorroVio", new StringBuilder().append("User phone number saved ").append(phone).toString());

    }

    public void storeIsEmailStoredOnServer(boolean storedFlag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_USER_EMAIL_IS_STORED, storedFlag);
        editor.apply();
    }

    public void storeIsPhoneStoredOnServer(boolean storedFlag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_USER_PHONE_IS_STORED, storedFlag);
        editor.apply();
    }

    public void storeIsRegIdStoredOnServer(boolean storedFlag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_APP_REGID_IS_STORED, storedFlag);
        editor.apply();
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param registrationId registration ID
     */
    public void storeRegistrationId(String registrationId) {
        // The id and the current versionCode are written in one apply, so getRegistrationId
        // returns the id until the versionCode changes.
        int appVersion = getAppVersion(context);
        Log.d("NorroVio", new StringBuilder().append("Saving regId on app version ").append(appVersion).toString());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_REG_ID, registrationId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    /**
     * Stores the UUID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param uuid uuid
     */
    public void storeUuid(String uuid) {
        // Also overwrites the app version key that getRegistrationId uses for its version check.
        int appVersion = getAppVersion(context);
        Log.d("NorroVio", new StringBuilder().append("Saving uuid on app version ").append(appVersion).toString());
        SharedPreferences.Editor sharedInstance = sharedPreferences.edit();
        sharedInstance.putString(PROPERTY_APP_UUID, uuid);
        sharedInstance.putInt(PROPERTY_APP_VERSION, appVersion);
        sharedInstance.apply();
    }

    /**
     * Uses the same epoch-millisecond string format that getAndUpdateStepInfo reads back as the
     * last activity time.
     */
    public void touchLastActivityTime() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_LAST_ACTIVITY_TIME, String.valueOf(new Date().getTime()));
        editor.apply();
    }

}
