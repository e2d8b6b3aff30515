/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): an interstitial or full screen ad.
 * Shown, it is watched to the end or skipped, then closed.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.GMStandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends GMStandInAd {

    private GMInterstitialFullAdLoadCallback loadCallback;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        loadCallback = callback;
        answerLoad();
    }

    @Override
    protected void onFilled() {
        loadCallback.onInterstitialFullAdLoad();
        loadCallback.onInterstitialFullCached();
    }

    @Override
    protected void onFailed(AdError error) {
        loadCallback.onInterstitialFullLoadFail(error);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!isReady()) {
            listener.onInterstitialFullShowFail(new AdError(40003, "ad is not ready"));
            return;
        }
        shown = true;
        listener.onInterstitialFullShow();
        if (GMMediationAdSdk.userClicks) {
            listener.onInterstitialFullClick();
        }
        if (GMMediationAdSdk.viewerSkips) {
            listener.onSkippedVideo();
        } else {
            listener.onVideoComplete();
        }
        listener.onInterstitialFullClosed();
    }
}
