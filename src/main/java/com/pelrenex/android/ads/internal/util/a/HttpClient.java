package com.pelrenex.android.ads.internal.util.a;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The library's HTTP client. Requests run off the main thread, and the callback is called on the
 * thread that ran the request.
 */
public final class HttpClient {

    /** GETs the url and reports the outcome to the callback. */
    public static void get(String url, HttpRequest.Callback callback) {
        final HttpRequest request = new HttpRequest(url);
        new Thread(() -> run(request, callback)).start();
    }

    private static void run(HttpRequest request, HttpRequest.Callback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                callback.onHttpError(code, connection.getResponseMessage());
                return;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            callback.onSuccess(new HttpResponse(body));
        } catch (IOException e) {
            callback.onFailure(request, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
