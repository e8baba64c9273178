// Stand-in for the TopOn (AnyThink) ad SDK, an ad service that can't be had here: a splash, shown as a plain
// creative sized by key_width and key_height from the local extra, with a skip view on it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

import java.util.Map;

public class ATSplashAd {

    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;
    private boolean destroyed;

    /** The stand-in answers at once, so the fetch never times out; it takes no mediation request info. */
    public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener,
                      int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in keeps no default config to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Object localInfo) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        StandIn.load(() -> {
            if (!destroyed) {
                ready = true;
                listener.onAdLoaded(false);
            }
        }, error -> {
            if (!destroyed) {
                listener.onNoAdError(error);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        FrameLayout creative = new FrameLayout(activity);
        creative.addView(StandIn.creative(activity, "Ad", Color.rgb(0, 128, 0), () -> listener.onAdClick(info)));
        creative.addView(StandIn.creative(activity, "Skip", Color.DKGRAY,
                () -> listener.onAdDismiss(info, new ATSplashAdExtraInfo())),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(creative, new ViewGroup.LayoutParams((int) localExtra.get("key_width"),
                (int) localExtra.get("key_height")));
        listener.onAdShow(info);
    }

    /** Releases the ad: an answer still on its way is dropped. */
    public void onDestory() {
        destroyed = true;
        ready = false;
    }
}
