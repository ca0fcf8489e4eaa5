package com.norrovio.net;

public interface RequestCallback {
    void handleSuccess(Response response);

    /**
     * @param response null when the request failed before a response was read
     */
    void handleError(Response response);
}
