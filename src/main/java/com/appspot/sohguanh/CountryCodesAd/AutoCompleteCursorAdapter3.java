/*
 * Supplies area suggestions for an AutoCompleteTextView from own_area, limited to the one country
 * named at construction. Rows reuse the auto_complete2 layout, showing the area name, area dial
 * code and rowid. Choosing a row puts the area dial code into the text field. Pressing a row hides
 * the soft keyboard.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Auto complete for own additional area codes of one country only
 */
public class AutoCompleteCursorAdapter3 extends CursorAdapter implements Filterable{
	

    private LayoutInflater m_inflater;
    private ContentResolver m_content;
    private CountryCodesStore  m_store;
    private Context m_context;
    private AutoCompleteTextView m_editText;
    private TextView m_name;
    private TextView m_txtDialCode;
    private TextView m_rowId;
    /**
     * Country name fixed at construction; every built-in query filters on it.
     */
    private String m_ctryName;
    
    public AutoCompleteCursorAdapter3(final String ctryName,final Context context, final Cursor c, final CountryCodesStore store,final AutoCompleteTextView editText){
        super(context, c);
        m_ctryName = ctryName;
        m_context = context;
        m_content = context.getContentResolver();
        m_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_store = store;
        m_editText = editText;
    }
    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        // Columns follow the query: 0 _id, 1 area_dial_code, 2 area_name, 3 rowid.
        LinearLayout ret = (LinearLayout) m_inflater.inflate(R.layout.auto_complete2, null);
        m_name = (TextView) ret.findViewById(R.id.txtName);
        m_name.setText(cursor.getString(2));
        m_txtDialCode = (TextView) ret.findViewById(R.id.txtDialCode);
        m_txtDialCode.setText(cursor.getString(1));
        m_rowId = (TextView) ret.findViewById(R.id.txtRowId);
        m_rowId.setText(cursor.getString(3));
        ret.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Closes the keyboard when a row is pressed, without consuming the touch, so
				// selection still happens.
				if(event.getAction() == MotionEvent.ACTION_DOWN){						 
					InputMethodManager imm = (InputMethodManager)m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(m_editText.getWindowToken(), 0);
				}
				return false;
			}
        });
        return ret;
    }
    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        // Refills a reused row in layout child order: name, dial code, row id.
        LinearLayout ll = (LinearLayout) view;
        ((TextView) ll.getChildAt(0)).setText(cursor.getString(2));
        ((TextView) ll.getChildAt(1)).setText(cursor.getString(1));
        ((TextView) ll.getChildAt(2)).setText(cursor.getString(3));
    }
    @Override
    public String convertToString(final Cursor cursor) {
        // The area dial code is what ends up in the field.
        return cursor.getString(1);
    }
    @Override
    public Cursor runQueryOnBackgroundThread(final CharSequence constraint) {
    
        Cursor cursor = null;

        // A provider, when set, replaces the country-filtered query.
        if (getFilterQueryProvider() != null) {
            cursor = getFilterQueryProvider().runQuery(constraint);
        }
        else {
        	// escape quotes so the values stay inside the SQL literals
        	String ctryName = String.valueOf(m_ctryName).replace("'", "''");
        	String filter = constraint.toString().replace("'", "''");
        	// The country must match exactly, while the area name matches as a substring. Empty
        	// text therefore lists every area of that country, sorted by area name.
        	String sql1 = "select rowid as _id,area_dial_code,area_name,rowid from own_area where ctry_name = '"+ctryName+"' and area_name like '%"+filter+"%' order by area_name ";
        	
        	cursor = m_store.getRawQuery((sql1),null);
        }

        return cursor;
    }
}
