package com.pelrenex.android.ads.internal.util.a;

/**
 * An HTTP request of the library's client.
 */
public final class c {

    final String url;

    c(String url) {
        this.url = url;
    }

    /**
     * Receives the outcome of a request.
     */
    public interface b_2 {

        /** The server answered with a 2xx status. */
        void a(d response);

        /** The server answered with any other status. */
        void b(int code, String message);

        /** The request failed: no connection, or a broken read. */
        void a(c request, Exception e);
    }
}
