package app.handlers;

import android.util.Log;

import welrario.ilocano.english.FavoriteActivity;
import welrario.ilocano.english.HistoryActivity;
import welrario.ilocano.english.MainActivity;
import welrario.ilocano.english.SplashActivity;
import welrario.ilocano.english.TranslateActivity;

/**
 * Nulls the owning activity's interstitialAdManager when w or x fires. A later list tap then finds
 * null and skips it. Modes: 0 FavoriteActivity, 1 HistoryActivity, 2 MainActivity, 3
 * SplashActivity, any other TranslateActivity.
 */
public final class AdEventCallback extends q4.a_2 {
    public final int mode;
    public final t3.a_2 owner;

    public AdEventCallback(t3.a_2 owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void w() {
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
    public final void x() {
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
    public final void y() {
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
