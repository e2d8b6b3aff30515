/*
 * A static facade for ad placement ids. init checks its arguments, stores the application context
 * and passes configId and key to do__2.do__5(sContext).if__2. Each getter asks
 * do__2.do__5(sContext).do__7 for an ad-type string, a use case and a default. init must run
 * first, or the getters pass a null context to do__5.
 */
package com.midevio.x2;

import android.content.Context;

import do_.do_.try_.do__2;

/**
 * 广告聚合平台的API参数
 **/
public class SNMediation {
    private static Context sContext;

    /**
     * Init.
     *
     * @param context the context
     * @param key     the key
     */
    public static void init(Context context, String configId, String key) {
        // configId is not checked, so a null configId reaches if__2.
        if (context == null || key == null) {
            throw new IllegalArgumentException("Argument null");
        }

        // Keeping the application context means the static field does not hold the Activity that
        // was passed in.
        sContext = context.getApplicationContext();
        do__2.do__5(sContext).if__2(configId, key);
    }

    /**
     * Get context
     *
     * @return the context
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * Is debug state
     */
    public static boolean isDebug() {
        // Returns false whatever state init has set.
        return false;
    }

    /**
     * @return the placement id
     */
    public static String getBannerPlacementId(int useCase) {
        // Each one-argument overload passes "" as the default value to its two-argument form.
        return getBannerPlacementId(useCase, "");
    }

    public static String getBannerPlacementId(int useCase, String defaultValue) {
        // The five getters differ only in the type string: BANNER, INTERSTITIAL, NATIVE,
        // REWARD_VIDEO or SPLASH.
        return do__2.do__5(sContext).do__7("BANNER", useCase, defaultValue);
    }

    /**
     * @return the placement id
     */
    public static String getInterstitialPlacementId(int useCase) {
        return getInterstitialPlacementId(useCase, "");
    }

    public static String getInterstitialPlacementId(int useCase, String defaultValue) {
        return do__2.do__5(sContext).do__7("INTERSTITIAL", useCase, defaultValue);
    }

    /**
     * @return the placement id
     */
    public static String getNativePlacementId(int useCase) {
        return getNativePlacementId(useCase, "");
    }

    public static String getNativePlacementId(int useCase, String defaultValue) {
        return do__2.do__5(sContext).do__7("NATIVE", useCase, defaultValue);
    }

    /**
     * @return the placement id
     */
    public static String getRewardVideoPlacementId(int useCase) {
        return getRewardVideoPlacementId(useCase, "");
    }

    public static String getRewardVideoPlacementId(int useCase, String defaultValue) {
        return do__2.do__5(sContext).do__7("REWARD_VIDEO", useCase, defaultValue);
    }

    /**
     * @return the placement id
     */
    public static String getSplashPlacementId(int useCase) {
        return getSplashPlacementId(useCase, "");
    }

    public static String getSplashPlacementId(int useCase, String defaultValue) {
        return do__2.do__5(sContext).do__7("SPLASH", useCase, defaultValue);
    }
}
