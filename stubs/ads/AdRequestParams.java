package ads;

import android.os.Bundle;

import requests.AdRequestBuilder;

/** Stand-in for the ad SDK's ad request: keeps the builder's network extras. */
public final class AdRequestParams {
    public final Bundle extras;

    public AdRequestParams(AdRequestBuilder builder) {
        extras = new Bundle(builder.extras);
    }
}
