/*
 * Checks that opening CountryCodesStore on a database left at an older schema version upgrades it
 * in place. Rows already there survive, missing tables are added, and own_area gets its 50 seeded
 * rows.
 */
package com.appspot.sohguanh.CountryCodesAd;

import static com.appspot.sohguanh.CountryCodesAd.Screens.count;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryCodesDBHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Writes a database file at the path the store opens, holding only a one-row country table. It
	 * stamps the given user_version so the store sees an old schema.
	 */
	private SQLiteDatabase oldDatabase(int version) {
		context.getDatabasePath("CountryCodes.db").getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("CountryCodes.db"), null);
		db.execSQL("CREATE TABLE country (CTRY_NAME TEXT NOT NULL, CTRY_DIAL_CODE TEXT)");
		db.execSQL("insert into country values('Japan','+81')");
		db.setVersion(version);
		return db;
	}

	@Test
	public void version1IsUpgradedKeepingItsRows() {
		// Closed so the store can open the same file.
		oldDatabase(1).close();
		CountryCodesStore store = new CountryCodesStore(context);
		// One row proves the country table was kept rather than reseeded; a first start fills it
		// with more than 200 rows.
		assertEquals(1, count(store, "country"));
		assertEquals(0, count(store, "own_country"));
		assertEquals(50, count(store, "own_area"));
		Cursor version = store.getRawQuery("pragma user_version", null);
		version.moveToFirst();
		assertEquals(3, version.getInt(0));
		version.close();
	}

	@Test
	public void version2KeepsItsOwnCodes() {
		SQLiteDatabase db = oldDatabase(2);
		db.execSQL("CREATE TABLE own_country (CTRY_NAME TEXT NOT NULL, CTRY_DIAL_CODE TEXT)");
		db.execSQL("insert into own_country values('Atlantis','+999')");
		db.close();
		CountryCodesStore store = new CountryCodesStore(context);
		assertEquals(1, count(store, "country"));
		assertEquals(1, count(store, "own_country"));
		assertEquals(50, count(store, "own_area"));
	}
}
