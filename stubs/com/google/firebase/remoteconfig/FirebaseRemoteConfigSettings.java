package com.google.firebase.remoteconfig;

/** Stand-in for the remote-config settings and their builder; the stand-in carries none. */
public final class FirebaseRemoteConfigSettings {
    /**
     * Keeps nothing from the builder; Firebase's settings hold the fetch timeout and minimum fetch
     * interval.
     */
    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static final class Builder {
        public void a() {
        }
    }
}
