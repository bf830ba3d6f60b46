package ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ad SDK's native ad loader: loadAd runs the loader that it was built with. */
public final class NativeAdLoader {
    private final Runnable loader;

    public NativeAdLoader(Context context, Runnable loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequestParams request) {
        loader.run();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
