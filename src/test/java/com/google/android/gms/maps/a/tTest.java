/*
 * Tests t, the binder stub for the street view delegate s. t.a(IBinder) turns a binder into null,
 * the local delegate or a u proxy, and the proxy marshals each call into a transaction that t's
 * onTransact unpacks into a call on s. Delegate is a t whose overrides record the transaction code
 * and arguments and answer from fields. Each check calls the proxy, then reads what arrived and
 * what came back, including null values and listener binders.
 */
package com.google.android.gms.maps.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.b.e;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class tTest
{
	/**
	 * t answers an interface query with this string, and a local Delegate is attached under it.
	 */
	static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate";

	/** The delegate as the maps host hands it in: it keeps each call's code and arguments and answers from its fields. */
	static class Delegate extends t
	{
		/**
		 * code and args hold only the latest call; each call overwrites them.
		 */
		int code;
		Object[] args;
		/**
		 * These are the answers the matching getters return; tests set them before calling.
		 */
		boolean flag;
		StreetViewPanoramaCamera camera;
		StreetViewPanoramaLocation location;
		StreetViewPanoramaOrientation orientation;
		e wrapper;

		Delegate(boolean local)
		{
			// When attached, queryLocalInterface finds the Delegate itself; otherwise t.a must
			// wrap it in a proxy whose calls go through transact and onTransact.
			if (local)
			{
				attachInterface(this, DESCRIPTOR);
			}
		}

		<T> T called(int code, T answer, Object... args)
		{
			// Returning answer unchanged lets each override below record and reply in one
			// expression.
			this.code = code;
			this.args = args;
			return answer;
		}

		@Override public IBinder asBinder() { return this; }
		/**
		 * Each override's code is the one s documents for that method, and args keep the values as
		 * unpacked.
		 */
		@Override public void a(boolean enabled) { called(1, null, enabled); }
		@Override public void b(boolean enabled) { called(2, null, enabled); }
		@Override public void c(boolean enabled) { called(3, null, enabled); }
		@Override public void d(boolean enabled) { called(4, null, enabled); }
		@Override public boolean a() { return called(5, flag); }
		@Override public boolean b() { return called(6, flag); }
		@Override public boolean c() { return called(7, flag); }
		@Override public boolean d() { return called(8, flag); }
		@Override public void a(StreetViewPanoramaCamera camera, long duration) { called(9, null, camera, duration); }
		@Override public StreetViewPanoramaCamera e() { return called(10, camera); }
		@Override public void a(String panoId) { called(11, null, panoId); }
		@Override public void a(LatLng position) { called(12, null, position); }
		@Override public void a(LatLng position, int radius) { called(13, null, position, radius); }
		@Override public StreetViewPanoramaLocation f() { return called(14, location); }
		@Override public void a(ch listener) { called(15, null, listener); }
		@Override public void a(ce listener) { called(16, null, listener); }
		@Override public void a(ck listener) { called(17, null, listener); }
		@Override public StreetViewPanoramaOrientation a(e point) { return called(18, orientation, point); }
		@Override public e a(StreetViewPanoramaOrientation orientation) { return called(19, wrapper, orientation); }
		@Override public void a(cn listener) { called(20, null, listener); }
	}

	@Test
	public void aGivesNullTheLocalDelegateOrAProxyThatReachesTheBinder() throws Exception
	{
		assertNull(t.a((IBinder) null));
		Delegate local = new Delegate(true);
		assertSame(local, t.a(local));

		Delegate remote = new Delegate(false);
		// With nothing attached, the result is a u proxy around the same binder, and a call on it
		// reaches the Delegate by transaction.
		s proxy = t.a(remote);
		assertTrue(proxy instanceof u);
		assertSame(remote, proxy.asBinder());
		proxy.a("pano");
		assertEquals(11, remote.code);
		assertEquals("pano", remote.args[0]);
	}

	void assertCall(Delegate delegate, int code, Object... args)
	{
		assertEquals(code, delegate.code);
		// Lengths must match, so a missing or extra argument fails even if the shown ones agree.
		assertEquals(args.length, delegate.args.length);
		for (int i = 0; i < args.length; i++)
		{
			assertEquals(args[i], delegate.args[i]);
		}
	}

	static IBinder binderOf(Object listener)
	{
		return ((android.os.IInterface) listener).asBinder();
	}

	@Test
	public void everyCodeCarriesItsArgumentsAndResultAcrossTheBinder() throws Exception
	{
		Delegate delegate = new Delegate(false);
		s proxy = t.a(delegate);

		proxy.a(true);
		assertCall(delegate, 1, true);
		proxy.b(false);
		assertCall(delegate, 2, false);
		proxy.c(true);
		assertCall(delegate, 3, true);
		proxy.d(true);
		assertCall(delegate, 4, true);

		delegate.flag = true;
		assertTrue(proxy.a());
		assertCall(delegate, 5);
		assertTrue(proxy.b());
		assertCall(delegate, 6);
		delegate.flag = false;
		assertFalse(proxy.c());
		assertCall(delegate, 7);
		assertFalse(proxy.d());
		assertCall(delegate, 8);

		// The camera arrives as a new object unpacked from the parcel, so its fields are compared
		// rather than its identity.
		proxy.a(new StreetViewPanoramaCamera(2f, 30f, 90f), 250L);
		StreetViewPanoramaCamera camera = (StreetViewPanoramaCamera) delegate.args[0];
		assertEquals(9, delegate.code);
		assertEquals(2f, camera.zoom, 0f);
		assertEquals(30f, camera.tilt, 0f);
		assertEquals(90f, camera.bearing, 0f);
		assertEquals(250L, delegate.args[1]);
		proxy.a(null, 5L);
		// A null camera is carried as null, not as a default camera.
		assertCall(delegate, 9, null, 5L);

		// With camera unset the result is null; once set, its bearing 3f comes back.
		assertNull(proxy.e());
		delegate.camera = new StreetViewPanoramaCamera(1f, 2f, 3f);
		assertEquals(3f, proxy.e().bearing, 0f);
		assertEquals(10, delegate.code);

		proxy.a(new LatLng(51.5, -0.12));
		assertEquals(12, delegate.code);
		assertEquals(-0.12, ((LatLng) delegate.args[0]).longitude, 0);
		proxy.a(new LatLng(48.85, 2.35), 50);
		assertEquals(13, delegate.code);
		assertEquals(48.85, ((LatLng) delegate.args[0]).latitude, 0);
		assertEquals(50, delegate.args[1]);

		assertNull(proxy.f());
		delegate.location = new StreetViewPanoramaLocation("pano", new LatLng(1, 2));
		StreetViewPanoramaLocation location = proxy.f();
		assertEquals(14, delegate.code);
		assertEquals("pano", location.panoId);
		assertEquals(2, location.position.longitude, 0);

		// Each listener arrives as its own type and hands back the binder that was sent.
		IBinder listener = new Binder();
		// Each lambda is an IInterface whose asBinder gives the Binder. The receiving side
		// converts that binder back with the listener's own a(IBinder). Since the Binder has no
		// local interface, this gives a wrapper holding the same binder.
		proxy.a((ch) () -> listener);
		assertEquals(15, delegate.code);
		assertSame(listener, ((ch) delegate.args[0]).asBinder());
		proxy.a((ce) () -> listener);
		assertEquals(16, delegate.code);
		assertSame(listener, binderOf((ce) delegate.args[0]));
		proxy.a((ck) () -> listener);
		assertEquals(17, delegate.code);
		assertSame(listener, binderOf((ck) delegate.args[0]));
		proxy.a((cn) null);
		// (Object) null passes one null argument, where a bare null would be taken as a null
		// array.
		assertCall(delegate, 20, (Object) null);

		// With orientation unset the answer is null, while the point arrives as a wrapper around
		// the sent binder.
		assertNull(proxy.a((e) () -> listener));
		assertSame(listener, binderOf(delegate.args[0]));
		delegate.orientation = new StreetViewPanoramaOrientation(10f, 20f);
		// A null point arrives as null, and the answer's bearing 20f is the second constructor
		// value, tilt being the first.
		assertEquals(20f, proxy.a((e) null).bearing, 0f);
		assertCall(delegate, 18, (Object) null);

		assertNull(proxy.a(new StreetViewPanoramaOrientation(5f, 6f)));
		assertEquals(19, delegate.code);
		assertEquals(5f, ((StreetViewPanoramaOrientation) delegate.args[0]).tilt, 0f);
		delegate.wrapper = () -> listener;
		assertSame(listener, proxy.a((StreetViewPanoramaOrientation) null).asBinder());
		assertCall(delegate, 19, (Object) null);

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		assertTrue(delegate.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
		// Reading starts at the beginning of the reply, where the descriptor was written.
		reply.setDataPosition(0);
		assertEquals(DESCRIPTOR, reply.readString());
		// An unknown code such as 99 is not handled, so transact returns false.
		assertFalse(delegate.transact(99, data, reply, 0));
	}
}
