package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

/** Stand-in for the ad SDK's task that makes a native ad loader builder for an ad unit. */
public final class LoaderBuilderTask {

    public LoaderBuilderTask(Object loaderFactory, Context context, String adUnitId, AdapterCreator adapter) {
    }

    public LoaderBuilder run(Context context, boolean remote) {
        return new LoaderBuilder();
    }
}
