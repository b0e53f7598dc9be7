/*
 * Runs 5 seconds after start, showing the preparing text and starting the fade-out that
 * FadeAnimationListener turns back into a fade-in.
 */
package com.elvilio.networksignalspeedbooster;

class PreparingRunnable implements Runnable 
{
	final MainActivity activity;

	PreparingRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{			
		activity.messageView.setText ("Preparing environment ...");
		activity.messageView.startAnimation(activity.fadeOut);
	}            
}
