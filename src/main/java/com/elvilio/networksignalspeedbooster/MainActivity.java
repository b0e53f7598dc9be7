/*
 * A single screen that plays a timed status sequence. onCreate starts the remote message check,
 * wires the buttons and message animations, and posts seven runnables on the main thread at 2 to
 * 22 seconds. Those runnables change the text and switch airplane mode on at 11 s and off at 14 s;
 * the last one sets processFinished, which gates the VIP, Twitter and exit buttons and the back
 * key. Each callback from onStart to onStop forces airplane mode off, and a finishing activity
 * ends the process.
 */
package com.elvilio.networksignalspeedbooster;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity
{
	
	/**
	 * Found in initViews and then used by every timed runnable, so it must be set before any of
	 * them runs.
	 */
	TextView messageView = null;
	
	Button vipButton = null;
	Button exitButton = null;
	Button twitterButton = null;
	
	AdView adView = null;
	AdRequest adRequest = null;
	
	/**
	 * Only CompletionRunnable sets this to true; until then the VIP and exit buttons and the back
	 * key only show a wait toast, and the Twitter button does nothing.
	 */
	Boolean	processFinished	= false;
	
    /**
     * Static and created on first use by either preference method, so it lives for the process,
     * not the activity, and uses the same PREFSETTINGS file as MessageManager.
     */
    private static SharedPreferences preferences = null;

	/**
	 * Both fades are shared by every status step; initViews gives each 1500 ms and chains fadeOut
	 * into fadeIn.
	 */
	final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
	final Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
	
	/**
	 * Delays in milliseconds, all measured from the moment scheduleStatusUpdates posts them; the
	 * steps run at 2, 5, 8, 11, 14, 17 and 22 seconds.
	 */
	static final int ALMOST_DONE_TIME = 17000;	
	static final int COMPLETION_TIME = 22000;	
	static final int INITIALIZATION_TIME = 8000;	
	static final int PREPARING_ENVIRONMENT_TIME = 5000;	
	static final int RESTARTING_MODEM_TIME = 11000;
	static final int SEARCHING_TIME = 14000;
	static final int STARTING_TIME = 2000;	
	
	LinearLayout adContainer = null;
	
	/**
	 * Updates status of process
	 */
	private void scheduleStatusUpdates()
	{
		// Starting
		new Handler ().postDelayed(new StartingRunnable(MainActivity.this), STARTING_TIME);
		
		// Preparing Environment
		new Handler ().postDelayed(new PreparingRunnable(MainActivity.this), PREPARING_ENVIRONMENT_TIME);
		
		// Initialize
		new Handler ().postDelayed(new InitializingRunnable(MainActivity.this), INITIALIZATION_TIME);			
		
		// Restarting Modem
		new Handler ().postDelayed(new RestartModemRunnable(MainActivity.this), RESTARTING_MODEM_TIME);		
			
		// Searching
		new Handler ().postDelayed(new SearchingRunnable(MainActivity.this), SEARCHING_TIME);		
						
		// Almost Done
		new Handler ().postDelayed(new AlmostDoneRunnable(MainActivity.this), ALMOST_DONE_TIME);
		
		// Completion
		new Handler ().postDelayed(new CompletionRunnable(MainActivity.this), COMPLETION_TIME);
	}
	
	/**
	 * Handles button clicks
	 * @param view
	 */
	void handleButtonClick(View view) 
	{
		// Only the Twitter case uses this: first the app URI, then the web address if no app
		// accepts it.
		Uri uri = null;
		
		switch (view.getId ()) 
		{			
			case R.id.buttonVIP: 				
				// Airplane mode is forced off before the app hands control to another screen.
				if (processFinished == true)
				{
					setAirplaneMode(false);
					
					// Launch Google Play
					startActivity(new Intent(Intent.ACTION_VIEW,  
				            Uri.parse("market://details?id=com.sampledev.networksignalspeedboostervip")));
				}
				else
				{
					Toast.makeText(this, "Please wait for process to finish... :)", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.buttonTwitter: 				
				if (processFinished == true)
				{
					setAirplaneMode(false);
					
					// Launch Twitter App
	        		String twitterUserName = "sampledev";
				    
					Toast.makeText(this,  "Loading Twitter ... ",  Toast.LENGTH_SHORT).show();
					    
					// startActivity throws ActivityNotFoundException when no installed app handles
					// the twitter URI, and the same profile then opens as a web page.
					try 
					{
		                uri = Uri.parse("twitter://user?screen_name=" + twitterUserName);

		                //Create App intent and start 
		                startActivity (new Intent (Intent.ACTION_VIEW, uri));
		                
		            } 
					catch (ActivityNotFoundException e) 
		            {
		                uri = Uri.parse("https://twitter.com/" + twitterUserName);
		                
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
		            }
				}
				break;
			case R.id.buttonExit: 				
				if (processFinished == true)
				{
					setAirplaneMode(false);
					
					// Exit app
					System.gc();
					System.exit (0);
				}
				else
				{
					Toast.makeText(this, "Please wait for process to finish... :)", Toast.LENGTH_SHORT).show();
				}
				break;
			default: 
				break;
		}
	}

	/**
	 * Initializes UI
	 */
	private void initViews()
	{
		// Keeps the screen on while this window is visible, so the device does not sleep during
		// the 22-second sequence.
		this.getWindow ().addFlags (android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Handle Buttons
		vipButton = this.findViewById (R.id.buttonVIP);
		vipButton.setOnClickListener (new ActivityViewClickListener(MainActivity.this));
		
		exitButton = this.findViewById (R.id.buttonExit);
		exitButton.setOnClickListener (new ActivityViewClickListenerAlt(MainActivity.this));
		
		twitterButton = this.findViewById (R.id.buttonTwitter);
		twitterButton.setOnClickListener (new ActionButtonClickListener(MainActivity.this));
		
		// Setup Viewer
		messageView = findViewById(R.id.tvMessage);
		
		fadeIn.setDuration(1500);
		fadeOut.setDuration(1500);

		// With this chain, each startAnimation(fadeOut) plays a fade-out and then a fade-in, three
		// seconds in all.
		fadeOut.setAnimationListener(new FadeAnimationListener(MainActivity.this));

		// Plays the first fade on the layout's initial text, before any status step runs.
		messageView.startAnimation (fadeOut);
	}	

	/**
	 * Send feedback email to developer
	 */
	final void sendFeedbackEmail()
	{
			// ACTION_SEND with type text/plain lets any app that accepts shared text take the
			// preset recipient and subject; the chooser asks the user each time.
			Intent emailIntent = new Intent (Intent.ACTION_SEND);

			emailIntent.setType ("text/plain");

			//Set Recipients
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"sampledev@mail.example"});

			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Fresh Network - Comments and Suggestions");
		 
			//Set Body
			emailIntent.putExtra(Intent.EXTRA_TEXT, "");

			startActivity (Intent.createChooser (emailIntent, "Send mail..."));
	}
	
	/**
	 * Exits currently running application
	 */
	private void exitApp()
	{
		// System.exit below ends the process, so nothing after this call runs.
		setAirplaneMode(false);
		
		Log.d("Alex", "onDestroy()");
		
		// Exit app
		System.exit (0);
	}			

	/**
	 * Loads advertisement
	 */
	private void loadAd()
	{
		// Look up the AdView as a resource and load a request.
		adView = this.findViewById(R.id.adView);
		
		adRequest = new AdRequest.Builder().build();
		
		adView.loadAd (adRequest);
	}
    
    /**
     * commit writes synchronously, so the value is stored before the call returns.
     */
    public void savePreference(String key, String value)
    {
        if (preferences == null)
        {
            preferences = getSharedPreferences("PREFSETTINGS", Context.MODE_PRIVATE);
        }

        preferences.edit().putString(key, value).commit();
    }
    
    /**
     * Writes the global airplane-mode setting as 1 or 0, then broadcasts
     * ACTION_AIRPLANE_MODE_CHANGED with the boolean in the state extra; any exception from the
     * broadcast is ignored.
     */
    public void setAirplaneMode(boolean setOn)
    {
	    int status = (setOn == true) ? 1 : 0;
	    
	    // Writing to enable/disable airplane mode
	    Settings.System.putInt(this.getContentResolver(),Settings.System.AIRPLANE_MODE_ON, status);
	    
	    // Broadcast the change
	    Intent airplane_intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
	    airplane_intent.putExtra("state", setOn);
	    try 
	    {
	        sendBroadcast(airplane_intent);
	    } 
	    catch (Exception e) 
	    {
	    }
    }		
    
    /**
     * Returns defaultValue for a key never saved; for example, Rated reads as "false" until a rate
     * action saves "true".
     */
    public String getPreference(String key, String defaultValue)
    {
        if (preferences == null)
        {
            preferences = getSharedPreferences("PREFSETTINGS", Context.MODE_PRIVATE);
        }

        return preferences.getString(key, defaultValue);
    }
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById calls look up views in
		// this layout.
		setContentView(R.layout.activity_main);
		
		// Message retrieval engine initializing
		MessageManager.startMessageCheck(MainActivity.this, R.drawable.ic_launcher76);

		// Initialize UI elements
		initViews();
		
		// Status message scheduling
		scheduleStatusUpdates();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		// Only a finishing activity ends the process; a rotation recreates it and the app goes on.
		if (isFinishing())
			exitApp();
	}	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
	    // Volume, power, home, menu and search go to the base class with code -1 rather than their
	    // own code, so it gets no real key code for them.
	    switch (keyCode)
	    {
	        case KeyEvent.KEYCODE_VOLUME_UP:	        
	            // Return prevents fall-thru
	            return super.onKeyDown (-1, event);
	            
	        case KeyEvent.KEYCODE_VOLUME_DOWN:
	            return super.onKeyDown (-1, event);
	            
	        case KeyEvent.KEYCODE_POWER:
	            return super.onKeyDown (-1, event);
	            
	        // Back ends the process only after processFinished. Before that it shows a wait toast
	        // and passes -1 on, so the base class never gets the back key and the activity stays
	        // open.
	        case KeyEvent.KEYCODE_BACK:
	    		if (processFinished == true)
	    		{
	    			// Exit app
	    			System.gc();
	    			System.exit (0);
	    		}
	    		else
	    		{
	    			Toast.makeText(this, "Please wait for process to finish... :)", Toast.LENGTH_SHORT).show();
	    		}	            
	            return super.onKeyDown (-1, event);
	            
	        case KeyEvent.KEYCODE_HOME:
	            return super.onKeyDown (-1, event);
	            
	        case KeyEvent.KEYCODE_MENU:
	            return super.onKeyDown (-1, event);
	            
	        case KeyEvent.KEYCODE_SEARCH:
	            return super.onKeyDown (-1, event);
	            
	    }

	    return super.onKeyDown (keyCode, event);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Handle item selection
		switch (item.getItemId()) 
		{
	        case R.id.action_view:	        
				startActivity (new Intent (Intent.ACTION_VIEW,  
				            Uri.parse ("market://search?q=sampledev")));
	            return true;

	        case R.id.action_visitwebsite:	 
				// Visit the developer's Twitter
	        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/sampledev")));	    		
	            return true;	        	

	        case R.id.action_email:    	
				sendFeedbackEmail();
	            return true;
	            
	        // Saving Rated first means the completion dialog will not ask again on later runs.
	        case R.id.action_rate:    	
	        	savePreference("Rated", "true");
	        	
			    Intent intent = new Intent (Intent.ACTION_VIEW,  
			            Uri.parse ("market://details?id=com.sampledev.networksignalspeedbooster2"));
			    
			    startActivity (intent);
			    
	            return true;	           	    
	           
	        // exitApp ends the process, so the return below is not reached.
	        case R.id.action_exit:   	
				exitApp();

	            return true;	           

	        default:
            return super.onOptionsItemSelected(item);
		}
		
	}	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() 
	{    
		// Airplane mode is forced off whenever the activity leaves the foreground, so an
		// interruption between 11 and 14 seconds does not leave it on.
		setAirplaneMode(false);
		
		Log.d("Alex", "onPause()");
		
	    super.onPause();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() 
	{   	
		setAirplaneMode(false);
		
		Log.d("Alex", "onResume()");
		
		super.onResume();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() 
	{
		// loadAd runs on every start, so each return to the activity builds and loads a new ad
		// request.
		setAirplaneMode(false);
		
		Log.d("Alex", "onStart()");
		
		loadAd();
			
		super.onStart();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() 
	{   
		setAirplaneMode(false);
		
		Log.d("Alex", "onStop()");
		
	    super.onStop();
	}	
}
