package com.norrovio.lib.helper;

import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.net.AmNetUtils;
import com.norrovio.net.Request;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Downloads the JSON of an advanced in-app message from the url of its push.
 */
public class AsyncInAppCreator extends AsyncTask<String, Void, String> {

    @Override
    public String doInBackground(String... urls) {
        try {
            return new String(AmNetUtils.get(new Request("GET", urls[0], null, Request.RequestType.IN_APP_JSON, new ArrayList<>())).body, "UTF-8");
        } catch (IOException e) {
            Log.d("NorroVio", "Could not download in-app " + e.getMessage());
            return null;
        }
    }
}
