/*
 * Forwards a view click to MainActivity.handleButtonClick and swallows any exception it throws, so
 * a failing handler never crashes click dispatch.
 */
package com.elvilio.networksignalspeedbooster;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener 
{
	final MainActivity activity;

	ActionButtonClickListener(MainActivity activity)
	{
        this.activity = activity;
	}
	
    @Override
    public void onClick(View v) 
    {        
        try 
        {         	 
        	// Handles button clicks
        	activity.handleButtonClick(v);     	
        } 
        catch (Exception e) 
        {
        } 
    }
}
