/*
 * Holds one HTTP request: a verb, a parsed URL, optional auth text, parameter pairs and an
 * optional RequestType. Each constructor parses the URL, so a malformed address fails with
 * MalformedURLException at creation. isSecure lets AmNetUtils choose between HTTPS and HTTP
 * connections.
 */
package com.norrovio.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Represents a http request.
 */
public class Request {
    /**
     * The five-argument constructor sends the constant's name() as the requestType parameter.
     */
    public enum RequestType {
        EVENT,
        EMAIL_SYNC,
        ID_SYNC,
        UUID_REQUEST,
        PUSH_CALLBACK,
        UPDATE_MAPPING,
        PAYLOAD_DOWNLOAD,
        RECORD_LOCATION,
        CUSTOM_EVENT,
        EVENTS_BATCH,
        CUSTOM_EVENTS_BATCH,
        USER_PROPERTIES,
        IN_APP_JSON,
    }

    private final String verb;
    private final URL url;
    private final String auth;
    private final List<Pair> params;
    private final RequestType requestType;

    public Request(final String verb, final String url, final String auth, RequestType requestType) throws MalformedURLException {
        this.verb = verb;
        this.url = new URL(url);
        this.auth = auth;
        // This is a shared immutable empty list, so adding to getParams() throws for requests
        // built this way.
        this.params = Collections.emptyList();
        this.requestType = requestType;
    }

    public Request(final String verb, final String url, final String auth, RequestType requestType, final List<Pair> params) throws MalformedURLException {
        this.verb = verb;
        this.requestType = requestType;
        this.url = new URL(url);
        this.auth = auth;
        this.params = params;
        // The caller's list is kept by reference and changed in place, so it must be mutable and
        // requestType must be non-null. Passing the same list to two requests adds the pair twice.
        params.add(new Pair("requestType", requestType.name()));
    }

    public Request(String verb, String url, List<Pair> params) throws MalformedURLException {
        this.verb = verb;
        this.url = new URL(url);
        this.auth = null;
        this.requestType = null;
        this.params = params;
    }

    public String getAuth() {
        return auth;
    }

    public List<Pair> getParams() {
        return params;
    }

    public URL getUrl() {
        return url;
    }

    public String getVerb() {
        return verb;
    }

    public boolean isSecure() {
        return url.getProtocol().equals("https");
    }
}
