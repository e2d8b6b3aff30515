/*
 * Plays each ad job from the game's side and checks both the exact ordered messages the game hears
 * and the views left in the banner and express containers. Most tests run firstLaunch first, so
 * the reward, express, interstitial and banner units are already loaded and the heard list starts
 * empty. Reported fields come from ID_LIST and the mediation SDK's static switches, e.g. network,
 * unit id, eCPM and position.
 */
package cn.pelnolia.hxqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Each ad job the game drives through GMAdCollection, once. */
public class AdJobsTest extends GameTestBase {

    FrameLayout banners() {
        return MainActivity.getInstance().getmBannerContainer();
    }

    FrameLayout expresses() {
        return MainActivity.getInstance().getmExpressContainer();
    }

    /** The newest ad view in a container. */
    static View newest(FrameLayout container) {
        // An empty container gives index -1, for which getChildAt returns null.
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void adIdListSetsEveryId() {
        // Each show must report the unit id from its slot in ID_LIST; the banner id is the part
        // after "main;".
        firstLaunch();
        call("interAdStart", "");
        // Only the part after the semicolon comes back as the position, so "x;t" reports "t".
        call("bannerAd", "x;t");
        call("expressAdShow", "t");
        assertTrue(game.heard.containsAll(Arrays.asList("InterAdComplete=csj;inter1;0",
                "bannerAdShow=csj;banner1;0;t", "expressAdShow=csj;express1;0;t")));
        // Pause, stop and restart reach onRestart, which must carry the splash id from the list.
        main.pause().stop().restart();
        assertEquals("splash1", shadowOf(main.get()).getNextStartedActivity().getStringExtra("splash_rit"));
    }

    @Test
    public void firstLaunchChainsRewardExpressInterstitialBanner() {
        // Run without firstLaunch so the chain's own messages are heard: the reward loads first,
        // and then the express and interstitial requests interleave with "RewardLoadedTime=0".
        call("sendADIDToNative", ID_LIST);
        call("loadRewardVideo", "user1;reward1");
        assertHeard("RewardVideoAdLoaded=", "RewardVideoAdLoadedSuccess=", "ExpressAdRequest=", "RewardLoadedTime=0",
                "InterAdRequest=", "ExpressAdLoaded=", "ExpressAdLoadedSuccess=", "InterAdLoaded=", "InterAdLoadedSuccess=");
        assertFalse(MainActivity.getInstance().getIsFirstLoad());
        // The chain loads the banner and express silently, adding their views hidden as GONE.
        assertEquals(View.GONE, banners().getChildAt(0).getVisibility());
        assertEquals(View.GONE, expresses().getChildAt(0).getVisibility());
    }

    @Test
    public void rewardVideoWatchedToTheEndPaysTheGame() {
        setSetting("ad_string", "charge1");
        GMMediationAdSdk.fillEcpm = "25";
        firstLaunch();
        call("showVideo", "");
        // The ad string fills the fourth field and the eCPM the fifth; after the payout the reward
        // video reloads.
        assertHeard("videoComplete=csj;0;reward1;charge1;25",
                "RewardVideoAdLoaded=", "RewardVideoAdLoadedSuccess=", "RewardLoadedTime=0");
    }

    @Test
    public void rewardVideoSkippedPaysNothing() {
        GMMediationAdSdk.viewerSkips = true;
        firstLaunch();
        call("showVideo", "");
        // A skip yields only "videoClose=" and a toast, and no payment.
        assertEquals("videoClose=", game.heard.get(0));
        assertEquals("\u672a\u5b8c\u6210\u5e7f\u544a\u89c2\u770b\u6761\u4ef6\uff0c\u4e0d\u80fd\u83b7\u5f97\u5956\u52b1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialLoadsShowsAndReloads() {
        firstLaunch();
        // The new id replaces inter1, so the later show reports inter2; the click reports
        // "InterAdClick=0" and the dismiss starts a reload.
        call("createInterstitialAd", "inter2");
        assertHeard("InterAdRequest=", "InterAdLoaded=", "InterAdLoadedSuccess=");
        GMMediationAdSdk.userClicks = true;
        call("interAdStart", "");
        assertHeard("InterAdComplete=csj;inter2;0", "InterAdClick=0", "InterAdDismiss=", "InterAdRequest=",
                "InterAdLoaded=", "InterAdLoadedSuccess=");
    }

    @Test
    public void bannerLoadsShowsAndHides() {
        firstLaunch();
        call("createBannerAd", "main;banner2");
        assertHeard("BannerAdLoaded=", "BannerAdLoadedSuccess=");
        View banner = newest(banners());
        // A loaded banner waits hidden until bannerAd shows it.
        assertEquals(View.GONE, banner.getVisibility());
        call("bannerAd", "x;top");
        banner.performClick();
        assertHeard("bannerAdShow=csj;banner2;0;top", "bannerAdClick=0");
        assertEquals(View.VISIBLE, banner.getVisibility());
        call("hideBannerAd", "0");
        assertEquals(View.GONE, banner.getVisibility());
        // Hiding a banner keeps the view attached, unlike express ads.
        assertEquals(banners(), banner.getParent());
    }

    @Test
    public void expressLoadsShowsAndHides() {
        firstLaunch();
        call("expressAdLoad", "express2");
        assertHeard("ExpressAdRequest=", "ExpressAdLoaded=", "ExpressAdLoadedSuccess=");
        View express = expresses().getChildAt(0);
        call("expressAdShow", "feed");
        express.performClick();
        assertHeard("expressAdShow=csj;express2;0;feed", "expressClicked=0");
        assertEquals(View.VISIBLE, express.getVisibility());
        call("expressAdHide", "0");
        // Hiding an express ad removes its view from the container.
        assertEquals(0, expresses().getChildCount());
    }

    @Test
    public void cdTimeSettingsCloseAndReloadOnHide() {
        firstLaunch();
        // A cooldown of -1 makes every hide close the ad and reload at once, giving a new banner
        // view in place of the old.
        call("bannerLoadCDTime", "-1");
        call("expressLoadCDTime", "-1");
        View banner = banners().getChildAt(0);
        call("hideBannerAd", "0");
        assertHeard("BannerAdLoaded=", "BannerAdLoadedSuccess=");
        assertEquals(1, banners().getChildCount());
        assertFalse(banner == banners().getChildAt(0));
        call("expressAdHide", "0");
        assertHeard("ExpressAdRequest=", "ExpressAdLoaded=", "ExpressAdLoadedSuccess=");
    }

    @Test
    public void fullScreenOnlyAnswersItsLoadBeforeTheFirstLaunchEnds() {
        call("fullScreenAdLoad", "");
        call("fullScreenAdLoad", "full1");
        // Before the first launch ends, both an empty and a real id are answered with
        // "FullScreenAdLoaded="; after it, neither a load nor a show is answered at all.
        assertHeard("FullScreenAdLoaded=", "FullScreenAdLoaded=");
        firstLaunch();
        call("fullScreenAdLoad", "full1");
        call("fullScreenAdShow", "");
        assertHeard();
    }

    @Test
    public void teardownDestroysTheAds() {
        firstLaunch();
        main.pause().stop().destroy();
        call("interAdStart", "");
        call("showVideo", "");
        // Each call after destroy still answers: the interstitial dismisses and reloads, and the
        // video reports it is not ready.
        assertHeard("InterAdDismiss=", "InterAdRequest=", "InterAdLoaded=", "InterAdLoadedSuccess=", "videoClose=", "adLoading=");
    }
}
