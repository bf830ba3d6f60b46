/*
 * Called when an interstitial has loaded for a list screen. It attaches an AdEventCallback that
 * shares this callback and its mode, then stores the ad. The mode must match the held activity's
 * class, 0 for FavoriteActivity and anything else for HistoryActivity, or the cast throws a
 * ClassCastException.
 */
package app.handlers;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import interstitial.InterstitialAdManager;
import welrario.ilocano.english.FavoriteActivity;
import welrario.ilocano.english.HistoryActivity;

/**
 * Stores a loaded interstitial in the activity's interstitialAdManager and hands the ad an
 * AdEventCallback with the same mode: 0 FavoriteActivity, 1 HistoryActivity.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final Activity activity;

    public InterstitialLoadCallback(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAdManager ad) {
        ad.setContentCallback(new AdEventCallback(this, this.mode));
        if (this.mode == 0) {
            ((FavoriteActivity) this.activity).interstitialAdManager = ad;
        } else {
            ((HistoryActivity) this.activity).interstitialAdManager = ad;
        }
    }
}
