/*
 * Last step of the timed sequence, run 22 seconds after start. It turns airplane mode off, shows
 * the completion text and a toast, and sets processFinished, which unlocks the VIP, Twitter and
 * exit buttons and the back key in MainActivity. Unless the Rated preference reads true, it then
 * shows a non-cancelable dialog with a rate choice, a not-working choice and a later choice.
 */
package com.elvilio.networksignalspeedbooster;

import android.app.AlertDialog;
import android.widget.Toast;

class CompletionRunnable implements Runnable 
{
	final MainActivity activity;

	CompletionRunnable(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.setAirplaneMode(false);
		
		activity.messageView.setText ("Good work! Signal may take some time " +
				"to appear in hard to reach places.\n\n Enjoy your better " +
				"signal and faster speed! :)");
		activity.messageView.startAnimation(activity.fadeOut);
		
		Toast.makeText(activity, "Enjoy your better signal and faster speed!\nHave a great day! :)",
				Toast.LENGTH_LONG).show();	
		
		// Enables user to exit now
		activity.processFinished = true;
		
		try 
		{
			// Check for rating and prompt if not rated
			Boolean rated = Boolean.valueOf(activity.getPreference("Rated", "false"));
			
			if (!rated) 
			{								      
				AlertDialog.Builder	   
				dialog = new AlertDialog.Builder(activity);

				dialog
				.setTitle ("Network Booster")
				.setMessage ("Congratulations! You have successfully ran this" +
						" app! " +
						" If Fresh Network helped to get better signal, kindly" +
						" rate to show your delight, and oh, 5 stars is much " +
						"appreciated!\n\n" +
						"You can now follow and talk to me on TWITTER!\n" +
						"https://twitter.com/sampledev\n\n" +
						"Thank you! :)")
				.setCancelable (false)				
				.setNegativeButton ("Rate 5 Stars! :)", new RateClickListener(this))				
				.setNeutralButton ("Not working for me!",  new RateDialogListener(this))
				.setPositiveButton ("I will later...", new NoOpClickListener(this));

				// Create alert dialog
				AlertDialog alert = dialog.create ();

				alert.setIcon (activity.getResources ().getDrawable (R.drawable.ic_launcher76));
				alert.show (); 			
			}
		} 
		catch (Exception e) 
		{
		}
	}            
}
