package com.norrovio.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads icon fonts from the assets once and applies them to views that show glyphs.
 */
public class FontManager {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * @return the font at this asset path, the default font when the app has no such asset
     */
    public static synchronized Typeface getTypeface(Context context, String path) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                Log.d("NorroVio", "No font asset " + path);
                typeface = Typeface.DEFAULT;
            }
            typefaces.put(path, typeface);
        }
        return typeface;
    }

    public static void markAsIconContainer(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }
}
