/*
 * Runs H5GameManager against a local game list server, reached through the JVM's HTTP proxy
 * properties, so its requests land on loopback whatever host they name. No test starts a fetch
 * before awaitGames and the application must be a GameApplication, so the first fetch is expected
 * to begin with the application. Each test waits for the h5games preferences to fill, then checks
 * what was stored and what getRandomGame returns.
 */
package com.pelrenex.android.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.SimpleArrayMap;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameListServer;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start and the random game pick, with the stand-in game server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class H5GameManagerTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GameListServer.start(0, Path.of("stubs/gameserver/games.json"));
        // HttpURLConnection sends plain http requests through this proxy, and the server answers
        // /dp/getGame by path, ignoring the host in the URL.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so that later test classes in the same JVM connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @After
    public void forgetManager() throws Exception {
        // The singleton would keep this test's prefs into the next test's application.
        Field instance = H5GameManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static SharedPreferences awaitGames() throws InterruptedException {
        SharedPreferences prefs =
                RuntimeEnvironment.getApplication().getSharedPreferences("h5games", Context.MODE_PRIVATE);
        // Polls up to 200 × 50 ms = 10 s for three entries, the count the games file is expected
        // to yield; on timeout it returns anyway, and the size assertion reports the shortfall.
        for (int i = 0; i < 200 && prefs.getAll().size() < 3; i++) {
            Thread.sleep(50);
        }
        return prefs;
    }

    @Test
    public void startStoresEachFetchedGameOnce() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        SharedPreferences prefs = awaitGames();
        assertEquals(3, prefs.getAll().size());
        // Entries are keyed h5games plus the game id and hold the icon URL, so id 7 is stored
        // under h5games7.
        assertEquals("http://dp2.games.example/icons/bubble-shooter.png", prefs.getString("h5games7", null));
        assertEquals("http://dp2.games.example/icons/snake.png", prefs.getString("h5games42", null));

        // commit writes synchronously, so h5games9 is in place before loadGames runs.
        prefs.edit().clear().putString("h5games9", "icon").commit();
        H5GameManager.getInstance().loadGames();
        // loadGames offers no callback to wait on, so the test sleeps; the prefs must then still
        // be exactly {h5games9=icon}, with no fetched game written.
        Thread.sleep(500);
        assertEquals(Collections.singletonMap("h5games9", "icon"), prefs.getAll());
    }

    @Test
    public void randomGameIsAStoredOne() throws Exception {
        SharedPreferences prefs = awaitGames();
        H5GameManager manager = H5GameManager.getInstance();
        for (int i = 0; i < 100; i++) {
            // Each pick is a one-entry map from game id to icon URL, and it must match the value
            // stored under h5games plus that id.
            SimpleArrayMap<String, String> game = manager.getRandomGame();
            assertNotNull(game.valueAt(0));
            assertEquals(prefs.getString("h5games" + game.keyAt(0), null), game.valueAt(0));
        }

        prefs.edit().clear().commit();
        // With no games stored, getRandomGame is expected to return null rather than throw.
        assertNull(manager.getRandomGame());
    }
}
