// Stand-in for the TopOn (AnyThink) ad SDK, an ad service that can't be had here: what a splash's dismissal
// tells beyond the ad; the stand-in has nothing more to tell.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
