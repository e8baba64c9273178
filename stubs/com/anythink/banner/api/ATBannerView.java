// Stand-in for the TopOn (AnyThink) ad SDK, an ad service that can't be had here: the banner view. A load
// puts a plain creative in it with a small close view on top.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(() -> {
            final ATAdInfo info = new ATAdInfo(placementId);
            removeAllViews();
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            addView(StandIn.creative(getContext(), "Ad", Color.BLUE, () -> listener.onBannerClicked(info)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, height));
            addView(StandIn.creative(getContext(), "X", Color.DKGRAY, () -> listener.onBannerClose(info)),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        }, error -> listener.onBannerFailed(error));
    }
}
