/*
 * Creates, sizes and loads an adaptive banner in TranslateActivity: mode 0 fills the top container
 * and any other mode fills the bottom one. Each run builds a fresh banner view, clears the
 * container and adds the view. It then picks a width in dp from the container or, if the container
 * still measures 0, from the window. A string looked up in activity.adManager decides whether the
 * request carries a collapsible extra. The structure matches the favorites-screen banner code,
 * with its own config keys and only two modes.
 */
package app.handlers;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import welrario.ilocano.english.R;
import welrario.ilocano.english.TranslateActivity;
import ads.AdRequestParams;
import com.google.android.gms.ads.AdSize;
import requests.AdRequestBuilder;
import ads.BannerAdView;

public final class TranslateBannerRunnable implements Runnable {
    /**
     * 0 selects the top slot; every other value, including negatives, selects the bottom slot.
     */
    public final int mode;
    public final TranslateActivity activity;

    public TranslateBannerRunnable(TranslateActivity translateActivity, int mode) {
        this.mode = mode;
        this.activity = translateActivity;
    }

    @Override
    public final void run() {
        AdRequestParams request;
        switch (this.mode) {
            case 0:
                activity.topBannerView = new BannerAdView(activity);
                activity.topBannerView.setAdUnitId(activity.getResources().getString(R.string.admob_topbanner));
                activity.topBannerContainer.removeAllViews();
                activity.topBannerContainer.addView(activity.topBannerView);
                AdSize adSize;
                // On API 30 and newer the width comes from the current window bounds. Below that
                // it comes from the default display's DisplayMetrics, using that object's density.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float width = (float) activity.topBannerContainer.getWidth();
                    // Example: a container already laid out at 720 px with density 2.0 gives 360
                    // dp. The int cast drops any fraction, so 721 px still gives 360.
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
                // The key names differ from the favorites screen. Only a case-insensitive match
                // with "come" adds the collapsible top extra, and both branches build with the
                // same argument.
                if (activity.adManager.getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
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
            default:
                // The bottom slot uses its own ad unit string resource and the
                // bottomBannerContainer.
                activity.bottomBannerView = new BannerAdView(activity);
                activity.bottomBannerView.setAdUnitId(activity.getResources().getString(R.string.admob_banner));
                // Clearing first keeps a single banner in the container when this runs more than
                // once.
                activity.bottomBannerContainer.removeAllViews();
                activity.bottomBannerContainer.addView(activity.bottomBannerView);
                AdSize adSize2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float width = (float) activity.bottomBannerContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((width == 0.0f ? (float) bounds.width() : width) / activity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = (float) activity.bottomBannerContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density));
                }
                activity.bottomBannerView.setAdSize(adSize2);
                // Follows the same rule as the top slot, but the extra asks for a collapsible
                // bottom banner.
                if (activity.adManager.getString("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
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
        }
    }
}
