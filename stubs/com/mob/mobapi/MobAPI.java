/* Stand-in for the Mob API SDK, which no registry serves: it takes the app key and hands out the APIs by name. */
package com.mob.mobapi;

import android.content.Context;

import com.mob.mobapi.apis.Weather;

public class MobAPI {
    private static String appKey;

    public static void initSDK(Context context, String appKey) {
        MobAPI.appKey = appKey;
    }

    public static API getAPI(String name) {
        if (appKey == null) {
            throw new IllegalStateException("MobAPI.initSDK has not run");
        }
        if ("Weather".equals(name)) {
            return new Weather();
        }
        throw new IllegalArgumentException("No API named " + name);
    }
}
