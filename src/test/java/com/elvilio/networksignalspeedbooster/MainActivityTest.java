/*
 * Checks MainActivity's timed sequence and its controls under Robolectric, moving the main
 * looper's fake clock by hand. Each test gets a new activity from the launcher intent, then
 * advances time with idle and reads results through shadows: status text, toasts, dialogs,
 * broadcasts, started intents and the airplane-mode setting. Before the 22 s finish, buttons and
 * Back only show a wait toast or do nothing; after it they act. An exit is caught through
 * exitStatus, so the JVM keeps running.
 */
package com.elvilio.networksignalspeedbooster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Transformation;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	static final String WAIT = "Please wait for process to finish... :)";
	static final String STORE = "market://details?id=com.sampledev.networksignalspeedbooster2";

	/**
	 * Both fields are replaced by launch, which runs before every test and once more inside the
	 * onDestroy test.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void launch()
	{
		// Frames then come only as the clock is moved, so each step can be seen at its time.
		ShadowChoreographer.setPaused(true);
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elvilio.networksignalspeedbooster");
		// Fails if the manifest's launcher entry points at another activity.
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		// setup runs create, start, resume and visible, so onStart and onResume have both run when
		// a test begins.
		controller = Robolectric.buildActivity(MainActivity.class, start).setup();
		activity = controller.get();
	}

	/**
	 * While the text blinks, a message that falls due waits for the next drawing frame (16 ms), as
	 * on a device.
	 */
	static final long FRAME = 20;

	void idle(long millis)
	{
		// Moves the fake clock by exactly millis and runs every message due by then; the tests add
		// up these amounts to know the current time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	int airplaneMode() throws Exception
	{
		// Reads the system setting that the activity writes; if nothing was ever written, this
		// throws SettingNotFoundException.
		return Settings.System.getInt(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON);
	}

	List<Intent> airplaneBroadcasts()
	{
		// The list holds every broadcast sent since the activity was built, oldest first, so
		// indexes count changes from the start.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	Intent nextStarted()
	{
		// Removes the intent it returns from the queue, so each intent is checked once and null
		// means nothing more was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	void click(int id)
	{
		// performClick runs the view's click listener at once, on this thread.
		activity.findViewById(id).performClick();
	}

	/** Runs the action and gives the status it asked System.exit for, or null; the JVM goes on. */
	static Integer exitStatus(Runnable action)
	{
		// A one-element array lets the anonymous manager record the code from inside.
		Integer[] status = { null };
		// Java 18 and later refuse to install a SecurityManager at run time unless the JVM is
		// started with java.security.manager=allow.
		System.setSecurityManager(new SecurityManager()
		{
			// Allowing every permission keeps other checks from failing, including the one made
			// when the manager is removed in finally.
			@Override
			public void checkPermission(Permission permission)
			{
			}

			@Override
			public void checkExit(int code)
			{
				// Recording the code and then throwing keeps Runtime.exit from halting the JVM;
				// the exception unwinds out of action.run.
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try
		{
			// Any SecurityException from the action is swallowed; if it did not come from
			// checkExit, status stays null.
			action.run();
		}
		catch (SecurityException e)
		{
		}
		finally
		{
			// The manager is removed even when the action throws, so later code runs without it.
			System.setSecurityManager(null);
		}
		return status[0];
	}

	@Test
	public void launchShowsTheScreenKeepsItOnAndStartsTheBlink()
	{
		assertEquals("VIP", ((Button) activity.findViewById(R.id.buttonVIP)).getText().toString());
		assertEquals("Twitter", ((Button) activity.findViewById(R.id.buttonTwitter)).getText().toString());
		assertEquals("Exit", ((Button) activity.findViewById(R.id.buttonExit)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(activity.fadeOut, activity.messageView.getAnimation());
		// The fade starts on the first frame; where it ends, the text fades back in.
		idle(FRAME);
		// Evaluating fadeOut 1500 ms past its start time ends it, so by the next frame fadeIn has
		// replaced it.
		activity.fadeOut.getTransformation(activity.fadeOut.getStartTime() + 1500, new Transformation());
		idle(FRAME);
		assertSame(activity.fadeIn, activity.messageView.getAnimation());
		idle(2000);
		// The clock is now at 2040 ms, past the first text at 2000 ms.
		assertEquals("Starting ...", activity.messageView.getText().toString());
	}

	@Test
	public void sequenceShowsEachTextAtItsTimeAndFinishesAt22Seconds()
	{
		String[] texts = { "Starting ...", "Preparing environment ...", "Initializing Fresh Network ...",
				"Restarting phone modem ...", "Searching ...", "Almost done ..." };
		long[] times = { 2000, 5000, 8000, 11000, 14000, 17000 };
		long now = 0;
		for (int i = 0; i < texts.length; i++)
		{
			// For the first text, idle 1999 puts the clock at 1999 with the text not yet shown,
			// and idle 20 reaches 2019 with it shown. Next, 5000 - 1 - 2019 = 2980 brings the
			// clock to 4999. One millisecond early proves a text is not early, and one frame more
			// allows for the frame wait.
			idle(times[i] - 1 - now);
			assertNotEquals(texts[i], activity.messageView.getText().toString());
			idle(FRAME);
			now = times[i] - 1 + FRAME;
			assertEquals(texts[i], activity.messageView.getText().toString());
		}
		// From now = 17019, this idles 4980 ms to 21999, one millisecond before the finish, which
		// must not have happened yet.
		idle(22000 - 1 - now);
		assertFalse(activity.processFinished);
		idle(FRAME);
		assertTrue(activity.processFinished);
		assertTrue(activity.messageView.getText().toString().startsWith("Good work!"));
		assertEquals("Enjoy your better signal and faster speed!\nHave a great day! :)",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void airplaneModeIsOnFrom11To14SecondsAndEachChangeIsBroadcast() throws Exception
	{
		// onStart and onResume each turn it off.
		assertEquals(2, airplaneBroadcasts().size());
		idle(11000);
		assertEquals(1, airplaneMode());
		assertEquals(3, airplaneBroadcasts().size());
		// Index 2 is the first change made by the sequence itself, at 11 s, with state true.
		Intent on = airplaneBroadcasts().get(2);
		assertEquals(Intent.ACTION_AIRPLANE_MODE_CHANGED, on.getAction());
		assertTrue(on.getBooleanExtra("state", false));
		idle(3000);
		assertEquals(0, airplaneMode());
		idle(8000);
		// Off again at 14, 17 and 22 s.
		assertEquals(6, airplaneBroadcasts().size());
		// Each setAirplaneMode(true) and each lifecycle turn-off adds a broadcast. There are 6 so
		// far, then on at index 6, off by pause at 7, on again at 8 and off by stop at 9.
		activity.setAirplaneMode(true);
		controller.pause();
		assertEquals(0, airplaneMode());
		activity.setAirplaneMode(true);
		controller.stop();
		assertEquals(0, airplaneMode());
		assertFalse(airplaneBroadcasts().get(9).getBooleanExtra("state", true));
	}

	@Test
	public void everyOnStartLoadsAnAd()
	{
		AdView adView = activity.findViewById(R.id.adView);
		assertNotNull(adView.loadedRequest);
		// Cleared so the next check proves a new load, not the one made during setup.
		adView.loadedRequest = null;
		// restart runs onRestart and then onStart, the callback that loads the ad.
		controller.pause().stop().restart();
		assertNotNull(adView.loadedRequest);
	}

	AlertDialog ratingPrompt()
	{
		// The prompt appears only while Rated is false, so each call resets it and then runs the
		// completion step directly, without waiting 22 s.
		activity.savePreference("Rated", "false");
		new CompletionRunnable(activity).run();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		// One frame lets work posted by the click, such as a new dialog or a dismissal, run before
		// the checks.
		idle(FRAME);
	}

	@Test
	public void ratingPromptAt22SecondsAndItsButtons()
	{
		// Set before the clock reaches 22 s, so the completion step finds the app unrated.
		activity.savePreference("Rated", "false");
		idle(22000);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("Network Booster", shadowOf(prompt).getTitle().toString());

		// Negative means rate now: Rated becomes true and the store page opens.
		press(prompt, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("true", activity.getPreference("Rated", "false"));
		assertEquals(STORE, nextStarted().getDataString());

		// Positive leaves Rated false and starts nothing.
		press(ratingPrompt(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("false", activity.getPreference("Rated", "false"));
		assertNull(nextStarted());

		// Neutral marks the app rated and opens a second dialog whose message starts with "Oh
		// boy"; its positive button only closes it.
		press(ratingPrompt(), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("true", activity.getPreference("Rated", "false"));
		AlertDialog apology = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(apology).getMessage().toString().startsWith("Oh boy"));
		press(apology, DialogInterface.BUTTON_POSITIVE);
		assertFalse(apology.isShowing());
		assertNull(nextStarted());

		press(ratingPrompt(), DialogInterface.BUTTON_NEUTRAL);
		// Rated is reset after the apology opens, so the true read below comes from the apology's
		// negative button, which also opens the store.
		activity.savePreference("Rated", "false");
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("true", activity.getPreference("Rated", "false"));
		assertEquals(STORE, nextStarted().getDataString());

		press(ratingPrompt(), DialogInterface.BUTTON_NEUTRAL);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertFeedbackChooser(nextStarted());

		// Once rated, no prompt.
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		// Rated is true from the last neutral press, so running the completion step again adds no
		// dialog.
		new CompletionRunnable(activity).run();
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	static void assertFeedbackChooser(Intent chooser)
	{
		// The chooser wraps, in EXTRA_INTENT, an ACTION_SEND e-mail with one recipient and a fixed
		// subject.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "sampledev@mail.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Fresh Network - Comments and Suggestions", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void vipButtonWaitsThenOpensTheVipStorePage() throws Exception
	{
		click(R.id.buttonVIP);
		assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		idle(22000);
		// Turned on first, so the check below shows that the button turns it off before opening
		// the VIP page.
		activity.setAirplaneMode(true);
		click(R.id.buttonVIP);
		assertEquals(0, airplaneMode());
		assertEquals("market://details?id=com.sampledev.networksignalspeedboostervip", nextStarted().getDataString());
	}

	@Test
	public void twitterButtonIsInertThenOpensTheProfileOrItsWebPage()
	{
		click(R.id.buttonTwitter);
		// Unlike VIP and Exit, Twitter shows no toast at all before the finish.
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(nextStarted());
		idle(22000);
		click(R.id.buttonTwitter);
		assertEquals("Loading Twitter ... ", ShadowToast.getTextOfLatestToast());
		assertEquals("twitter://user?screen_name=sampledev", nextStarted().getDataString());

		// No app takes twitter: here, but a browser takes the web profile.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sampledev"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		click(R.id.buttonTwitter);
		assertEquals(web.getData(), nextStarted().getData());
	}

	@Test
	public void exitButtonWaitsThenEndsTheProcess() throws Exception
	{
		click(R.id.buttonExit);
		assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
		idle(22000);
		activity.setAirplaneMode(true);
		assertEquals(Integer.valueOf(0), exitStatus(() -> click(R.id.buttonExit)));
		assertEquals(0, airplaneMode());
	}

	@Test
	public void backWaitsThenEndsTheProcessAndKeysReachTheSuperclassAsMinusOne()
	{
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Activity tracks a Back that reaches it under its own code.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		// Activity.onKeyDown starts tracking a Back event it receives under KEYCODE_BACK, so false
		// with no tracking shows the superclass got another code.
		assertFalse(back.isTracking());
		assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
		idle(22000);
		assertEquals(Integer.valueOf(0), exitStatus(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
	}

	@Test
	public void menuItems() throws Exception
	{
		// RoboMenu is a plain in-memory Menu that onCreateOptionsMenu fills.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(5, menu.size());

		activity.onOptionsItemSelected(menu.findItem(R.id.action_view));
		assertEquals("market://search?q=sampledev", nextStarted().getDataString());
		activity.onOptionsItemSelected(menu.findItem(R.id.action_visitwebsite));
		assertEquals("http://www.twitter.com/sampledev", nextStarted().getDataString());
		activity.onOptionsItemSelected(menu.findItem(R.id.action_email));
		assertFeedbackChooser(nextStarted());
		activity.savePreference("Rated", "false");
		// Rate acts like the prompt's negative button: Rated becomes true and the store page
		// opens.
		activity.onOptionsItemSelected(menu.findItem(R.id.action_rate));
		assertEquals("true", activity.getPreference("Rated", "false"));
		assertEquals(STORE, nextStarted().getDataString());

		activity.setAirplaneMode(true);
		assertEquals(Integer.valueOf(0), exitStatus(() -> activity.onOptionsItemSelected(menu.findItem(R.id.action_exit))));
		assertEquals(0, airplaneMode());
	}

	@Test
	public void onDestroyEndsTheProcessOnlyWhenFinishingAndTurnsAirplaneModeOff() throws Exception
	{
		// A rotation destroys the activity without finishing it, and the app goes on.
		controller.pause().stop();
		// Destroyed without finishing, the activity asks for no exit.
		assertNull(exitStatus(() -> controller.destroy()));

		// launch builds a second activity and controller and replaces the fields; the first
		// activity stays destroyed.
		launch();
		controller.pause().stop();
		activity.setAirplaneMode(true);
		// finish makes isFinishing true, and that is what lets destroy end the process.
		activity.finish();
		assertEquals(Integer.valueOf(0), exitStatus(() -> controller.destroy()));
		assertEquals(0, airplaneMode());
	}
}
