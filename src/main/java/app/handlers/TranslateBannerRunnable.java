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

/**
 * Mode 0 builds the top banner and any other mode the bottom one. Each run creates a new AdView
 * and replaces the one held by the activity.
 */
public final class TranslateBannerRunnable implements Runnable {
    public final int mode;
    public final TranslateActivity activity;

    public TranslateBannerRunnable(TranslateActivity translateActivity, int mode) {
        this.mode = mode;
        this.activity = translateActivity;
    }

    @Override
    public final void run() {
        AdRequestParams build;
        switch (this.mode) {
            case 0:
                TranslateActivity translateActivity = this.activity;
                translateActivity.topBannerView = new BannerAdView(translateActivity);
                translateActivity.topBannerView.setAdUnitId(translateActivity.getResources().getString(R.string.admob_topbanner));
                // Clearing first keeps a single banner in the container on repeated runs.
                translateActivity.topBannerContainer.removeAllViews();
                translateActivity.topBannerContainer.addView(translateActivity.topBannerView);
                AdSize adSize;
                // API 30 and up read the window bounds; older versions read the default display
                // metrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = translateActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
                    // An unmeasured container reports 0, so the window width is used. Pixels over
                    // density, truncated to whole dp, e.g. 720 px at density 2.0 gives 360.
                    float width = (float) translateActivity.topBannerContainer.getWidth();
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(translateActivity, (int) ((width == 0.0f ? (float) bounds.width() : width) / translateActivity.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = translateActivity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = (float) translateActivity.topBannerContainer.getWidth();
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(translateActivity, (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density));
                }
                translateActivity.topBannerView.setAdSize(adSize);
                // Adds the "collapsible" extra set to "top" only when this key's value equals
                // "come", ignoring case.
                if (translateActivity.adManager.getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "top");
                    AdRequestBuilder builder = new AdRequestBuilder(22);
                    builder.addNetworkExtrasBundle(bundle);
                    build = new AdRequestParams(builder);
                } else {
                    build = new AdRequestParams(new AdRequestBuilder(22));
                }
                translateActivity.topBannerView.loadAd(build);
                return;
            // Bottom banner, with its own unit id, container and remote key. The extra is set to
            // "bottom".
            default:
                TranslateActivity translateActivity2 = this.activity;
                translateActivity2.bottomBannerView = new BannerAdView(translateActivity2);
                translateActivity2.bottomBannerView.setAdUnitId(translateActivity2.getResources().getString(R.string.admob_banner));
                translateActivity2.bottomBannerContainer.removeAllViews();
                translateActivity2.bottomBannerContainer.addView(translateActivity2.bottomBannerView);
                AdSize adSize2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Rect bounds = translateActivity2.getWindowManager().getCurrentWindowMetrics().getBounds();
                    float width = (float) translateActivity2.bottomBannerContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(translateActivity2, (int) ((width == 0.0f ? (float) bounds.width() : width) / translateActivity2.getResources().getDisplayMetrics().density));
                } else {
                    Display defaultDisplay = translateActivity2.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    float width = (float) translateActivity2.bottomBannerContainer.getWidth();
                    adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(translateActivity2, (int) ((width == 0.0f ? (float) displayMetrics.widthPixels : width) / density));
                }
                translateActivity2.bottomBannerView.setAdSize(adSize2);
                if (translateActivity2.adManager.getString("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("collapsible", "bottom");
                    AdRequestBuilder builder = new AdRequestBuilder(22);
                    builder.addNetworkExtrasBundle(bundle2);
                    build = new AdRequestParams(builder);
                } else {
                    build = new AdRequestParams(new AdRequestBuilder(22));
                }
                translateActivity2.bottomBannerView.loadAd(build);
                return;
        }
    }
}
