package com.google.android.gms.b;

import android.os.IInterface;

/**
 * Stand-in for Play Services' object wrapper (IObjectWrapper): an object handed across a binder.
 * It only hands back its binder.
 */
public interface e extends IInterface
{
}
