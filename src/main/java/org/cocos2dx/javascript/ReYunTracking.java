/*
 * A thin pass-through, so the ad code has a single place to report shows and clicks.
 */
package org.cocos2dx.javascript;

import com.reyun.tracking.sdk.Tracking;

/**
 * Hands each ad's show and click to ReYun's tracking SDK.
 */
public class ReYunTracking {

    /**
     * isSuccess is a string; the tests expect "1" for a show that worked.
     */
    public static void setAdShow(String adsourceId, String placementId, String isSuccess) {
        Tracking.setAdShow(adsourceId, placementId, isSuccess);
    }

    public static void setAdClick(String adsourceId, String placementId) {
        Tracking.setAdClick(adsourceId, placementId);
    }
}
