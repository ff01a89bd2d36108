package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad SDK's AdMob adapter, which is not rebuilt: only the class that names the
 * extras of an ad request.
 */
public final class AdMobAdapter {
}
