package com.google.android.gms.internal.ads;

import ads.NativeAdLoader;

/** Stand-in for the ad SDK's native ad listener wrapper: hands each ad to the listener. */
public final class an {
    private final NativeAdLoader.OnNativeAdLoadedListener listener;

    public an(NativeAdLoader.OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(ds nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
