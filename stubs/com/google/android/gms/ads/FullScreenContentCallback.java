package com.google.android.gms.ads;

/** Stand-in for the ad SDK's full-screen content callback. */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here; in the SDK these methods have empty defaults and the failure one takes an
     * AdError.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent();

    public abstract void onAdShowedFullScreenContent();
}
