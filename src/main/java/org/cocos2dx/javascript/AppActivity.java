/*
 * The app's one activity: after the engine activity's own start, it builds the TopOn object that
 * handles the ads.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    // The game's calls reach the ads through this.
    TopOn topOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the engine's activity is set up before any ad is
        // built.
        topOn = new TopOn(this);
    }
}
