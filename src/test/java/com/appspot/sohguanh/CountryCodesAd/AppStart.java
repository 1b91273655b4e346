/*
 * Starts the app under Robolectric the way a launcher would. It looks up the manifest's launch
 * intent, builds that activity through its full start-up and lets queued main-thread work run. It
 * then prints the title and the visible view tree with ids and texts.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: launches the launcher activity named by the manifest, as the host would, and
 * prints what its screen shows. Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent names the class only as a string, so it is loaded by name and checked
		// to be an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Runs work the activity posted while starting, so the printed screen shows its settled
		// state.
		ShadowLooper.idleMainLooper();
		System.out.println("Started " + launcher.getSimpleName() + ", titled \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = "";
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// An empty text view prints its hint instead, shown as "hint null" when it has none.
			text = textView.getText().length() > 0 ? " \"" + textView.getText() + "\"" : " hint \"" + textView.getHint() + "\"";
		}
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
