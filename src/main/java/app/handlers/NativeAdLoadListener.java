/*
 * Receives a native ad from NativeAdLoader and binds it into the dialog layout given at
 * construction. The layout is cast to NativeAdView, so it must be one. The mode then picks which
 * screen's populateNativeAdView fills the views, and the held activity must be of that screen's
 * class for the cast to succeed.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdLoader;
import welrario.ilocano.english.FavoriteActivity;
import welrario.ilocano.english.HistoryActivity;

/**
 * Binds a loaded native ad into the delete-all dialog, whose layout is a NativeAdView, through the
 * screen's populateNativeAdView: mode 0 FavoriteActivity, any other HistoryActivity.
 */
public final class NativeAdLoadListener implements NativeAdLoader.OnNativeAdLoadedListener {
    public final int mode;
    public final Activity activity;
    public final View dialogLayout;

    public NativeAdLoadListener(Activity activity, int mode, View dialogLayout) {
        this.mode = mode;
        this.activity = activity;
        this.dialogLayout = dialogLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) this.dialogLayout;
        if (this.mode == 0) {
            ((FavoriteActivity) this.activity).populateNativeAdView(nativeAd, adView);
        } else {
            ((HistoryActivity) this.activity).populateNativeAdView(nativeAd, adView);
        }
    }
}
