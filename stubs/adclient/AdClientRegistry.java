package adclient;

/** Stand-in for the ad SDK's client registry; the stand-in's loader factory is a plain token. */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final Object loaderFactory = new Object();
}
