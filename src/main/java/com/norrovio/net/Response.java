/*
 * Bundles one HTTP reply: its status code and message, headers mapped to their value lists, raw
 * body bytes and the Request it answers, all in public final fields.
 */
package com.norrovio.net;

import java.util.List;
import java.util.Map;

/**
 * Represents a http response.
 */
public class Response {
    public final int status;
    public final String message;
    public final Map<String, List<String>> headers;
    public final byte[] body;
    public final Request request;

    public Response(int status, String message, Map<String, List<String>> headers, byte[] body, Request request) {
        this.status = status;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.request = request;
    }
}
