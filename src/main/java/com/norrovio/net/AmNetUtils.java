/*
 * Sends GET and POST requests described by Request and JsonRequest over HttpURLConnection, with
 * each connection wrapped by FirebasePerfUrlConnection.instrument. GET adds the encoded parameters
 * to the URL as a query string and reads the reply in getResponse; form POST writes the same
 * encoded parameters as the body in postResponse; JSON POST writes the request's JSON in
 * doPostJson. Each public entry point picks an HTTPS or HTTP connection from isSecure. The static
 * timeouts reach a connection only through setConnectionsParams, which only the POST paths call,
 * so GET connections keep fixed 2000 ms timeouts.
 */
package com.norrovio.net;

import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.lib.helper.AmExecutor;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class AmNetUtils {
    public static final String POST = "POST";
    public static final String GET = "GET";
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Default connect timeout in milliseconds, changed by setConnectionTimeout; a new value
     * applies only to POST connections opened afterwards.
     */
    private static int CONNECTION_TIMEOUT = 15000;
    private static int READ_TIMEOUT = 15000;

    /**
     * setConnectionsParams and the headers must be set before connect(), because a connection's
     * timeouts and output flag cannot change once it is connected. The body is the request's JSON
     * encoded as UTF-8, and the reply is left on the same connection for the caller to read.
     */
    private static void doPostJson(final JsonRequest request, HttpURLConnection connection) throws IOException{
        connection.setRequestMethod(POST);
        setConnectionsParams(connection);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        connection.connect();
        DataOutputStream wr = new DataOutputStream(
                connection.getOutputStream());
        wr.write(request.getJson().getBytes(CHARSET_NAME));
        wr.flush();
        wr.close();
    }


    /**
     * doInBackground uses the request captured from this method rather than its varargs, which is
     * why the task starts with no arguments. onPostExecute runs on the main thread. Only status
     * 200 counts as success. handleError gets null when get threw, including error statuses where
     * getInputStream throws, and gets the Response for any other status such as 204.
     */
    public static void asyncGet(Request request, final RequestCallback callback) {
        new AsyncTask<Request, Void, Response>() {
            @Override
            public Response doInBackground(Request... requests) {
                try {
                    return AmNetUtils.get(request);
                } catch (IOException ex) {
                    Log.d("NorroVio", "Failed to send get request " + ex.getMessage());
                    return null;
                }
            }

            @Override
            public void onPostExecute(Response response) {
                if (response != null && response.status == 200) {
                    callback.handleSuccess(response);
                } else {
                    callback.handleError(response);
                }
            }
        }.executeOnExecutor(AmExecutor.Wrapper.executor);
    }

    /**
     * Returns null instead of throwing when the URL cannot be parsed, so callers must check. The
     * five-argument Request constructor appends a requestType pair to params, so the list must be
     * mutable and requestType non-null.
     */
    public static Request createRequest(final String method, final String url, final Request.RequestType requestType, final List<Pair> params) {
        Request request = null;
        try {
            request = new Request(method, url, null, requestType, params);
        } catch (MalformedURLException e) {
            Log.d("NorroVio", "Can't create request", e);
        }
        return request;
    }

    public static Response get(final Request request) throws IOException {
        return request.isSecure() ? getHttps(request) : getHttp(request);
    }

    /**
     * The cast holds only for https URLs, so callers reach this only when isSecure is true.
     */
    private static HttpsURLConnection getConnection(URL url) throws IOException {
        return (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    public static int getConnectionTimeout() {
        return CONNECTION_TIMEOUT;
    }

    private static Response getHttp(final Request request) throws IOException {
        final URL url = prepareRequestURL(request);
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);
        return getResponse(request, connection);
    }

    private static Response getHttps(final Request request) throws IOException {
        final URL url = prepareRequestURL(request);
        HttpsURLConnection connection = getConnection(url);
        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);
        return getResponse(request, connection);
    }

    /**
     * Joins pairs as name=value with "&" and URL-encodes both in UTF-8, so a space becomes "+". A
     * null value encodes as empty text, giving "k=". A pair with a null name adds only its
     * separator, so [(a,1),(null,x),(b,2)] gives "a=1&&b=2". An empty list gives an empty string.
     */
    private static String getQuery(List<Pair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Pair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            if (pair.getName() != null) {
                result.append(URLEncoder.encode(pair.getName(), AmNetUtils.CHARSET_NAME));
                result.append("=");
                result.append(URLEncoder.encode(pair.getValue() != null ? pair.getValue() : "", AmNetUtils.CHARSET_NAME));
            }
        }

        return result.toString();
    }

    public static int getReadTimeout() {
        return READ_TIMEOUT;
    }

    /**
     * The method must be set before getResponseCode, which sends the request. getInputStream
     * throws IOException for error statuses, so those reach the caller as exceptions rather than
     * as Response objects. The whole body is read into memory before the stream is closed in
     * finally.
     */
    private static Response getResponse(Request request, HttpURLConnection connection) throws IOException {
        connection.setRequestMethod(GET);
        Log.d("NorroVio", "Request " + request.getUrl() + " returned with code " + connection.getResponseCode());
        InputStream inputStream = new BufferedInputStream(connection.getInputStream());
        try {
            byte[] body = readStream(inputStream);
            return new Response(connection.getResponseCode(), connection.getResponseMessage(), connection.getHeaderFields(), body, request);
        } finally {
            inputStream.close();
        }
    }

    public static Response post(final Request request) throws IOException {
        return request.isSecure() ? postHttps(request) : postHttp(request);
    }

    /**
     * The 2000 ms timeouts set here are replaced by CONNECTION_TIMEOUT and READ_TIMEOUT when
     * postResponse calls setConnectionsParams.
     */
    private static Response postHttp(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(request.getUrl().openConnection());
        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);
        return postResponse(request, connection);
    }

    private static Response postHttps(Request request) throws IOException {
        HttpsURLConnection connection = getConnection(request.getUrl());
        connection.setReadTimeout(2000);
        connection.setConnectTimeout(2000);
        return postResponse(request, connection);
    }

    /**
     * Returns true only for status 200; the response body is never read.
     */
    public static Boolean postJson(final JsonRequest jsonRequest) throws IOException {
        HttpURLConnection connection;
        if(jsonRequest.isSecure()){
            connection = getConnection(jsonRequest.getUrl());
        }else{
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(jsonRequest.getUrl().openConnection());
        }
        AmNetUtils.doPostJson(jsonRequest, connection);
        return connection.getResponseCode() == 200;
    }

    /**
     * Gson parses the response body straight into an instance of clazz, and the caller must cast
     * the returned Object. An error status makes getInputStream throw IOException instead.
     */
    public static Object postJsonForObject(final JsonRequest jsonRequest, @SuppressWarnings("rawtypes") Class clazz) throws IOException {
        HttpURLConnection connection;
        if(jsonRequest.isSecure()){
            connection = getConnection(jsonRequest.getUrl());
        }else{
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(jsonRequest.getUrl().openConnection());
        }
        AmNetUtils.doPostJson(jsonRequest, connection);

        Gson gson = new Gson();
        InputStreamReader reader = new InputStreamReader(connection.getInputStream());
        try {
            return gson.fromJson(reader, clazz);
        } finally {
            reader.close();
        }
    }

    /**
     * The body is the form-encoded parameter string from getQuery, written as UTF-8 before the
     * reply is read; the reply is then handled as in getResponse.
     */
    private static Response postResponse(Request request, HttpURLConnection connection) throws IOException {
        connection.setRequestMethod(POST);
        setConnectionsParams(connection);

        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        out.write(getQuery(request.getParams()).getBytes(CHARSET_NAME));
        out.flush();
        out.close();
        connection.connect();
        Log.d("NorroVio", "Request " + request.getUrl() + " returned with code " + connection.getResponseCode());
        InputStream inputStream = new BufferedInputStream(connection.getInputStream());
        try {
            byte[] body = readStream(inputStream);
            return new Response(connection.getResponseCode(), connection.getResponseMessage(), connection.getHeaderFields(), body, request);
        } finally {
            inputStream.close();
        }
    }

    /**
     * The encoded parameters always follow a "?". A base URL with [(k,"a b")] becomes base plus
     * "?k=a+b", and an empty list leaves a trailing "?". The full URL is logged.
     */
    private static URL prepareRequestURL(Request request) throws MalformedURLException, UnsupportedEncodingException {
        final String urlString = request.getUrl().toString() + "?" + getQuery(request.getParams());
        Log.d("NorroVio", urlString);
        return new URL(urlString);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; an empty stream gives an empty
     * array. The stream is not closed here, so the caller owns it.
     */
    public static byte[] readStream(InputStream is) throws IOException {
        byte[] readBuffer = new byte[1024];
        ByteArrayOutputStream bo = new ByteArrayOutputStream(1024);
        int i = is.read(readBuffer);
        while (i != -1) {
            bo.write(readBuffer, 0, i);
            i = is.read(readBuffer);
        }
        return bo.toByteArray();
    }

    public static void setConnectionTimeout(int timeout) {
        CONNECTION_TIMEOUT = timeout;
    }

    /**
     * Turns on both writing a body and reading a reply, and applies the current static timeouts;
     * it must run before the connection is opened.
     */
    private static void setConnectionsParams(URLConnection connection) {
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(CONNECTION_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
    }

    public static void setReadTimeout(int timeout) {
        READ_TIMEOUT = timeout;
    }

}
