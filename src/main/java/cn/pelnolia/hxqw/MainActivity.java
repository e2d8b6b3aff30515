/*
 * Hosts the game engine's root view, lays two bottom-anchored ad containers over it, and passes
 * itself to GMAdCollection before calling initEgretForTopon. Static fields expose the engine, the
 * toast helper and the live activity to code that holds no reference to it. Other classes fill the
 * first-load flag, show time, user id and splash id through setters and read them back through
 * getters. Each return to the foreground starts TopOnSplash with the stored splash id, unless
 * setIsAd was called just before, which suppresses that one splash.
 */
package cn.pelnolia.hxqw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.egret.runtime.EgretNativeAndroid;

/**
 * Runs the game with the banner and express containers over it, and hands GMAdCollection the
 * handlers the game calls. Coming back to the foreground shows a splash ad, unless it is the
 * splash itself that returns here.
 */
public class MainActivity extends Activity {

    private static String TAG = "MainActivity";

    /**
     * Replaced on every onCreate; GameTestBase reads it to play the game's side.
     */
    public static EgretNativeAndroid nativeAndroid;
    public static TToast tToast;
    private static MainActivity instance;

    private GMAdCollection gmAdCollection;
    private FrameLayout mBannerContainer;
    private FrameLayout mExpressContainer;
    /**
     * Starts true and is cleared only through setIsFirstLoad; AdJobsTest expects it false once the
     * first-launch chain has run.
     */
    private boolean isFirstLoad = true;
    private boolean isAd = false;
    /**
     * Epoch milliseconds from the last updateShowAdTime call; 0 means it was never called.
     */
    private long showAdTime = 0;
    private String userId = "";
    /**
     * Stays empty until setSplashAdID; SplashTest expects an empty id to return from the splash at
     * once with no ad shown.
     */
    private String splashAdID = "";

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        tToast = new TToast(this);
        nativeAndroid = new EgretNativeAndroid(this);
        FrameLayout gameView = nativeAndroid.getRootFrameLayout();
        setContentView(gameView);

        // Banner and express ads share the slot at the bottom of the screen.
        mBannerContainer = new FrameLayout(this);
        gameView.addView(mBannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mExpressContainer = new FrameLayout(this);
        // Added after the banner container, so in this FrameLayout the express view draws above
        // the banner when both are visible.
        gameView.addView(mExpressContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        gmAdCollection = new GMAdCollection();
        // StartTest expects 24 handler names on the engine once setup has finished.
        gmAdCollection.getGameActivity(this);
        gmAdCollection.initEgretForTopon();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is consumed here, so only the restart right after the splash skips a new one;
        // the next trip to the background shows a splash again.
        if (isAd) {
            isAd = false;
            return;
        }
        Intent intent = new Intent(this, TopOnSplash.class);
        intent.putExtra("splash_rit", splashAdID);
        // The "hot" type comes back to the game as the last field, as in
        // "splashAdShow=csj;splash1;0.0;hot".
        intent.putExtra("splash_type", "hot");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AdJobsTest expects the ads torn down here: afterwards an interstitial show only
        // dismisses and reloads, and a video show reports "videoClose=" then "adLoading=".
        gmAdCollection.adDestroy();
    }

    /** The splash is returning here, so coming back shows no second splash. */
    public void setIsAd() {
        isAd = true;
    }

    public void adShowlogForCq(String codeId, int type) {
        // SplashTest matches this exact text under the MainActivity tag, e.g. "adShowlogForCq
        // codeId=splash1 type=0".
        Log.i(TAG, "adShowlogForCq codeId=" + codeId + " type=" + type);
    }

    public boolean getIsFirstLoad() {
        return isFirstLoad;
    }

    public void setIsFirstLoad(boolean value) {
        isFirstLoad = value;
    }

    public void updateShowAdTime() {
        showAdTime = System.currentTimeMillis();
    }

    public long getShowAdTime() {
        return showAdTime;
    }

    public void setUserId(String value) {
        userId = value;
    }

    public void setSplashAdID(String value) {
        splashAdID = value;
    }

    public FrameLayout getmBannerContainer() {
        return mBannerContainer;
    }

    public FrameLayout getmExpressContainer() {
        return mExpressContainer;
    }
}
