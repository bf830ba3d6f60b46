package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's mediation adapter creator; the stand-in carries nothing. */
public final class AdapterCreator {
}
