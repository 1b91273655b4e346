/*
 * Walks the user's own-code screens from the main activity. New Code and New Area each open an
 * OptionChooserDialog whose options 0, 1 and 2 add, edit or delete, and delete all. The tests add,
 * update and delete rows through the screens, then check the store's tables and what the main
 * screen suggests or dials. All tests share the main activity's store.
 */
package com.appspot.sohguanh.CountryCodesAd;

import static com.appspot.sohguanh.CountryCodesAd.Screens.count;
import static com.appspot.sohguanh.CountryCodesAd.Screens.next;
import static com.appspot.sohguanh.CountryCodesAd.Screens.pick;
import static com.appspot.sohguanh.CountryCodesAd.Screens.suggestion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OwnCodesTest {

	private final CountryCodesNew main = Robolectric.buildActivity(CountryCodesNew.class).setup().get();
	private final CountryCodesStore store = main.getStore();

	/**
	 * Idles the main looper first so a dialog posted by the last click is shown before it is
	 * fetched.
	 */
	private static AlertDialog latestDialog() {
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/**
	 * Opens the chooser behind a main-screen button and taps one option. Option 0 leads to an add
	 * screen, 1 to an edit screen and 2 to a delete-all confirmation.
	 */
	private void choose(int button, int option) {
		main.findViewById(button).performClick();
		shadowOf(latestDialog()).clickOnItem(option);
		ShadowLooper.idleMainLooper();
	}

	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/**
	 * Idles after the click so any dialogs and screens it posts are in place before the next
	 * check.
	 */
	private static void press(Activity screen, int id) {
		screen.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the first column of the first row, or null when the query matches nothing.
	 */
	private String first(String sql) {
		Cursor cursor = store.getRawQuery(sql, null);
		String value = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return value;
	}

	@Test
	public void chooserPreselectsTheLastChoice() {
		main.findViewById(R.id.btnNewCode).performClick();
		// Each chooser starts at option 0 and then remembers its own last choice: New Code reopens
		// at 1, while New Area is still at 0.
		assertEquals(0, latestDialog().getListView().getCheckedItemPosition());
		shadowOf(latestDialog()).clickOnItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals(CustomEditDelCode.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.btnNewCode).performClick();
		assertEquals(1, latestDialog().getListView().getCheckedItemPosition());
		main.findViewById(R.id.btnNewArea).performClick();
		assertEquals(0, latestDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void addedCountryCodeShowsInTheSuggestions() throws Exception {
		choose(R.id.btnNewCode, 0);
		CustomNewCode add = next(main, CustomNewCode.class);
		type(add, R.id.edtCountry, "Atlantis");
		type(add, R.id.edtDialCode, "+999");
		press(add, R.id.btnSave);
		assertEquals(add.getString(R.string.add_success), message(latestDialog()));

		// A saved own code joins the main screen's suggestions, with its dial code in the row.
		View row = suggestion(main.findViewById(R.id.edtText), "Atlan", "Atlantis");
		assertEquals("+999", ((TextView) row.findViewById(R.id.txtDialCode)).getText().toString());
	}

	@Test
	public void addScreensSaveNothingWithAFieldEmpty() throws Exception {
		// Each add screen leaves one field empty: the code screen its dial code, the area screen
		// its area name. Neither shows a dialog, so the latest dialog is unchanged, and neither
		// table grows.
		AlertDialog before = latestDialog();
		CustomNewCode code = Robolectric.buildActivity(CustomNewCode.class).setup().get();
		type(code, R.id.edtCountry, "Atlantis");
		press(code, R.id.btnSave);
		CustomNewArea area = Robolectric.buildActivity(CustomNewArea.class).setup().get();
		pick(area.findViewById(R.id.edtText), "Indone", "Indonesia");
		type(area, R.id.edtAreaDialCode, "251");
		press(area, R.id.btnSave);
		assertSame(before, latestDialog());
		assertEquals(0, count(store, "own_country"));
		assertEquals(50, count(store, "own_area"));
	}

	@Test
	public void ownCountryCodeIsUpdatedThenDeleted() throws Exception {
		store.putToOwnCountry("Atlantis", "+999");
		choose(R.id.btnNewCode, 1);
		CustomEditDelCode edit = next(main, CustomEditDelCode.class);
		pick(edit.findViewById(R.id.edtCountry), "Atlan", "Atlantis");
		// Picking the country fills its current code into the dial code field.
		assertEquals("+999", text(edit, R.id.edtDialCode));
		type(edit, R.id.edtDialCode, "+998");
		press(edit, R.id.btnSave);
		assertEquals(edit.getString(R.string.update_success), message(latestDialog()));
		assertEquals("+998", first("select ctry_dial_code from own_country where ctry_name = 'Atlantis'"));

		press(edit, R.id.btnDel);
		assertEquals(edit.getString(R.string.delete_success), message(latestDialog()));
		assertEquals(0, count(store, "own_country"));
		assertEquals("", text(edit, R.id.edtCountry));
	}

	@Test
	public void deleteAllOwnCountryCodesAsksFirst() {
		store.putToOwnCountry("Atlantis", "+999");
		store.putToOwnCountry("Lemuria", "+998");
		choose(R.id.btnNewCode, 2);
		AlertDialog confirm = latestDialog();
		assertEquals(main.getString(R.string.delete_all_msg), message(confirm));
		// Cancel leaves both rows in place.
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(2, count(store, "own_country"));

		choose(R.id.btnNewCode, 2);
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(main.getString(R.string.delete_success), message(latestDialog()));
		assertEquals(0, count(store, "own_country"));

		choose(R.id.btnNewCode, 2);
		confirm = latestDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// With no rows left, confirming shows no new dialog, so the latest one is still the
		// confirmation.
		assertSame(confirm, latestDialog());
	}

	@Test
	public void addedAreaCodeShowsInThatCountrysSuggestions() throws Exception {
		choose(R.id.btnNewArea, 0);
		CustomNewArea add = next(main, CustomNewArea.class);
		pick(add.findViewById(R.id.edtText), "Indone", "Indonesia");
		// Picking a suggestion puts the country name, not its code, into the add screen's field.
		assertEquals("Indonesia", text(add, R.id.edtText));
		type(add, R.id.edtArea, "Bogor");
		type(add, R.id.edtAreaDialCode, "251");
		press(add, R.id.btnSave);
		assertEquals(add.getString(R.string.add_success), message(latestDialog()));

		main.findViewById(R.id.chkAreaSearch).performClick();
		pick(main.findViewById(R.id.edtText), "Indone", "Indonesia");
		pick(main.findViewById(R.id.edtArea), "Bog", "Bogor");
		Intent dial = shadowOf(main).getNextStartedActivity();
		// Indonesia's +62 and Bogor's 251 are joined as one number.
		assertEquals("tel:+62251", dial.getDataString());
		pick(main.findViewById(R.id.edtText), "Malay", "Malaysia");
		// Area suggestions follow the picked country, so with Malaysia picked, Bogor is not
		// offered.
		assertNull(suggestion(main.findViewById(R.id.edtArea), "Bog", "Bogor"));
	}

	@Test
	public void ownAreaCodeIsUpdatedThenDeleted() throws Exception {
		choose(R.id.btnNewArea, 1);
		CustomEditDelArea edit = next(main, CustomEditDelArea.class);
		pick(edit.findViewById(R.id.edtText), "Malay", "Malaysia");
		pick(edit.findViewById(R.id.edtArea), "Kuch", "Kuching");
		// Kuching is one of the 50 seeded areas, so its row can be edited and deleted like an
		// added one; deleting it leaves 49.
		assertEquals("82", text(edit, R.id.edtAreaDialCode));
		type(edit, R.id.edtAreaDialCode, "83");
		press(edit, R.id.btnSave);
		assertEquals(edit.getString(R.string.update_success), message(latestDialog()));
		assertEquals("83", first("select area_dial_code from own_area where area_name = 'Kuching'"));

		press(edit, R.id.btnDel);
		assertEquals(edit.getString(R.string.delete_success), message(latestDialog()));
		assertNull(first("select area_dial_code from own_area where area_name = 'Kuching'"));
		assertEquals(49, count(store, "own_area"));
	}

	@Test
	public void deleteAllAreaCodesAsksFirst() {
		choose(R.id.btnNewArea, 2);
		AlertDialog confirm = latestDialog();
		assertEquals(main.getString(R.string.delete_all_msg), message(confirm));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(main.getString(R.string.delete_success), message(latestDialog()));
		assertEquals(0, count(store, "own_area"));
		// After delete all, the store's area option reads 2.
		assertEquals(2, store.getUserAreaOption());
	}

	@Test
	public void viewShowsOwnCodesAndAreaCodes() {
		store.putToOwnCountry("Atlantis", "+999");
		main.findViewById(R.id.btnViewCodeArea).performClick();
		ViewCodeArea view = next(main, ViewCodeArea.class);
		// Each line is a row's columns joined by spaces, so a name and its code appear as
		// "Atlantis +999".
		assertTrue(text(view, R.id.txtCodes).contains("Atlantis +999"));
		String areas = text(view, R.id.txtAreas);
		assertTrue(areas.contains("Indonesia Jakarta 21"));
		// Areas are sorted by country and then by area, so every Indonesia row comes before
		// Malaysia's first.
		assertTrue(areas.indexOf("Indonesia Yogyakarta") < areas.indexOf("Malaysia Alor Setar"));
	}
}
