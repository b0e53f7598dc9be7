/*
 * First timed status step, run 2 seconds after start: shows the starting text and fades it out,
 * then back in.
 */
package com.elvilio.networksignalspeedbooster;

class StartingRunnable implements Runnable
{		
	final MainActivity activity;

	StartingRunnable(MainActivity activity)
	{
        this.activity = activity;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		activity.messageView.setText ("Starting ...");
		activity.messageView.startAnimation(activity.fadeOut);
	}            
}
