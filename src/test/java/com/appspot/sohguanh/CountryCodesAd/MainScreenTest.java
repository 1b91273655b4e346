/*
 * Drives the main search screen CountryCodesNew under Robolectric. Picking a country, or a country
 * and then an area when area search is on, starts the dialer with the joined codes. The
 * area-search choice persists across restarts, and ads follow their timing rules. Ads are checked
 * through the log lines their classes write.
 */
package com.appspot.sohguanh.CountryCodesAd;

import static com.appspot.sohguanh.CountryCodesAd.Screens.count;
import static com.appspot.sohguanh.CountryCodesAd.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * JUnit builds a new test object for each test, so each test gets its own created, started and
	 * resumed activity.
	 */
	private final ActivityController<CountryCodesNew> controller = Robolectric.buildActivity(CountryCodesNew.class).setup();
	private final CountryCodesNew activity = controller.get();

	private AutoCompleteTextView field(int id) {
		return (AutoCompleteTextView) activity.findViewById(id);
	}

	@Test
	public void startShowsTheMainScreenAndSeedsTheDatabase() {
		assertNotNull(field(R.id.edtText));
		assertNotNull(field(R.id.edtArea));
		assertFalse(((CheckBox) activity.findViewById(R.id.chkAreaSearch)).isChecked());
		assertTrue(activity.getDatabasePath("CountryCodes.db").exists());
		assertTrue(count(activity.getStore(), "country") > 200);
		assertEquals(0, count(activity.getStore(), "own_country"));
		assertEquals(50, count(activity.getStore(), "own_area"));
	}

	@Test
	public void pickedCountryOpensTheDialerAndAnEmptyCodeDoesNothing() throws Exception {
		pick(field(R.id.edtText), "Indone", "Indonesia");
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+62", dial.getDataString());
		assertEquals("Indonesia", field(R.id.edtText).getText().toString());

		// A country whose code is empty starts nothing, so no dialer intent follows the pick.
		activity.getStore().putToOwnCountry("Atlantis", "");
		pick(field(R.id.edtText), "Atlan", "Atlantis");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pickedCountryThenAreaOpensTheDialerWithBothCodes() throws Exception {
		activity.findViewById(R.id.chkAreaSearch).performClick();
		pick(field(R.id.edtText), "Malay", "Malaysia");
		// With area search on, picking the country alone starts nothing; the dial waits for an
		// area.
		assertNull(shadowOf(activity).getNextStartedActivity());
		pick(field(R.id.edtArea), "Kuch", "Kuching");
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Malaysia's +60 and Kuching's 82 are joined with nothing between them.
		assertEquals("tel:+6082", dial.getDataString());
	}

	@Test
	public void areaSearchOptionSurvivesRestartAndRecreation() {
		activity.findViewById(R.id.chkAreaSearch).performClick();
		// Destroying the activity and building a new one still shows the box checked, so the
		// choice is stored outside the instance. recreate then keeps both the box and the typed
		// text.
		controller.pause().stop().destroy();
		ActivityController<CountryCodesNew> restarted = Robolectric.buildActivity(CountryCodesNew.class).setup();
		assertTrue(((CheckBox) restarted.get().findViewById(R.id.chkAreaSearch)).isChecked());

		((TextView) restarted.get().findViewById(R.id.edtText)).setText("Fra");
		restarted.recreate();
		assertTrue(((CheckBox) restarted.get().findViewById(R.id.chkAreaSearch)).isChecked());
		assertEquals("Fra", ((TextView) restarted.get().findViewById(R.id.edtText)).getText().toString());
	}

	@Test
	public void clearEmptiesBothFields() {
		field(R.id.edtText).setText("Japan");
		field(R.id.edtArea).setText("Tokyo");
		activity.findViewById(R.id.btnClear).performClick();
		assertEquals("", field(R.id.edtText).getText().toString());
		assertEquals("", field(R.id.edtArea).getText().toString());
	}

	/**
	 * Both ad classes log the message "interstitial shown" under different tags, so this counts
	 * shows from either network.
	 */
	private int interstitialsShown() {
		int shown = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if ("interstitial shown".equals(item.msg)) {
				shown++;
			}
		}
		return shown;
	}

	/**
	 * The dialer is started for a result, so the test hands back a cancelled result as a returning
	 * user would. The interstitial logic runs on that return.
	 */
	private void returnFromDialer() throws Exception {
		pick(field(R.id.edtText), "Japa", "Japan");
		IntentForResult dial = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(dial.intent, Activity.RESULT_CANCELED, null);
		ShadowLooper.idleMainLooper();
	}

	@Test
	@Config(instrumentedPackages = "com.appspot.sohguanh.CountryCodesAd")
	public void interstitialsAfterDialsAreThrottled() throws Exception {
		returnFromDialer();
		assertEquals(1, interstitialsShown());
		// No ad shows 299 seconds after the first one. Each return after a further 300 seconds
		// then shows one, up to five in all. The sixth 300-second wait shows none, so the count is
		// also capped at five.
		SystemClock.sleep(299000);
		returnFromDialer();
		assertEquals(1, interstitialsShown());
		for (int shown = 2; shown <= 5; shown++) {
			SystemClock.sleep(300000);
			returnFromDialer();
			assertEquals(shown, interstitialsShown());
		}
		SystemClock.sleep(300000);
		returnFromDialer();
		assertEquals(5, interstitialsShown());
	}

	@Test
	public void bannersRotateEvery15SecondsUntilDestroyed() {
		TextView appnext = (TextView) activity.findViewById(R.id.banner_title);
		TextView avocarrot = (TextView) activity.findViewById(R.id.avocarrot_banner_title);
		String firstAppnext = appnext.getText().toString();
		String firstAvocarrot = avocarrot.getText().toString();
		assertFalse(firstAppnext.isEmpty());
		assertFalse(firstAvocarrot.isEmpty());
		// Idling the main looper for 15 seconds runs the rotation once, and both titles change.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertNotEquals(firstAppnext, appnext.getText().toString());
		assertNotEquals(firstAvocarrot, avocarrot.getText().toString());
		activity.findViewById(R.id.avocarrot_banner_install).performClick();
		List<ShadowLog.LogItem> avocarrotLogs = ShadowLog.getLogsForTag("Avocarrot");
		// The install click logs "click: " plus the shown title under the Avocarrot tag.
		assertEquals("click: " + avocarrot.getText(), avocarrotLogs.get(avocarrotLogs.size() - 1).msg);
		// Four more steps make five rotations in all, and both titles return to the first, so each
		// banner cycles through five ads.
		for (int ad = 3; ad <= 6; ad++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		}
		assertEquals(firstAppnext, appnext.getText().toString());
		assertEquals(firstAvocarrot, avocarrot.getText().toString());

		controller.pause().stop().destroy();
		int logs = ShadowLog.getLogs().size();
		// No new log lines appear in the 30 seconds after destroy, which shows the rotation
		// stopped with the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(logs, ShadowLog.getLogs().size());
	}
}
