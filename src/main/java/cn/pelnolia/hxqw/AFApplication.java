package cn.pelnolia.hxqw;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.wt.sdk.WtSDK;

/**
 * Starts the mediation SDK so its config arrives before the game asks for ads. Which pack this
 * build is ("wt", "cq" or neither) and the ad string sent with each reward are the manifest's
 * meta-data ad_pack and ad_string.
 */
public class AFApplication extends Application {

    private static AFApplication instance;
    private WtSDK wtSDK;

    public static AFApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GMMediationAdSdk.initialize(this);
    }

    private String getSetting(String name) {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            String value = metaData == null ? null : metaData.getString(name);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean isWTPack() {
        return getSetting("ad_pack").equals("wt");
    }

    public boolean isCQPack() {
        return getSetting("ad_pack").equals("cq");
    }

    public String getAdString() {
        return getSetting("ad_string");
    }

    /** The WT SDK, created for the WT pack; null for any other. */
    public WtSDK getWtSDK() {
        if (wtSDK == null && isWTPack()) {
            wtSDK = new WtSDK();
        }
        return wtSDK;
    }
}
