package com.elvilio.networksignalspeedbooster;

import android.view.View;

/**
 * Same behavior as ActivityViewClickListener: forwards the view to handleButtonClick and discards
 * exceptions.
 */
class ActivityViewClickListenerAlt implements View.OnClickListener {
    final MainActivity func;

    ActivityViewClickListenerAlt(MainActivity mainActivity) {
        this.func = mainActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            this.func.handleButtonClick(v);
        } catch (Exception e) {
        }
    }
}
