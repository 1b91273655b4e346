/*
 * Wraps an AlertDialog.Builder for a single-choice list. Callers set the title, options, checked
 * position and listener, then call show, which builds the list from the values set so far. Tapping
 * an option closes the dialog and passes its index to the listener as an OptionSelectedEvent.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Lists options as a single choice with one position checked. Choosing an option closes the
 * dialog and reports its position to the listener.
 */
public class OptionChooserDialog 
{
	public interface OptionSelectedListener
	{
		void optionSelected(OptionSelectedEvent event);
	}

	public static class OptionSelectedEvent
	{
		private final int m_selectedOptionPos;

		public OptionSelectedEvent(int selectedOptionPos)
		{
			m_selectedOptionPos = selectedOptionPos;
		}

		public int getSelectedOptionPos()
		{
			return m_selectedOptionPos;
		}
	}

	private AlertDialog.Builder m_builder;
	private String[] m_data;
	/**
	 * Starts at 0, so the first option is checked unless setSelectedPos is called.
	 */
	private int m_selectedPos;
	private OptionSelectedListener m_listener;

	public OptionChooserDialog(Context ctx)
	{
		m_builder = new AlertDialog.Builder(ctx);
	}

	public void setTitle(String title)
	{
		m_builder.setTitle(title);
	}

	public void setSelectedPos(int selectedPos)
	{
		m_selectedPos = selectedPos;
	}

	public void setData(String[] data)
	{
		m_data = data;
	}

	public void setOnOptionSelectedListener(OptionSelectedListener listener)
	{
		m_listener = listener;
	}

	public void show()
	{
		m_builder.setSingleChoiceItems(m_data, m_selectedPos, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				// Called with no null check, so a listener must be set before the user taps.
				m_listener.optionSelected(new OptionSelectedEvent(which));
			}
		});
		m_builder.show();
	}
}
