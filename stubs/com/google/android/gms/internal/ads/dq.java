package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's mediation adapter token; the stand-in carries nothing. */
public final class dq {
}
