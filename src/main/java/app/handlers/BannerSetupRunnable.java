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

/**
 * Chosen by mode: 0 builds the top banner, 1 the bottom banner, and any other value reloads the
 * favourites. Each banner run creates a new AdView and replaces the one held in the activity
 * field.
 */
public final class BannerSetupRunnable implements Runnable {

    public final int mode;
    public final FavoriteActivity activity;

    public BannerSetupRunnable(FavoriteActivity favoriteActivity, int mode) {
        this.mode = mode;
        this.activity = favoriteActivity;
    }

    @Override
    public final void run() {
        AdRequestParams build;
        switch (this.mode) {
            case 0:
                FavoriteActivity favoriteActivity = this.activity;
                favoriteActivity.topBannerView = new BannerAdView(favoriteActivity);
                favoriteActivity.topBannerView.setAdUnitId(favoriteActivity.getResources().getString(R.string.admob_topbanner));
                // Clearing the container first keeps a single banner view in it when this runs
                // more than once.
                favoriteActivity.topBannerContainer.removeAllViews();
                favoriteActivity.topBannerContainer.addView(favoriteActivity.topBannerView);
                AdSize adSize;
                // API 30 and up read the window bounds; older versions read the default display
                // metrics. Both produce a width in whole dp.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = favoriteActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    // A container that has not been laid out yet reports 0, so the window width is
                    // used instead. Pixels are divided by density and truncated, e.g. 1080 px at
                    // density 2.75 gives 392.7, passed as 392.
                    float width = (float) favoriteActivity.topBannerContainer.getWidth();
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(favoriteActivity, (int) ((width == 0.0f ? (float) bounds.width() : width) / favoriteActivity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = favoriteActivity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = (float) favoriteActivity.topBannerContainer.getWidth();
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(favoriteActivity, (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density));
                }
                favoriteActivity.topBannerView.setAdSize(adSize);
                // The "collapsible" extra set to "top" is added only when the value for this key
                // equals "come", ignoring case. Any other value sends a request without extras.
                if (favoriteActivity.adManager.getString("app_list_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "top");
                    AdRequestBuilder builder = new AdRequestBuilder(22);
                    builder.addNetworkExtrasBundle(bundle);
                    build = new AdRequestParams(builder);
                } else {
                    build = new AdRequestParams(new AdRequestBuilder(22));
                }
                favoriteActivity.topBannerView.loadAd(build);
                return;
            case 1:
                FavoriteActivity favoriteActivity2 = this.activity;
                favoriteActivity2.bottomBannerView = new BannerAdView(favoriteActivity2);
                favoriteActivity2.bottomBannerView.setAdUnitId(favoriteActivity2.getResources().getString(R.string.admob_banner));
                // Same steps as the top banner, but in adContainer with the banner unit id.
                favoriteActivity2.adContainer.removeAllViews();
                favoriteActivity2.adContainer.addView(favoriteActivity2.bottomBannerView);
                AdSize adSize2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = favoriteActivity2.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float width = (float) favoriteActivity2.adContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(favoriteActivity2, (int) ((width == 0.0f ? (float) bounds.width() : width) / favoriteActivity2.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = favoriteActivity2.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = (float) favoriteActivity2.adContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(favoriteActivity2, (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density));
                }
                favoriteActivity2.bottomBannerView.setAdSize(adSize2);
                // Separate remote key from the top banner, and the extra is set to "bottom".
                if (favoriteActivity2.adManager.getString("app_list_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("collapsible", "bottom");
                    AdRequestBuilder builder = new AdRequestBuilder(22);
                    builder.addNetworkExtrasBundle(bundle2);
                    build = new AdRequestParams(builder);
                } else {
                    build = new AdRequestParams(new AdRequestBuilder(22));
                }
                favoriteActivity2.bottomBannerView.loadAd(build);
                return;
            // Modes 2, 3 and any other value all reload the favourites. A failure is only logged.
            case 2:
                FavoriteActivity favoriteActivity3 = this.activity;
                try {
                    favoriteActivity3.loadFavorites();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                FavoriteActivity favoriteActivity4 = this.activity;
                try {
                    favoriteActivity4.loadFavorites();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                FavoriteActivity favoriteActivity5 = this.activity;
                try {
                    favoriteActivity5.loadFavorites();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
