package com.google.android.gms.ads.interstitial;

import interstitial.InterstitialAdManager;

/** Stand-in for the ad SDK's interstitial load callback. */
public abstract class InterstitialAdLoadCallback {
    /**
     * No onAdFailedToLoad here, unlike the SDK's callback.
     */
    public abstract void onAdLoaded(InterstitialAdManager ad);
}
