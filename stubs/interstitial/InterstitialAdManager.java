package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdRequestParams;

/**
 * Stand-in for the ad SDK's interstitial ad. load delivers a blank ad to the callback on the main
 * looper; show(activity) "shows" it: the content callback hears that it was shown, then dismissed.
 */
public class InterstitialAdManager {
    private FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequestParams request, InterstitialAdLoadCallback callback) {
        // Ignores every argument and always loads, unlike the real SDK, whose load can report a
        // failure.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAdManager()));
    }

    public void setContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
