package adclient;

/** Stand-in for the ad SDK's builder of the loader used when the real one can't be built. */
public final class FallbackLoaderBuilder {
}
