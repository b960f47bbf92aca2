package com.pelrenex.android.ads.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrenex.android.ads.PelrenexAds;

public final class SharedPreferencesUtil {

    /** The private SharedPreferences of that name, from the context that PelrenexAds keeps. */
    public static SharedPreferences getSharedPreferences(String name) {
        return PelrenexAds.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
