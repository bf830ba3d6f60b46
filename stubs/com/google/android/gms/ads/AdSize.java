package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's banner size: a width in dp. */
public final class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width; the SDK's adaptive size also works out a height from it.
        return new AdSize(width);
    }
}
