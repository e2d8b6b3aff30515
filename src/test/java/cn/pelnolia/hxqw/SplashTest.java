/*
 * Sends the app to the background and back, then runs the TopOnSplash it starts until it finishes
 * and returns to MainActivity. Each test checks what the game heard and what the splash container
 * holds, along with the log lines for the wt and cq packs. The splash SDK's static switches choose
 * the firm id, the eCPM and whether the viewer clicks.
 */
package cn.pelnolia.hxqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.anythink.splashad.api.ATSplashAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Coming back to the foreground shows a splash ad. */
public class SplashTest extends GameTestBase {

    /**
     * The app goes to the background and comes back; the splash it starts runs to its end and
     * the game comes back to the front.
     */
    TopOnSplash comeBack() {
        // Restart reaches onRestart, which starts the splash activity.
        main.pause().stop().restart().resume();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TopOnSplash.class.getName(), intent.getComponent().getClassName());
        main.pause().stop();
        TopOnSplash splash = Robolectric.buildActivity(TopOnSplash.class, intent).setup().get();
        // Idle runs the posted load; the ad then shows and is dismissed in the same pass.
        idle();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        main.restart().resume();
        return splash;
    }

    /** What the given tag logged. */
    static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void comingBackShowsTheSplashAndReturnsToTheGame() {
        call("sendADIDToNative", ID_LIST);
        ATSplashAd.userClicks = true;
        TopOnSplash splash = comeBack();
        // The latest toast must match this escaped text exactly.
        assertEquals("\u6b63\u5728\u52a0\u8f7d\u4e2d\u3002\u3002\u3002\u3002", ShadowToast.getTextOfLatestToast());
        // The eCPM is a double, so it is reported as "0.0".
        assertHeard("SplashAdShow=", "SplashAdClick=", "splashAdShow=csj;splash1;0.0;hot");
        assertEquals(1, splash.container.getChildCount());
        // Coming back from the splash must start no second splash.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // A second round must work again, showing the suppression lasts only one restart.
        comeBack();
    }

    @Test
    public void firmIdNamesTheNetwork() {
        call("sendADIDToNative", ID_LIST);
        ATSplashAd.fillFirmId = 8;
        comeBack();
        ATSplashAd.fillFirmId = 28;
        ATSplashAd.fillEcpm = 5;
        comeBack();
        // Firm 8 reports "gdt", 28 reports "ks", and the default 15 reports "csj"; an eCPM of 5 is
        // reported as "5.0".
        assertHeard("SplashAdShow=", "splashAdShow=gdt;splash1;0.0;hot", "SplashAdShow=", "splashAdShow=ks;splash1;5.0;hot");
    }

    @Test
    public void noSplashIdReturnsAtOnce() {
        // No id list was sent, so the splash id is empty: nothing is heard and no ad view is
        // added.
        TopOnSplash splash = comeBack();
        assertHeard();
        assertEquals(0, splash.container.getChildCount());
    }

    @Test
    public void onlyTheirOwnPackReportsTheSplash() {
        call("sendADIDToNative", ID_LIST);
        ATSplashAd.userClicks = true;
        comeBack();
        // With no ad_pack, neither tag logs anything.
        assertEquals(0, logged("WtSDK").size() + logged("MainActivity").size());
        setSetting("ad_pack", "wt");
        comeBack();
        assertEquals(Arrays.asList("showAd firmId=15 codeId=splash1 type=4", "clickAd firmId=15 codeId=splash1 type=4"), logged("WtSDK"));
        setSetting("ad_pack", "cq");
        comeBack();
        assertEquals(2, logged("WtSDK").size());
        // The cq pack adds nothing under WtSDK, logs one line with type 0 under MainActivity, and
        // logs no click.
        assertEquals(Arrays.asList("adShowlogForCq codeId=splash1 type=0"), logged("MainActivity"));
    }
}
