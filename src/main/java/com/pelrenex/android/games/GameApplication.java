/*
 * Initializes PelrenexAds with the application context, then starts loading the H5 game list, each
 * time the application is created.
 */
package com.pelrenex.android.games;

import android.app.Application;

import com.pelrenex.android.ads.PelrenexAds;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化广告
        PelrenexAds.initialize(getApplicationContext());

        // 初始化游戏
        H5GameManager.getInstance().loadGames();
    }
}
