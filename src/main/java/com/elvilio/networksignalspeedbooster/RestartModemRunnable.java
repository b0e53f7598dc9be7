/*
 * Runs 11 seconds after start: turns airplane mode on and shows the restarting text;
 * SearchingRunnable turns it off three seconds later.
 */
package com.elvilio.networksignalspeedbooster;

class RestartModemRunnable implements Runnable 
{
	final MainActivity activity;

	RestartModemRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{			
		activity.setAirplaneMode(true);
		
		activity.messageView.setText ("Restarting phone modem ...");
		activity.messageView.startAnimation(activity.fadeOut);
	}         
}
