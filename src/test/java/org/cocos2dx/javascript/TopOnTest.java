package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.bkb.zzds.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopOnTest {

    private AppActivity activity;

    @After
    public void reset() {
        // IS_BaiBao is static, so without this reset one test's setting would carry into the next.
        TopOn.IS_BaiBao = false;
        System.clearProperty("anythink.nofill");
    }

    /** The app's start, before any ad has answered. */
    private TopOn start() {
        // Loads have started but not answered yet: nothing is on screen until idle().
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return activity.topOn;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private ViewGroup content(int index) {
        return (ViewGroup) content().getChildAt(index);
    }

    private ViewGroup bannerContainer() {
        return content(0);
    }

    private ViewGroup splashContainer() {
        return content(1);
    }

    /**
     * Counts every dialog shown so far, dismissed ones included, so a count that stays the same
     * means no new ad appeared.
     */
    private static int shownDialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    /**
     * A full-screen ad is a dialog whose content holds one creative, and a tap on it is the ad's
     * click.
     */
    private static View creative(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts that the game's JS was handed, once the GL thread has run all it was given. */
    private List<String> scripts() throws InterruptedException {
        // The GL thread runs tasks one at a time in order, so once this marker has run, every
        // script handed over earlier has been logged; the 5 s wait makes the test fail instead of
        // hanging.
        CountDownLatch done = new CountDownLatch(1);
        activity.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The list covers every script since the start, so later calls return the earlier scripts
        // too.
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    private static String event(String name) {
        return "cc.eventManager.dispatchCustomEvent('" + name + "');";
    }

    private void assertOneLoadedBanner() {
        assertEquals(1, bannerContainer().getChildCount());
        ATBannerView banner = (ATBannerView) bannerContainer().getChildAt(0);
        // Two children, the creative and its close view, show that the load has answered; a banner
        // that failed has none.
        assertEquals(2, banner.getChildCount());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
    }

    @Test
    public void startPreloadsEveryAdAndShowsTheSplash() {
        TopOn topOn = start();
        idle();
        assertOneLoadedBanner();
        // The splash creative is the container's second child, sized to the full screen.
        View splash = splashContainer().getChildAt(1);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, splash.getLayoutParams().width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, splash.getLayoutParams().height);
        // Both ads were preloaded, so each show puts up a dialog at once, without an idle.
        topOn.showInterstitialAd();
        topOn.showRewardAd();
        assertEquals(2, shownDialogs());
    }

    @Test
    public void baiBaoPreloadsNothingAndTheFirstShowCreatesTheAd() {
        TopOn.IS_BaiBao = true;
        TopOn topOn = start();
        idle();
        // With IS_BaiBao nothing is preloaded: the banner container is empty and no splash
        // container is added.
        assertEquals(0, bannerContainer().getChildCount());
        assertEquals(1, content().getChildCount());
        topOn.showBannerAd();
        idle();
        assertOneLoadedBanner();
    }

    @Test
    public void bannerComesBackAfterAHideAndAfterItsOwnClose() {
        TopOn topOn = start();
        idle();
        // Hiding takes the banner view out of its container.
        topOn.hideBannerAd();
        assertEquals(0, bannerContainer().getChildCount());
        topOn.showBannerAd();
        idle();
        assertOneLoadedBanner();
        ((ViewGroup) bannerContainer().getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, bannerContainer().getChildCount());
        topOn.showBannerAd();
        idle();
        assertOneLoadedBanner();
    }

    @Test
    public void interstitialShowsReportsAndLoadsTheNextAfterAClose() {
        TopOn topOn = start();
        idle();
        topOn.showInterstitialAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        creative(dialog).performClick();
        // The report reads "setAdShow", then the ad source, the placement id and the success flag.
        assertTrue(logs("Tracking").contains("setAdShow standin YOUR_INTERSTITIAL_PLACEMENT_ID 1"));
        assertTrue(logs("Tracking").contains("setAdClick standin YOUR_INTERSTITIAL_PLACEMENT_ID"));
        // A shown ad is no longer ready, so a second show before a reload puts up nothing.
        topOn.showInterstitialAd();
        assertEquals("the shown ad is used up", 1, shownDialogs());
        // Dismissing the dialog is the ad's close; idle then lets the next load answer.
        dialog.dismiss();
        idle();
        // With an ad already loaded, this call shows nothing, and the count stays at 1.
        topOn.initInterstitialAd(false);
        assertEquals(1, shownDialogs());
        topOn.showFullScreenVideoAd();
        assertEquals(2, shownDialogs());
    }

    @Test
    public void rewardedVideoPaysOutThroughTheGameJsAndLoadsTheNext() throws InterruptedException {
        TopOn topOn = start();
        idle();
        topOn.showRewardAd();
        assertTrue(logs("Tracking").contains("setAdShow standin YOUR_REWARD_PLACEMENT_ID 1"));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(1, scripts().size());
        // Exactly one reward event reaches the JS.
        assertEquals(event("playADSuccess"), scripts().get(0));
        // Lets the load that started after the close answer, so the next show finds an ad ready.
        idle();
        topOn.showRewardAd();
        assertEquals(2, shownDialogs());
    }

    @Test
    public void rewardedVideoNotReadyFailsAtOnceAndLoads() throws InterruptedException {
        TopOn.IS_BaiBao = true;
        TopOn topOn = start();
        // No ad is ready, so no dialog appears and playADFailed goes to the JS at once.
        topOn.showRewardAd();
        assertEquals(0, shownDialogs());
        List<String> scripts = scripts();
        assertEquals(1, scripts.size());
        assertEquals(event("playADFailed"), scripts.get(0));
        // The show also started a load, and after idle the next show works.
        idle();
        topOn.showRewardAd();
        assertEquals(1, shownDialogs());
    }

    @Test
    public void noAdToGiveHidesTheSplashAndPaysOnlyARequestedReward() throws InterruptedException {
        System.setProperty("anythink.nofill", "true");
        TopOn topOn = start();
        idle();
        // A preload that fails sends nothing to the game.
        assertEquals("the preload's failure pays nothing", 0, scripts().size());
        // The splash's failure took its container out of the content view.
        assertEquals(1, content().getChildCount());
        // The banner view stays in its container but holds no creative.
        assertEquals(0, ((ViewGroup) bannerContainer().getChildAt(0)).getChildCount());
        topOn.showRewardAd();
        idle();
        // The first script is the failure sent when no ad was ready; the second is the reward,
        // paid once the reload for a requested show fails.
        assertEquals(event("playADSuccess"), scripts().get(1));
    }

    @Test
    public void splashReportsItsClickAndClosesOnItsSkip() {
        TopOn topOn = start();
        idle();
        ViewGroup splash = (ViewGroup) splashContainer().getChildAt(1);
        // Child 0 of the splash creative is the ad and child 1 is its skip view.
        splash.getChildAt(0).performClick();
        assertTrue(logs("Tracking").contains("setAdShow standin YOUR_SPLASH_PLACEMENT_ID 1"));
        assertTrue(logs("Tracking").contains("setAdClick standin YOUR_SPLASH_PLACEMENT_ID"));
        splash.getChildAt(1).performClick();
        // Skipping dismisses the splash, and its container leaves the content view.
        assertEquals(1, content().getChildCount());
        topOn.showSplashAd();
        idle();
        // A new show adds the splash container back, with its creative as the second child.
        assertEquals(2, splashContainer().getChildCount());
    }

    @Test
    public void splashCloseViewClosesItBeforeTheAdAnswers() {
        TopOn.IS_BaiBao = true;
        start().showSplashAd();
        // With IS_BaiBao the show must create and load the ad, so the container and its close view
        // exist before any answer.
        splashContainer().findViewById(R.id.toponTextView).performClick();
        // Lets the load's answer arrive; content still has one child, so a late answer does not
        // bring the splash back.
        idle();
        assertEquals(1, content().getChildCount());
    }
}
