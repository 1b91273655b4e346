/*
 * Read-only content provider that serves search suggestions. query lowercases the last path
 * segment of the URI and returns each country whose name contains it as one row in the
 * SearchManager suggestion columns. query creates the result cursor in a field and getCountries
 * fills it, so they must run in that order; query is synchronized so concurrent calls cannot share
 * that field. Insert, update and delete always throw, and getType throws for every URI.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

public class CountryCodesProvider extends ContentProvider 
{
    private static String TAG = "CountryCodesProvider";
    private MatrixCursor m_cursor;
    private CountryCodesStore m_store = null;

    /**
     * Creates the store lazily, under a lock, so concurrent first calls get the same instance.
     */
    public synchronized CountryCodesStore getStore()
    {
      if (m_store == null)
      {
        m_store = new CountryCodesStore(getContext());
      }
      return m_store;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) 
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) 
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) 
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCreate() 
    {
        return true;
    }
    
    /**
     * Appends one suggestion row per matching country to m_cursor, which query must have created
     * first.
     */
    private void getCountries(final String query)
    {
      m_store = getStore();
      // Escape single quotes so the search text stays inside the SQL string literal
      String escapedQuery = query.replace("'", "''");
      Cursor cursor = m_store.getRawQuery("select rowid,ctry_name,ctry_dial_code from country where ctry_name LIKE '%" + escapedQuery + "%'", null);    
      // On an empty result isAfterLast is already true after moveToFirst, so the loop adds
      // nothing.
      cursor.moveToFirst();
      while (cursor.isAfterLast() == false) 
      {
        long rowID = cursor.getLong(0);
        String ctryName = cursor.getString(1);
        String ctryDialCode = cursor.getString(2);
        
        // rowid fills both _ID and the intent data; the name serves as extra data and first text
        // line, the dial code as second line; shortcuts are turned off.
        m_cursor.addRow(new Object[] 
        {
          new Long(rowID),
          new Long(rowID),
          ctryName,
          R.drawable.logo_countrycodes,
          ctryName,
          ctryDialCode,
          SearchManager.SUGGEST_NEVER_MAKE_SHORTCUT
        });
        cursor.moveToNext();
      }
      cursor.close();
    }    

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
      // SQLite LIKE ignores ASCII case, so lowercasing does not narrow the matches.
      String query = uri.getLastPathSegment().toLowerCase();
      m_cursor = new MatrixCursor(new String[] 
      {
        BaseColumns._ID, 
        SearchManager.SUGGEST_COLUMN_INTENT_DATA, 
        SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
        SearchManager.SUGGEST_COLUMN_ICON_1,
        SearchManager.SUGGEST_COLUMN_TEXT_1,
        SearchManager.SUGGEST_COLUMN_TEXT_2,
        SearchManager.SUGGEST_COLUMN_SHORTCUT_ID
      });
      getCountries(query);
      return m_cursor;
    }    

    @Override
    public String getType(Uri uri) 
    {
        throw new IllegalArgumentException("Unknown URL " + uri);
    }
}
