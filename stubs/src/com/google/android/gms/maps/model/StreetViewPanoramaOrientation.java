package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Services' StreetViewPanoramaOrientation: tilt and bearing, written to a Parcel
 * by writeToParcel and read back by a.a(Parcel).
 */
public final class StreetViewPanoramaOrientation implements Parcelable
{
	public final float tilt;
	public final float bearing;

	/**
	 * Unlike Play Services, tilt is not range-checked and bearing is not wrapped into 0 to 360.
	 */
	public StreetViewPanoramaOrientation(float tilt, float bearing)
	{
		this.tilt = tilt;
		this.bearing = bearing;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeFloat(tilt);
		out.writeFloat(bearing);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/** Reads what writeToParcel wrote. */
	public static final class a
	{
		public static StreetViewPanoramaOrientation a(Parcel in)
		{
			return new StreetViewPanoramaOrientation(in.readFloat(), in.readFloat());
		}
	}
}
