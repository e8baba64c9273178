/*
 * Turns a Java event name into a one-line script that dispatches it as a custom event in the
 * game's JS.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Java to the game's JS: events go through the engine's JS bridge, on the engine's GL thread.
 */
public class Jsni {

    /**
     * The name goes between single quotes as it is, so it must contain no quote: playADSuccess
     * becomes cc.eventManager.dispatchCustomEvent('playADSuccess');.
     */
    public static void java2JsEvent(final String event) {
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.eventManager.dispatchCustomEvent('" + event + "');");
            }
        });
    }
}
