/*
 * Checks the rules beneath the ad jobs: how a platform id becomes a network name, how ids are
 * parsed, what the first launch blocks, the refusal of rapid taps, and the retry delays after
 * failed loads. Loads are failed on purpose through the mediation SDK's failNextLoadCode switch,
 * and time is moved on with idleFor, so each test pins an exact delay. Most tests call through
 * call(), which drains the main looper; callFromGame without idle keeps a load pending to test
 * races.
 */
package cn.pelnolia.hxqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Test;

import java.util.Arrays;

/** The rules the ad jobs rest on. */
public class AdRulesTest extends GameTestBase {

    @Test
    public void platformIdNamesTheNetwork() {
        // Platform 1 reports "csj", 3 "gdt", 7 "ks", and any other id as its number, as 9 shows.
        GMMediationAdSdk.fillPlatformId = 3;
        firstLaunch();
        call("showVideo", "");
        call("interAdStart", "");
        call("bannerAd", "t");
        call("expressAdShow", "t");
        // With no ad_string set, the fourth video field is empty: "gdt;0;reward1;;0".
        assertTrue(game.heard.containsAll(Arrays.asList("videoComplete=gdt;0;reward1;;0", "InterAdComplete=gdt;inter1;0",
                "bannerAdShow=gdt;banner1;0;t", "expressAdShow=gdt;express1;0;t")));
        game.heard.clear();
        GMMediationAdSdk.fillPlatformId = 7;
        call("createInterstitialAd", "inter2");
        call("interAdStart", "");
        GMMediationAdSdk.fillPlatformId = 9;
        call("createInterstitialAd", "inter3");
        call("interAdStart", "");
        assertTrue(game.heard.containsAll(Arrays.asList("InterAdComplete=ks;inter2;0", "InterAdComplete=9;inter3;0")));
    }

    @Test
    public void adIdListTakesALoneBannerIdAsTheBanner() {
        // A banner slot without a semicolon is taken whole as the banner id.
        call("sendADIDToNative", "express1|banner9|inter1|reward1|splash1|full1");
        call("loadRewardVideo", "user1;reward1");
        call("bannerAd", "t");
        assertTrue(game.heard.contains("bannerAdShow=csj;banner9;0;t"));
    }

    @Test
    public void malformedIdsLoadNothing() {
        // A reward id without a user part, or any empty id, yields only the "...Loaded=" message
        // with no success message.
        call("loadRewardVideo", "reward1");
        call("loadRewardVideo", "");
        call("createInterstitialAd", "");
        call("createBannerAd", "");
        call("expressAdLoad", "");
        assertHeard("RewardVideoAdLoaded=", "RewardVideoAdLoaded=", "InterAdLoaded=", "BannerAdLoaded=", "ExpressAdLoaded=");
    }

    @Test
    public void duringFirstLaunchTheChainAloneLoads() {
        // Before the chain runs, create and load calls are answered but load nothing.
        call("createInterstitialAd", "inter1");
        call("createBannerAd", "banner1");
        call("expressAdLoad", "express1");
        assertHeard("InterAdLoaded=", "BannerAdLoaded=", "ExpressAdLoaded=");
    }

    @Test
    public void failedRewardLoadRetriesAfterTwoSecondsThenFive() {
        GMMediationAdSdk.failNextLoadCode = 20005;
        firstLaunch();
        call("showVideo", "");
        assertHeard("videoClose=", "adLoading=");
        // The first failure plus five more in this loop each retry after 2000 ms; the retry after
        // the sixth failure waits 5000 ms, so nothing arrives at 4900 ms and the load succeeds at
        // 5000 ms.
        for (int failures = 1; failures < 6; failures++) {
            GMMediationAdSdk.failNextLoadCode = 20005;
            idleFor(2000);
            assertHeard("RewardVideoAdLoaded=");
        }
        idleFor(4900);
        assertHeard();
        idleFor(100);
        assertEquals("RewardVideoAdLoadedSuccess=", game.heard.get(1));
    }

    @Test
    public void secondTapWithinASecondIsRefused() {
        firstLaunch();
        call("showVideo", "");
        game.heard.clear();
        // The first show updates the show time, so a second tap within a second reports
        // "adTouchOften=" instead of showing.
        call("showVideo", "");
        assertHeard("videoClose=", "adTouchOften=");
    }

    @Test
    public void interstitialNotReadyIsDismissed() {
        firstLaunch();
        // No idle, so the load is still pending when the show arrives; the show is dismissed and
        // the load then completes.
        game.callFromGame("createInterstitialAd", "inter2");
        call("interAdStart", "");
        assertHeard("InterAdRequest=", "InterAdDismiss=", "InterAdLoaded=", "InterAdLoadedSuccess=");
    }

    @Test
    public void failedInterstitialReloadRetriesThroughTheQueue() {
        firstLaunch();
        game.callFromGame("interAdStart", "");
        GMMediationAdSdk.failNextLoadCode = 20005;
        idle();
        // The reload after the show fails with "InterAdLoaded=" and a dismiss, then retries 2000
        // ms later.
        assertHeard("InterAdComplete=csj;inter1;0", "InterAdDismiss=", "InterAdRequest=", "InterAdLoaded=", "InterAdDismiss=");
        idleFor(2000);
        assertHeard("InterAdRequest=", "InterAdLoaded=", "InterAdLoadedSuccess=");
    }

    @Test
    public void failedInterstitialLoadThatNothingQueuedStillRetries() {
        firstLaunch();
        GMMediationAdSdk.failNextLoadCode = 20005;
        call("createInterstitialAd", "inter2");
        assertHeard("InterAdRequest=", "InterAdLoaded=", "InterAdDismiss=");
        idleFor(2000);
        assertHeard("InterAdRequest=", "InterAdLoaded=", "InterAdLoadedSuccess=");
    }

    @Test
    public void interstitialThatFailedDuringFirstLaunchReloadsOnShow() {
        call("sendADIDToNative", ID_LIST);
        game.callFromGame("loadRewardVideo", "user1;reward1");
        // Steps one task at a time so the failure switch lands on the chain's interstitial load,
        // not on an earlier one.
        while (!game.heard.contains("InterAdRequest=")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        GMMediationAdSdk.failNextLoadCode = 20005;
        idle();
        game.heard.clear();
        call("interAdStart", "");
        idleFor(2000);
        assertHeard("InterAdDismiss=", "InterAdRequest=", "InterAdLoaded=", "InterAdLoadedSuccess=");
    }

    @Test
    public void bannerHideInSplashIsIgnoredAndAFailedReloadRetries() {
        firstLaunch();
        FrameLayout banners = MainActivity.getInstance().getmBannerContainer();
        View banner = banners.getChildAt(0);
        call("bannerAd", "t");
        // A hide with "1" leaves the banner visible.
        call("hideBannerAd", "1");
        assertEquals(View.VISIBLE, banner.getVisibility());
        call("bannerLoadCDTime", "-1");
        game.heard.clear();
        GMMediationAdSdk.failNextLoadCode = 20005;
        call("hideBannerAd", "0");
        assertHeard("BannerAdLoaded=");
        // The failed reload leaves the container empty and retries after 3000 ms: nothing at 2900,
        // success at 3000.
        assertEquals(0, banners.getChildCount());
        idleFor(2900);
        assertHeard();
        idleFor(100);
        assertHeard("BannerAdLoaded=", "BannerAdLoadedSuccess=");
    }

    @Test
    public void expressShowWhileLoadingWaitsForTheNextShow() {
        firstLaunch();
        game.callFromGame("expressAdLoad", "express2");
        call("expressAdShow", "feed");
        assertHeard("ExpressAdRequest=", "ExpressAdLoaded=", "ExpressAdLoadedSuccess=");
        call("expressAdShow", "");
        // A show made while loading stores its position "feed", which the next show reports even
        // though it passes an empty one.
        assertHeard("expressAdShow=csj;express2;0;feed");
    }
}
