/*
 * Stores H5 games in the "h5games" preferences file, one string per game, keyed "h5games" plus the
 * game's id and holding its icon. loadGames downloads the list, and getRandomGame picks one stored
 * entry at random. The single instance is created lazily, using double-checked locking on the
 * volatile field.
 */
package com.pelrenex.android.games;

import android.content.SharedPreferences;
import android.support.v4.util.SimpleArrayMap;

import com.pelrenex.android.ads.internal.util.SharedPreferencesUtil;
import com.pelrenex.android.ads.internal.util.a.HttpClient;
import com.pelrenex.android.ads.internal.util.a.HttpRequest;
import com.pelrenex.android.ads.internal.util.a.HttpResponse;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5GameManager {

    private static volatile H5GameManager instance;

    private final SharedPreferences prefs = SharedPreferencesUtil.getSharedPreferences("h5games");

    public static H5GameManager getInstance() {
        if (instance == null) {
            synchronized (H5GameManager.class) {
                if (instance == null) {
                    instance = new H5GameManager();
                }
            }
        }
        return instance;
    }

    public void loadGames() {
        Map<String, ?> prefMap = this.prefs.getAll();
        // Any stored entry skips the request, so a list saved once is kept until the preferences
        // are cleared.
        if (prefMap == null || prefMap.isEmpty()) {
            HttpClient.get("http://dp2.games.example/dp/getGame",
                    new HttpRequest.Callback() {

                // Network and HTTP errors are ignored; the preferences stay empty, so the next
                // loadGames call tries again.
                @Override
                public void onFailure(HttpRequest request, Exception e) {

                }

                @Override
                public void onSuccess(HttpResponse response) {
                    // A body that yields no JSON object, or one without a "list" array, leaves the
                    // preferences unchanged.
                    JSONObject result = response.toJSONObject();
                    if (result != null) {
                        JSONArray list = result.optJSONArray("list");
                        if (list != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            int size = list.length();

                            for(int i = 0; i < size; ++i) {
                                JSONObject game = list.optJSONObject(i);
                                // Each game is written and applied on its own; a game with id 7 is
                                // stored under "h5games7", and a repeated id keeps the later icon.
                                editor.putString("h5games" + game.optInt("id"), game.optString("icon")).apply();
                            }

                        }
                    }
                }

                @Override
                public void onHttpError(int code, String message) {

                }
            });
        }

    }

    /**
     * Returns one entry mapping the picked game's id to its stored icon, or null when nothing is
     * stored.
     */
    public final SimpleArrayMap<String, String> getRandomGame() {
        Map<String, ?> prefMap = this.prefs.getAll();
        SimpleArrayMap<String, String> game;
        if (prefMap != null && prefMap.size() > 0) {
            // Picks one of the stored keys, "h5games" plus a game's id, and keeps the id.
            String key = ((String) prefMap.keySet().toArray()[new Random().nextInt(prefMap.size())]).substring("h5games".length());
            game = new SimpleArrayMap<>(1);
            // The lookup rebuilds the full key from the id: key "h5games7" gives id "7", and the
            // icon stored under "h5games7" is returned with it.
            game.put(key, this.prefs.getString("h5games" + key, null));
        } else {
            game = null;
        }

        return game;
    }
}
