/*
 * Initialises the MobAPI SDK with the app key once, as the application process starts.
 */
package com.qc.hzweather.application;

import android.app.Application;

import com.mob.mobapi.MobAPI;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobAPI.initSDK(this,"YOUR_MOB_APP_KEY");
    }
}
