/*
 * Obtains a device uuid from the configured endpoint and caches it in shared preferences through
 * PreferencesGateway. createAndInit builds an instance and calls register only when no uuid is
 * cached. register runs on AmExecutor's executor: it fetches the uuid inside an ExpBackOff task,
 * stores it, then pushes the registration id, phone and email through AmMonitor, and on success
 * broadcasts to PeriodicSyncIntent. getUuid returns a cached uuid if one exists; otherwise it
 * sends a GET with device parameters and accepts only a JSON reply whose status is "OK".
 */
package com.norrovio.lib;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.norrovio.exception.NotFoundRequiredPropertiesException;
import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.periodic.PeriodicSyncIntent;
import com.norrovio.model.DeviceType;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.Pair;
import com.norrovio.net.Request;
import com.norrovio.net.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers app with server which enables to receive push notifications and collecting events.
 */

public class EndpointConnection {

    /**
     * Static, so it is shared by every instance in the process. tryLock makes a second register
     * call skip instead of waiting while another registration is running.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    private String vendorId;
    private String applicationId;
    private Context context;

    /**
     * Loaded from preferences in registerUuidWhenNeed and overwritten on the executor thread by
     * register's background task.
     */
    private String uuid;
    private PreferencesGateway preferencesGateway;

    public EndpointConnection(Context context, String applicationId, String vendorId) {
        preferencesGateway = new PreferencesGateway(context);
        this.context = context;
        this.applicationId = applicationId;
        this.vendorId = vendorId;
    }

    /**
     * Registration is asynchronous, so the returned instance may not have a uuid yet.
     */
    public static EndpointConnection createAndInit(Context context, String applicationId, String vendorId) {
        EndpointConnection endpointConnection = new EndpointConnection(context, applicationId, vendorId);
        endpointConnection.registerUuidWhenNeed();
        return endpointConnection;
    }

    /**
     * getAmUuid already maps an empty stored value to null; the length check also covers empty
     * strings.
     */
    private void registerUuidWhenNeed() {
        uuid = preferencesGateway.getAmUuid();
        if (uuid == null || uuid.length() <= 0) {
            register();
        }
    }

    public void register() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                boolean success = false;
                // If the lock is held, success stays false, so onPostExecute sends no broadcast
                // for this call.
                if (lock.tryLock()) {
                    try {
                        // getUuid returns the cached uuid when one exists, so registering an
                        // already registered device does not contact the server.
                        uuid = new ExpBackOff<String>() {
                            @Override
                            public String task() throws IOException {
                                return getUuid(context, vendorId, applicationId);
                            }
                        }.execute();

                        // Stored before the length check below, so preferences hold whatever this
                        // attempt returned.
                        preferencesGateway.storeUuid(uuid);

                        // Registration id, phone and email are sent only once a non-empty uuid
                        // exists.
                        if (uuid != null && uuid.length() > 0) {
                            tryToRegisterUserConfig(context);
                        }
                        // Set whenever no exception reached this point, whether or not the uuid is
                        // empty.
                        success = true;
                    } catch (Exception ioe) {
                        Log.e("NorroVio", "Error :" + ioe.getMessage());
                    } finally {
                        lock.unlock();
                    }
                }
                return success;
            }

            @Override
            public void onPostExecute(Boolean success) {
                // Runs on the main thread after doInBackground. Periodic sync is triggered only
                // after a registration that completed without an exception.
                if (success) {
                    context.sendBroadcast(new Intent(context, PeriodicSyncIntent.class));
                }
            }
        }.executeOnExecutor(AmExecutor.Wrapper.executor, null, null, null);
    }

    /**
     * Masks the size bits of screenLayout. Because the size constants are ordered (SMALL, NORMAL,
     * LARGE, XLARGE), both LARGE and XLARGE screens count as tablets.
     */
    private static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Returns the enum constant's name, either "TABLET" or "PHONE".
     */
    public static String getDeviceType(Context context) {
        DeviceType deviceType;
        if (isTablet(context)) {
            deviceType = DeviceType.TABLET;
        } else {
            deviceType = DeviceType.PHONE;
        }
        return deviceType.name();
    }

    /**
     * Query parameters for the registration GET; the locale is taken from the current
     * configuration, for example "en_US".
     */
    private static List<Pair> getRegisterUuidParams(Context context, String vendorId, String applicationId) {
        List<Pair> pairs = new ArrayList<>();
        pairs.add(new Pair("vendorId", vendorId));
        pairs.add(new Pair("applicationId", applicationId));
        pairs.add(new Pair("locale", context.getResources().getConfiguration().locale.toString()));
        pairs.add(new Pair("deviceType", getDeviceType(context)));
        pairs.add(new Pair("system", "ANDROID"));
        pairs.add(new Pair("deviceModel", getDeviceName()));
        return pairs;
    }

    /**
     * For example, manufacturer "samsung" with model "SM-G991B" gives "Samsung SM-G991B". If the
     * model already starts with the manufacturer, only the capitalized model is returned. A
     * manufacturer starting with "Unknown" is reported as "Emulator".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;

        if (manufacturer.startsWith("Unknown")) {
            manufacturer = "Emulator";
        }

        String model = Build.MODEL;
        // The prefix check is case-sensitive, so "samsung" does not match a model starting with
        // "Samsung".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases only the first character: "emulator" becomes "Emulator". Null or empty input
     * gives "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        return Character.isUpperCase(first) ? s : Character.toUpperCase(first) + s.substring(1);
    }

    /**
     * Uses its own PreferencesGateway and does not store the result; register stores it. The
     * endpoint comes from AmAppConfig.
     */
    public static String getUuid(Context context, String vendorId, String applicationId) throws IOException {

        PreferencesGateway preferencesGateway = new PreferencesGateway(context);
        if(StringTools.hasLength(preferencesGateway.getAmUuid())) {
            return preferencesGateway.getAmUuid();
        } else {
            String uuid = tryToRegisterUuid(context, vendorId, applicationId, new AmAppConfig(context).getEndpoint());
            return uuid;
        }

    }

    /**
     * Any status other than 200 goes to handleError, which throws, so this method either returns a
     * uuid or throws IOException.
     */
    private static String tryToRegisterUuid(Context context, String vendorId, String applicationId, String endpoint) throws IOException {
        Log.d("NorroVio", "Register uuid triggered");
        List<Pair> registerUuidParams = getRegisterUuidParams(context, vendorId, applicationId);
        Response response = AmNetUtils.get(new Request("GET", endpoint + "/tracking/registerUuid.json", null, Request.RequestType.EVENT, registerUuidParams));
        if (response.status != 200) {
            return handleError(response);
        }
        return handleHttpOkResponse(response);
    }


    /**
     * A malformed body, a missing field or a status other than "OK" all end in the same
     * IOException. That exception reports HTTP status 200, because the JSONException is swallowed
     * and output_uuid stays null.
     */
    private static String handleHttpOkResponse(Response response) throws IOException {
        String output_uuid = null;
        try {
            JSONObject object = new JSONObject(new String(response.body));
            if ("OK".equals(object.getString("status"))) {
                output_uuid = object.getString("uuid");
            }

        } catch (JSONException e) {
        }
        if (!StringTools.hasLength(output_uuid)) {
            throw new IOException(new StringBuilder().append("Error during registering UUID: server responded with status ").append(response.status).toString());
        }
        return output_uuid;
    }

    /**
     * Always throws. The String return type only lets the caller write return
     * handleError(response).
     */
    private static String handleError(Response response) throws IOException {
        String message = new StringBuilder().append("Error during registering UUID: server responded with status ").append(response.status).toString();
        Log.d("NorroVio", message);
        throw new IOException(message);
    }

    /**
     * Reads the stored registration id, phone and email. getRegistrationId may return null or "",
     * and that value is passed on unchanged. Failure to initialise AmMonitor is only logged.
     */
    private void tryToRegisterUserConfig(Context context){
        Log.d("NorroVio", "Try to register RegId, Phone and Email afret register UUID");
        AmMonitoring amMonitor;
        try {
            amMonitor = AmMonitor.initLibrary(context);
            amMonitor.sendRegId(preferencesGateway.getRegistrationId());
            amMonitor.syncMsisdn(preferencesGateway.getPhone());
            amMonitor.syncEmail(preferencesGateway.getEmail());
        } catch (NotFoundRequiredPropertiesException e) {
            Log.e("NorroVio", "Fail to store RegistrationId/Phone/Email");
        }
    }

}
