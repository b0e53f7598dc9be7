package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request builder (AdRequest.Builder).
 */
public final class f
{
	/** Builds the request. */
	public d a()
	{
		return new d();
	}
}
