/*
 * Screen for changing or removing one saved area row. The user first picks a country from
 * suggestions drawn from the country table. That pick gives the area field a new adapter over
 * own_area, built with the country name. Picking an area then fills in its name and dial code and
 * takes its row id from a hidden text view in the suggestion row. Save rewrites that row by rowid
 * and Delete removes it. Both act only when a row id above 0 is held, that is, after an area has
 * been picked. Text, names and the row id are saved when the activity is recreated and restored
 * afterwards, and the store is closed in onDestroy.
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

public class CustomEditDelArea extends Activity 
{	
	/**
	 * Created on the first getStore call. onCreate calls getStore, so the store is set by the time
	 * onDestroy closes it.
	 */
	private CountryCodesStore m_store = null;
	private String m_ctryName;
	private String m_areaName;
	/**
	 * ROWID of the picked own_area row. It stays 0 until an area suggestion is picked and is set
	 * back to 0 after a delete.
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
	private AutoCompleteTextView m_editText;
	private AutoCompleteTextView m_edtArea;
	private EditText m_edtAreaDialCode;
	private Button m_btnExit;
	private Button m_btnSave;
	private Button m_btnDel;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_area_code);            
        
        // region Save Button		
		m_btnSave = (Button)findViewById(R.id.btnSave);
		m_btnSave.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				String country = m_editText.getText().toString();
				String area = m_edtArea.getText().toString();
				String code = m_edtAreaDialCode.getText().toString();
				// Every field must be non-empty. For example, if a row is picked but its dial code
				// is cleared, nothing is written and no dialog appears.
				if ( m_rowId > 0 && country!=null && !"".equalsIgnoreCase(country) && area!=null && !"".equalsIgnoreCase(area) && code!=null && !"".equalsIgnoreCase(code) )
				{
					// The row id is bound as text. For example, m_rowId 12 becomes the argument
					// "12" for "rowid=?".
					getStore().updateToOwnArea(country, area, code, "rowid=?", new String[]{""+m_rowId});
					AlertDialog.Builder builder = new AlertDialog.Builder(CustomEditDelArea.this);
					builder.setTitle(getResources().getString(R.string.app_name));
					builder.setMessage(getResources().getString(R.string.update_success));
					// The dialog can only be closed with OK, so the user must acknowledge it.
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
				// After a delete the fields are cleared and m_rowId is reset, so pressing Delete
				// again does nothing until another area is picked.
				if ( m_rowId > 0 )
				{
					// Only the rowid is used here, so no clause or arguments are passed.
					getStore().deleteFromOwnArea(null, null, m_rowId);
					m_rowId = 0;
					m_editText.setText("");
					m_edtArea.setText("");
					m_edtAreaDialCode.setText("");
					AlertDialog.Builder builder = new AlertDialog.Builder(CustomEditDelArea.this);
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
        m_edtAreaDialCode = (EditText)findViewById(R.id.edtAreaDialCode);
        // The listeners above already use these fields, but they read them only when a button is
        // clicked, which is after this block has set them.
        m_edtArea = (AutoCompleteTextView)findViewById(R.id.edtArea);
        m_edtArea.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
        	{        		
        		// Each suggestion row is expected to be a LinearLayout holding txtName,
        		// txtDialCode and txtRowId. Long.parseLong throws if the row id text is not a
        		// number.
        		LinearLayout ll = (LinearLayout)view;
        		TextView txtName = (TextView)ll.findViewById(R.id.txtName);
				m_areaName = txtName.getText().toString();		
				
				TextView txtDialCode = (TextView)ll.findViewById(R.id.txtDialCode);
				m_edtAreaDialCode.setText(txtDialCode.getText().toString());
				
				TextView txtRowId = (TextView)ll.findViewById(R.id.txtRowId);
				m_rowId = Long.parseLong(txtRowId.getText().toString());
				
				// The text is set last, after the dial code and row id are taken, so the field
				// shows only the picked name.
				m_edtArea.setText(m_areaName);
        	}
        });        
                
        m_editText = (AutoCompleteTextView)findViewById(R.id.edtText);
        m_editText.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
        	{        		
        		TextView txtName = (TextView)((LinearLayout)view).findViewById(R.id.txtName);
				m_ctryName = txtName.getText().toString();		
				m_editText.setText(m_ctryName);
				// changeCursor(null) closes the cursor of the old area adapter before it is
				// replaced, so picking countries again and again leaves no open cursors.
				if ( m_edtArea.getAdapter() != null )
				{
					((CursorAdapter) m_edtArea.getAdapter()).changeCursor(null);
				}
				// The query returns every own_area row. The picked country name goes to
				// AutoCompleteCursorAdapter3 along with it.
				m_edtArea.setAdapter(new AutoCompleteCursorAdapter3(m_ctryName,CustomEditDelArea.this,getStore().getRawQuery("select rowid as _id,area_dial_code,area_name from own_area",null), getStore(),m_edtArea)); 
        	}
        });
        // rowid is renamed _id because CursorAdapter needs a column with that name.
        m_editText.setAdapter(new AutoCompleteCursorAdapter(this,getStore().getRawQuery("select rowid as _id,ctry_dial_code,ctry_name from country",null), getStore(),m_editText));        
        		
        // Runs after both adapters are set, so the area adapter can be rebuilt from the saved
        // country name. The field text is then set again to the picked names, which replace the
        // saved typed text; a country or area that was never picked shows as empty.
        if ( savedInstanceState != null )
        {
        	m_rowId = savedInstanceState.getLong("m_rowId");
        	m_editText.setText(savedInstanceState.getString("text"));
        	m_edtArea.setText(savedInstanceState.getString("edtArea"));
        	m_edtAreaDialCode.setText(savedInstanceState.getString("edtAreaDialCode"));
        	m_ctryName = savedInstanceState.getString("ctryName");
        	m_edtArea.setAdapter(new AutoCompleteCursorAdapter3(m_ctryName,CustomEditDelArea.this,getStore().getRawQuery("select rowid as _id,area_dial_code,area_name from own_area",null), getStore(),m_edtArea));
        	m_editText.setText(m_ctryName);
        	m_areaName = savedInstanceState.getString("areaName");
        	m_edtArea.setText(m_areaName);    	
        }
		//endregion
        
		//region Hide Keyboard
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		//endregion 
		
    }
    
    /**
     * Saving m_rowId keeps Save and Delete aimed at the picked row after the screen is recreated,
     * for example after a rotation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);            
        outState.putString("text", m_editText.getText().toString());
        outState.putString("edtArea", m_edtArea.getText().toString());
        outState.putString("edtAreaDialCode", m_edtAreaDialCode.getText().toString());   
        outState.putLong("m_rowId", m_rowId);
        outState.putString("ctryName", m_ctryName);
        outState.putString("areaName", m_areaName);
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

    /**
     * Closes the store's database handles when the activity ends.
     */
    @Override
    public void onDestroy() 
    {
        m_store.close();
        super.onDestroy();
    }
}
