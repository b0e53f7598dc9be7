/*
 * Runs 17 seconds after start: turns airplane mode off, shows the almost-done text and fades it
 * out and back in.
 */
package com.elvilio.networksignalspeedbooster;

class AlmostDoneRunnable implements Runnable 
{
	final MainActivity activity;

	AlmostDoneRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{			
		activity.setAirplaneMode(false);
		
		activity.messageView.setText ("Almost done ...");
		activity.messageView.startAnimation(activity.fadeOut);
	}           
}
