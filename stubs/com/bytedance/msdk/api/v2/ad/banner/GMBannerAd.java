/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): a banner. Filled, its view is a plain
 * placeholder of the slot's size that reports its first showing and each click.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMStandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMStandInAd {

    private GMBannerAdListener listener;
    private GMAdSlotBanner adSlot;
    private GMBannerAdLoadCallback loadCallback;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        this.adSlot = adSlot;
        loadCallback = callback;
        answerLoad();
    }

    @Override
    protected void onFilled() {
        bannerView = makeAdView("AD banner", Color.rgb(0, 110, 60), adSlot.width, adSlot.height);
        loadCallback.onAdLoaded();
    }

    @Override
    protected void onFailed(AdError error) {
        loadCallback.onAdFailedToLoad(error);
    }

    @Override
    protected void onShown() {
        listener.onAdShow();
    }

    @Override
    protected void onClicked() {
        listener.onAdClicked();
    }

    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView = null;
    }
}
