package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.an;
import com.google.android.gms.internal.ads.ds;

/** Stand-in for the ad SDK's native loader builder: its loader delivers a blank native ad. */
public final class LoaderBuilder {
    private an listener;

    public void setNativeAdListener(an listener) throws RemoteException {
        this.listener = listener;
    }

    public Runnable build() throws RemoteException {
        an target = listener;
        return () -> {
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onNativeAdLoaded(new ds()));
            }
        };
    }
}
