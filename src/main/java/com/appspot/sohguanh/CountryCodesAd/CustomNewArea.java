/*
 * Adds one area code under a country. The country field suggests rows of the country table through
 * AutoCompleteCursorAdapter. Save hands the country, area name and code to
 * CountryCodesStore.putToOwnArea and shows a success dialog, and Exit closes the screen. getStore
 * opens the store on first use, which onCreate reaches when it builds the adapter, and onDestroy
 * closes it.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Screen for adding one own_area row: a country picked from the suggestions, an area name and
 * its area code.
 */
public class CustomNewArea extends Activity 
{	
	private CountryCodesStore m_store = null;
	/**
	 * Opens the store on the first call and returns the same one after that, so every handler of
	 * this screen shares one connection.
	 */
	public CountryCodesStore getStore()
	{
		if ( m_store == null )
		{
			m_store = new CountryCodesStore(this);
		}		
		return m_store;
	}
	private AutoCompleteTextView m_editText;
	private EditText m_edtArea;
	private EditText m_edtAreaDialCode;
	private Button m_btnExit;
	private Button m_btnSave;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_area_code);            
        m_edtArea = (EditText)findViewById(R.id.edtArea);
        m_edtAreaDialCode = (EditText)findViewById(R.id.edtAreaDialCode);
        
        // region Save Button		
		m_btnSave = (Button)findViewById(R.id.btnSave);
		m_btnSave.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				// m_editText is only set further down in onCreate, but the listener reads it at
				// click time, after onCreate has finished.
				String country = m_editText.getText().toString();
				String area = m_edtArea.getText().toString();
				String code = m_edtAreaDialCode.getText().toString();
				// Country, area and code must all be non-empty. Otherwise nothing happens.
				if ( !"".equalsIgnoreCase(country) && !"".equalsIgnoreCase(area) && !"".equalsIgnoreCase(code) )
				{
					// The country is whatever text the field holds, so a name typed without
					// picking a suggestion is stored as typed.
					getStore().putToOwnArea(country, area, code);
					new AlertDialog.Builder(CustomNewArea.this).setTitle(R.string.app_name).setMessage(R.string.add_success)
							.setCancelable(false).setPositiveButton(R.string.ok, null).show();					
				}					
			}
        });
		//endregion 
		
        // region Exit Button		
		m_btnExit = (Button)findViewById(R.id.btnExit);
		m_btnExit.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				finish();
			}
        });
		//endregion         
        
        // region autocomplete field
        m_editText = (AutoCompleteTextView)findViewById(R.id.edtText);
        m_editText.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
        	{        		
        		// The suggestion puts the dial code into the field; the country name replaces it.
        		TextView txtName = (TextView)((LinearLayout)view).findViewById(R.id.txtName);
				// Without this line the field would keep the dial code, e.g. "+62" instead of
				// "Indonesia", and Save would store that.
				m_editText.setText(txtName.getText().toString());
        	}
        });
        // The query renames rowid to _id because a CursorAdapter needs a column of that name. This
        // is also the first getStore call, so m_store is set before onDestroy closes it.
        m_editText.setAdapter(new AutoCompleteCursorAdapter(this,getStore().getRawQuery("select rowid as _id,ctry_dial_code,ctry_name from country",null), getStore(),m_editText));        
		//endregion
    }

    @Override
    public void onDestroy() 
    {
        m_store.close();
        super.onDestroy();
    }
}
