package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the ad SDK's interstitial load callback, which is not rebuilt.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
