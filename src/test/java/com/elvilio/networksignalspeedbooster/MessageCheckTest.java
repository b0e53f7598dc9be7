/*
 * Tests the startup message check. The check reads sampledevmessage.txt from the local HTTPS site
 * and shows a titled dialog when the number before "|" is new, then stores that number. Each test
 * serves a fresh temp folder and resets MessageManager's static state as a new process would have
 * it. It then starts a new activity for each served text.
 */
package com.elvilio.networksignalspeedbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpsServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import website.DeveloperWebsite;

@RunWith(RobolectricTestRunner.class)
public class MessageCheckTest
{
	Path folder;
	HttpsServer website;

	@Before
	public void startWebsite() throws Exception
	{
		// A new folder per test keeps one test's file from being served to another.
		folder = Files.createTempDirectory("website");
		website = DeveloperWebsite.start(folder);
		ShadowChoreographer.setPaused(true);
		// The check runs at once, still off the main looper, so its result is there to be seen.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// As in a new process, with message 4 already shown.
		MessageManager.messageReady = false;
		// The context is set before the static preference write below, which runs with no activity
		// yet.
		MessageManager.context = RuntimeEnvironment.getApplication();
		MessageManager.savePreference("messageUniqueNumber", "4");
	}

	@After
	public void stopWebsite()
	{
		website.stop(0);
	}

	/** Serves the text (none where null) and starts the app. */
	MainActivity start(String text) throws Exception
	{
		Path file = folder.resolve("sampledevmessage.txt");
		// Deleting first makes start(null) serve no file, even after an earlier start wrote one.
		Files.deleteIfExists(file);
		if (text != null)
		{
			Files.write(file, text.getBytes(StandardCharsets.UTF_8));
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// One 20 ms step runs what the check left on the main looper, such as showing the dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		return activity;
	}

	@Test
	public void aNewNumberShowsTheMessageOnceAndIsStored() throws Exception
	{
		start("5|Hello from the developer");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Message from SAMPLEDEV", shadowOf(dialog).getTitle().toString());
		assertEquals("Hello from the developer", shadowOf(dialog).getMessage().toString());
		assertEquals("5", MessageManager.getPreference("messageUniqueNumber", "0"));

		start("5|Hello from the developer");
		// The stored 5 now matches, so no second dialog is made.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aTextWithoutANumberOrNoFileShowsNothingAndTheAppGoesOn() throws Exception
	{
		start("Hello without a number");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		MainActivity activity = start(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Neither bad input changed the stored number.
		assertEquals("4", MessageManager.getPreference("messageUniqueNumber", "0"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// A failed check still lets the sequence reach its first text at 2 s.
		assertEquals("Starting ...", activity.messageView.getText().toString());
	}
}
