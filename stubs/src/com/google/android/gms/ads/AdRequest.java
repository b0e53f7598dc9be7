package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request. It carries nothing, as no ad is served.
 */
public final class AdRequest
{
	/**
	 * Stand-in for the Google Mobile Ads request builder.
	 */
	public static final class Builder
	{
		/** Builds the request. */
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
