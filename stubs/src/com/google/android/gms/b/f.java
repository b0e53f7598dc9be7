package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the converter of Play Services' object wrapper (IObjectWrapper.Stub), and the one
 * conversion that the listener stand-ins of com.google.android.gms.maps.a share.
 */
public final class f
{
	/** A null binder gives null; otherwise as a(IBinder, Class, IInterface). */
	public static e a(IBinder binder)
	{
		return a(binder, e.class, () -> binder);
	}

	/**
	 * A null binder gives null. A binder that carries a local object of the type, attached under
	 * the type's name as its descriptor, gives that object; any other gives the wrapper, which
	 * hands back the binder.
	 */
	public static <T extends IInterface> T a(IBinder binder, Class<T> type, T wrapper)
	{
		if (binder == null)
		{
			return null;
		}
		// Looks up by Java class name, whereas AIDL-generated converters query the interface's
		// declared descriptor string.
		IInterface local = binder.queryLocalInterface(type.getName());
		return type.isInstance(local) ? type.cast(local) : wrapper;
	}
}
