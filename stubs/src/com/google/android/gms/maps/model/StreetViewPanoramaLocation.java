package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Services' StreetViewPanoramaLocation: a panorama id and its position, written
 * to a Parcel by writeToParcel and read back by a.a(Parcel).
 */
public final class StreetViewPanoramaLocation implements Parcelable
{
	public final String panoId;
	public final LatLng position;

	/**
	 * Unlike Play Services' class, this holds no links array beside panoId and position.
	 */
	public StreetViewPanoramaLocation(String panoId, LatLng position)
	{
		this.panoId = panoId;
		this.position = position;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(panoId);
		position.writeToParcel(out, flags);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/** Reads what writeToParcel wrote. */
	public static final class a
	{
		public static StreetViewPanoramaLocation a(Parcel in)
		{
			return new StreetViewPanoramaLocation(in.readString(), LatLng.a.a(in));
		}
	}
}
