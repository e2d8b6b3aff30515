package cn.pelnolia.hxqw;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.egret.runtime.launcherInterface.INativePlayer;

/**
 * One instance holds the ad objects, flags, timestamps and retry queues for all four formats;
 * these fields are shared between the SDK callbacks, the game handlers and the Runnables posted to
 * Handlers.
 */
public class GMAdCollection {

    private static String TAG = "GMAdCollection";

    /**
     * Set only by getGameActivity; used as the context for every ad object, as the source of
     * display metrics and containers, and for the first-launch flag.
     */
    private MainActivity newMainActivity;
    /**
     * Default user ID until the loadRewardVideo handler replaces it through setUserId; passed to
     * the rewarded and interstitial slot builders.
     */
    private String userId = "user123";
    /**
     * Written by the isServerAd_add handler: false when the game sends "1", true for any other
     * non-empty value; a null or empty value leaves it unchanged.
     */
    private boolean isServer = true;
    /**
     * Last non-empty value the game passed through the adCallMode handler.
     */
    public String adLoadType = "";

    //banner广告
    private String bannerAdID = "";
    /**
     * True after the latest banner load succeeded, false after it failed.
     */
    private boolean mIsLoaded = false;
    private String bannerType = "";
    private boolean isBannerLoadError = false;
    /**
     * Starting true keeps closeBannerAd from queuing a reload before the first banner result
     * arrives; both banner load callbacks clear it.
     */
    private boolean isBannerLoading = true; // 目前是主动加载，所以初始化为true
    /**
     * Set when closeBannerAd queues a reload and cleared when a banner loads, so repeated closes
     * in between queue only one entry.
     */
    private boolean isBannerClose = false; //关闭banner的同时 调用一次load
    /**
     * Time in milliseconds of the latest banner load result, success or failure; the hideBannerAd
     * handler compares the seconds since then with bannerLoadCDTime.
     */
    private long bannerTimeShow = 0;
    /**
     * Banner height in dp; dip2px turns it into the pixel height of the banner slot.
     */
    private float bannerAdHeight = 60;
    private View bannerView;
    private GMBannerAd mBannerViewAd;
    /**
     * Cool-down in seconds for the hideBannerAd handler; the bannerLoadCDTime handler can replace
     * it with a parsed integer.
     */
    private int bannerLoadCDTime = 15;
    /**
     * Read by the hideBannerAd handler and written only by loadMainBannerTime.
     */
    private long mainBannerTimeShow = 0;

    //激励视频
    private String rewardAdID = "";
    private GMRewardAd mGMRewardAd;
    /**
     * Counts failed rewarded loads and is not reset on success; once above 5, the retry delay in
     * loadRewardForError grows from 2000 to 5000 ms.
     */
    private int rewardErrorCount = 0;
    /**
     * Time of the latest successful rewarded load; it stays 0 until then, which makes the next
     * RewardLoadedTime report 0.
     */
    private long loadTime;
    /**
     * Set at the start of loadRewardAd2 and cleared only by a successful load, so after a failure
     * showRewardAd still sees it set and leaves the retry to the one loadRewardForError has
     * already posted.
     */
    private boolean rewardIsLoading = false;
    /**
     * Set when a rewarded load fails during first launch.
     */
    private boolean rewardIsError = false;
    /**
     * Set by onRewardVerify and checked when the ad closes to choose between granting the reward
     * and sending videoClose; cleared after a grant, on a video error and on a load failure.
     */
    private boolean isVideoComplete = false;
    /**
     * Counts the rewards granted to the game.
     */
    private int rewardCount = 0;

    //插屏广告
    private String interAdID = "";
    private GMInterstitialFullAd mGMInterstitialFullAd;
    /**
     * Starts true and is set again whenever a reload is queued, so showInterAd returns early
     * instead of adding another queue entry while a load is pending.
     */
    private boolean isLoadInter = true;
    /**
     * Whether the latest interstitial load failed; loadInterOrFull uses it to choose between a
     * delayed and an immediate reload.
     */
    private boolean interLoadIsError = false;
    /**
     * Time of the latest interstitial load failure in milliseconds.
     */
    private long interLoadErrorTime = 0;
    /**
     * Counts interstitial load failures and is not reset; above 5, the queued retry waits 5000 ms
     * instead of 2000.
     */
    private int interErrorCount = 0;

    //信息流广告
    private String expressAdID = "";
    /**
     * Set when loadExpressAd2 starts a request. A failure or a non-empty result clears it, but an
     * empty result list returns before clearing it. While it is set, showExpressAd returns early
     * and closeExpressAd queues nothing.
     */
    private boolean isLoadExpress = false; //当前在请求中 未展示之前 都为true
    /**
     * Set when closeExpressAd queues a reload and cleared by a successful express load, so
     * repeated closes queue only one entry.
     */
    private boolean isExpressClose = false; //关闭信息流的同时 调用一次load
    /**
     * True after showExpressAd, false after hideExpressAd or closeExpressAd.
     */
    private boolean isShowExpress = false;//remove信息流广告的or冻结
    private String expressType = "";
    private boolean isFirstLoadExpress = true;
    /**
     * Time of the latest express load result; the expressAdHide handler measures its cool-down
     * from here.
     */
    private long expressTimeShow = 0;
    /**
     * Cleared when a rendered view is stored and set when the express ad reports a video error.
     */
    private boolean expressLoadError = false;
    /**
     * Express height in dp, converted by dip2px for both the slot size and the GDT logo layout
     * parameters.
     */
    private float expressAdHeight = 105;
    /**
     * Rendered express view. It is added hidden to the express container and stays referenced
     * after hide or close remove it from the container.
     */
    private View mExpressView;
    /**
     * Cool-down in seconds for the expressAdHide handler; the expressLoadCDTime handler can
     * replace it.
     */
    private int expressLoadCDTime = 15;

    /**
     * Loader for express ads. A non-null value also tells the first-launch rewarded callbacks that
     * the express load has already been started.
     */
    private GMUnifiedNativeAd mGMUnifiedNativeAd;
    /**
     * First ad of the latest non-empty express result; loadExpressView renders it, and the
     * listeners read its eCPM.
     */
    private GMNativeAd mGMNativeAd;
    private List<GMNativeAd> mDataList;
    private List<GMNativeAd> mAds = new ArrayList<>();


    //互斥队列 全插或插屏都是同一个广告位 且两个互斥
    private ArrayList<Integer> interOrFullList = new ArrayList<Integer>();
    // 1-全插 or 插屏
    // 2-banner 3-信息流
    //广告位互斥队列
    private ArrayList<Integer> bannerOrExpressList = new ArrayList<Integer>();
    //回调穿插 测试
    private int callBackCount = 0;

    /**
     * Registered by loadExpressAd when the mediation config is not ready yet; it runs
     * loadExpressAd2 once the config arrives. The three callbacks below follow the same pattern
     * for rewarded, interstitial and banner loads.
     */
    private GMSettingConfigCallback mSettingConfigCallback_NativeAd = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "\u4fe1\u606f\u6d41\u5e7f\u544a load ad \u5728config \u56de\u8c03\u4e2d\u52a0\u8f7d\u5e7f\u544a");
            loadExpressAd2();
        }
    };

    private GMSettingConfigCallback mSettingConfigCallback_RewardAd = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a load ad \u5728config \u56de\u8c03\u4e2d\u52a0\u8f7d\u5e7f\u544a");
            loadRewardAd2();

        }
    };
    //插屏广告位加载回调监听
    private GMSettingConfigCallback mSettingConfigCallback_Interst = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "ConfigCallback: config\u56de\u8c03-\u63d2\u5c4f");
            loadInterAd2();
        }
    };
    private GMSettingConfigCallback mSettingConfigCallback_BannerAd = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "BannerAd load ad \u5728config \u56de\u8c03\u4e2d\u52a0\u8f7d\u5e7f\u544a");
            loadBannerAd2();
        }
    };

    /**
     * Express loads go through this gate, so loadExpressAd2 runs only after configLoadSuccess
     * reports true, either at once or later from the config callback.
     */
    private void loadExpressAd() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad \u5f53\u524dconfig\u914d\u7f6e\u5b58\u5728\uff0c\u76f4\u63a5\u52a0\u8f7d\u5e7f\u544a");
            loadExpressAd2();
        } else {
            Log.e(TAG, "load ad \u5f53\u524dconfig\u914d\u7f6e\u4e0d\u5b58\u5728\uff0c\u6b63\u5728\u8bf7\u6c42config\u914d\u7f6e....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback_NativeAd);
        }
    }

    /**
     * Entry point for rewarded loads from the game handler, the close handler and the retry
     * Runnable; the config check works the same way as for express.
     */
    public void loadRewardAd() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a load ad \u5f53\u524dconfig\u914d\u7f6e\u5b58\u5728\uff0c\u76f4\u63a5\u52a0\u8f7d\u5e7f\u544a");
            loadRewardAd2();
        } else {
            Log.e(TAG, "\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a load ad \u5f53\u524dconfig\u914d\u7f6e\u4e0d\u5b58\u5728\uff0c\u6b63\u5728\u8bf7\u6c42config\u914d\u7f6e....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback_RewardAd);
        }
    }

    public void loadInterAd() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad \u5f53\u524dconfig\u914d\u7f6e\u5b58\u5728\uff0c\u76f4\u63a5\u52a0\u8f7d\u5e7f\u544a");
            loadInterAd2();
        } else {
            Log.e(TAG, "load ad \u5f53\u524dconfig\u914d\u7f6e\u4e0d\u5b58\u5728\uff0c\u6b63\u5728\u8bf7\u6c42config\u914d\u7f6e....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback_Interst);
        }
    }

    /**
     * Reached through loadMainBannerAd and showBannerAd; the banner request itself is made in
     * loadBannerAd2.
     */
    public void loadBannerAd() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "loadBannerAd  load ad \u5f53\u524dconfig\u914d\u7f6e\u5b58\u5728\uff0c\u76f4\u63a5\u52a0\u8f7d\u5e7f\u544a");
            loadBannerAd2();
        } else {
            Log.e(TAG, "loadBannerAd  load ad \u5f53\u524dconfig\u914d\u7f6e\u4e0d\u5b58\u5728\uff0c\u6b63\u5728\u8bf7\u6c42config\u914d\u7f6e....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback_BannerAd);
        }
    }

    /**
     * Replaces the held rewarded ad with a fresh one and starts its load. With an empty rewardAdID
     * it returns without loading and without sending the game any event.
     */
    public void loadRewardAd2() {
        if (rewardAdID.equals("")) {
            Log.i(TAG, "loadRewardAd2:id is null");
            return;
        } else {
            Log.i(TAG, "loadRewardAd2:id is null no");
        }
        // Marks a load as in flight before the old ad is destroyed, so showRewardAd does not post
        // another retry in the meantime.
        rewardIsLoading = true;
        // Only one rewarded ad is held. The previous one, together with any listener set on it, is
        // destroyed before the field is overwritten.
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
        mGMRewardAd = new GMRewardAd(newMainActivity, rewardAdID);

        // The same time string is stored under each network key of the custom data map, while
        // gromoreExtra gets a fixed value.
        String nowTime = Adelegate.getStringFromTime();
        Map<String, String> customMap = new HashMap<>();
        customMap.put("pangle", nowTime);    //需要穿山甲平台透出的自定义字段需要分别进行配置，其他平台不用处理
        customMap.put("gdt", nowTime);
        customMap.put("ks", nowTime);
        customMap.put("baidu", nowTime);
        customMap.put("gromoreExtra", "123456"); //其他平台配置不了的聚合自定义字段可以配置在gromoreExtra中

        GMAdSlotRewardVideo rewardSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)//关闭媒体声音，AdMob: 0.0f-静音， 1.0f-有声音
                .setVolume(0.0f)//控制静音，AdMob: 0.0f-静音， 1.0f-有声音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//广点通激励视频配置。需要自定义时，请传入自己设置后的GDT配置对象
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度广告平台激励视频配置
                .setCustomData(customMap)//游戏定制配置
                .setRewardName("\u91d1\u5e01")//奖励的名称
                .setRewardAmount(3)//奖励的数量
                .setUserID(userId)//用户id，优量汇必填
                .setUseSurfaceView(false)//优量汇视频使用SurfaceView进行播放，默认为false使用TextureView进行播放
                .setOrientation(1)//设置期望视频播放的方向
                .setBidNotify(true) //设置是否需要上报媒体侧的竞价结果，默认为false
                .build();

        mGMRewardAd.loadAd(rewardSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "loadRewardAd2:onRewardVideoCached....\u7f13\u5b58\u6210\u529f");
            }

            @Override
            public void onRewardVideoAdLoad() {
                Log.i(TAG, "loadRewardAd2:onRewardedVideoAdLoaded");
                MainActivity.nativeAndroid.callExternalInterface("RewardVideoAdLoaded", "");
                MainActivity.nativeAndroid.callExternalInterface("RewardVideoAdLoadedSuccess", "");
                if (newMainActivity.getIsFirstLoad()) {
                    Log.i(TAG, "loadRewardAd2:first loadExpressAd");
                    if (mGMUnifiedNativeAd != null)
                        Log.d(TAG, "loadRewardAd2:no first Load");
                    else
                        loadExpressAd();//首次加载时顺带加载信息流
                    MainActivity.nativeAndroid.callExternalInterface("RewardLoadedTime", "0");
                } else {
                    int listenerTime = loadTime == 0 ? 0 : getTotalTime(loadTime);
                    MainActivity.nativeAndroid.callExternalInterface("RewardLoadedTime", String.valueOf(listenerTime));
                }
                // Updated after the report, so the next success is measured from this one.
                // Clearing rewardIsLoading lets showRewardAd post retries again.
                loadTime = System.currentTimeMillis();
                rewardIsLoading = false;

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.i(TAG, "loadRewardAd2:onRewardedVideoAdFailed code=" + adError.code + ", msg=" + adError.message);
                isVideoComplete = false;
                MainActivity.nativeAndroid.callExternalInterface("RewardVideoAdLoaded", "");
                if (newMainActivity.getIsFirstLoad()) {
                    Log.i(TAG, "loadRewardAd2:first loadExpressAd");
                    rewardIsError = true;
                }
                if (newMainActivity.getIsFirstLoad()) {
                    if (mGMUnifiedNativeAd != null)
                        Log.d(TAG, "loadRewardAd2:no first Load");
                    else
                        loadExpressAd();//首次加载时顺带加载信息流
                }
                // Counted before the retry is posted. The sixth failure makes the count 6, which
                // is above 5, so loadRewardForError waits 5000 ms; the first five failures wait
                // 2000 ms. Each failure posts another retry.
                rewardErrorCount++;
                loadRewardForError();
            }
        });
    }

    /**
     * Has three outcomes. With no ad object yet, a load starts only outside first launch, and the
     * game gets no event. A ready ad is shown with a fresh listener. An ad that is not ready sends
     * videoClose and adLoading, and a delayed retry is posted unless a load is already in flight.
     */
    private void showRewardAd(MainActivity curActivity) {
        Log.i(TAG, "showRewardAd:begin");
        if (mGMRewardAd == null) {
            if (!newMainActivity.getIsFirstLoad()) {
                loadRewardAd();
            }
            return;
        }

        if (mGMRewardAd.isReady()) {
            // A new listener is set on each show and replaces the previous one, so the close
            // handler reads the eCPM of the ad being shown.
            mGMRewardAd.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    Log.d(TAG, "showRewardAd::onRewardedAdShow");
                }

                @Override
                public void onRewardClick() {
                    Log.d(TAG, "showRewardAd::onRewardClick");
                }

                @Override
                public void onRewardedAdClosed() {
                    Log.d(TAG, "showRewardAd::onRewardedAdClosed");
                    callBackCount++;
                    if (mGMRewardAd == null) {
                        return;
                    }
                    GMAdEcpmInfo adEcpmInfo = mGMRewardAd.getShowEcpm();
                    if (isVideoComplete && adEcpmInfo != null) {
                        Log.i(TAG, "loadRewardAd:onRewardedVideoAdClosed videoComplete");
                        String ecpm = adEcpmInfo.getPreEcpm();
                        // Taken from AFApplication and passed through unchanged as the fourth
                        // field of the callback.
                        String charge = AFApplication.getInstance().getAdString();
                        int rewardNum = 0;//给与物品奖励的数量
                        String platformName = adEcpmInfo.getAdNetworkPlatformName();
                        int platformId = adEcpmInfo.getAdNetworkPlatformId();
                        String adId = adEcpmInfo.getAdNetworkRitId();

                        Log.i(TAG, "loadRewardAd:[PlatformId = " + platformId + "] [platformName = " + platformName
                                + "] [adId = " + adId + "]");

                        String platformShortName = "";
                        // Maps the network ID to a short name: 3 to gdt, 1 to csj, 7 to ks, and
                        // any other ID to its decimal text, so 5 becomes "5". The interstitial,
                        // banner and express show handlers repeat this mapping, so a change has to
                        // be made in all four places.
                        if (platformId == 3)
                            platformShortName = "gdt";
                        else if (platformId == 1)
                            platformShortName = "csj";
                        else if (platformId == 7)
                            platformShortName = "ks";
                        else
                            platformShortName = Integer.toString(platformId);
                        String callBack = platformShortName + ";" + rewardNum + ";" + adId + ";" + charge + ";" + ecpm;
                        MainActivity.nativeAndroid.callExternalInterface("videoComplete", callBack);

                        // Cleared after the grant, so the next show needs its own verify callback.
                        isVideoComplete = false;
                        rewardCount++;

                    } else {
                        Log.i(TAG, "loadRewardAd:onRewardedVideoAdClosed videoClose");
                        // Without a verified reward, the game gets videoClose after a long toast
                        // from MainActivity.tToast.
                        MainActivity.tToast.showLToast("\u672a\u5b8c\u6210\u5e7f\u544a\u89c2\u770b\u6761\u4ef6\uff0c\u4e0d\u80fd\u83b7\u5f97\u5956\u52b1");
                        MainActivity.nativeAndroid.callExternalInterface("videoClose", "");
                    }
                    // Runs after either branch; the immediate reload keeps an ad ready for the
                    // next showVideo request.
                    newMainActivity.updateShowAdTime();
                    loadRewardAd();
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "showRewardAd::onVideoComplete");

                }

                @Override
                public void onVideoError() {
                    Log.d(TAG, "showRewardAd::onVideoError");
                    // A playback error clears the verify flag, so a later close sends videoClose
                    // instead of a reward.
                    isVideoComplete = false;
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "showRewardAd::onRewardVerify");
                    // The close handler relies on this callback arriving before
                    // onRewardedAdClosed.
                    isVideoComplete = true;
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "showRewardAd::onSkippedVideo");
                }

                @Override
                public void onRewardedAdShowFail(@NonNull AdError adError) {
                    // Show failures are only logged; the game gets no event, and no reload starts
                    // here.
                    if (adError == null) {
                        return;
                    }
                    //广告展示失败回调
                    Log.d(TAG, "showRewardAd::onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
                }
            });
            mGMRewardAd.showRewardAd(newMainActivity);
        } else {
            Log.i(TAG, "showRewardAd:Not Loaded");
            MainActivity.nativeAndroid.callExternalInterface("videoClose", "");
            MainActivity.nativeAndroid.callExternalInterface("adLoading", "");
            // A load already in flight reports through its own callbacks, so a retry is posted
            // only when no load is running.
            if (rewardIsLoading) return;
            loadRewardForError();
        }

    }

    /**
     * Creates a new interstitial object and starts its load. With an empty interAdID the game gets
     * InterAdDismiss and nothing loads. InterAdRequest is sent after loadAd returns.
     */
    private void loadInterAd2() {

        if (interAdID.equals("")) {
            Log.i(TAG, "loadInterAd2:id is null");
            MainActivity.nativeAndroid.callExternalInterface("InterAdDismiss", "");
            return;
        }
        Log.i(TAG, "loadInterAd2:loadBegin");
        // isLoadInter stays true until a load succeeds, or fails during first launch where no retry
        // follows, so showInterAd does not queue duplicate reloads meanwhile.
        isLoadInter = true;
        mGMInterstitialFullAd = new GMInterstitialFullAd(newMainActivity, interAdID);

        Map<String, String> customMap = new HashMap<>();
        // Slot with a 600 by 600 image size, volume 0.5, an empty custom data map and the current
        // userId.
        GMAdSlotInterstitialFull adSlotInterstitialFull = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(userId)//用户id,必传参数
                .setCustomData(customMap)//设置开发者自定义的广告位相关信息
                .setRewardName("\u91d1\u5e01")
                .setRewardAmount(3)//奖励的数量
                .setOrientation(1) //设置广告展示时的方向
                .setBidNotify(true) //设置是否需要上报媒体侧的竞价结果，默认为false
                .build();

        mGMInterstitialFullAd.loadAd(adSlotInterstitialFull, new GMInterstitialFullAdLoadCallback() {

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                Log.i(TAG, "loadInterAd:onInterstitialAdLoadFail code=" +
                        adError.code + ", msg=" + adError.message);
                // Queues this failure so that loadInterOrFull can pop it, unless it is the only
                // entry, and decide on a delayed retry.
                interOrFullList.add(1);
                MainActivity.nativeAndroid.callExternalInterface("InterAdLoaded", "");
                MainActivity.nativeAndroid.callExternalInterface("InterAdDismiss", "");
                interLoadIsError = true;
                interLoadErrorTime = System.currentTimeMillis();
                interErrorCount++;

                // During first launch the failure only continues the chain to the banner. Retry
                // through the queue starts after first launch, when the game next shows it.
                if (newMainActivity.getIsFirstLoad()) {
                    isLoadInter = false;
                    if (mBannerViewAd == null)
                        loadMainBannerAd();
                } else
                    loadInterOrFull(false);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                Log.i(TAG, "loadInterAd2:onInterstitialAdLoaded");
                if (newMainActivity.getIsFirstLoad()) {
                    if (mBannerViewAd == null)
                        loadMainBannerAd();
                } else {
                    if (interOrFullList != null && interOrFullList.size() > 0) {
                        interOrFullList.remove(0);
                    }
                }
                MainActivity.nativeAndroid.callExternalInterface("InterAdLoaded", "");
                MainActivity.nativeAndroid.callExternalInterface("InterAdLoadedSuccess", "");
                interLoadIsError = false;
                isLoadInter = false;
            }

            @Override
            public void onInterstitialFullCached() {
                Log.d(TAG, "loadInterAd2:onFullVideoCached....\u7f13\u5b58\u6210\u529f\uff01");
            }
        });
        MainActivity.nativeAndroid.callExternalInterface("InterAdRequest", "");
    }

    /**
     * An interstitial is shown only if its object exists and is ready. Without an object, a load
     * starts outside first launch. Without readiness and with no load pending, an entry is queued
     * and a reload begins. In both cases the game gets InterAdDismiss, so it does not wait for an
     * ad.
     */
    public void showInterAd(MainActivity curActivity) {
        if (mGMInterstitialFullAd == null) {
            if (!newMainActivity.getIsFirstLoad()) {
                loadInterAd();
            }
            MainActivity.nativeAndroid.callExternalInterface("InterAdDismiss", "");
            return;
        }
        if (mGMInterstitialFullAd == null || !mGMInterstitialFullAd.isReady()) {
            MainActivity.nativeAndroid.callExternalInterface("InterAdDismiss", "");
            if (isLoadInter) return;
            // Passing true keeps the entry just added. Starting from an empty queue, it becomes
            // [1], the head is 1, and loadInterAd runs at once, or after 2000 or 5000 ms if the
            // last load failed.
            isLoadInter = true;
            interOrFullList.add(1);
            loadInterOrFull(true);
            return;
        }

        mGMInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                Log.i(TAG, "showInterAd:onInterstitialAdShow");

                GMAdEcpmInfo adEcpmInfo = mGMInterstitialFullAd.getShowEcpm();
                if (adEcpmInfo == null) return;
                String ecpm = adEcpmInfo.getPreEcpm();
                String platformName = adEcpmInfo.getAdNetworkPlatformName();
                int platformId = adEcpmInfo.getAdNetworkPlatformId();
                String adId = adEcpmInfo.getAdNetworkRitId();
                String platformShortName = "";
                if (platformId == 3)
                    platformShortName = "gdt";
                else if (platformId == 1)
                    platformShortName = "csj";
                else if (platformId == 7)
                    platformShortName = "ks";
                else
                    platformShortName = Integer.toString(platformId);

                String callBack = platformShortName + ";" + adId + ";" + ecpm;
                MainActivity.nativeAndroid.callExternalInterface("InterAdComplete", callBack);

            }

            @Override
            public void onInterstitialFullClick() {
                Log.i(TAG, "showInterAd:onInterstitialFullClick");

                GMAdEcpmInfo adEcpmInfo = mGMInterstitialFullAd.getShowEcpm();
                if (adEcpmInfo == null) return;
                String ecpm = adEcpmInfo.getPreEcpm();

                MainActivity.nativeAndroid.callExternalInterface("InterAdClick", ecpm);
            }

            @Override
            public void onInterstitialFullClosed() {
                Log.i(TAG, "showInterAd:onInterstitialClosed");
                MainActivity.nativeAndroid.callExternalInterface("InterAdDismiss", "");
                isLoadInter = true;
                interOrFullList.add(1);
                loadInterOrFull(true);
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "showInterAd:onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "showInterAd:onSkippedVideo");
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "showInterAd:onVideoError");
                isLoadInter = true;
                interOrFullList.add(1);
                // A playback or show failure passes false, so an older head entry is popped before
                // the queue is checked.
                loadInterOrFull(false);
            }

            @Override
            public void onAdOpened() {
                Log.i(TAG, "showInterAd:onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i(TAG, "showInterAd:onAdLeftApplication");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                Log.i(TAG, "showInterAd:onRewardVerify");
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                Log.i(TAG, "showInterAd:onInterstitialFullShowFail");
                isLoadInter = true;
                interOrFullList.add(1);
                loadInterOrFull(false);
            }
        });
        //展示插屏全屏广告
        mGMInterstitialFullAd.showAd(newMainActivity);
    }

    /**
     * Used by the first-launch chain, by createBannerAd through topOnLoadBanner, and by the queued
     * retries; showBannerAd calls loadBannerAd directly.
     */
    private void loadMainBannerAd() {
        Log.i(TAG, "loadMainBannerAd:loadMainBannerAd");
        loadBannerAd();
    }

    /**
     * Destroys the held banner, creates a new one for bannerAdID, sets its event listener and
     * starts the load. The slot spans the screen width and dip2px(bannerAdHeight) pixels; at
     * density 3.0 that is 60 * 3.0 + 0.5 = 180.5, truncated to 180.
     */
    private void loadBannerAd2() {
        if (mBannerViewAd != null) {
            mBannerViewAd.destroy();
        }
        mBannerViewAd = new GMBannerAd(this.newMainActivity, bannerAdID);

        mBannerViewAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                Log.i(TAG, "loadBannerAd2:onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i(TAG, "loadBannerAd2:onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "loadBannerAd2:onAdClosed");
                newMainActivity.getmBannerContainer().removeAllViews();

            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "loadBannerAd2:onAdClicked");

                GMAdEcpmInfo adEcpmInfo = mBannerViewAd.getShowEcpm();
                if (adEcpmInfo == null) return;
                String ecpm = adEcpmInfo.getPreEcpm();

                MainActivity.nativeAndroid.callExternalInterface("bannerAdClick", "" + ecpm);
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "loadBannerAd2:onAdShow");
                GMAdEcpmInfo adEcpmInfo = mBannerViewAd.getShowEcpm();
                if (adEcpmInfo == null) return;
                String platformName = adEcpmInfo.getAdNetworkPlatformName();
                int platformId = adEcpmInfo.getAdNetworkPlatformId();
                String adId = adEcpmInfo.getAdNetworkRitId();
                String platformShortName = "";
                if (platformId == 3)
                    platformShortName = "gdt";
                else if (platformId == 1)
                    platformShortName = "csj";
                else if (platformId == 7)
                    platformShortName = "ks";
                else
                    platformShortName = Integer.toString(platformId);
                String ecpm = adEcpmInfo.getPreEcpm();
                String callBack = platformShortName + ";" + adId + ";" + ecpm + ";" + bannerType;

                MainActivity.nativeAndroid.callExternalInterface("bannerAdShow", callBack);

            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                Log.i(TAG, "loadBannerAd2:onAdShowFail");
            }
        });

        //创建广告请求参数AdSlot,具体参数含义参考文档
        DisplayMetrics outMetrics = newMainActivity.getResources().getDisplayMetrics();
        int intoSizeX = outMetrics.widthPixels;
        int intoSizeY = dip2px(bannerAdHeight);

        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(intoSizeX, intoSizeY)
                .setAllowShowCloseBtn(true) //开发者申请的广告位未开通关闭按钮，则无法去除头条广告的"x"按钮
                .setBidNotify(true) //设置是否需要上报媒体侧的竞价结果，默认为false
                .build();

        mBannerViewAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "loadBannerAd2:onAdLoaded banner\u5e7f\u544a\u52a0\u8f7d\u6210\u529f  ");
                mIsLoaded = true;
                isBannerClose = false;
                isBannerLoading = false;
                if (newMainActivity.getIsFirstLoad()) {
                    newMainActivity.setIsFirstLoad(false);
                } else {
                    MainActivity.nativeAndroid.callExternalInterface("BannerAdLoaded", "");
                    MainActivity.nativeAndroid.callExternalInterface("BannerAdLoadedSuccess", "");
                    if (bannerOrExpressList != null && bannerOrExpressList.size() > 0)
                        bannerOrExpressList.remove(0);
                }

                // An Android View can have only one parent, so it is detached first; otherwise
                // addView would throw IllegalStateException.
                if (mBannerViewAd != null) {
                    bannerView = mBannerViewAd.getBannerView();
                    if (bannerView != null) {
                        //将广告view添加到需要展示的地方
                        if (bannerView.getParent() != null) {
                            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                        }
                        newMainActivity.getmBannerContainer().addView(bannerView);
                        bannerView.setVisibility(View.GONE);
                    }
                }
                // Stamped on both success and failure, so the hideBannerAd cool-down counts from
                // the latest result.
                loadBannerTime();

            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                mIsLoaded = false;
                Log.e(TAG, "loadBannerAd2:load banner ad error : " + adError.code + ", " + adError.message);
                isBannerLoadError = true;
                isBannerLoading = false;
                if (newMainActivity.getIsFirstLoad()) {
                    newMainActivity.setIsFirstLoad(false);
                } else {
                    MainActivity.nativeAndroid.callExternalInterface("BannerAdLoaded", "");
                }

                // 错误码20001时仍取出已有的banner view 放入容器
                if (adError.code == 20001 && mBannerViewAd != null) {
                    // For this error code, the view held by the ad object is still attached
                    // hidden, as after a success.
                    bannerView = mBannerViewAd.getBannerView();
                    if (bannerView != null) {
                        //将广告view添加到需要展示的地方
                        if (bannerView.getParent() != null) {
                            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                        }
                        newMainActivity.getmBannerContainer().addView(bannerView);
                        bannerView.setVisibility(View.GONE);
                    }
                }
                loadBannerTime();
                // The failure is queued and then the head is popped. Starting from an empty queue,
                // the new entry is popped at once and no retry follows. Starting from [3], the
                // queue becomes [3, 2] and then [2], and loadMainBannerAd runs after 3000 ms.
                bannerOrExpressList.add(2);
                loadBannerOrExpress(false);
            }
        });
    }

    /**
     * The type is the part after the first ";" when there are at least two parts, and otherwise
     * the whole string: "a;b" and "a;b;c" give "b", "a" gives "a", and "a;" gives "a;" because
     * split drops the trailing empty string. A null or empty argument keeps the previous type.
     */
    public void showBannerAd(MainActivity curActivity, String btype) {
        Log.i(TAG, "showBannerAd");

        if (btype != null && !btype.equals("")) {
            String[] callBackType = btype.split(";");
            int sz = callBackType.length;
            if (sz > 1) {
                bannerType = callBackType[1];
            } else {
                bannerType = btype;
            }
        }
        // An attached view is only made visible. A detached view is attached again but stays
        // hidden until the next call. Without a view, the container is emptied and a new load
        // starts.
        if (bannerView != null && bannerView.getParent() != null) {
            bannerView.setVisibility(View.VISIBLE);
        } else {
            if (bannerView != null) {
                //将广告view添加到需要展示的地方
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                newMainActivity.getmBannerContainer().addView(bannerView);
                bannerView.setVisibility(View.GONE);
            } else {
                //重新加载
                newMainActivity.getmBannerContainer().removeAllViews();
                loadBannerAd();
            }
        }
    }


    /**
     * Keeps the view attached and only hides it, so the next showBannerAd shows it again at once
     * without a load.
     */
    public void hideBannerAd(MainActivity newActivity) {
        Log.i(TAG, "hideBannerAd");
        if (bannerView != null && bannerView.getParent() != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the view but keeps the reference, then queues a banner reload with a delay of 0.
     * Nothing is queued before the first banner result, during first launch, or when a close is
     * already queued. With an empty queue it becomes [2] and loadMainBannerAd is posted at once;
     * with [3] it becomes [3, 2] and the express reload is posted instead.
     */
    public void closeBannerAd(MainActivity newActivity) {

        Log.i(TAG, "closeBannerAd");
        if (bannerView != null) {
            newMainActivity.getmBannerContainer().removeView(bannerView);
        } else {
            newMainActivity.getmBannerContainer().removeAllViews();
        }

        if (isBannerLoading || newMainActivity.getIsFirstLoad() || isBannerClose) return;//没加载前 不置 低端互斥错误
        isBannerClose = true;
        bannerOrExpressList.add(2);
        loadBannerOrExpress(true);
    }

    /**
     * Starts a new express request for expressAdID and returns silently when the ID is empty. Both
     * the slot size and the GDT logo size are the screen width by dip2px(expressAdHeight); at
     * density 2.0, 105 * 2.0 + 0.5 = 210.5, truncated to 210 pixels. One ad is requested, and
     * ExpressAdRequest is sent after loadAd returns.
     */
    private void loadExpressAd2() {
        if (expressAdID.equals("")) {
            Log.i(TAG, "loadExpressAd2:id is null");
            return;
        }
        // Clears the previous express view before the new request replaces mGMUnifiedNativeAd.
        newMainActivity.getmExpressContainer().removeAllViews();

        isLoadExpress = true;
        Log.i(TAG, "loadExpressAd2:loadBegin");
        DisplayMetrics outMetrics = newMainActivity.getResources().getDisplayMetrics();
        int intoSizeX = outMetrics.widthPixels;
        int intoSizeY = dip2px(expressAdHeight);

        //创建信息流广告对象
        mGMUnifiedNativeAd = new GMUnifiedNativeAd(newMainActivity, expressAdID);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(intoSizeX, intoSizeY);
        //设置GDT Logo相关参数
        GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(frameParams);
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtOptionBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions()) //admob信息流广告需要传，广告加载时的回调类型
                .setAdStyleType(1) //广告加载时的样式类型
                .setImageAdSize(intoSizeX, intoSizeY)
                .setAdCount(1)
                .setBidNotify(true) //设置是否需要上报媒体侧的竞价结果，默认为false
                .build();
        //请求广告信息流
        mGMUnifiedNativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                Log.e(TAG, "loadExpressAd2:onNativeAdLoadFail load feed ad error : " + adError.code + ", " + adError.message);

                // If the interstitial already exists during first launch, the handler ends here
                // once the loading flag is cleared. The game gets no ExpressAdLoaded, and the
                // timestamp and queue are not touched.
                if (newMainActivity.getIsFirstLoad()) {
                    Log.i(TAG, "loadExpressAd2:first loadInterAd");
                    if (mGMInterstitialFullAd != null) {
                        isLoadExpress = false;
                        return;
                    }
                    loadInterAd();//首次加载时顺带加载插屏
                }
                MainActivity.nativeAndroid.callExternalInterface("ExpressAdLoaded", "");
                isLoadExpress = false;
                loadExpressTime();
                //信息流加载失败
                bannerOrExpressList.add(3);
                loadBannerOrExpress(false);
            }

            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> feedAdList) {
                if (feedAdList == null || feedAdList.isEmpty()) {
                    Log.e(TAG, "loadExpressAd2:on FeedAdLoaded: ad is null!");
                    return;
                }

                if (newMainActivity.getIsFirstLoad()) {
                    if (mGMInterstitialFullAd != null)
                        Log.d(TAG, "loadExpressAd2:no first Load");
                    else
                        loadInterAd();//首次加载时顺带加载插屏
                } else {
                    if (bannerOrExpressList != null && bannerOrExpressList.size() > 0)
                        bannerOrExpressList.remove(0);
                }

                isLoadExpress = false;
                isExpressClose = false;
                mGMNativeAd = feedAdList.get(0);
                loadExpressView();
                MainActivity.nativeAndroid.callExternalInterface("ExpressAdLoaded", "");
                MainActivity.nativeAndroid.callExternalInterface("ExpressAdLoadedSuccess", "");
                loadExpressTime();

            }
        });
        MainActivity.nativeAndroid.callExternalInterface("ExpressAdRequest", "");
    }

    /**
     * Renders mGMNativeAd only if it exists and is ready; otherwise nothing happens. The view
     * arrives through onRenderSuccess, which attaches it hidden.
     */
    private void loadExpressView() {
        if (mGMNativeAd == null)
            return;
        if (!mGMNativeAd.isReady()) {
            return;
        }
        //设置广告互动监听回调
        mGMNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {

            @Override
            public void onAdClick() {
                Log.i(TAG, "loadExpressView:onAdClicked");
                GMAdEcpmInfo adEcpmInfo = mGMNativeAd.getShowEcpm();
                if (adEcpmInfo == null) return;
                String ecpm = adEcpmInfo.getPreEcpm();
                MainActivity.nativeAndroid.callExternalInterface("expressClicked", "" + ecpm);
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "loadExpressView:onAdShow");
                GMAdEcpmInfo adEcpmInfo = mGMNativeAd.getShowEcpm();
                if (adEcpmInfo == null) return;
                String expressECPM = adEcpmInfo.getPreEcpm();
                int platformId = adEcpmInfo.getAdNetworkPlatformId();
                String platformShortName = "";
                if (platformId == 3)
                    platformShortName = "gdt";
                else if (platformId == 1)
                    platformShortName = "csj";
                else if (platformId == 7)
                    platformShortName = "ks";
                else
                    platformShortName = Integer.toString(platformId);
                String adId = adEcpmInfo.getAdNetworkRitId();

                String callBack = platformShortName + ";" + adId + ";" + expressECPM + ";" + expressType;
                MainActivity.nativeAndroid.callExternalInterface("expressAdShow", callBack);

            }

            //渲染失败回调
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "loadExpressView:onRenderFail   code=" + code + ",msg=" + msg);
            }

            //渲染成功回调,拿到view后展示在任意您的容器内
            @Override
            public void onRenderSuccess(float width, float height) {
                Log.d(TAG, "loadExpressView:onRenderSuccess 000");
                if (newMainActivity.getmExpressContainer() == null)
                    return;
                View ad = mGMNativeAd.getExpressView();

                ViewGroup.LayoutParams adParams;
                int adWidth;
                int adHeight;
                // MATCH_PARENT by WRAP_CONTENT is passed straight through.
                if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    adWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                    adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Other sizes are scaled to the screen width while keeping the reported ratio;
                    // 640 by 360 on a 1080 pixel screen gives 1080 * 360 / 640 = 607.5, truncated
                    // to 607.
                    adWidth = UIUtils.getScreenWidth(newMainActivity);
                    //按照返回的宽高比例适配
                    adHeight = (int) (adWidth * height / width);
                }
                if (ad == null)
                    return;
                adParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                Log.i(TAG, "loadExpressView:onRenderSuccess 111");
                expressLoadError = false;
                mExpressView = ad;
                newMainActivity.getmExpressContainer().addView(mExpressView, adParams);
                mExpressView.setVisibility(View.GONE);

            }
        });

        //视频播放监听
        mGMNativeAd.setVideoListener(new GMVideoListener() {
            @Override
            public void onVideoStart() {
                Log.i(TAG, "loadExpressView:onAdVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.i(TAG, "loadExpressView:onVideoPause");
            }

            @Override
            public void onVideoResume() {
                Log.i(TAG, "loadExpressView:onVideoResume");
            }

            @Override
            public void onVideoCompleted() {
                Log.i(TAG, "loadExpressView:onVideoCompleted");
            }

            @Override
            public void onVideoError(@NonNull AdError adError) {
                Log.i(TAG, "loadExpressView:onVideoError=" + adError.toString());
                expressLoadError = true;
            }


        });
        // Starts rendering; the listeners above must already be set to receive the result.
        mGMNativeAd.render();
    }

    /**
     * Stores the requested type and the show intent even while loading, then returns. Nothing on
     * the render path reads isShowExpress, so after a load the game has to call again to make the
     * view visible. A detached view is re-added visible with default layout parameters rather than
     * the size computed in onRenderSuccess.
     */
    public void showExpressAd(String callBackType) {
        isShowExpress = true;
        if (callBackType != null && !callBackType.equals(""))
            expressType = callBackType;
        if (isLoadExpress) {
            Log.i(TAG, "0415 showExpressAd: isLoadExpress = true ");
            return;
        }
        Log.i(TAG, "showExpressAd:begin");
        if (mExpressView != null && mExpressView.getParent() != null) {
            mExpressView.setVisibility(View.VISIBLE);
        } else {
            Log.i(TAG, "showExpressAd:ad is null");
            if (mExpressView != null && mExpressView.getParent() == null) {
                newMainActivity.getmExpressContainer().addView(mExpressView);
                mExpressView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes every view from the express container, unlike hideBannerAd, so the next
     * showExpressAd has to attach mExpressView again.
     */
    public void hideExpressAd() {
        Log.i(TAG, "hideExpressAd");
        isShowExpress = false;
        newMainActivity.getmExpressContainer().removeAllViews();
    }

    /**
     * Works like closeBannerAd but without a first-launch check. Unless a load is in flight or a
     * close is already queued, entry 3 is queued and kept, so with an empty queue loadExpressAd is
     * posted with a delay of 0.
     */
    public void closeExpressAd(MainActivity newActivity) {
        isShowExpress = false;
        Log.i(TAG, "closeExpressAd");
        newMainActivity.getmExpressContainer().removeAllViews();

        if (isLoadExpress || isExpressClose) return;//没加载前 不置 低端互斥错误
        isExpressClose = true;
        bannerOrExpressList.add(3);
        loadBannerOrExpress(true);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast: 105 dp at density 2.75 is
     * 288.75, plus 0.5 is 289.25, which gives 289.
     */
    public int dip2px(float dpValue) {
        final float scale = newMainActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Destroys each ad object that exists; only mBannerViewAd is set to null, and the other fields
     * keep their references.
     */
    public void adDestroy() {

        if (mBannerViewAd != null) {
            mBannerViewAd.destroy();
            mBannerViewAd = null;
        }
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
        }
        // mGMUnifiedNativeAd is destroyed only together with mGMNativeAd, so a loader whose load never
        // produced an ad is left as is.
        if (mGMNativeAd != null) {
            mGMUnifiedNativeAd.destroy();
            mGMNativeAd.destroy();
        }


    }

    /**
     * The millisecond difference is cast to int before the division, so 42500 ms gives 42, and
     * differences beyond Integer.MAX_VALUE milliseconds wrap around.
     */
    private int getTotalTime(long time) {
        int second;
        long endDate = System.currentTimeMillis();
        second = (int) (endDate - time) / 1000;
        return second;
    }

    /**
     * Registers the game-facing handlers on MainActivity.nativeAndroid. Call it after
     * getGameActivity, since the handlers reach the stored activity. Each handler takes one string
     * from the game and, where it answers, does so with callExternalInterface.
     */
    public void initEgretForTopon() {

        MainActivity.nativeAndroid.setExternalInterface("loadRewardVideo", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoId) {
                if (videoId == null || videoId.equals("")) {
                    Log.e(TAG, "videoId is null");
                    MainActivity.nativeAndroid.callExternalInterface("RewardVideoAdLoaded", "");
                } else {
                    String[] videoIds = videoId.split(";");
                    int sz = videoIds.length;
                    if (sz > 1) {
                        setUserId(videoIds[0]);
                        setRewardAdID(videoIds[1]);
                        topOnLoadReward();
                    } else
                        MainActivity.nativeAndroid.callExternalInterface("RewardVideoAdLoaded", "");
                }
            }
        });

        MainActivity.nativeAndroid.setExternalInterface("showVideo", new INativePlayer.INativeInterface() {
            @Override

            public void callback(String videoType) {
                long currentTime = System.currentTimeMillis();
                long oftenTime = currentTime - MainActivity.getInstance().getShowAdTime();
                newMainActivity.updateShowAdTime();
                if (oftenTime < 1000) {
                    Log.i(TAG, "showRewardVideo: touch frequently");
                    MainActivity.nativeAndroid.callExternalInterface("videoClose", "");
                    MainActivity.nativeAndroid.callExternalInterface("adTouchOften", "");
                } else {
                    showRewardAd(newMainActivity);
                }

            }
        });

        // 插屏
        MainActivity.nativeAndroid.setExternalInterface("createInterstitialAd", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String interstitialId) {
                if (interstitialId == null || interstitialId.equals("")) {
                    Log.e(TAG, "createInterstitialAd id is null");
                    MainActivity.nativeAndroid.callExternalInterface("InterAdLoaded", "");
                } else {
                    setInterAdID(interstitialId);

                    if (newMainActivity.getIsFirstLoad()) {
                        MainActivity.nativeAndroid.callExternalInterface("InterAdLoaded", "");
                    } else {
                        topOnLoadInter();
                    }
                }
            }
        });

        MainActivity.nativeAndroid.setExternalInterface("interAdStart", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String interstitial) {
                Log.i(TAG, "showInterAd:new");
                showInterAd(newMainActivity);
            }
        });

        // banner
        MainActivity.nativeAndroid.setExternalInterface("createBannerAd", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String bannerId) {
                if (bannerId == null || bannerId.equals("")) {
                    Log.e(TAG, "createBannerAd id is null");
                    MainActivity.nativeAndroid.callExternalInterface("BannerAdLoaded", "");
                } else {

                    String[] bannerids = bannerId.split(";");
                    int sz = bannerids.length;

                    if (sz > 1) {
                        setMainBannerAdID(bannerids[0]);
                        setBannerAdID(bannerids[1]);
                    } else {
                        setBannerAdID(bannerids[0]);
                    }

                    if (MainActivity.getInstance().getIsFirstLoad()) {
                        MainActivity.nativeAndroid.callExternalInterface("BannerAdLoaded", "");
                    } else {
                        topOnLoadBanner();
                    }

                }
            }
        });

        MainActivity.nativeAndroid.setExternalInterface("bannerAd", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String bannerType) {
                Log.i(TAG, "showBannerAd:new");
                showBannerAd(newMainActivity, bannerType);
            }
        });

        MainActivity.nativeAndroid.setExternalInterface("hideBannerAd", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String isHideInSplash) {
                long currentTime = System.currentTimeMillis();
                int bannerTime = (int) (currentTime - bannerTimeShow) / 1000;
                int mainBannerTime = (int) (currentTime - mainBannerTimeShow) / 1000;

                Log.i(TAG, "hideBannerAd:new");

                if (isHideInSplash != null && !isHideInSplash.equals("") && isHideInSplash.equals("1")) {
                    return;
                }

                if (isHideInSplash != null && !isHideInSplash.equals("")) {
                    if (bannerTime > bannerLoadCDTime) {
                        closeBannerAd(newMainActivity);
                    } else {
                        hideBannerAd(newMainActivity);
                    }
                } else {
                    if (bannerTime > bannerLoadCDTime) {
                        closeBannerAd(newMainActivity);
                    } else {
                        hideBannerAd(newMainActivity);
                    }
                }


            }
        });

        // 全屏
        MainActivity.nativeAndroid.setExternalInterface("fullScreenAdLoad", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String fullScreenId) {
                if (fullScreenId == null || fullScreenId.equals("")) {
                    Log.e(TAG, "FullScreenAd id is null");
                    MainActivity.nativeAndroid.callExternalInterface("FullScreenAdLoaded", "");
                } else {
                    setFullScreenAdID(fullScreenId);

                    if (MainActivity.getInstance().getIsFirstLoad()) {
                        MainActivity.nativeAndroid.callExternalInterface("FullScreenAdLoaded", "");
                    } else {
                        topOnLoadFullScreen();
                    }
                }
            }
        });
        MainActivity.nativeAndroid.setExternalInterface("fullScreenAdShow", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String fullScreenId) {
                long currentTime = System.currentTimeMillis();
                long oftenTime = currentTime - MainActivity.getInstance().getShowAdTime();
                newMainActivity.updateShowAdTime();
                if (oftenTime < 1000) {
                    Log.i(TAG, "showFullScreenAd: touch frequently");
                }
            }
        });

        // 原生
        MainActivity.nativeAndroid.setExternalInterface("expressAdLoad", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String expressId) {
                if (expressId == null || expressId.equals("")) {
                    Log.e(TAG, "ExpressAd id is null");
                    MainActivity.nativeAndroid.callExternalInterface("ExpressAdLoaded", "");
                } else {
                    setExpressAdID(expressId);

                    if (newMainActivity.getIsFirstLoad()) {
                        MainActivity.nativeAndroid.callExternalInterface("ExpressAdLoaded", "");
                    } else {
                        topOnLoadExpress();
                    }
                }
            }
        });

        MainActivity.nativeAndroid.setExternalInterface("expressAdShow", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String showAdType) {
                Log.i(TAG, "showExpressAd:new");
                showExpressAd(showAdType);
            }
        });

        MainActivity.nativeAndroid.setExternalInterface("expressAdHide", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String isHideInSplash) {
                long currentTime = System.currentTimeMillis();
                int expressTime = (int) (currentTime - expressTimeShow) / 1000;
                Log.i(TAG, "expressAdHide:new");
                if (expressTime > expressLoadCDTime) {
                    closeExpressAd(newMainActivity);
                } else {
                    hideExpressAd();
                }

            }
        });

        // 收集广告中使用的字段 传入打Log
        MainActivity.nativeAndroid.setExternalInterface("adCallMode", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoType) {
                if (videoType != null && !videoType.equals("")) {
                    adLoadType = videoType;
                    Log.i("adcall", "videoType=" + videoType);
                }
            }
        });

        // 第几次开屏
        MainActivity.nativeAndroid.setExternalInterface("adStartCount", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoType) {
                if (videoType != null && !videoType.equals("")) {
                }
            }
        });

        //激励视频 ad ID
        MainActivity.nativeAndroid.setExternalInterface("rewardIdStr", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoId) {
                if (videoId != null && !videoId.equals("")) {
                }
            }
        });

        //插屏 ad ID
        MainActivity.nativeAndroid.setExternalInterface("interIdStr", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoType) {
                if (videoType != null && !videoType.equals("")) {
                }
            }
        });
        //Banner ad ID
        MainActivity.nativeAndroid.setExternalInterface("bannerIdStr", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoType) {
                if (videoType != null && !videoType.equals("")) {
                }
            }
        });

        //fullscreen ad ID
        MainActivity.nativeAndroid.setExternalInterface("fullscreenIdStr", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoType) {
                if (videoType != null && !videoType.equals("")) {
                }
            }
        });

        //express ad ID
        MainActivity.nativeAndroid.setExternalInterface("expressIdStr", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoType) {
                if (videoType != null && !videoType.equals("")) {
                }
            }
        });

        //splash ad ID
        MainActivity.nativeAndroid.setExternalInterface("splashIdStr", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String videoType) {
                if (videoType != null && !videoType.equals("")) {
                }
            }
        });

        //广告id列表
        MainActivity.nativeAndroid.setExternalInterface("sendADIDToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String adids) {
                Log.i(TAG, "adid list = " + adids);
                String[] adArray = adids.split("\\|");
                setExpressAdID(adArray[0]);
                String mainBannerAdId = adArray[1];
                setInterAdID(adArray[2]);
                setRewardAdID(adArray[3]);
                String splashAdId = adArray[4];
                newMainActivity.setSplashAdID(splashAdId);
                setFullScreenAdID(adArray[5]);
                // The banner field follows the createBannerAd rule: the second of two parts
                // becomes bannerAdID.
                String[] bannerIdArray = mainBannerAdId.split(";");
                int sz = bannerIdArray.length;
                if (sz > 1) {
                    setMainBannerAdID(bannerIdArray[0]);
                    setBannerAdID(bannerIdArray[1]);
                } else {
                    setBannerAdID(bannerIdArray[0]);
                }
            }
        });
        //离线包的添加广告的方式
        MainActivity.nativeAndroid.setExternalInterface("isServerAd_add", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String serverType) {
                if (serverType != null && !serverType.equals("")) {
                    if (serverType.equals("1")) {
                        isServer = false;
                    } else {
                        isServer = true;
                    }
                }
            }
        });
        MainActivity.nativeAndroid.setExternalInterface("expressLoadCDTime", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String time) {

                if (time != null && !time.equals("")) {
                    // A non-numeric value throws NumberFormatException out of the handler.
                    expressLoadCDTime = Integer.parseInt(time);
                }
            }
        });

        MainActivity.nativeAndroid.setExternalInterface("bannerLoadCDTime", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String time) {
                if (time != null && !time.equals("")) {
                    bannerLoadCDTime = Integer.parseInt(time);
                }
            }
        });
    }

    /**
     * Also hands the ID to the activity.
     */
    public void setUserId(String value) {
        userId = value;

        newMainActivity.setUserId(value);
    }

    public void setRewardAdID(String value) {
        rewardAdID = value;
    }

    public void setInterAdID(String value) {
        interAdID = value;
    }

    public void setBannerAdID(String value) {
        bannerAdID = value;
    }

    public void setExpressAdID(String value) {
        expressAdID = value;
    }

    /**
     * Stores the activity despite its name; it must run before any load, show or handler call.
     */
    public void getGameActivity(MainActivity activity) {
        this.newMainActivity = activity;
    }

    /**
     * The topOn methods are thin entries used by the game handlers, and each goes through the
     * config gate of its format.
     */
    public void topOnLoadReward() {
        loadRewardAd();
    }

    public void topOnLoadInter() {
        loadInterAd();
    }

    public void topOnLoadBanner() {
        loadMainBannerAd();
    }

    public void topOnLoadExpress() {
        loadExpressAd();
    }

    /**
     * Called on both express load outcomes.
     */
    private void loadExpressTime() {
        expressTimeShow = System.currentTimeMillis();
    }

    private void loadBannerTime() {
        bannerTimeShow = System.currentTimeMillis();
    }

    private void loadMainBannerTime() {
        mainBannerTimeShow = System.currentTimeMillis();
    }

    /**
     * Posts one delayed loadRewardAd on a Handler created on the calling thread, which therefore
     * needs a Looper. The delay is 2000 ms for the first five failures and 5000 ms once
     * rewardErrorCount exceeds 5. loadRewardAd repeats the config check before loading.
     */
    private void loadRewardForError() {
        testLog("loadRewardForError:begin");
        Handler handler = new Handler();
        int delayMillis = 2000;
        if (rewardErrorCount > 5)
            delayMillis = 5000;
        handler.postDelayed(new Runnable() {
            public void run() {
                loadRewardAd();
            }
        }, delayMillis);
    }

    /**
     * Reloads the interstitial only when the head of interOrFullList is 1. With isLoadOk false,
     * the head is dropped first, because it stands for the request that just failed or finished,
     * unless it is the only entry: then it is the one the caller just added, and it stays so that
     * the reload still follows.
     * With isLoadOk true, the entry just appended stays queued until a successful load removes it.
     */
    private void loadInterOrFull(boolean isLoadOk) {
        testLog("loadInterOrFullForError:begin");
        // Trace for a reload that fails after a close: the close left [1], the failure makes it
        // [1, 1], the pop leaves [1], the head is 1 and the delayed retry follows; its success
        // removes the last entry.
        if (!isLoadOk) {
            if (interOrFullList != null && interOrFullList.size() > 1)
                interOrFullList.remove(0);
        }
        if (interOrFullList == null || interOrFullList.size() <= 0) return;
        testLog("loadInterOrFullForError:interOrFullList=" + interOrFullList);

        //检查互斥队列
        if (interOrFullList.get(0) > 1) return;//队首不是插屏则不处理
        testLog("loadInterOrFull:Not Loaded; interLoadIsError=" + interLoadIsError);

        // After a failed load the retry is delayed: 2000 ms normally, 5000 ms once
        // interErrorCount exceeds 5. Otherwise the reload starts at once.
        if (interLoadIsError) {
            Handler handler = new Handler();
            int delayMillis = 2000;
            if (interErrorCount > 5)
                delayMillis = 5000;
            testLog("loadInterAd:loadTime=" + delayMillis);

            handler.postDelayed(new Runnable() {
                public void run() {
                    loadInterAd();
                }
            }, delayMillis);
        } else {
            testLog("loadInterOrFull:checkAdStatus");
            loadInterAd();
        }

    }

    /**
     * Shared retry queue for banner (2) and express (3). With isClose false, the head is removed
     * whenever the queue is not empty, even when it is the only entry, unlike in loadInterOrFull.
     * The new head then picks the reload, posted after 3000 ms, or at once for a close. A head
     * other than 2 or 3 posts nothing, and an empty queue returns.
     */
    private void loadBannerOrExpress(boolean isClose) {

        testLog("loadBannerOrExpress:begin");

        if (!isClose) {
            if (bannerOrExpressList != null && bannerOrExpressList.size() > 0)
                bannerOrExpressList.remove(0);
        }
        if (bannerOrExpressList == null || bannerOrExpressList.size() <= 0) return;
        testLog("loadBannerOrExpress:bannerOrExpressList=" + bannerOrExpressList);

        Handler handler = new Handler();
        int delayMillis = 3000;
        if (isClose)
            delayMillis = 0;
        // Only the head is consulted; later entries wait until a successful load or another
        // failure removes the entries in front of them.
        switch (bannerOrExpressList.get(0)) {
            case 2:
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadMainBannerAd();
                    }
                }, delayMillis);

                break;
            case 3:
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadExpressAd();
                    }
                }, delayMillis);
                break;
        }

    }

    private void testLog(String msg) {
        Log.i(TAG, "adList :::" + " " + msg);
    }

    public void setFullScreenAdID(String value) {
    }

    public void topOnLoadFullScreen() {
    }

    public void setMainBannerAdID(String value) {

    }
}
