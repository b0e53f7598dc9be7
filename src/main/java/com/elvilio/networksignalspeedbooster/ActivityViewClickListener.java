package com.elvilio.networksignalspeedbooster;

import android.view.View;

class ActivityViewClickListener implements View.OnClickListener {
    final MainActivity func;

    ActivityViewClickListener(MainActivity mainActivity) {
        this.func = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Exceptions from the handler are discarded, so a failing click simply does nothing.
        try {
            this.func.handleButtonClick(v);
        } catch (Exception e) {
        }
    }
}
