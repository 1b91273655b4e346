/*
 * Helpers shared by the screen tests. pick and suggestion type into an autocomplete field and wait
 * for its cursor adapter to swap in the filtered cursor. next turns the intent an activity started
 * last into a running screen of the expected class.
 */
package com.appspot.sohguanh.CountryCodesAd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** What a user does on the app's screens: types, picks a suggestion, follows a started screen. */
final class Screens {

	/** Types into the field, waits for its suggestions and picks the row named name. */
	static void pick(AutoCompleteTextView field, String typed, String name) throws InterruptedException {
		View row = suggestion(field, typed, name);
		if (row == null) {
			throw new AssertionError("no suggestion " + name + " for " + typed);
		}
		// Calls the field's listener directly with the row, as a tap would. CustomNewArea's
		// listener reads only the row view, not the null parent or the zero position.
		field.getOnItemClickListener().onItemClick(null, row, 0, 0);
		ShadowLooper.idleMainLooper();
	}

	/** The suggestion row named name that typing gives, or null. */
	static View suggestion(AutoCompleteTextView field, String typed, String name) throws InterruptedException {
		CursorAdapter adapter = (CursorAdapter) field.getAdapter();
		Cursor before = adapter.getCursor();
		field.setText(typed);
		// Filtering runs off the main thread. The loop waits until the adapter holds a new cursor,
		// for at most 500 rounds of 10 ms (about 5 seconds), and otherwise reads the old cursor.
		for (int wait = 0; wait < 500 && adapter.getCursor() == before; wait++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, null);
			if (name.equals(((TextView) row.findViewById(R.id.txtName)).getText().toString())) {
				return row;
			}
		}
		return null;
	}

	/** How many rows the table holds. */
	static int count(CountryCodesStore store, String table) {
		Cursor cursor = store.getRawQuery("select count(*) from " + table, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/** Builds and shows the screen that the activity started last. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so each started screen can be
		// followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent());
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private Screens() {
	}
}
