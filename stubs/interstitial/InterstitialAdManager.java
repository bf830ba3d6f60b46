package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequestParams;

/**
 * Stand-in for the ad SDK's interstitial ad. load delivers a blank ad to the callback on the main
 * looper; c(activity) "shows" it: the content callback hears that it was shown, then dismissed.
 */
public class InterstitialAdManager {
    private q4.a_2 contentCallback;

    public static void load(Context context, String adUnitId, AdRequestParams request, t3.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAdManager()));
    }

    public void setContentCallback(q4.a_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    /** Shows the ad over the activity. */
    public void c(Activity activity) {
        if (contentCallback != null) {
            contentCallback.y();
            contentCallback.w();
        }
    }
}
