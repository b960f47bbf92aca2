/*
 * Follows AdManager's interstitial cache through three showAd calls for the game_start placement,
 * reading the private adCache field by reflection. Loads report through the main looper, so the
 * cache fills only when the test idles that looper.
 */
package com.pelrenex.android.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.util.SimpleArrayMap;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.h;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Interstitials loaded, cached and shown for a placement. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @SuppressWarnings("unchecked")
    private static SimpleArrayMap<String, Object> cacheOf(AdManager manager) throws Exception {
        // Ties the test to the field name adCache; renaming the field makes this throw
        // NoSuchFieldException.
        Field cache = AdManager.class.getDeclaredField("adCache");
        cache.setAccessible(true);
        return (SimpleArrayMap<String, Object>) cache.get(manager);
    }

    @Test
    public void showsTheCachedAdThatThePlacementNames() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = AdManager.getInstance();
        SimpleArrayMap<String, Object> cache = cacheOf(manager);

        // The cache starts empty, so this call only starts loads; both loaders post their loaded
        // callback to the main looper, which has not run yet.
        manager.showAd(activity, "game_start");
        assertTrue(cache.isEmpty());
        // Idling runs the posted callbacks, and the cache is then expected to hold one ad per
        // platform, keyed by platform name.
        shadowOf(Looper.getMainLooper()).idle();
        Object facebook = cache.get("facebook");
        Object admob = cache.get("admob");
        assertTrue(facebook instanceof InterstitialAd);
        assertTrue(admob instanceof h);

        // "game_start" names admob at index 1: a shown ad leaves the cache.
        manager.showAd(activity, "game_start");
        assertNull(cache.get("admob"));
        assertSame(facebook, cache.get("facebook"));

        // Only facebook is cached until admob's new load lands.
        manager.showAd(activity, "game_start");
        assertTrue(cache.isEmpty());

        // After this idle both keys hold ads other than the first ones, so each platform was
        // loaded anew.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, cache.size());
        assertNotSame(admob, cache.get("admob"));
        assertNotSame(facebook, cache.get("facebook"));
    }
}
