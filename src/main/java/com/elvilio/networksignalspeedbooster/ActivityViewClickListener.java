/*
 * Forwards each view click to the activity's handleButtonClick. Any exception the handler throws
 * is swallowed here, so it never leaves the click callback.
 */
package com.elvilio.networksignalspeedbooster;

import android.view.View;

class ActivityViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    ActivityViewClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            this.activity.handleButtonClick(v);
        } catch (Exception e) {
        }
    }
}
