/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): what every ad of the stand-in shares. A
 * load is answered on the main looper; a filled ad names the unit id it was asked for. A view ad
 * is a plain placeholder that reports its first showing and each click.
 */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMStandInAd {

    protected final Activity activity;
    protected final String adUnitId;
    private GMAdEcpmInfo ecpmInfo;
    protected boolean shown = false;

    protected GMStandInAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Answers the load on the main looper with onFilled or onFailed. */
    protected void answerLoad() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = GMMediationAdSdk.loadError(adUnitId);
                if (error != null) {
                    onFailed(error);
                    return;
                }
                fill();
                onFilled();
            }
        });
    }

    protected void fill() {
        ecpmInfo = new GMAdEcpmInfo(GMMediationAdSdk.fillPlatformId, adUnitId, GMMediationAdSdk.fillEcpm);
    }

    protected void onFilled() {
    }

    protected void onFailed(AdError error) {
    }

    /** The placeholder view of a shown ad became visible for the first time. */
    protected void onShown() {
    }

    protected void onClicked() {
    }

    public boolean isReady() {
        return ecpmInfo != null && !shown;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
        ecpmInfo = null;
    }

    /** A solid placeholder with a word on it, sized width x height pixels. */
    protected View makeAdView(String word, int color, int width, int height) {
        AdView view = new AdView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    private class AdView extends TextView implements View.OnClickListener {

        AdView(Context context) {
            super(context);
            setOnClickListener(this);
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            if (visibility == VISIBLE && getParent() != null && !shown) {
                shown = true;
                onShown();
            }
        }

        @Override
        public void onClick(View view) {
            onClicked();
        }
    }
}
