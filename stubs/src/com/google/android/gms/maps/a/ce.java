package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for one of Play Services' street view panorama listeners that the delegate s is handed
 * over a binder, with its converter a(IBinder). It only hands back its binder.
 */
public interface ce extends IInterface
{
	static ce a(IBinder binder)
	{
		// Unlike Play Services' proxy, this wrapper forwards no listener calls.
		return com.google.android.gms.b.f.a(binder, ce.class, () -> binder);
	}
}
