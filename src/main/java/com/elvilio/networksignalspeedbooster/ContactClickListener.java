/*
 * Dialog button handler that ignores which button was pressed. It reaches through the rate
 * listener to its completion runnable's activity and asks that activity to send a feedback email.
 */
package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;

class ContactClickListener implements DialogInterface.OnClickListener {
    final RateDialogListener rateDialogListener;

    ContactClickListener(RateDialogListener rateDialogListener) {
        this.rateDialogListener = rateDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.rateDialogListener.completionRunnable.activity.sendFeedbackEmail();
    }
}
