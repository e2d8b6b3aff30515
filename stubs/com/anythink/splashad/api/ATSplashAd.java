/*
 * Stand-in for the TopOn SDK's splash ad (outside code, not served by any registry; an ad service
 * is not rebuilt). A placement id fills from the network that fillFirmId names; no id means no
 * ad. The ad is a plain placeholder; it is shown, clicked if userClicks is set, then dismissed.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {

    /** The ad network that fills: 8, 15 or any other firm id. */
    public static int fillFirmId = 15;
    /** The eCPM the filling network bids. */
    public static double fillEcpm = 0;
    /** The viewer clicks the next splash shown. */
    public static boolean userClicks = false;

    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo adInfo;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onNoAdError(new AdError("2002", "placement id is empty"));
                    return;
                }
                adInfo = new ATAdInfo(fillFirmId, placementId, fillEcpm);
                listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0, 90, 160));
        ad.setGravity(Gravity.CENTER);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(adInfo);
        if (userClicks) {
            listener.onAdClick(adInfo);
        }
        listener.onAdDismiss(adInfo, null);
    }

    public void onDestory() {
        adInfo = null;
    }
}
