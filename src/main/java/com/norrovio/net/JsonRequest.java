/*
 * Keeps a target URL, parsed once in the constructor, together with the JSON text that goes with
 * it.
 */
package com.norrovio.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A POST request whose body is one JSON document.
 */
public class JsonRequest {
    private final URL url;
    private final String json;

    public JsonRequest(String url, String json) throws MalformedURLException {
        // Throws MalformedURLException on a bad or unknown-protocol string, so no instance holds
        // an unparsed address.
        this.url = new URL(url);
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public URL getUrl() {
        return url;
    }

    public boolean isSecure() {
        return url.getProtocol().equals("https");
    }
}
