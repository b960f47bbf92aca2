/*
 * Keeps at most one loaded interstitial per network in a shared map, under the keys "facebook" and
 * "admob". A showAd call with an empty map only starts both loads and shows nothing. Later calls
 * show a cached ad: the only one if just one is loaded, otherwise the one the placement settings
 * name. When the Facebook ad is displayed, or ka is called on the other listener, that entry is
 * removed and a new load starts for the same activity and placement, so the map refills itself.
 */
package com.pelrenex.android.games;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.util.SimpleArrayMap;

import com.pelrenex.android.ads.PelrenexAdLoader;
import com.pelrenex.android.ads.internal.a.PlacementSettings;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.h;

/**
 * 同时加载 Facebook 与 Google admob 的插屏广告，然后根据配置选择其中一个显示。
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final PelrenexAdLoader pelrenexAdLoader = new PelrenexAdLoader();
    /**
     * The capacity of 2 matches the two keys; an entry is present only after its ad has finished
     * loading.
     */
    private final SimpleArrayMap<String, Object> adCache = new SimpleArrayMap<>(2);

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, String placementId) {
        // The map stays empty until a load completes, so each call before then starts both loads
        // again.
        if (adCache.isEmpty()) {
            loadFacebookAd(activity, placementId);
            loadAdmobAd(activity, placementId);
        }
        else {
            showCachedAd(placementId);
        }
    }

    private void showCachedAd(String placementId) {
        // The element at index 1 of the placement's platform list names the network to prefer when
        // both ads are cached.
        String activePlatform = PlacementSettings.getInstance().getPlatforms(placementId).get(1);

        Object ad = null;
        if (adCache.size() == 1) {
            // 只有一个广告可以播放了，直接播放
            ad = adCache.valueAt(0);
        }
        else {
            ad = adCache.get(activePlatform);
        }

        // If that name matches neither key, ad is null and nothing is shown.
        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show();
        }
        else if (ad instanceof h) {
            ((h) ad).show();
        }
    }

    private void loadFacebookAd(final Activity activity, final String placementId) {
        pelrenexAdLoader.loadInterstitial(activity, placementId, new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                adCache.remove("facebook");
                loadFacebookAd(activity, placementId);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Stores the interstitial that has loaded, whichever load started last.
                adCache.put("facebook", ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
    }

    private void loadAdmobAd(final Activity activity, final String placementId) {
        // The one-element array lets the listener reach the object that loadInterstitial returns,
        // which is assigned only after the call returns.
        final h[] loading = new h[1];
        loading[0] = pelrenexAdLoader.loadInterstitial(activity, placementId, new a_2() {
            @Override
            @SuppressLint("MissingPermission")
            public void ka() {
                adCache.remove("admob");
                loadAdmobAd(activity, placementId);
            }

            @Override
            public void jZ() {
                // Caches this call's interstitial under "admob", the key showCachedAd looks up.
                adCache.put("admob", loading[0]);
            }

            @Override
            public void kb() {
            }
        });
    }
}
