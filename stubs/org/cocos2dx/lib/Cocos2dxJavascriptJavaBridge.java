// Stand-in for the Cocos2d-x engine's JS bridge, an engine that can't be had here: there is no script engine,
// so it logs each script that it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
