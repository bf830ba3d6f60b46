package adclient;

/** Stand-in for the ad SDK's fallback loader: it delivers nothing. */
public final class FallbackLoader implements Runnable {

    public FallbackLoader(FallbackLoaderBuilder builder) {
    }

    @Override
    public void run() {
    }
}
