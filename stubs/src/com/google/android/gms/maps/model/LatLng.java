package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Services' LatLng: a position that writes itself to a Parcel and is read back
 * by a.a(Parcel).
 */
public final class LatLng implements Parcelable
{
	public final double latitude;
	public final double longitude;

	/**
	 * Unlike Play Services, latitude is not clamped and longitude is not wrapped.
	 */
	public LatLng(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeDouble(latitude);
		out.writeDouble(longitude);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/** Reads what writeToParcel wrote. */
	public static final class a
	{
		public static LatLng a(Parcel in)
		{
			return new LatLng(in.readDouble(), in.readDouble());
		}
	}
}
