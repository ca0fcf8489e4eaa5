/*
 * Copies every entry of a string map into a new Bundle as string extras; an empty map gives an
 * empty Bundle.
 */
package com.norrovio.lib.helper;

import android.os.Bundle;

import java.util.Map;

public class MiscTools {

    public static Bundle convertMapToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
