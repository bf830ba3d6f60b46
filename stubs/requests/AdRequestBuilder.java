package requests;

import android.os.Bundle;

/** Stand-in for the ad SDK's request builder: collects network extras. */
public final class AdRequestBuilder {
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int version) {
    }

    public void addNetworkExtrasBundle(Bundle bundle) {
        extras.putAll(bundle);
    }
}
