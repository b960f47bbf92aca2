// Stand-in for the AdMob SDK (an ad service, not rebuilt), under its obfuscated name: the
// interstitial's listener. jZ() is called when the ad has loaded, ka() when it is shown.
package com.google.android.gms.ads;

public interface a_2 {

    void jZ();

    void ka();

    void kb();
}
