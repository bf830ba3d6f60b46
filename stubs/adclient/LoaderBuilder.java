/*
 * Its loaders post a blank native ad instead of fetching one.
 */
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

/** Stand-in for the ad SDK's native loader builder: its loader delivers a blank native ad. */
public final class LoaderBuilder {
    private NativeAdListenerWrapper listener;

    public void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public Runnable build() throws RemoteException {
        NativeAdListenerWrapper target = listener;
        return () -> {
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onNativeAdLoaded(new NativeAd()));
            }
        };
    }
}
