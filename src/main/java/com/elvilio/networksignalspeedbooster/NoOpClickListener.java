/*
 * Dialog button handler whose click does nothing, so pressing its button only closes the dialog.
 * The stored completion runnable is never read.
 */
package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final CompletionRunnable completionRunnable;

    NoOpClickListener(CompletionRunnable completionRunnable) {
        this.completionRunnable = completionRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
