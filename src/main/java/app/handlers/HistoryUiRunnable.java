/*
 * Runnables posted for the history screen, chosen by mode. Both banner modes share loadBanner,
 * which swaps a new banner into its container, sizes it from the container width and loads it. The
 * collapsible extra is added only when the adManager flag allows it. The result is stored back on
 * the activity, so the activity's lifecycle methods can pause and destroy it. The default mode
 * reruns loadHistory.
 */
package app.handlers;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import ads.AdRequestParams;
import ads.BannerAdView;
import com.google.android.gms.ads.AdSize;
import requests.AdRequestBuilder;
import welrario.ilocano.english.HistoryActivity;
import welrario.ilocano.english.R;

/**
 * The history screen's steps by mode: 1 builds the top banner, 2 the bottom banner, and any other
 * value reloads the history. Each banner run replaces the banner view held by the activity.
 */
public final class HistoryUiRunnable implements Runnable {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryUiRunnable(HistoryActivity historyActivity, int mode) {
        this.mode = mode;
        this.activity = historyActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                activity.topBannerView = loadBanner(activity.topBannerContainer, R.string.admob_topbanner, "app_list_topbanner_tapdown_tag", "top");
                return;
            case 2:
                activity.bottomBannerView = loadBanner(activity.adContainer, R.string.admob_banner, "app_list_bottombanner_tapdown_tag", "bottom");
                return;
            // A failed reload is only logged.
            default:
                try {
                    activity.loadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Puts a new banner in the container, sized in whole dp to the container's width (the window's
     * while the container has none), and loads it. The request carries the "collapsible" extra
     * only when the tapdown flag is "come", ignoring case.
     */
    private BannerAdView loadBanner(FrameLayout container, int adUnitId, String tapdownKey, String collapsible) {
        BannerAdView bannerView = new BannerAdView(activity);
        bannerView.setAdUnitId(activity.getResources().getString(adUnitId));
        // Clearing first keeps exactly one banner in the slot when a mode runs again.
        container.removeAllViews();
        container.addView(bannerView);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // A zero width means the container has not been measured yet. From API 30 (R) the window
        // bounds are used instead; before that, the display width in pixels.
        float width = container.getWidth();
        if (width == 0.0f) {
            width = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width()
                    : displayMetrics.widthPixels;
        }
        // Pixels become dp by dividing by density and truncating, e.g. 1080 px at density 2.625
        // gives 411 dp.
        bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density)));
        AdRequestBuilder builder = new AdRequestBuilder(22);
        // Any other flag value leaves the request with no network extras bundle.
        if (activity.adManager.getString(tapdownKey).equalsIgnoreCase("come")) {
            Bundle bundle = new Bundle();
            bundle.putString("collapsible", collapsible);
            builder.addNetworkExtrasBundle(bundle);
        }
        bannerView.loadAd(new AdRequestParams(builder));
        return bannerView;
    }
}
