package com.pelrenex.android.ads;

import android.content.Context;

/**
 * Entry point of the ad library: keeps the application context that the library's classes read.
 */
public final class PelrenexAds {

    private static Context context;

    public static void initialize(Context context) {
        PelrenexAds.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
