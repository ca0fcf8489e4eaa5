package com.norrovio.lib.helper;

public class StringTools {

    public static boolean hasLength(String value) {
        return value != null && value.length() > 0;
    }

    /**
     * Prefixes "https://" to a link without a scheme; a link with one, or an empty one, is returned as it is.
     */
    public static String appendSslProtocol(String url) {
        if (!hasLength(url) || url.contains("://")) {
            return url;
        }
        return "https://" + url;
    }
}
