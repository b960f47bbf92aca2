/*
 * Drives HttpClient.get against a local game list server and against a closed port. Each callback
 * is turned into one string, so a test checks its outcome with a single assertEquals. The callback
 * runs on the request's own thread, so a blocking queue hands the result back to the test thread.
 */
package com.pelrenex.android.ads.internal.util.a;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameListServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The HTTP client's error paths. */
public class HttpClientTest {

    private static String outcomeOf(String url) throws InterruptedException {
        BlockingQueue<String> outcomes = new LinkedBlockingQueue<>();
        HttpClient.get(url, new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                outcomes.add("answer");
            }

            @Override
            public void onHttpError(int code, String message) {
                outcomes.add(code + " " + message);
            }

            @Override
            public void onFailure(HttpRequest request, Exception e) {
                // request.url is package-private; the test reaches it because it shares
                // HttpClient's package.
                outcomes.add(request.url + " failed: " + e.getClass().getSimpleName());
            }
        });
        // Waits at most 10 seconds; if no callback fires, poll returns null and the assertion
        // fails rather than hanging.
        return outcomes.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void otherStatusReachesOnHttpError() throws Exception {
        HttpServer server = GameListServer.start(0, Path.of("stubs/gameserver/games.json"));
        try {
            // The server registers only /dp/getGame, so /dp/unknown draws HttpServer's own 404
            // with the message Not Found.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/dp/unknown";
            assertEquals("404 Not Found", outcomeOf(url));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        int port;
        // Port 0 takes a free loopback port; closing the socket leaves nothing listening there, so
        // the connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + port + "/dp/getGame";
        assertEquals(url + " failed: ConnectException", outcomeOf(url));
    }
}
