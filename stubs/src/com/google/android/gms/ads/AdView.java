package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view. The ad service is not rebuilt here: this is a
 * plain area of the layout that shows no ad and only keeps the last request it was asked to load.
 */
public class AdView extends View
{
	/** The request last passed to loadAd, so a run can see that one was made. */
	public AdRequest loadedRequest = null;

	/**
	 * Unlike the real banner, this view reads no ad size or ad unit id from attrs.
	 */
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/** Loads an ad for the request; here it only keeps the request. */
	public void loadAd(AdRequest request)
	{
		loadedRequest = request;
	}
}
