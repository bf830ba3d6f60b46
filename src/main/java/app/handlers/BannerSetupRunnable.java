/*
 * Builds and loads an adaptive banner ad in a FavoriteActivity, or reloads its favorites list,
 * depending on the mode given at construction. Mode 0 fills the top banner container and mode 1
 * fills the bottom one. Both replace any view already in the container, size the banner from the
 * container width and send a request that may ask for a collapsible banner. Any other mode calls
 * loadFavorites and only prints an exception it throws. As a Runnable it can be posted to run
 * after layout, when the container width is known; a width of 0 falls back to the window width.
 */
package app.handlers;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import welrario.ilocano.english.FavoriteActivity;
import welrario.ilocano.english.R;
import ads.AdRequestParams;
import com.google.android.gms.ads.AdSize;
import requests.AdRequestBuilder;
import ads.BannerAdView;

public final class BannerSetupRunnable implements Runnable {

    /**
     * 0 builds the top banner, 1 builds the bottom banner, and any other value reloads favorites.
     */
    public final int mode;
    public final FavoriteActivity activity;

    public BannerSetupRunnable(FavoriteActivity favoriteActivity, int mode) {
        this.mode = mode;
        this.activity = favoriteActivity;
    }

    @Override
    public final void run() {
        AdRequestParams request;
        switch (this.mode) {
            case 0:
                // A new banner view is created on every run. The removeAllViews call below drops
                // the previous view from the container, so only the newest one is attached.
                activity.topBannerView = new BannerAdView(activity);
                activity.topBannerView.setAdUnitId(activity.getResources().getString(R.string.admob_topbanner));
                activity.topBannerContainer.removeAllViews();
                activity.topBannerContainer.addView(activity.topBannerView);
                AdSize adSize;
                // API 30 and newer read the width from the current window bounds. Older releases
                // fill a DisplayMetrics from the default display instead and use that object's
                // density.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float width = (float) activity.topBannerContainer.getWidth();
                    // Pixels are divided by density to get dp, which the adaptive size call
                    // expects, and the result is truncated. Example: a container at 0 px (not yet
                    // laid out) and a window 1080 px wide at density 2.625 give 411.43, cast to
                    // 411 dp.
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((width == 0.0f ? (float) bounds.width() : width) / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = (float) activity.topBannerContainer.getWidth();
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density));
                }
                activity.topBannerView.setAdSize(adSize);
                // When the string stored under this key equals "come", ignoring case, a
                // collapsible extra anchored at the top is added. Any other value sends a plain
                // request. Both paths build the request with the same builder argument.
                if (activity.adManager.getString("app_list_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "top");
                    AdRequestBuilder builder = new AdRequestBuilder(22);
                    builder.addNetworkExtrasBundle(bundle);
                    request = new AdRequestParams(builder);
                } else {
                    request = new AdRequestParams(new AdRequestBuilder(22));
                }
                activity.topBannerView.loadAd(request);
                return;
            // Mirrors mode 0 for the bottom slot, with a different ad unit string, the adContainer
            // view, its own config key and a collapsible value of bottom.
            case 1:
                activity.bottomBannerView = new BannerAdView(activity);
                activity.bottomBannerView.setAdUnitId(activity.getResources().getString(R.string.admob_banner));
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(activity.bottomBannerView);
                AdSize adSize2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float width = (float) activity.adContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((width == 0.0f ? (float) bounds.width() : width) / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = (float) activity.adContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density));
                }
                activity.bottomBannerView.setAdSize(adSize2);
                if (activity.adManager.getString("app_list_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("collapsible", "bottom");
                    AdRequestBuilder builder = new AdRequestBuilder(22);
                    builder.addNetworkExtrasBundle(bundle2);
                    request = new AdRequestParams(builder);
                } else {
                    request = new AdRequestParams(new AdRequestBuilder(22));
                }
                activity.bottomBannerView.loadAd(request);
                return;
            // Modes 2, 3 and any other value all do the same thing: they reload favorites and
            // print any exception instead of rethrowing it, so the thread that runs this keeps
            // going.
            case 2:
                try {
                    activity.loadFavorites();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    activity.loadFavorites();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    activity.loadFavorites();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
