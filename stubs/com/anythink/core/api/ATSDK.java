// Stand-in for the TopOn (AnyThink) ad SDK, an ad service that can't be had here: its entry point.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    /**
     * Only logs; the real init sets up the SDK.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId);
    }

    /** The stand-in reaches no ad network, so there is no network log to turn on. */
    public static void setNetworkLogDebug(boolean debug) {
    }
}
