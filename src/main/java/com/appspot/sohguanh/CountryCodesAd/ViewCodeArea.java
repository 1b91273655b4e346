/*
 * Shows two text blocks: the user's own country codes and the area codes, each read from the store
 * with a query sorted by name. The store lives only inside onCreate and is closed once both blocks
 * are built.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Read-only list of the user's own country codes and of the area codes, one row a line, sorted
 * by name.
 */
public class ViewCodeArea extends Activity 
{	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_code_area);
        CountryCodesStore store = new CountryCodesStore(this);
        ((TextView)findViewById(R.id.txtCodes)).setText(getLines(store, getResources().getString(R.string.new_code), "select ctry_name,ctry_dial_code from own_country order by ctry_name"));
        ((TextView)findViewById(R.id.txtAreas)).setText(getLines(store, getResources().getString(R.string.area_codes), "select ctry_name,area_name,area_dial_code from own_area order by ctry_name,area_name"));
        store.close();
    }

    /**
     * The heading, then each row's columns joined by spaces.
     */
    private String getLines(CountryCodesStore store, String heading, String sql)
    {
    	// For heading "Codes" and one row (Atlantis, +999), this gives "Codes", a line break, then
    	// "Atlantis +999 ", with a space after every column. A query with no rows leaves only the
    	// heading.
    	StringBuilder lines = new StringBuilder(heading);
    	Cursor cursor = store.getRawQuery(sql, null);
    	while ( cursor.moveToNext() )
    	{
    		lines.append('\n');
    		for ( int i = 0; i < cursor.getColumnCount(); i++ )
    		{
    			// A NULL column comes back as null, and StringBuilder appends it as the word null.
    			lines.append(cursor.getString(i)).append(' ');
    		}
    	}
    	cursor.close();
    	return lines.toString();
    }
}
