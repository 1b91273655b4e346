/*
 * Supplies suggestions for an AutoCompleteTextView from own_country only, using the auto_complete2
 * row layout. Each row shows the name, the dial code and the stored rowid. Choosing a row puts its
 * dial code into the text field. Pressing a row hides the soft keyboard.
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
 * Auto complete for own additional country codes only
 */
public class AutoCompleteCursorAdapter2 extends CursorAdapter implements Filterable{
	

    private LayoutInflater m_inflater;
    private ContentResolver m_content;
    private CountryCodesStore  m_store;
    private Context m_context;
    private AutoCompleteTextView m_editText;
    private TextView m_name;
    private TextView m_txtDialCode;
    /**
     * View for the row id, the fourth cursor column.
     */
    private TextView m_rowId;
    
    public AutoCompleteCursorAdapter2(final Context context, final Cursor c, final CountryCodesStore store,final AutoCompleteTextView editText){
        super(context, c);
        m_context = context;
        m_content = context.getContentResolver();
        m_inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_store = store;
        m_editText = editText;
    }
    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        // Column order is 0 _id, 1 ctry_dial_code, 2 ctry_name, 3 rowid.
        LinearLayout ret = (LinearLayout) m_inflater.inflate(R.layout.auto_complete2, null);
        m_name = (TextView) ret.findViewById(R.id.txtName);
        m_name.setText(cursor.getString(2));
        m_txtDialCode = (TextView) ret.findViewById(R.id.txtDialCode);
        m_txtDialCode.setText(cursor.getString(1));
        m_rowId = (TextView) ret.findViewById(R.id.txtRowId);
        // The rowid is selected a second time as column 3 so it can be shown as text alongside
        // _id.
        m_rowId.setText(cursor.getString(3));
        ret.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hides the keyboard on the first press. Returning false lets the list still treat
				// the touch as a selection.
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
        // Child order must match auto_complete2: name, dial code, row id.
        LinearLayout ll = (LinearLayout) view;
        ((TextView) ll.getChildAt(0)).setText(cursor.getString(2));
        ((TextView) ll.getChildAt(1)).setText(cursor.getString(1));
        ((TextView) ll.getChildAt(2)).setText(cursor.getString(3));
    }
    @Override
    public String convertToString(final Cursor cursor) {
        // Selecting a suggestion writes the dial code into the field.
        return cursor.getString(1);
    }
    @Override
    public Cursor runQueryOnBackgroundThread(final CharSequence constraint) {
    
        Cursor cursor = null;

        // A provider, when set, bypasses the own_country query.
        if (getFilterQueryProvider() != null) {
            cursor = getFilterQueryProvider().runQuery(constraint);
        }
        else {
        	// escape quotes so the typed text stays inside the SQL literal
        	String sql1 = "select rowid as _id,ctry_dial_code,ctry_name,rowid from own_country where ctry_name like '%"+constraint.toString().replace("'", "''")+"%' order by ctry_name";
        	
        	// The name filter matches anywhere in the name: typing "ia" matches every name
        	// containing "ia", and empty text matches all rows, sorted by name.
        	cursor = m_store.getRawQuery((sql1),null);
        }

        return cursor;
    }
}
