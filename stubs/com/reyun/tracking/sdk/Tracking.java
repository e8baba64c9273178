// Stand-in for ReYun's tracking SDK, a tracking service that can't be had here: it sends nothing and logs
// each report.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {

    public static void setAdShow(String adPlatform, String adId, String isSuccess) {
        Log.i("Tracking", "setAdShow " + adPlatform + " " + adId + " " + isSuccess);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i("Tracking", "setAdClick " + adPlatform + " " + adId);
    }
}
