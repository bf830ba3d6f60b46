package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's media view: shows the media content as its foreground. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a Drawable as foreground; the SDK's view takes a MediaContent and renders its image or
     * video.
     */
    public void setMediaContent(Drawable mediaContent) {
        setForeground(mediaContent);
    }
}
