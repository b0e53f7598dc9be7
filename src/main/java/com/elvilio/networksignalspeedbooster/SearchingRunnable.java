/*
 * Runs 14 seconds after start: turns airplane mode back off, closing the window opened at 11
 * seconds, and shows the searching text.
 */
package com.elvilio.networksignalspeedbooster;

class SearchingRunnable implements Runnable 
{
	final MainActivity activity;

	SearchingRunnable(final MainActivity activity)
	{	
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.setAirplaneMode(false);
		
		activity.messageView.setText ("Searching ...");				
		activity.messageView.startAnimation(activity.fadeOut);
	}            
}
