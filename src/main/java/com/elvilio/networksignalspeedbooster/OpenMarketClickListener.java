/*
 * Handles a dialog button by first recording that the user rated. It then opens a store details
 * page through the activity held by the rate listener's completion runnable.
 */
package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenMarketClickListener implements DialogInterface.OnClickListener {
    final RateDialogListener rateDialogListener;

    OpenMarketClickListener(RateDialogListener rateDialogListener) {
        this.rateDialogListener = rateDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Writes the same key and value that RateDialogListener already saved before this dialog
        // appeared.
        this.rateDialogListener.completionRunnable.activity.savePreference("Rated", "true");

        // The market scheme URI is opened by whichever installed app handles that scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sampledev.networksignalspeedbooster2"));
        this.rateDialogListener.completionRunnable.activity.startActivity(intent);
    }
}
