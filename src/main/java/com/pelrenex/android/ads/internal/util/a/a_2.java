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
public final class a_2 {

    /** GETs the url and reports the outcome to the callback. */
    public static void b(String url, c.b_2 callback) {
        final c request = new c(url);
        new Thread(() -> run(request, callback)).start();
    }

    private static void run(c request, c.b_2 callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                callback.b(code, connection.getResponseMessage());
                return;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            callback.a(new d(body));
        } catch (IOException e) {
            callback.a(request, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
