package com.elvilio.networksignalspeedbooster;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Central Message Check Manager. Messages from the developer can be
 * viewed in the app by fetching a text file from the developer's
 * website
 */
public class MessageManager 
{	
	/**
	 * Static state shared by startMessageCheck, the background task and the dialog. The context is
	 * kept as passed and is used later to build the dialog.
	 */
	public static Context context;
	
	public static StringBuffer message;
	public static String messageNumber = "";
	public static Boolean messageReady = false;
	
	public static int iconResId = 0;

	private static SharedPreferences prefs = null;
	
	/**
	 * Downloads the latest message text
	 */
	public static StringBuffer fetchMessage() throws IOException
	{
		URL url = null;
		BufferedReader reader = null;
		String strLine = null;

		// Create a URL for the desired page
		try 
		{
			Log.d("mcm", "check 2");			
			url = new URL("https://www.sampledev.example/sampledevmessage.txt");
			
			// Read all the text returned by the server
			Log.d("mcm", "check 3");			
			reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			Log.d("mcm", "check 3.1");			
		} 
		catch (Exception e) 
		{
			Log.d("mcm", "check 3.2e message -> " + e.getLocalizedMessage());
		}

		StringBuffer text = new StringBuffer();

		Log.d("mcm", "check 4");			
		// If opening the stream failed, reader is still null here. readLine then throws
		// NullPointerException, which MessageCheckTask catches.
		try
		{
			while ((strLine = reader.readLine()) != null) 
			{
				// Lines are joined with no separator, so line breaks in the file are lost.
				text.append(strLine);
			}		
		}
		finally
		{
			if (reader != null)
				reader.close();
		}

		Log.d("mcm", "check 5");			
		
		return text;
	}

	/**
	 * Retrieves latest message and prompts user if new message exists
	 * 
	 * @param contextIn
	 *            - Context
	 * @param iconResIdIn
	 *            - Icon resource ID incase its customized
	 */
	public static void startMessageCheck(Context contextIn, int iconResIdIn) 
	{
		context = contextIn;
		iconResId = iconResIdIn;
		
		message = new StringBuffer();
		
		Log.d("mcm", "check 1");			
		// The fetch runs on a background thread; the result is handled back on the main thread in
		// onPostExecute.
		new MessageCheckTask ().execute ();
	}	

	public static void savePreference(String key, String value)
	{
		if (prefs == null)
		{
			// Same file name as MainActivity uses, so both classes read and write the same keys.
			prefs = context.getSharedPreferences("PREFSETTINGS", Context.MODE_PRIVATE);
		}
		
	    prefs.edit().putString(key, value).commit();
	}

	public static String getPreference(String key, String defaultValue)
	{
		if (prefs == null)
		{
			prefs = context.getSharedPreferences("PREFSETTINGS", Context.MODE_PRIVATE);
		}

	    return prefs.getString(key, defaultValue);
	}	
	
	/**
	 * Prompt message in dialog
	 * 
	 * @param message
	 *            - Message to display
	 */
	static void showMessageDialog(final StringBuffer message) 
	{
		Log.d("mcm", "check 14");			
		
		AlertDialog
			.Builder dialog = new AlertDialog.Builder(context);
		
		try 
		{			
			// The text is expected as number|body. Only the piece after the first '|' is shown, so
			// "3|Hi|there" shows just "Hi". Text without '|' throws, and the catch skips the
			// dialog.
			dialog
			.setTitle("Message from SAMPLEDEV")
			.setMessage(message.toString().split("[|]")[1])
			.setCancelable (false)				
			.setPositiveButton ("Thanks! :)", new DismissClickListener());
			
			// Create and show alert dialog
			AlertDialog alert = dialog.create();
			
			alert.setIcon(context.getResources().getDrawable(iconResId));
			alert.show ();			
			
			Log.d("mcm", "check 15");			
		} 
		catch (Exception e) 
		{
			Log.d("mcm", "check 16e");			
		}
	} 
}
