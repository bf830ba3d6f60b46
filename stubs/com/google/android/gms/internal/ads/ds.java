package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/** Stand-in for the ad SDK's native ad: a blank ad, with no assets. Field c is the icon. */
public class ds {
    public cs c;

    /** Body. */
    public String a() {
        return null;
    }

    /** Headline. */
    public String b() {
        return null;
    }

    /** Advertiser. */
    public String c() {
        return null;
    }

    /** Call to action. */
    public String d() {
        return null;
    }

    /** Media content. */
    public Drawable e() {
        return null;
    }

    /** Price. */
    public String f() {
        return null;
    }

    /** Star rating. */
    public Double g() {
        return null;
    }

    /** Store. */
    public String h() {
        return null;
    }
}
