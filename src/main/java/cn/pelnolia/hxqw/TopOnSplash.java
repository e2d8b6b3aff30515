/*
 * Runs a full-screen splash ad and then hands control to MainActivity. onCreate reads the
 * placement id and a type tag from the intent and starts loading an ATSplashAd, with this activity
 * as its listener. The listener callbacks drive what follows: a load shows the ad in the
 * container, and a load error or a dismissal calls goToMainActivity. Show, click and dismiss
 * events are reported to MainActivity.nativeAndroid, and also to the WT SDK when the app is a WT
 * pack. On API 26 only, for a translucent or floating window, orientation requests are dropped and
 * the stored orientation is reset by reflection.
 */
package cn.pelnolia.hxqw;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TopOnSplash extends FragmentActivity implements ATSplashAdListener {
    private static String TAG = "TopOnSplash";

    private String splashId = "";
    ATSplashAd splashAd;
    FrameLayout container = null;
    private String splashType = "";

    /**
     * The check uses isTranslucentOrFloating, which returns false if its reflection fails, so in
     * that case the request still reaches super.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //8.0 上半透明或浮动窗口不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fixOrientation has to run before super.onCreate so the orientation is already
        // unspecified when the base class handles the window; its boolean result is ignored.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);

        // From API 28, content is laid out full screen and allowed into the short-edge display
        // cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        setContentView(R.layout.activity_topon_splash);

        // Both extras are null if the caller did not set them; splashId goes to ATSplashAd
        // unchanged.
        splashId = getIntent().getStringExtra("splash_rit");
        splashType = getIntent().getStringExtra("splash_type");
        container = findViewById(R.id.splash_ad_container);


        MainActivity.tToast.showSToast("正在加载中。。。。");
        // Because this activity is the listener, every later step depends on one of the callbacks
        // below being invoked.
        splashAd = new ATSplashAd(TopOnSplash.this, splashId, this);
        splashAd.loadAd();
    }

    @Override
    public void onAdLoaded() {
        Log.i(TAG, "TopOnSplash:onAdLoaded");
        // If the layout has no splash_ad_container view, the loaded ad is skipped and the user
        // goes straight on.
        if (container == null){
            goToMainActivity();
            return;
        }
        splashAd.show(this, container);
    }

    @Override
    public void onNoAdError(AdError error) {
        Log.i(TAG, "TopOnSplash:onNoAdError=" + error.printStackTrace());
        goToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        MainActivity.nativeAndroid.callExternalInterface("SplashAdShow","");
        // The type argument 0 is forwarded unchanged to MainActivity.adShowlogForCq.
        adShowlogForCq(splashId,0);
        // The network firm id, the network placement id and the constant 4 are the same values
        // onAdClick sends.
        if (AFApplication.getInstance().isWTPack() && AFApplication.getInstance().getWtSDK() != null){
            int networkFirmId = entity.getNetworkFirmId();
            String codeId = entity.getNetworkPlacementId();
            AFApplication.getInstance().getWtSDK().showAd(container,networkFirmId,codeId,4);
        }

    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        MainActivity.nativeAndroid.callExternalInterface("SplashAdClick","");
        if (AFApplication.getInstance().isWTPack() && AFApplication.getInstance().getWtSDK() != null){
            int networkFirmId = entity.getNetworkFirmId();
            String codeId = entity.getNetworkPlacementId();
            AFApplication.getInstance().getWtSDK().clickAd(networkFirmId,codeId,4);
        }
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
        // Firm id 8 maps to "gdt", 15 to "csj" and any other id to "ks". For example, firm 15,
        // placement "p1", ecpm 1.5 and type "a" give the payload "csj;p1;1.5;a".
        String netTypeStr = "";
        if (atAdInfo.getNetworkFirmId() == 8){
            netTypeStr = "gdt";
        }else if(atAdInfo.getNetworkFirmId() == 15){
            netTypeStr = "csj";
        }else {
            netTypeStr = "ks";
        }
        String codeId = atAdInfo.getNetworkPlacementId();
        String ecpm = String.valueOf(atAdInfo.getEcpm());

        // The event name here begins with a lowercase s, unlike "SplashAdShow" in onAdShow.
        MainActivity.nativeAndroid.callExternalInterface("splashAdShow", netTypeStr + ";" + codeId + ";" + ecpm + ";" + splashType);

        goToMainActivity();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // splashAd is null only if onCreate ended before the ad was created.
        if (splashAd != null) {
            splashAd.onDestory();
        }

    }

    /**
     * Go to main
     */
    public void goToMainActivity() {
        // This is reached after a load error, a dismissal or a missing container, and it is the
        // only place this activity finishes itself.
        MainActivity.getInstance().setIsAd();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    private void adShowlogForCq(String codeId,int type){
        if (AFApplication.getInstance().isCQPack()){
            MainActivity.getInstance().adShowlogForCq(codeId,type);
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.i(TAG, "TopOnSplash:onPointerCaptureChanged");
    }


    /**
     * Reads the internal Window styleable array and passes it to the hidden
     * ActivityInfo.isTranslucentOrFloating. Any exception gives false, and if invoke throws the
     * TypedArray is not recycled.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Overwrites screenOrientation on the Activity's private mActivityInfo. Returns true only if
     * the reflective read and write succeed.
     */
    private boolean fixOrientation(){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
