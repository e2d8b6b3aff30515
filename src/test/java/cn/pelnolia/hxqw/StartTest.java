package cn.pelnolia.hxqw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("native handlers: " + MainActivity.nativeAndroid.getExternalInterfaceNames());
        assertTrue(GMMediationAdSdk.configLoadSuccess());
    }
}
