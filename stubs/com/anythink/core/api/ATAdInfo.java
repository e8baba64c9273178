// Stand-in for the TopOn (AnyThink) ad SDK, an ad service that can't be had here: what a shown ad was.
package com.anythink.core.api;

public class ATAdInfo {

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    /** Every ad here comes from the stand-in's own ad source. */
    public String getAdsourceId() {
        return "standin";
    }
}
