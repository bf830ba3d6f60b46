package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** Stand-in for the ad SDK's native ad: a blank ad, with no assets. */
public class NativeAd {

    /**
     * Every getter gives null in this stub; the SDK's ad returns its loaded assets, and null only
     * where one is absent.
     */
    public String getBody() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Drawable getMediaContent() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    /** A native ad's image. */
    public static class Image {
        public Drawable getDrawable() {
            return null;
        }
    }
}
