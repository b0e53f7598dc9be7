/*
 * Responds to a dialog click by marking the app as rated and then opening a second dialog with
 * three buttons. Each button handler receives this listener and reaches the activity through its
 * completion runnable. The negative button opens the store page, the neutral button requests a
 * feedback email, and the positive button only closes the dialog.
 */
package com.elvilio.networksignalspeedbooster;

import android.app.AlertDialog;
import android.content.DialogInterface;

class RateDialogListener implements DialogInterface.OnClickListener {
    final CompletionRunnable completionRunnable;

    RateDialogListener(CompletionRunnable completionRunnable) {
        this.completionRunnable = completionRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saved before the dialog is built, so the flag stays set even if building or showing the
        // dialog fails.
        this.completionRunnable.activity.savePreference("Rated", "true");

        AlertDialog.Builder builder = new AlertDialog.Builder(this.completionRunnable.activity);
        // Any exception while building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            // With setCancelable(false), the back key cannot close this dialog, so the user must
            // pick one of the three buttons.
            builder.setTitle("Network Booster").setMessage("Oh boy, is it really not working for you? This is really embarrassing. *Sigh*\n\nI've been working on this for hours and hours and trying my best to make this work in all devices, however due to very diverse and ridiculous amount of android devices around the world it's so hard to please 'em all.\n\nI apologize for this and I hope you'll continue to support my other apps, I'm sure some of them you'll find useful! Feel free to contact me if you need help or anything! :)").setCancelable(false).setNegativeButton("Uninstall!", new OpenMarketClickListener(this)).setNeutralButton("Contact me!", new ContactClickListener(this)).setPositiveButton("I'm kidding! It's working! :)", new DismissClickListener2(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.setIcon(this.completionRunnable.activity.getResources().getDrawable(R.drawable.ic_launcher76));
            alertDialog.show();
        } catch (Exception e) {
        }
    }
}
