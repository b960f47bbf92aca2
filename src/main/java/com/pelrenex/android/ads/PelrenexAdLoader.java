/*
 * Builds an interstitial for one placement id and starts its load; the listener's type picks the
 * overload, a Facebook InterstitialAd or an h with the id as its ad unit. The listener is set
 * before loadAd, and the ad returns while still loading.
 */
package com.pelrenex.android.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.h;

/**
 * Creates each network's interstitial for a placement and starts its load.
 */
public final class PelrenexAdLoader {

    public InterstitialAd loadInterstitial(Activity activity, String placementId, InterstitialAdListener listener) {
        InterstitialAd ad = new InterstitialAd(activity, placementId);
        ad.setAdListener(listener);
        ad.loadAd();
        return ad;
    }

    public h loadInterstitial(Activity activity, String placementId, a_2 listener) {
        h ad = new h(activity);
        ad.setAdUnitId(placementId);
        ad.setAdListener(listener);
        ad.loadAd();
        return ad;
    }
}
