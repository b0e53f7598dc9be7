package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request (AdRequest). It carries nothing, as no ad is served.
 */
public final class d
{
}
