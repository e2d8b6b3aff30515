/*
 * Stand-in for the WT SDK (outside code, not served by any registry): the reporting service
 * that the WT pack tells of each ad shown and clicked. It logs each report.
 */
package com.wt.sdk;

import android.util.Log;
import android.view.ViewGroup;

public class WtSDK {

    private static final String TAG = "WtSDK";

    public void showAd(ViewGroup container, int firmId, String codeId, int type) {
        Log.i(TAG, "showAd firmId=" + firmId + " codeId=" + codeId + " type=" + type);
    }

    public void clickAd(int firmId, String codeId, int type) {
        Log.i(TAG, "clickAd firmId=" + firmId + " codeId=" + codeId + " type=" + type);
    }
}
