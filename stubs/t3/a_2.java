package t3;

import interstitial.InterstitialAdManager;

/** Stand-in for the ad SDK's interstitial load callback. */
public abstract class a_2 {
    public abstract void onAdLoaded(InterstitialAdManager ad);
}
