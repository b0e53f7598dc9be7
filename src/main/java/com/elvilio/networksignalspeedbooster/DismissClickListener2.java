/*
 * Dialog button handler whose click does nothing, so pressing its button only closes the dialog.
 * The stored rate listener is never read.
 */
package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final RateDialogListener rateDialogListener;

    DismissClickListener2(RateDialogListener rateDialogListener) {
        this.rateDialogListener = rateDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
