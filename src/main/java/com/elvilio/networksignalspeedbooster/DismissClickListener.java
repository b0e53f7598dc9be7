/*
 * Dialog button listener that does nothing; the AlertDialog closes by itself after the button is
 * pressed.
 */
package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener 
{
  // NoOp
  @Override
  public void onClick(DialogInterface dialog, int which) {}

}
