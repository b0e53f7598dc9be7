package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final RateDialogListener func;

    DismissClickListener2(RateDialogListener rateDialogListener) {
        this.func = rateDialogListener;
    }

    /**
     * Does nothing; the dialog already closes itself after any button press.
     */
    @Override
    public void onClick(DialogInterface dialog, int v) {
    }
}
