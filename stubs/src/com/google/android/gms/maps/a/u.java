package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.b.e;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Stand-in for Play Services' proxy of the street view panorama delegate
 * (IStreetViewPanoramaDelegate.Stub.Proxy): each call writes the interface token and its
 * arguments as t reads them, transacts with t's code and reads the exception header and result.
 */
class u implements s
{
	private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate";

	private final IBinder remote;

	u(IBinder remote)
	{
		this.remote = remote;
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}

	private <T> T call(int code, Consumer<Parcel> arguments, Function<Parcel, T> result) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try
		{
			data.writeInterfaceToken(DESCRIPTOR);
			arguments.accept(data);
			remote.transact(code, data, reply, 0);
			reply.readException();
			return result.apply(reply);
		}
		finally
		{
			reply.recycle();
			data.recycle();
		}
	}

	private void call(int code, Consumer<Parcel> arguments) throws RemoteException
	{
		call(code, arguments, reply -> null);
	}

	private boolean callForBoolean(int code) throws RemoteException
	{
		return call(code, data -> {}, reply -> reply.readInt() != 0);
	}

	private static Consumer<Parcel> flag(boolean value)
	{
		return data -> data.writeInt(value ? 1 : 0);
	}

	private static Consumer<Parcel> binderOf(IInterface value)
	{
		return data -> data.writeStrongBinder(value != null ? value.asBinder() : null);
	}

	@Override
	public void a(boolean enabled) throws RemoteException
	{
		call(1, flag(enabled));
	}

	@Override
	public void b(boolean enabled) throws RemoteException
	{
		call(2, flag(enabled));
	}

	@Override
	public void c(boolean enabled) throws RemoteException
	{
		call(3, flag(enabled));
	}

	@Override
	public void d(boolean enabled) throws RemoteException
	{
		call(4, flag(enabled));
	}

	@Override
	public boolean a() throws RemoteException
	{
		return callForBoolean(5);
	}

	@Override
	public boolean b() throws RemoteException
	{
		return callForBoolean(6);
	}

	@Override
	public boolean c() throws RemoteException
	{
		return callForBoolean(7);
	}

	@Override
	public boolean d() throws RemoteException
	{
		return callForBoolean(8);
	}

	@Override
	public void a(StreetViewPanoramaCamera camera, long duration) throws RemoteException
	{
		call(9, data -> {
			data.writeTypedObject(camera, 0);
			data.writeLong(duration);
		});
	}

	@Override
	public StreetViewPanoramaCamera e() throws RemoteException
	{
		// Parses with the stub's own reader, which expects the bare floats this stub's
		// writeToParcel writes, not the field-tagged SafeParcelable layout that Play Services'
		// model classes use.
		return call(10, data -> {}, reply -> reply.readInt() != 0 ? StreetViewPanoramaCamera.a.a(reply) : null);
	}

	@Override
	public void a(String panoId) throws RemoteException
	{
		call(11, data -> data.writeString(panoId));
	}

	@Override
	public void a(LatLng position) throws RemoteException
	{
		call(12, data -> data.writeTypedObject(position, 0));
	}

	@Override
	public void a(LatLng position, int radius) throws RemoteException
	{
		call(13, data -> {
			data.writeTypedObject(position, 0);
			data.writeInt(radius);
		});
	}

	@Override
	public StreetViewPanoramaLocation f() throws RemoteException
	{
		return call(14, data -> {}, reply -> reply.readInt() != 0 ? StreetViewPanoramaLocation.a.a(reply) : null);
	}

	@Override
	public void a(ch listener) throws RemoteException
	{
		call(15, binderOf(listener));
	}

	@Override
	public void a(ce listener) throws RemoteException
	{
		call(16, binderOf(listener));
	}

	@Override
	public void a(ck listener) throws RemoteException
	{
		call(17, binderOf(listener));
	}

	@Override
	public StreetViewPanoramaOrientation a(e point) throws RemoteException
	{
		return call(18, binderOf(point), reply -> reply.readInt() != 0 ? StreetViewPanoramaOrientation.a.a(reply) : null);
	}

	@Override
	public e a(StreetViewPanoramaOrientation orientation) throws RemoteException
	{
		return call(19, data -> data.writeTypedObject(orientation, 0), reply -> com.google.android.gms.b.f.a(reply.readStrongBinder()));
	}

	@Override
	public void a(cn listener) throws RemoteException
	{
		call(20, binderOf(listener));
	}
}
