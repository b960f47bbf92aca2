// Stand-in for the AdMob SDK (an ad service, not rebuilt), under its obfuscated name: the
// interstitial. It reports itself loaded later on the main looper, and shown when show() is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {

    private String adUnitId;
    private a_2 listener;

    public h(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(listener::jZ);
    }

    public void show() {
        listener.ka();
    }
}
