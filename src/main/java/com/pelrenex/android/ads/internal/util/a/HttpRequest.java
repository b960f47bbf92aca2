package com.pelrenex.android.ads.internal.util.a;

/**
 * An HTTP request of the library's client.
 */
public final class HttpRequest {

    final String url;

    HttpRequest(String url) {
        this.url = url;
    }

    /**
     * Receives the outcome of a request.
     */
    public interface Callback {

        /** The server answered with a 2xx status. */
        void onSuccess(HttpResponse response);

        /** The server answered with any other status. */
        void onHttpError(int code, String message);

        /** The request failed: no connection, or a broken read. */
        void onFailure(HttpRequest request, Exception e);
    }
}
