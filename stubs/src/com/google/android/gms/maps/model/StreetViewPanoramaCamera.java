package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Services' StreetViewPanoramaCamera: zoom, tilt and bearing, written to a
 * Parcel by writeToParcel and read back by a.a(Parcel).
 */
public final class StreetViewPanoramaCamera implements Parcelable
{
	public final float zoom;
	public final float tilt;
	public final float bearing;

	/**
	 * Unlike Play Services, tilt is not range-checked and bearing is not wrapped into 0 to 360.
	 */
	public StreetViewPanoramaCamera(float zoom, float tilt, float bearing)
	{
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeFloat(zoom);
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
		public static StreetViewPanoramaCamera a(Parcel in)
		{
			return new StreetViewPanoramaCamera(in.readFloat(), in.readFloat(), in.readFloat());
		}
	}
}
