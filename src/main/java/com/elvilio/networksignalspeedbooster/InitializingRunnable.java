/*
 * Runs 8 seconds after start, showing the initializing text and starting the fade-out that
 * FadeAnimationListener turns back into a fade-in.
 */
package com.elvilio.networksignalspeedbooster;

class InitializingRunnable implements Runnable 
{
	final MainActivity activity;
	
	InitializingRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{			
		activity.messageView.setText ("Initializing Fresh Network ...");
		activity.messageView.startAnimation(activity.fadeOut);
	}            
}
