/*
 * Maps each placement id to its ordered list of platform names, parsed from the placements.json
 * asset on the first getPlatforms call and then kept for the life of the process. The read goes
 * through the context that PelrenexAds keeps, so PelrenexAds.initialize must have run first. A
 * missing asset or malformed JSON becomes an IllegalStateException.
 */
package com.pelrenex.android.ads.internal.a;

import com.pelrenex.android.ads.PelrenexAds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The placement settings, read from the app's assets: for each placement id, the platforms that
 * it uses, in order.
 */
public final class PlacementSettings {

    private static final String SETTINGS_FILE = "placements.json";

    private static final PlacementSettings INSTANCE = new PlacementSettings();

    private Map<String, List<String>> placements;

    public static PlacementSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that concurrent first calls parse the file only once; an id absent from the
     * file gives null.
     */
    public synchronized List<String> getPlatforms(String placementId) {
        // A failed read throws before the assignment, so placements stays null and the next call
        // tries again.
        if (placements == null) {
            placements = read();
        }
        return placements.get(placementId);
    }

    private static Map<String, List<String>> read() {
        try (InputStream in = PelrenexAds.getContext().getAssets().open(SETTINGS_FILE)) {
            JSONObject settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, List<String>> placements = new HashMap<>();
            // The top-level keys are placement ids, so {"game_start": ["facebook", "admob"]} gives
            // game_start → [facebook, admob], keeping the array order.
            for (Iterator<String> ids = settings.keys(); ids.hasNext(); ) {
                String id = ids.next();
                // getJSONArray throws JSONException when a value is not an array, and that fails
                // the whole read.
                JSONArray platforms = settings.getJSONArray(id);
                List<String> names = new ArrayList<>();
                for (int i = 0; i < platforms.length(); ++i) {
                    names.add(platforms.getString(i));
                }
                placements.put(id, names);
            }
            return placements;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + SETTINGS_FILE, e);
        }
    }
}
