/*
 * Receiving side of a Binder interface named by a fixed descriptor string. The static a(IBinder)
 * turns a binder into an s, and onTransact decodes incoming calls by their code. For codes 1 to 20
 * it checks the interface token, reads the arguments from data in the order the caller wrote them,
 * calls the matching method that this abstract class leaves to subclasses, then writes the
 * no-exception marker and any result into reply. Other codes go to Binder.onTransact.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public abstract class t extends Binder
  implements s
{
  /**
   * Returns null for a null binder, the object itself when it was created in this process and
   * implements s, and otherwise a new u built around the binder.
   */
  public static s a(IBinder binder)
  {
    if (binder == null)
    {
      return null;
    }
    // queryLocalInterface returns an object only for a binder created in this process under this
    // descriptor; otherwise it returns null.
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    if ((localInterface != null) && ((localInterface instanceof s))) {
      return (s)localInterface;
    }
    return new u(binder);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    case 1:
      // enforceInterface throws SecurityException if the caller's token does not match the
      // descriptor, so a call meant for another interface fails before any argument is read.
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      // Booleans travel as ints: any nonzero value, such as 1 or -1, reads as true.
      a(data.readInt() != 0);
      // writeNoException must come before any result, so the caller's exception check passes and
      // it then reads the values in order.
      reply.writeNoException();
      break;
    case 2:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      b(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 3:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      c(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 4:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      d(data.readInt() != 0);
      reply.writeNoException();
      break;
    case 5:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      boolean result = a();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 6:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      boolean result = b();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 7:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      boolean result = c();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 8:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      boolean result = d();
      reply.writeNoException();
      reply.writeInt(result ? 1 : 0);
      break;
    }
    case 9:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      // A leading int says whether a parcelable follows: 0 passes null, otherwise
      // StreetViewPanoramaCamera.a.a is given the parcel, and only after that is the long read.
      a(data.readInt() != 0 ? StreetViewPanoramaCamera.a.a(data) : null, data.readLong());
      reply.writeNoException();
      break;
    case 10:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      StreetViewPanoramaCamera camera = e();
      reply.writeNoException();
      // A returned object is sent the same way: 1 and then the object, or a lone 0 for null.
      if (camera != null)
      {
        reply.writeInt(1);
        camera.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
      }
      else
      {
        reply.writeInt(0);
      }
      break;
    }
    case 11:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      a(data.readString());
      reply.writeNoException();
      break;
    case 12:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      a(data.readInt() != 0 ? LatLng.a.a(data) : null);
      reply.writeNoException();
      break;
    case 13:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      a(data.readInt() != 0 ? LatLng.a.a(data) : null, data.readInt());
      reply.writeNoException();
      break;
    case 14:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      StreetViewPanoramaLocation location = f();
      reply.writeNoException();
      if (location != null)
      {
        reply.writeInt(1);
        location.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
      }
      else
      {
        reply.writeInt(0);
      }
      break;
    }
    case 15:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      // Codes 15, 16, 17 and 20 each read one strong binder and nothing else from data.
      a(ch.a(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 16:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      a(ce.a(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 17:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      a(ck.a(data.readStrongBinder()));
      reply.writeNoException();
      break;
    case 18:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      StreetViewPanoramaOrientation orientation = a(com.google.android.gms.b.f.a(data.readStrongBinder()));
      reply.writeNoException();
      if (orientation != null)
      {
        reply.writeInt(1);
        orientation.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
      }
      else
      {
        reply.writeInt(0);
      }
      break;
    }
    case 19:
    {
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      // The result goes back as a binder reference, or as null, not behind a presence flag.
      com.google.android.gms.b.e wrapper = a(data.readInt() != 0 ? StreetViewPanoramaOrientation.a.a(data) : null);
      reply.writeNoException();
      reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
      break;
    }
    case 20:
      data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      a(cn.a(data.readStrongBinder()));
      reply.writeNoException();
      break;
    // The interface query returns the descriptor and, unlike the other codes, checks no
    // interface token.
    case INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      break;
    default:
      // Binder.onTransact handles the standard codes and returns false for codes it does not know.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
