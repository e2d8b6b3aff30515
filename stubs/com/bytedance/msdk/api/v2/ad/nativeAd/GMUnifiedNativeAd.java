/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): the loader of native ads. Filled, it
 * hands on as many ads as the slot asks for.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMStandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMStandInAd {

    private GMAdSlotNative adSlot;
    private GMNativeAdLoadCallback loadCallback;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        this.adSlot = adSlot;
        loadCallback = callback;
        answerLoad();
    }

    @Override
    protected void onFilled() {
        List<GMNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.adCount; i++) {
            ads.add(new GMNativeAd(activity, adUnitId, adSlot.width, adSlot.height));
        }
        loadCallback.onAdLoaded(ads);
    }

    @Override
    protected void onFailed(AdError error) {
        loadCallback.onAdLoadedFail(error);
    }
}
