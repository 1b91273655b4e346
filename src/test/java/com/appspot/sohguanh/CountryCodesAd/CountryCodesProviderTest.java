/*
 * Queries the app's search suggestion provider through the ContentResolver, as the system search
 * would. It checks both what the provider returns and that it rejects writes.
 */
package com.appspot.sohguanh.CountryCodesAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CountryCodesProviderTest {

	/**
	 * The provider's authority plus the standard suggestion path; the search text is appended
	 * after the final slash.
	 */
	private static final String SUGGEST = "content://com.appspot.sohguanh.CountryCodesAd.CountryCodesProvider/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/";

	@Test
	public void suggestsCountriesContainingTheTextAndRefusesWrites() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// Upper-case input still finds Finland and New Zealand, so the match ignores case.
		Cursor cursor = resolver.query(Uri.parse(SUGGEST + "LAND"), null, null, null, null);
		Map<String, String> found = new HashMap<>();
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1));
			assertTrue(name, name.toLowerCase().contains("land"));
			// Text 1 holds the country name and text 2 holds its dial code.
			found.put(name, cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_2)));
		}
		cursor.close();
		assertEquals("+358", found.get("Finland"));
		assertEquals("+64", found.get("New Zealand"));

		try {
			// Insert must fail with UnsupportedOperationException; if it returns normally, the
			// test reaches fail.
			resolver.insert(Uri.parse(SUGGEST), new ContentValues());
			fail("insert was not refused");
		} catch (UnsupportedOperationException expected) {
		}
	}
}
