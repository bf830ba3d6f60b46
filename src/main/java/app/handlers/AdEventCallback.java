/*
 * Clears the owning activity's interstitial ad reference once a full-screen ad is dismissed or
 * fails to show, and logs when one is shown. The owner must be an InterstitialLoadCallback whose
 * activity field holds the activity that matches the mode, because each branch casts both; a
 * mismatch throws ClassCastException. Each instance serves one activity type, picked once at
 * construction.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import welrario.ilocano.english.FavoriteActivity;
import welrario.ilocano.english.HistoryActivity;
import welrario.ilocano.english.MainActivity;
import welrario.ilocano.english.SplashActivity;
import welrario.ilocano.english.TranslateActivity;

/**
 * Nulls the owning activity's interstitialAdManager when the ad is dismissed or fails to show. A
 * later list tap then finds null and skips it. Modes: 0 FavoriteActivity, 1 HistoryActivity, 2
 * MainActivity, 3 SplashActivity, any other TranslateActivity.
 */
public final class AdEventCallback extends FullScreenContentCallback {
    /**
     * Selects the activity cast used in every callback. It is fixed for the life of the instance,
     * so one callback object cannot serve two activity types.
     */
    public final int mode;
    /**
     * Source of the activity reference. It is read at each callback rather than cached here, so
     * the callback sees whatever activity the owner holds at that moment.
     */
    public final InterstitialAdLoadCallback owner;

    public AdEventCallback(InterstitialAdLoadCallback owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                ((FavoriteActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            case 1:
                ((HistoryActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            case 2:
                ((MainActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            case 3:
                ((SplashActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            default:
                ((TranslateActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
        }
    }

    /**
     * Uses the same mode-to-activity mapping as the dismiss path, so a failed show leaves the
     * activity in the same state as a dismissed ad: there is no manager to show on the next tap.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent() {
        switch (this.mode) {
            case 0:
                ((FavoriteActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            case 1:
                ((HistoryActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            case 2:
                ((MainActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            case 3:
                ((SplashActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
            default:
                ((TranslateActivity) ((InterstitialLoadCallback) this.owner).activity).interstitialAdManager = null;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Every mode logs the same debug message under the tag "TAG". Nothing in the activity
        // changes when the ad appears, so the manager reference stays set until the ad is
        // dismissed or fails.
        switch (this.mode) {
            case 0:
                Log.d("TAG", "The ad was shown.");
                return;
            case 1:
                Log.d("TAG", "The ad was shown.");
                return;
            case 2:
                Log.d("TAG", "The ad was shown.");
                return;
            case 3:
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }
}
