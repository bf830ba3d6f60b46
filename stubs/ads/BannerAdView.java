/*
 * Setters only record values in public fields; loadAd fetches and displays nothing.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/** Stand-in for the ad SDK's banner view: keeps what it was given and shows no ad. */
public class BannerAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdRequestParams request;
    public boolean paused;
    public boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequestParams request) {
        this.request = request;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
