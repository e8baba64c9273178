/*
 * Wraps the ad SDK for a Cocos2d-x activity, keeping one banner, one interstitial, one
 * rewarded-video and one splash ad behind public init, show and hide methods. The constructor
 * starts the SDK, records the display size and adds a bottom-anchored banner container to the
 * activity's content. Unless IS_BaiBao was set first, it also preloads every ad type and requests
 * the splash. Each init method builds its ad object on first use and reuses it, so a show call
 * either displays a ready ad or starts a load. Show and click events go to ReYunTracking, and
 * reward results reach script code through Jsni.java2JsEvent.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bkb.zzds.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Ad objects and views are per instance, while IS_BaiBao is static and shared by every instance.
 */
public class TopOn{

    // 以下对应该App申请的广告位ID与AppID 注意：段位ID要与App对应！
    private final String appId = "YOUR_TOPON_APP_ID";
    private final String appKey = "YOUR_TOPON_APP_KEY";

    private final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    private final String interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private final String rewardId = "YOUR_REWARD_PLACEMENT_ID";
    private final String splashId = "YOUR_SPLASH_PLACEMENT_ID";
    private final String fullScreenId = "";
    private final String TAG = "TopOn";
    private Cocos2dxActivity activity = null;
    /**
     * Read only in the constructor, so it must be set before construction to skip the preload;
     * even when true, each ad is still created lazily on its first init or show call.
     */
    public static boolean IS_BaiBao = false;

    ///////////////////////////////////////Banner////////////////////////
    private ATBannerView mBannerView;
    /**
     * Added once in the constructor and kept for the instance's life; banner views are added to
     * and removed from it, while the container itself stays attached.
     */
    private FrameLayout mExpressContainer;
    /**
     * Captured once at construction and handed to the splash as key_width and key_height; later
     * display changes do not update them.
     */
    private int expressViewWidth, expressViewHeight;

    ///////////////////////////////////////Interstitial////////////////////////
    private ATInterstitial mInterstitialAd;

    ////////////////////////////////////RewardVideo////////////////////////
    private ATRewardVideoAd mRewardVideoAd;
    private boolean rewardRequested; // showRewardAd found no ad ready and waits for its load's answer
    private final boolean countDownSplash = false; // 是否倒计时模式的开屏。
    public TopOn(Cocos2dxActivity activity) {

        this.activity = activity;
        // The SDK is initialised before any ad object exists, which the init calls at the end of
        // this constructor rely on.
        ATSDK.init(activity, appId, appKey);
        ATSDK.setNetworkLogDebug(true);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // For a display that reports 1080 by 2340 pixels, the splash is later asked for a 1080 by
        // 2340 view.
        manager.getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;

        mExpressContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams mExpressContainerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width, WRAP_CONTENT height and bottom gravity keep the banner strip at the
        // foot of the screen, and addContentView layers it over the game view instead of replacing
        // it.
        mExpressContainerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(mExpressContainer, mExpressContainerLayoutParams);
        // Interstitial and reward are only loaded here because autoShow is false; the splash gets
        // true, although initSplashAd never reads the flag and shows whenever its ad becomes
        // ready.
        if(!IS_BaiBao){
            initBannerAd(false);
            initInterstitialAd(false);
            initRewardAd(false);
            initSplashAd(true);
        }


    }

    /**
     * autoShow is not read here. Every call runs loadAd; after hideBannerAd or the ad's own close
     * a fresh view is built and added first.
     */
    public void initBannerAd(final boolean autoShow) {
        if (mBannerView == null) {
            mBannerView = new ATBannerView(activity);
            mBannerView.setPlacementId(bannerId); //Banner ID（必填）
            mExpressContainer.addView(mBannerView);
            // The pixel width matches the full-width container, and the height wraps whatever
            // creative is loaded.
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBannerView.setLayoutParams(params);
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i("TopOn", "onBannerLoaded:");
                }

                @Override
                public void onBannerFailed(AdError errorCode) {
                    Log.i("TopOn", "onBannerFailed:" + errorCode.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(),entity.getTopOnPlacementId());
                }

                @Override
                public void onBannerShow(final ATAdInfo atAdInfo) {
                    // Every show report in this class passes "1" as the third argument, along with
                    // the ad source and placement ids.
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(),atAdInfo.getTopOnPlacementId(), "1");


                }

                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    // Closing drops the view, so no banner is shown again until showBannerAd or
                    // initBannerAd builds a new one.
                    hideBannerAd();
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                }

                @Override
                public void onBannerAutoRefreshFail(AdError errorCode) {
                    Log.i("TopOn", "onBannerAutoRefreshFail:" + errorCode.getFullErrorInfo());
                }
            });
        }
        // Runs on an existing view as well, so each showBannerAd call requests fresh content.
        mBannerView.loadAd();
    }

    public void showBannerAd() {
        initBannerAd(true);
    }

    public void hideBannerAd() {
        if (mBannerView != null) {
            // Nulling the field makes the next init build a new view and listener; calling this
            // with no banner does nothing.
            mExpressContainer.removeView(mBannerView);
            mBannerView = null;
        }
    }

//////////////////////////////////////////Banner End//
    ///////////////////////////////////////Interstitial////////////////////////
    public void initInterstitialAd (final boolean autoShow) {
        // Created once and never cleared, so this listener is attached a single time for the
        // instance's life.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, interstitialId); // 此处为广告位ID
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                public void onInterstitialAdLoaded() {
                }

                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.i("TopOn", "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                public void onInterstitialAdClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(),entity.getTopOnPlacementId());

                }

                public void onInterstitialAdShow(ATAdInfo entity) {
                    ReYunTracking.setAdShow(entity.getAdsourceId(),entity.getTopOnPlacementId(), "1");
                    Log.v(null,"ReYunTracking.setAdShow");
                }

                public void onInterstitialAdClose(ATAdInfo entity) {
                    // Reloading after close lets the next showInterstitialAd find a ready ad;
                    // otherwise that call would only start a load and show nothing.
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    Log.v(null,"onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError error) {
                    Log.i("TopOn","onInterstitialAdVideoError:"+error.getFullErrorInfo());
                }
            });
        }

        // Ready with autoShow shows the ad, and ready without it just logs. When not ready, it
        // loads in either case, and because onInterstitialAdLoaded is empty, a show request made
        // at that point never displays the ad once it finishes loading.
        if (mInterstitialAd.isAdReady()) {
            if (autoShow) {
                mInterstitialAd.show(activity);
            } else {
                Log.v(TAG,"ad is ready");
            }
        } else {
            mInterstitialAd.load();
            Log.v(TAG,"mInterstitialAd is NOT ready");
        }
    }

    public void showInterstitialAd() {
        initInterstitialAd(true);
    }
    ///////////////////////////////////////Interstitial End////////////////////////
    ///////////////////////////////////////RewardVideo////////////////////////
    public void initRewardAd(final boolean autoShow) {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, rewardId); // 此处为广告位ID
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() { //激励视频事件回调方法
                public void onRewardedVideoAdLoaded() {
                    // A successful load clears the pending request, so a later failure of another
                    // load cannot send playADSuccess.
                    rewardRequested = false;
                }

                public void onRewardedVideoAdFailed(AdError errorCode) {
                    Log.i("TopOn","onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                    //暂无视频 给用户多响应
                    if(rewardRequested && errorCode.getCode().equals("4004")){
                        Jsni.java2JsEvent("playADSuccess");
                    }
                    // Cleared on every failure, so one pending show request yields at most one
                    // playADSuccess from this path.
                    rewardRequested = false;
                }

                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    ReYunTracking.setAdShow(entity.getAdsourceId(),entity.getTopOnPlacementId(), "1");
                }

                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                }

                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    Log.i("TopOn","onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());

                }

                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    // Reloads after each close so the next showRewardAd normally finds a ready ad.
                    mRewardVideoAd.load();
                }

                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    ReYunTracking.setAdClick(entity.getAdsourceId(),entity.getTopOnPlacementId());
                }

                public void onReward(ATAdInfo entity) {
                    // playADSuccess is sent here and on a 4004 failure of a load that showRewardAd
                    // started, and from nowhere else in this class.
                    Jsni.java2JsEvent("playADSuccess");
                }
            });
        }

        // Ready with autoShow shows the video, and the reward then arrives through onReward. When
        // not ready, a show request starts a load and sends playADFailed at once. For example,
        // showRewardAd with nothing cached sends playADFailed; if that load then fails with code
        // 4004, script code also receives playADSuccess.
        if (mRewardVideoAd.isAdReady()) {
            if (autoShow) {
                mRewardVideoAd.show(activity);
            } else {
                Log.v(TAG,"ad is ready");
            }
        } else {
            mRewardVideoAd.load();
            if (autoShow) {
                rewardRequested = true;
                Jsni.java2JsEvent("playADFailed");
            }
        }
    }

    public void showRewardAd() {
        initRewardAd(true);
    }

    public void hideRewardAd() {
    }
    ///////////////////////////////////////RewardVideo End////////////////////////




    ///////////////////////////////////////splash ////////////////////////

    private ATSplashAd splashAd;
    private FrameLayout mSplashContainer;
    private View mAdView;

    public void initSplashAd (final boolean autoShow) {
        { //Start Init splashAd
            // splashAd is cleared only by hideSplashAd, so a new splash is requested only after
            // the previous one was hidden. The container is built again after each hide.
            if (splashAd == null) { //Avoid repeating initialization

                // The overlay is inflated from R.layout.topon_splash and laid full-screen over the
                // game content; it is rebuilt here only after hideSplashAd has nulled it.
                if(mSplashContainer == null){
                    final LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    View layout = layoutInflater.inflate(R.layout.topon_splash, null);
                    mSplashContainer = (FrameLayout) layout;

                    View mTextView = layout.findViewById(R.id.toponTextView);
                    // Tapping toponTextView tears down the overlay and the ad, so the player can
                    // leave the splash before it ends.
                    mTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hideSplashAd();
                        }
                    });

                    FrameLayout.LayoutParams mNativeContainerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mNativeContainerLayoutParams.gravity = Gravity.CENTER;
                    activity.addContentView(mSplashContainer, mNativeContainerLayoutParams);

                }

                // mATSplashAdListener is a field initializer, which runs before the constructor
                // body, so it is already set when the constructor reaches this call.
                splashAd = new ATSplashAd(activity, splashId, null, mATSplashAdListener, 5000);
                Map<String, Object> localMap = new HashMap<>();//Add local configuration
                localMap.put("key_width", expressViewWidth);//View width
                localMap.put("key_height", expressViewHeight);//View height
                // Passes the display size captured in the constructor, not the overlay's measured
                // size.
                splashAd.setLocalExtra(localMap);

                // A ready ad is shown straight into the overlay; otherwise loadAd is called, and
                // onAdLoaded shows it once loading finishes.
                if (splashAd.isAdReady()) { //After the splash ad is loaded, ready to show
                    Log.i(TAG, "SplashAd is ready to show.");
                    splashAd.show(activity, mSplashContainer);
                } else { //request splash ad
                    Log.i(TAG, "SplashAd isn't ready to show, start to request.");
                    splashAd.loadAd();
                }
                // Runs after every new splash request, whether it was shown at once or loaded.
                ATSplashAd.checkSplashDefaultConfigList(activity, splashId, null); //Check the default config
            }
        } //End Init splashAd
    }

    public void showSplashAd() {
        initSplashAd(true);
    }

    public void hideSplashAd() {
        if(mSplashContainer != null){
            ((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
            mSplashContainer = null;
        }
        if(splashAd != null){
            // The ad is released before the field is cleared, so a new splash object is created on
            // the next request.
            splashAd.onDestory();
            splashAd = null;
        }
    }

    private ATSplashAdListener mATSplashAdListener = new ATSplashAdListener() {

        @Override
        public void onAdLoaded(boolean isTimeout) { //在拉取广告超时的情况，可在此处，根据isTimeout参数，继续显示广告
            // Shows even when isTimeout is true, using whichever container is current at that
            // moment.
            splashAd.show(activity, mSplashContainer);
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.i(TAG, adError.getPlatformMSG());
            Log.i(TAG, adError.getCode());
            Log.i(TAG, adError.getDesc());
            // With no fill, the full-screen overlay is removed so it does not cover the game with
            // an empty layer.
            hideSplashAd();
        }

        @Override
        public void onAdLoadTimeout() {
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            ReYunTracking.setAdShow(entity.getAdsourceId(),entity.getTopOnPlacementId(), "1");
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            ReYunTracking.setAdClick(entity.getAdsourceId(),entity.getTopOnPlacementId());
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
            // Dismissal runs the same teardown, leaving both fields null for the next
            // showSplashAd.
            hideSplashAd();
        }
    };
    ///////////////////////////////////////splash End////////////////////////




    ///////////////////////////////////////FullScreenVideo////////////////////////

    public void initFullScreenVideoAd(final boolean autoShow){
       // Full-screen video shares the interstitial placement and object, so autoShow behaves
       // exactly as in initInterstitialAd.
       initInterstitialAd(autoShow);
    }

    public void showFullScreenVideoAd() {
        showInterstitialAd();
    }

    public void hideFullScreenVideoAd() {
    }
    ///////////////////////////////////////FullScreenVideo End////////////////////////

}
