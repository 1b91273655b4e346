/*
 * Screen for changing or removing one saved country row. The country field suggests rows from
 * own_country. Picking one fills in the name and dial code and takes the row id from a hidden text
 * view. Save rewrites that row's name and code by rowid and Delete removes it. Both act only after
 * a row is picked, when m_rowId is above 0. The text and row id are saved when the activity is
 * recreated and restored afterwards. The suggestion cursor is released before the store is closed
 * in onDestroy.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomEditDelCode extends Activity 
{	
	/**
	 * Created on the first getStore call, which onCreate makes. onDestroy closes it.
	 */
	private CountryCodesStore m_store = null;
	/**
	 * ROWID of the picked own_country row. A value of 0 means no row is picked, and Save and
	 * Delete then do nothing.
	 */
	private long m_rowId;
	public CountryCodesStore getStore()
	{
		if ( m_store == null )
		{
			m_store = new CountryCodesStore(this);
		}		
		return m_store;
	}
	private AutoCompleteTextView m_edtCountry;
	private EditText m_edtDialCode;
	private Button m_btnExit;
	private Button m_btnSave;
	private Button m_btnDel;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_code);            
               	       
        // region Save Button		
		m_btnSave = (Button)findViewById(R.id.btnSave);
		m_btnSave.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				String country = m_edtCountry.getText().toString();
				String code = m_edtDialCode.getText().toString();
				// Both fields must be non-empty. For example, if a row is picked but the dial code
				// field is cleared, the save is skipped with no message.
				if ( m_rowId > 0 && country!=null && !"".equalsIgnoreCase(country) && code!=null && !"".equalsIgnoreCase(code) )
				{
					// The row id is bound as text. For example, m_rowId 5 becomes the argument "5"
					// for "rowid=?".
					getStore().updateToOwnCountry(country, code, "rowid=?", new String[]{""+m_rowId});
					AlertDialog.Builder builder = new AlertDialog.Builder(CustomEditDelCode.this);
					builder.setTitle(getResources().getString(R.string.app_name));
					builder.setMessage(getResources().getString(R.string.update_success));
					// The dialog can only be closed with OK.
					builder.setCancelable(false);
					builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() 
					{
				    	public void onClick(DialogInterface dialog, int id) {
				    		dialog.dismiss();
				    	}
					});		
					builder.show();
				}					
			}
        });
		//endregion 
		
		// region Delete Button		
		m_btnDel = (Button)findViewById(R.id.btnDel);
		m_btnDel.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				// After a delete the fields are cleared and m_rowId is reset, so a repeat press
				// does nothing until another row is picked.
				if ( m_rowId > 0 )
				{
					// Only the rowid is used here, so no clause or arguments are passed.
					getStore().deleteFromOwnCountry(null, null, m_rowId);
					m_rowId = 0;
					m_edtCountry.setText("");
					m_edtDialCode.setText("");
					AlertDialog.Builder builder = new AlertDialog.Builder(CustomEditDelCode.this);
					builder.setTitle(getResources().getString(R.string.app_name));
					builder.setMessage(getResources().getString(R.string.delete_success));
					builder.setCancelable(false);
					builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() 
					{
				    	public void onClick(DialogInterface dialog, int id) {
				    		dialog.dismiss();
				    	}
					});		
					builder.show();										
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
        
        // region autocomplete fields
        m_edtDialCode = (EditText)findViewById(R.id.edtDialCode);
        m_edtCountry = (AutoCompleteTextView)findViewById(R.id.edtCountry);
        m_edtCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
        	{        		
        		// Each suggestion row is expected to be a LinearLayout holding txtName,
        		// txtDialCode and txtRowId. Long.parseLong throws if the row id text is not a
        		// number.
        		LinearLayout ll = (LinearLayout)view;
        		TextView txtName = (TextView)ll.findViewById(R.id.txtName);
				String ctryName = txtName.getText().toString();		
				
				TextView txtDialCode = (TextView)ll.findViewById(R.id.txtDialCode);				
				TextView txtRowId = (TextView)ll.findViewById(R.id.txtRowId);				
				m_edtCountry.setText(ctryName);
				m_edtDialCode.setText(txtDialCode.getText().toString());
				m_rowId = Long.parseLong(txtRowId.getText().toString());				
        	}
        });                
        		
        // rowid is renamed _id because CursorAdapter needs a column with that name. The cursor
        // belongs to this adapter until onDestroy releases it.
        m_edtCountry.setAdapter(new AutoCompleteCursorAdapter2(this,getStore().getRawQuery("select rowid as _id,ctry_dial_code,ctry_name from own_country",null), getStore(),m_edtCountry));        
        
        // Here the adapter does not depend on the picked row, so restoring only puts back the two
        // texts and the row id.
        if ( savedInstanceState != null )
        {
        	m_rowId = savedInstanceState.getLong("m_rowId");
        	m_edtCountry.setText(savedInstanceState.getString("edtCountry"));
        	m_edtDialCode.setText(savedInstanceState.getString("edtDialCode"));
        }
		//endregion
        
		//region Hide Keyboard
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		//endregion 
		
    }
    
    /**
     * Saving m_rowId keeps Save and Delete aimed at the picked row after the screen is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);            
        outState.putString("edtCountry", m_edtCountry.getText().toString());
        outState.putString("edtDialCode", m_edtDialCode.getText().toString());    
        outState.putLong("m_rowId", m_rowId);
    }

    @Override
    public void onStart() 
    {
        super.onStart();
    }

    @Override
    public void onStop() 
    {
        super.onStop();
    }

    @Override
    public void onDestroy() 
    {
        ((CursorAdapter) m_edtCountry.getAdapter()).changeCursor(null);
        // The suggestion cursor is released just before this, while the read handle it came from
        // is still open, and only then is the store closed.
        m_store.close();
        super.onDestroy();
    }
}
