/*
 * Forwards each view click to the activity's handleButtonClick, like the other activity click
 * listener. Any exception the handler throws is swallowed.
 */
package com.elvilio.networksignalspeedbooster;

import android.view.View;

class ActivityViewClickListenerAlt implements View.OnClickListener {
    final MainActivity activity;

    ActivityViewClickListenerAlt(MainActivity mainActivity) {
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
