package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdLoader;

/** Stand-in for the ad SDK's native ad listener wrapper: hands each ad to the listener. */
public final class NativeAdListenerWrapper {
    private final NativeAdLoader.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAdLoader.OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
