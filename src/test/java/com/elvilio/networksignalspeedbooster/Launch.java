/*
 * Starts the launcher activity under Robolectric and records, in simulated time, how its screen
 * changes. Background AsyncTask work queued during setup runs on a real thread, which is drained
 * before timing begins. The main looper then moves in 20 ms steps. Each step compares the status
 * text, the toast count and the dialog list with the last values seen, so every change is printed
 * once with its elapsed time.
 */
package com.elvilio.networksignalspeedbooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.sun.net.httpserver.HttpsServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import website.DeveloperWebsite;

/**
 * Starts the app as its launcher would, with Robolectric as the host and the developer's website
 * stand-in serving stubs/website/www. It runs the main looper through the whole sequence, prints
 * each new status text, toast and dialog, and writes the screen to target/screen.png.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
	@Test
	public void launch() throws Exception
	{
		// The server is started before the activity, so it is already listening when the app's
		// code first reaches it.
		HttpsServer website = DeveloperWebsite.start(Path.of("stubs/website/www"));
		// With frames paused, animation and layout frames come only as the looper clock is moved
		// below, so timings follow the steps.
		ShadowChoreographer.setPaused(true);
		ExecutorService background = Executors.newSingleThreadExecutor();
		// One thread runs AsyncTask jobs one at a time, in the order they were started, off the
		// main looper.
		ShadowPausedAsyncTask.overrideExecutor(background);

		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the manifest, and the class named in its component is
		// loaded, so the run starts whatever activity the launcher would start.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> started = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(started, intent).setup().get();
		// Times are measured from here, after setup, so printed seconds count from the resumed
		// screen.
		long start = SystemClock.uptimeMillis();
		background.shutdown();
		// shutdown accepts no new jobs but lets queued ones finish. Waiting up to 30 s lets
		// setup's background work end before the clock moves, so its results are already posted to
		// the main looper.
		background.awaitTermination(30, TimeUnit.SECONDS);

		MainActivity main = (MainActivity) activity;
		String text = "";
		int toasts = 0;
		int dialogs = 0;
		// The test runs before each step, so the loop runs while elapsed is 0 to 22100 ms: 1106
		// steps of 20 ms, ending at 22120 ms, past the 22 s finish.
		while (SystemClock.uptimeMillis() - start <= 22100)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			String at = String.format("%6.2f s  ", (SystemClock.uptimeMillis() - start) / 1000.0);
			if (!text.equals(main.messageView.getText().toString()))
			{
				text = main.messageView.getText().toString();
				System.out.println(at + "text:   " + text.replace("\n", " "));
			}
			if (ShadowToast.shownToastCount() > toasts)
			{
				toasts = ShadowToast.shownToastCount();
				System.out.println(at + "toast:  " + ShadowToast.getTextOfLatestToast().replace("\n", " "));
			}
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			// dialogs holds the index of the next unprinted dialog, so each dialog shown is
			// printed once, in the order shown.
			for (; dialogs < shown.size(); dialogs++)
			{
				AlertDialog dialog = (AlertDialog) shown.get(dialogs);
				System.out.println(at + "dialog: " + shadowOf(dialog).getTitle() + ": "
						+ shadowOf(dialog).getMessage().toString().replace("\n", " "));
			}
		}

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and with NATIVE graphics the canvas
		// draws real pixels; createBitmap throws if either side is 0.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (OutputStream out = new FileOutputStream("target/screen.png"))
		{
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
		website.stop(0);
	}
}
