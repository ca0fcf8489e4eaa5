/*
 * Converts between flat maps of strings and JSON object text using org.json. The public
 * marshallMap and unmarshallMap wrap the private marshall and unmarshall, turning any exception
 * into an empty string or an empty map.
 */
package com.norrovio.net;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tool for parsing data between json and map
 */
public class JsonTools {

    private static String marshall(Map<String, String> properties) throws JSONException {
        JSONObject json = new JSONObject();

        for (Map.Entry<String, String> entry : properties.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json.toString();
    }

    /**
     * Any failure, including a null map, is logged and yields an empty string.
     */
    public static String marshallMap(Map<String, String> properties) {
        try {
            return marshall(properties);
        } catch (Exception e) {
            Log.e("NorroVio", "Could not marshall map with details due to " + e.getMessage());
            return "";
        }
    }

    /**
     * Keys read before a failure stay in the returned map. Input that does not parse gives an
     * empty map, but a getString that fails midway gives a partial one.
     */
    public static Map<String, String> stringJsonToMap(String stringJson) {
        Map<String, String> myMap = new HashMap<>();
        try {
            JSONObject obj = new JSONObject(stringJson);
            Iterator x = obj.keys();
            while (x.hasNext()) {
                String key = (String) x.next();
                myMap.put(key, obj.getString(key));
            }
        } catch (JSONException e) {
            Log.e("NorroVio", "Cannot parse json string to map", e);
        }
        return myMap;
    }


    private static Map<String, String> unmarshall(String marshalledString) throws JSONException {
        Map<String, String> properties = new HashMap<>();
        JSONObject json = new JSONObject(marshalledString);
        JSONArray jsonArray = json.names();
        for (int i = 0; i < jsonArray.length(); i++) {
            properties.put(jsonArray.getString(i), json.getString(jsonArray.getString(i)));
        }
        return properties;
    }

    /**
     * Any exception yields an empty map without logging. This includes an empty object, for which
     * names() returns null and the loop fails.
     */
    public static Map<String, String> unmarshallMap(String marshalledMap) {
        try {
            return unmarshall(marshalledMap);
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
