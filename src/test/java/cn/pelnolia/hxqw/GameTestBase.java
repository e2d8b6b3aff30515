package cn.pelnolia.hxqw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.anythink.splashad.api.ATSplashAd;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.egret.runtime.EgretNativeAndroid;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/** Starts the app as Android does and plays the game's side through the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    static final String ID_LIST = "express1|main;banner1|inter1|reward1|splash1|full1";

    ActivityController<MainActivity> main;
    EgretNativeAndroid game;

    @Before
    public void launch() {
        GMMediationAdSdk.fillPlatformId = 1;
        GMMediationAdSdk.fillEcpm = "0";
        GMMediationAdSdk.failNextLoadCode = 0;
        GMMediationAdSdk.viewerSkips = false;
        GMMediationAdSdk.userClicks = false;
        ATSplashAd.fillFirmId = 15;
        ATSplashAd.fillEcpm = 0;
        ATSplashAd.userClicks = false;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        game = MainActivity.nativeAndroid;
    }

    /** The game sends its ad ids and asks for the reward video, which starts the first-launch chain. */
    void firstLaunch() {
        call("sendADIDToNative", ID_LIST);
        call("loadRewardVideo", "user1;reward1");
        game.heard.clear();
    }

    void call(String name, String value) {
        game.callFromGame(name, value);
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the game heard since the last check, which is then forgotten. */
    void assertHeard(String... expected) {
        assertEquals(Arrays.asList(expected), game.heard);
        game.heard.clear();
    }

    /** Sets one of the manifest's meta-data settings. */
    static void setSetting(String name, String value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(name, value);
    }
}
