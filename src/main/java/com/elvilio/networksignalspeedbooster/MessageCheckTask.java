/*
 * Background check for a remote message. doInBackground downloads the text through
 * MessageManager.fetchMessage, takes the part before the first '|' as a message number and, if it
 * parses as an integer, sets MessageManager.messageReady and messageNumber. onPostExecute then
 * runs on the UI thread and shows the message only if its number is above the stored
 * messageUniqueNumber, which it then updates. The two steps share data only through
 * MessageManager's static fields.
 */
package com.elvilio.networksignalspeedbooster;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Downloads the developer message in the background and shows it if it is new.
 */
class MessageCheckTask extends AsyncTask<String, Void, Void> 
{

	protected Void parseMessageNumber(String... params)
	{
			try
			{
				Log.d("mcm", "check 7");				

				MessageManager.message = MessageManager.fetchMessage();
				Log.d("mcm", "check 7.1 message => " + MessageManager.message.toString());				
				
				String messageText = MessageManager.message.toString();
				Log.d("mcm", "check 7.2 messageNumber => " + messageText);				
				
				// Retrieve the message number portion
				String number = messageText.split ("[|]")[0];
				Log.d("mcm", "check 7.3 messageNumber => " + number);			
						
				// Test if number is valid
				if (Integer.valueOf(number) != null)
				{
					MessageManager.messageReady = true;
					MessageManager.messageNumber = number;

					Log.d("mcm", "check 8");				
				}
				
				Log.d("mcm", "check 9");				
			} 
			catch (Exception e) 
			{
				Log.d("mcm", "check 10e message => " + e.getLocalizedMessage() + " " + e.getMessage());				
			}

		return null;
	}

	protected void handleResult(Void result) 
	{
		try 
		{
			Log.d("mcm", "check 11.0");				
			
			if (MessageManager.messageReady == true)
			{							
					// The comparison is numeric, so "10" beats a stored "9"; with nothing stored
					// the default "0" lets any positive number through once.
					if (
						Integer.valueOf(MessageManager.messageNumber) > 
						Integer.valueOf(MessageManager.getPreference(
								"messageUniqueNumber", "0"))
						) 
					{		
						Log.d("mcm", "check 11.1");				
						
						// Show message to user
						MessageManager.showMessageDialog(MessageManager.message);	
						
						// Save message unique number so the message is shown only once
						MessageManager.savePreference("messageUniqueNumber",
								MessageManager.messageNumber);	
						
						Log.d("mcm", "check 11.2");							
					}
					
					Log.d("mcm", "check 12.0");	
			}

			Log.d("mcm", "check 17.0");				
		} 
		catch (Exception e) 
		{
		}
	}
	
	@Override
	protected Void doInBackground(String... params) 
	{
		return this.parseMessageNumber (params);
	}
	
	@Override
	protected void onPostExecute(Void result) 
	{
		this.handleResult(result);
	}

	@Override
	protected void onPreExecute() 
	{
		try 
		{
			Log.d("mcm", "check 6");				
		} 
		catch (Exception e) 
		{
		}
	}
}
