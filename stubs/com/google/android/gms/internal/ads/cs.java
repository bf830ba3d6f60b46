package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/** Stand-in for the ad SDK's native ad image: b is its drawable. */
public final class cs {
    public Drawable b;
}
