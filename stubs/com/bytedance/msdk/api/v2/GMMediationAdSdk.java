/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): the SDK's entry. After initialize the
 * config arrives on the main looper. The public static switches steer what the stand-in networks
 * do: which platform fills, that the next load fails, that the viewer skips or clicks.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GMMediationAdSdk {

    /** The platform that fills the next loads: 1, 3, 7 or any other id. */
    public static int fillPlatformId = 1;
    /** The eCPM the filling platform bids. */
    public static String fillEcpm = "0";
    /** Not 0: the next load fails with this code. */
    public static int failNextLoadCode = 0;
    /** The viewer skips full screen ads instead of watching them to the end. */
    public static boolean viewerSkips = false;
    /** The viewer clicks full screen ads while they show. */
    public static boolean userClicks = false;

    private static boolean configLoaded = false;
    private static final Set<GMSettingConfigCallback> configCallbacks = new LinkedHashSet<>();

    public static void initialize(Context context) {
        configLoaded = false;
        configCallbacks.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                for (GMSettingConfigCallback callback : new ArrayList<>(configCallbacks)) {
                    callback.configLoad();
                }
                configCallbacks.clear();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    /** The error the load of adUnitId ends in, or null when it fills. */
    public static AdError loadError(String adUnitId) {
        if (failNextLoadCode != 0) {
            AdError error = new AdError(failNextLoadCode, "no fill");
            failNextLoadCode = 0;
            return error;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new AdError(40006, "ad unit id is empty");
        }
        return null;
    }
}
