/*
 * Starts MainActivity the way Android does and checks the host's side: the game view shows with
 * both ad containers attached, 24 handlers are registered on the engine, and the mediation config
 * has loaded.
 */
package cn.pelnolia.hxqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part: Android starts AFApplication, then MainActivity; the game hears the rest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsTheGameWithItsAdHandlers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the config callback that initialize posted to the main looper; configLoadSuccess
        // stays false until then.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("native handlers: " + MainActivity.nativeAndroid.getExternalInterfaceNames());
        System.out.println("mediation config loaded: " + GMMediationAdSdk.configLoadSuccess());

        FrameLayout gameView = MainActivity.nativeAndroid.getRootFrameLayout();
        assertTrue(gameView.isShown());
        assertEquals(gameView, activity.getmBannerContainer().getParent());
        assertEquals(gameView, activity.getmExpressContainer().getParent());
        assertEquals(24, MainActivity.nativeAndroid.getExternalInterfaceNames().size());
        assertTrue(GMMediationAdSdk.configLoadSuccess());
    }
}
