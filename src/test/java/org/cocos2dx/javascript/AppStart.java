/*
 * Runs the app under Robolectric as a JUnit test, with log output on the console.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, not a test: the README's start command runs AppActivity here, on Android under
 * Robolectric, with the app's log on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, and the ads are built
        // there.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Runs what is posted to the main looper, so ad loads answer before the run ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
