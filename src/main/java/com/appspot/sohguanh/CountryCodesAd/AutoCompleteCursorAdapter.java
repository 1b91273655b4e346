/*
 * Supplies country suggestions for an AutoCompleteTextView from a cursor whose columns are 0 _id,
 * 1 dial code and 2 name. newView inflates a row and fills it, and bindView refills a reused row
 * from the same columns. Choosing a suggestion puts its dial code into the text field. Pressing a
 * row hides the soft keyboard.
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

/*
 * Auto complete over both the built-in and the own additional country codes.
 * runQueryOnBackgroundThread uses the FilterQueryProvider when one is set,
 * otherwise it queries the CountryCodesStore directly.
 */
public class AutoCompleteCursorAdapter extends CursorAdapter implements Filterable{
	

    private LayoutInflater m_inflater;
    private ContentResolver m_content;
    private CountryCodesStore  m_store;
    private Context m_context;
    /**
     * Text field whose window token is used to hide the keyboard.
     */
    private AutoCompleteTextView m_editText;
    /**
     * Set in newView, so these fields refer only to the most recently inflated row.
     */
    private TextView m_name;
    private TextView m_txtDialCode;
    
    public AutoCompleteCursorAdapter(final Context context, final Cursor c, final CountryCodesStore store,final AutoCompleteTextView editText){
        super(context, c);
        m_context = context;
        m_content = context.getContentResolver();
        m_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_store = store;
        m_editText = editText;
    }
    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        LinearLayout ret = (LinearLayout) m_inflater.inflate(R.layout.auto_complete, null);
        m_name = (TextView) ret.findViewById(R.id.txtName);
        m_name.setText(cursor.getString(2));
        m_txtDialCode = (TextView) ret.findViewById(R.id.txtDialCode);
        m_txtDialCode.setText(cursor.getString(1));
        ret.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acts on ACTION_DOWN only and returns false, so the touch is not consumed and the
				// list still handles the selection.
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
        // Assumes the first child is the name view and the second is the dial code view, matching
        // what newView fills.
        LinearLayout ll = (LinearLayout) view;
        ((TextView) ll.getChildAt(0)).setText(cursor.getString(2));
        ((TextView) ll.getChildAt(1)).setText(cursor.getString(1));
    }
    @Override
    public String convertToString(final Cursor cursor) {
        // The text placed in the field is the dial code, not the country name.
        return cursor.getString(1);
    }
    @Override
    public Cursor runQueryOnBackgroundThread(final CharSequence constraint) {
    
        Cursor cursor = null;

        // A provider, when set, replaces the built-in query entirely.
        if (getFilterQueryProvider() != null) {
            cursor = getFilterQueryProvider().runQuery(constraint);
        }
        else {
        	// escape quotes so the typed text stays inside the SQL literal
        	String filter = constraint.toString().replace("'", "''");
        	String sql1 = "select rowid as _id,ctry_dial_code,ctry_name from country where ctry_name like '%"+filter+"%' ";
        	// Adding 400 to the rowid keeps _id values from the two tables apart, for example
        	// own_country row 1 becomes 401. They stay distinct only while country rowids stay at
        	// or below 400.
        	String sql2 = "select (rowid+400) as _id,ctry_dial_code,ctry_name from own_country where ctry_name like '%"+filter+"%' ";
        	
        	// union all keeps matching rows from both tables, including duplicates, and the order
        	// by sorts the combined result by name. For the typed text "d'I", the query uses
        	// "d''I".
        	cursor = m_store.getRawQuery((sql1+" union all "+sql2+" order by ctry_name"),null);
        }

        return cursor;
    }
}
