/*
 * Adds one of the user's own country codes. Save checks that the country and dial code fields are
 * filled, writes them through CountryCodesStore.putToOwnCountry and confirms with a dialog that
 * only OK closes. Exit finishes the screen. The store is opened only when Save first needs it, and
 * onDestroy closes it if it was opened.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Screen for adding one own_country row: a country name and its dial code.
 */
public class CustomNewCode extends Activity 
{	
	private CountryCodesStore m_store = null;
	/**
	 * Opens the store lazily. onCreate never calls this, so m_store stays null until the first
	 * successful Save.
	 */
	public CountryCodesStore getStore()
	{
		if ( m_store == null )
		{
			m_store = new CountryCodesStore(this);
		}		
		return m_store;
	}
	private EditText m_edtCountry;
	private EditText m_edtDialCode;
	private Button m_btnExit;
	private Button m_btnSave;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_code);            
        m_edtCountry = (EditText)findViewById(R.id.edtCountry);
        m_edtDialCode = (EditText)findViewById(R.id.edtDialCode);
               	       
        // region Save Button		
		m_btnSave = (Button)findViewById(R.id.btnSave);
		m_btnSave.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				String country = m_edtCountry.getText().toString();
				String code = m_edtDialCode.getText().toString();
				// Save needs a non-empty country and dial code. Otherwise nothing happens.
				if ( !"".equalsIgnoreCase(country) && !"".equalsIgnoreCase(code) )
				{
					getStore().putToOwnCountry(country, code);
					// setCancelable(false) keeps the dialog up until OK, which has no listener and
					// only closes it.
					new AlertDialog.Builder(CustomNewCode.this).setTitle(R.string.app_name).setMessage(R.string.add_success)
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
    }

    @Override
    public void onDestroy() 
    {
        // The null check is needed here because a screen left without saving never opened the
        // store.
        if ( m_store != null )
        {
        	m_store.close();
        }
        super.onDestroy();
    }
}
