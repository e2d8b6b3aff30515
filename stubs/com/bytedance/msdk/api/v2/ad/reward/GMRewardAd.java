/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): a reward video. Shown, it is watched to
 * the end and verified, or skipped, then closed.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.GMStandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMStandInAd {

    private GMRewardedAdLoadCallback loadCallback;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        loadCallback = callback;
        answerLoad();
    }

    @Override
    protected void onFilled() {
        loadCallback.onRewardVideoAdLoad();
        loadCallback.onRewardVideoCached();
    }

    @Override
    protected void onFailed(AdError error) {
        loadCallback.onRewardVideoLoadFail(error);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (!isReady()) {
            listener.onRewardedAdShowFail(new AdError(40003, "ad is not ready"));
            return;
        }
        shown = true;
        listener.onRewardedAdShow();
        if (GMMediationAdSdk.userClicks) {
            listener.onRewardClick();
        }
        if (GMMediationAdSdk.viewerSkips) {
            listener.onSkippedVideo();
        } else {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
        }
        listener.onRewardedAdClosed();
    }
}
