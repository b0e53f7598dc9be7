package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;

/**
 * Neutral button of the apology dialog. Composing the feedback is left to the activity.
 */
class ContactClickListener implements DialogInterface.OnClickListener {
    final RateDialogListener func;

    ContactClickListener(RateDialogListener rateDialogListener) {
        this.func = rateDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int v) {
        this.func.func.activity.sendFeedbackEmail();
    }
}
