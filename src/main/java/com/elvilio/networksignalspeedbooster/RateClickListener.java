/*
 * Rate button of the completion dialog: saves Rated as true so later completions skip the dialog,
 * then opens the app's store page through the activity held by the runnable.
 */
package com.elvilio.networksignalspeedbooster;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateClickListener implements DialogInterface.OnClickListener 
{
	final CompletionRunnable completionRunnable;
	
	RateClickListener(CompletionRunnable completionRunnable)
	{
		this.completionRunnable = completionRunnable;
	}
	
  @Override
  public void onClick(DialogInterface dialog, int which) 
  {
	  //Rate event
	  completionRunnable.activity.savePreference("Rated", "true");
	  
	  Intent intent = new Intent (Intent.ACTION_VIEW,  
			  Uri.parse ("market://details?id=com.sampledev.networksignalspeedbooster2"));
    	
	  completionRunnable.activity.startActivity (intent);
  }
}
