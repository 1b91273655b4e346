/*
 * Keeps one SQLite database, through a read handle and a write handle, together with a private
 * preferences file that holds three integer options. Queries go through the read handle as raw
 * SQL. Inserts, updates and deletes on the own_country and own_area tables go through the write
 * handle. Each write first checks that the handle is open and not read-only, and returns a
 * fallback value when it skips. Build the store with a Context, use it, then call close; isOpen
 * reports whether both handles are still open. Two static helpers hand out one shared Calendar and
 * one shared date formatter, each created the first time it is asked for.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CountryCodesStore 
{		
	public static Calendar s_cal;	
	public static Calendar s_currCal;	
	public static SimpleDateFormat s_sdf;
	/**
	 * Creates the Calendar on the first call and returns that same instance on every later call,
	 * so a caller that changes its fields changes it for every other caller.
	 */
	public static Calendar getCalendar()
	{
		if(s_cal == null)
		{
			s_cal = Calendar.getInstance();
		}
		return s_cal;
	}	
	/**
	 * Built once, like the Calendar: the pattern gives a two-digit day, a short month name and a
	 * four-digit year, with the month name in the default locale as it stood on the first call.
	 */
	public static SimpleDateFormat getDateFormat()
	{
		if(s_sdf == null)
		{
			s_sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		}
		return s_sdf;
	}

	/**
	 * TAG also names the preferences file. If it is renamed, the options are read from a new,
	 * empty file, and each getter returns 0.
	 */
	public static String TAG = "CountryCodesStore";
	
    private CountryCodesDBHelper m_sqlHelper;
    private SQLiteDatabase m_dbWrite;
    private SQLiteDatabase m_dbRead;
    private SharedPreferences m_appInfo;
    private SharedPreferences.Editor m_appInfoEditor;
    
    /**
     * Both handles are opened here, so any database error shows up when the store is constructed
     * rather than at the first query.
     */
    public CountryCodesStore(Context ctx)
    {    	
    	m_sqlHelper = new CountryCodesDBHelper(ctx);
        m_dbRead = m_sqlHelper.getReadableDatabase();
        m_dbWrite = m_sqlHelper.getWritableDatabase();
        
        m_appInfo = ctx.getSharedPreferences(TAG,Context.MODE_PRIVATE);
        m_appInfoEditor = m_appInfo.edit();
    }
    
    public boolean isOpen()
    {
    	return ( m_dbWrite.isOpen()&&m_dbRead.isOpen() );
    }
    
    /**
     * The handles are closed before the helper. After this, getRawQuery cannot be used, because
     * the read handle is closed.
     */
    public void close()
    {
    	m_dbWrite.close();
    	m_dbRead.close();    	
    	m_sqlHelper.close();
    }
    /**
     * Returns a cursor that the caller owns and must close. The sql runs as given, with each ?
     * bound in order from selectionArgs.
     */
    public Cursor getRawQuery(String sql, String[] selectionArgs)
    {    	
    	return m_dbRead.rawQuery(sql, selectionArgs);
    } 
    
    /**
     * commit writes the file synchronously, so the value is stored before this returns.
     */
    public void putAreaSearchOption(int value)
    {
    	m_appInfoEditor.putInt("area_search_option", value);
    	m_appInfoEditor.commit();
    }
    /**
     * Returns 0 when the option was never stored, the same value a stored 0 gives.
     */
    public int getAreaSearchOption()
    {
    	return m_appInfo.getInt("area_search_option", 0);
    }
    
    public void putUserCtryOption(int value)
    {
    	m_appInfoEditor.putInt("user_ctry_option", value);
    	m_appInfoEditor.commit();
    }
    public int getUserCtryOption()
    {
    	return m_appInfo.getInt("user_ctry_option", 0);
    }    
    
    public void putUserAreaOption(int value)
    {
    	m_appInfoEditor.putInt("user_area_option", value);
    	m_appInfoEditor.commit();
    }
    public int getUserAreaOption()
    {
    	return m_appInfo.getInt("user_area_option", 0);
    }   
    /**
     * Returns the number of rows deleted. A closed or read-only handle also returns 0, the same as
     * a clause that matches nothing.
     */
    public int deleteFromOwnCountry(String whereClause, String[] whereArgs)
    {
    	int retnCode = 0;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{
    		retnCode = m_dbWrite.delete("own_country", whereClause, whereArgs);    		
    	}
    	
    	return retnCode;
    } 
    /**
     * The clause is built from rowId alone. For example, rowId 7 gives "ROWID=7", which deletes at
     * most that one row.
     */
    public int deleteFromOwnCountry(String whereClause, String[] whereArgs, long rowId)
    {    	
    	int retnCode = 0;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{
    		String rowIdClause = "ROWID="+rowId;
    		retnCode = m_dbWrite.delete("own_country", rowIdClause, whereArgs);
    	}
    	return retnCode;
    } 
    /**
     * Overwrites both columns on every row that matches. Returns the count of changed rows, or 0
     * when the write is skipped.
     */
    public long updateToOwnCountry(String country, String ctryDialCode, String whereClause, String[] whereArgs)
    {    	
    	long retnCode = 0;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{    		
    		ContentValues values = new ContentValues();
			values.put("CTRY_NAME",country);
			values.put("CTRY_DIAL_CODE", ctryDialCode);			
			retnCode = m_dbWrite.update("own_country", values, whereClause, whereArgs);    		
    	}
    	return retnCode;
    }    
    /**
     * Returns the new row id. It returns -1 both when the handle is unusable and when insert
     * itself fails, so a caller cannot tell the two apart.
     */
    public long putToOwnCountry(String country, String ctryDialCode)
    {    	
    	long retnCode = -1;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{    		
    		ContentValues values = new ContentValues();
			values.put("CTRY_NAME",country);
			values.put("CTRY_DIAL_CODE", ctryDialCode);			
			retnCode = m_dbWrite.insert("own_country", null, values);
    	}
    	return retnCode;
    }
    /**
     * Behaves like deleteFromOwnCountry, but on own_area.
     */
    public int deleteFromOwnArea(String whereClause, String[] whereArgs)
    {
    	int retnCode = 0;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{
    		retnCode = m_dbWrite.delete("own_area", whereClause, whereArgs);    		
    	}
    	
    	return retnCode;
    } 
    /**
     * Matches on ROWID alone, the same way as the own_country overload.
     */
    public int deleteFromOwnArea(String whereClause, String[] whereArgs, long rowId)
    {    	
    	int retnCode = 0;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{
    		String rowIdClause = "ROWID="+rowId;
    		retnCode = m_dbWrite.delete("own_area", rowIdClause, whereArgs);
    	}
    	return retnCode;
    } 
    /**
     * Sets CTRY_NAME, AREA_NAME and AREA_DIAL_CODE on each matching row. Returns 0 when the write
     * is skipped.
     */
    public long updateToOwnArea(String country, String area, String areaDialCode, String whereClause, String[] whereArgs)
    {    	
    	long retnCode = 0;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{    		
    		ContentValues values = new ContentValues();
			values.put("CTRY_NAME",country);
			values.put("AREA_NAME", area);		
			values.put("AREA_DIAL_CODE", areaDialCode);
			retnCode = m_dbWrite.update("own_area", values, whereClause, whereArgs);    		
    	}
    	return retnCode;
    }    
    /**
     * Returns the new row id, or -1 when skipped or when the insert fails.
     */
    public long putToOwnArea(String country, String area, String areaDialCode)
    {    	
    	long retnCode = -1;
    	if ( m_dbWrite.isOpen() && !m_dbWrite.isReadOnly() )
    	{    		
    		ContentValues values = new ContentValues();
			values.put("CTRY_NAME",country);
			values.put("AREA_NAME", area);		
			values.put("AREA_DIAL_CODE", areaDialCode);
			retnCode = m_dbWrite.insert("own_area", null, values);
    	}
    	return retnCode;
    }
    
}
