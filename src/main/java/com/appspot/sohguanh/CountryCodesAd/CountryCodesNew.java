/*
 * Main screen that looks up country and area dialling codes and opens the phone dialer, while
 * rotating banner and interstitial ads. A pick in the country field either dials that country's
 * code at once or, when the area-search box is ticked, keeps the country and its code and loads
 * area suggestions into the second field. An area pick then dials the country code followed by the
 * area code. Each return from the dialer goes through showInterstitialAd, which rations
 * interstitials, and then through showAd, which picks a network at random. One CountryCodesStore,
 * created lazily by getStore, backs the suggestions, the saved menu choices and the area-search
 * setting, and onDestroy closes it.
 */
package com.appspot.sohguanh.CountryCodesAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appnext.ads.interstitial.Interstitial;
import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.interstitialads.InterstitialAd;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class CountryCodesNew extends Activity
{
  /**
   * Shared store created on the first getStore call. deleteAllOwnCtry and deleteAllOwnArea read
   * this field directly, so they rely on onCreate having already called getStore.
   */
  private CountryCodesStore m_store = null;

  /**
   * Name of the country last picked in area-search mode; it is handed to the area adapter along
   * with the area query.
   */
  private String m_ctryName;
  private AutoCompleteTextView m_editText;
  private AutoCompleteTextView m_edtArea;

  private Button m_btnClear;
  private Button m_btnNewCode;
  private Button m_btnNewArea;
  private Button m_btnViewCodeArea;

  private CheckBox m_chkAreaSearch;
  /**
   * Request codes for the dialer activities; onActivityResult reacts only to these two.
   */
  private static int DIAL_COUNTRY_CODE = 10;
  private static int DIAL_AREA_CODE = 20;

  /**
   * Dial code of the country last picked in area-search mode, put in front of the area code when
   * an area is dialled.
   */
  private String m_ctryDialCode;

  private AppnextBanner appNextBanner;
  private AvocarrotBanner avocarrotBanner;

  /**
   * Together these drive the banner refresh loop started at the end of onCreate and cancelled in
   * onDestroy.
   */
  private Handler m_handler;
  private Runnable m_runnable;
  
  private Interstitial appNextInterstitial;
  private InterstitialAd mobfoxInterstitial;
  /**
   * Time of the last allowed interstitial in milliseconds, and how many have been allowed so far;
   * only showInterstitialAd reads and updates them.
   */
  private long loadAdTime;
  private int loadAdCnt;
  /**
   * At most this many interstitials per activity instance, spaced at least INTERSTITIAL_AD_SPAN
   * seconds apart.
   */
  private static int INTERSTITIAL_AD_MAX = 5;
  private static int INTERSTITIAL_AD_SPAN = 300; //in seconds or 5 mins
  
  private Banner adView2;
  private AppBrainBanner adView3;
  
  private com.startapp.android.publish.ads.banner.Banner adView4;
  private com.startapp.android.publish.ads.banner.Banner adView5;

  /**
   * Decides whether an interstitial may be shown now and, if so, records it. The first call always
   * passes and stamps the time; later calls pass only once 300 seconds have gone by since the last
   * pass, and none pass after five. For example, with a pass at 0 s, a call at 200 s gives delta
   * 200 and returns false; a call at 310 s returns true, moves loadAdTime to 310 s and raises the
   * count to 2. The counters are fields, so they start over when the activity is recreated.
   */
  private boolean showInterstitialAd()
  {
    boolean retn = false;
    if (loadAdCnt < INTERSTITIAL_AD_MAX)
    {
      if (loadAdCnt == 0)
      {
        loadAdTime = System.currentTimeMillis();
        loadAdCnt++;
        retn = true;
      }
      else
      {
        long currentTime = System.currentTimeMillis();
        // Integer division truncates, so 299.9 s counts as 299 and still fails the span check.
        int delta = (int) ((currentTime - loadAdTime) / 1000);
        if (delta >= INTERSTITIAL_AD_SPAN)
        {
          loadAdTime = currentTime;
          loadAdCnt++;
          retn = true;
        }
      }
    }
    return retn;
  }

  /**
   * When allowed, shows one interstitial from a network chosen uniformly out of four. A chosen
   * network that is not ready shows nothing; the code does not fall back to another network.
   */
  private void showAd(boolean showAd)
  {
    if (showAd)
    {
      Random rand = new Random();
      int randNum = rand.nextInt(4); //randNum = 0 to 3
      if (randNum == 0)
      {
        //Appnext
        if (appNextInterstitial != null)
        {
          // The Appnext ad is loaded once in onCreate, so it is shown only if that load has
          // finished.
          if (appNextInterstitial.isAdLoaded())
          {
            appNextInterstitial.showAd();
          }
        }
      }
      else if (randNum == 1)
      {
        //StartApp
        StartAppAd.showAd(this);
      }
      else if (randNum == 2)
      {
        //Mobfox
        mobfoxInterstitial = new InterstitialAd(this);
        // A new Mobfox ad is requested on every pick and shown from the loaded callback, so it
        // appears some time after the request. A failed load shows nothing.
        mobfoxInterstitial.setListener(new InterstitialAdListener()
        {
          @Override
          public void onInterstitialFinished()
          {
          }

          @Override
          public void onInterstitialLoaded(InterstitialAd interstitialAd)
          {
            interstitialAd.show();
          }

          @Override
          public void onInterstitialFailed(InterstitialAd interstitialAd, Exception e)
          {

          }

          @Override
          public void onInterstitialClosed(InterstitialAd interstitialAd)
          {

          }

          @Override
          public void onInterstitialClicked(InterstitialAd interstitialAd)
          {

          }

          @Override
          public void onInterstitialShown(InterstitialAd interstitialAd)
          {

          }

        });
        mobfoxInterstitial.setInventoryHash("YOUR_MOBFOX_INVENTORY_HASH");
        mobfoxInterstitial.load();
      }
      else if (randNum == 3)
      {
        //AppBrain
        if (!isFinishing())
        {
          AppBrain.getAds().showInterstitial(this);
        }
      }
    }
  }

  /**
   * Deletes the user's own country entries through the store. It confirms with a non-cancelable
   * dialog only when the store returns a positive count; on zero nothing is shown. It is reached
   * from the OK button of the delete-all choice.
   */
  public void deleteAllOwnCtry()
  {
    int retnCode = m_store.deleteFromOwnCountry("1", null);
    if (retnCode > 0)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(CountryCodesNew.this);
      builder.setTitle(getResources().getString(R.string.app_name));
      builder.setMessage(getResources().getString(R.string.delete_success));
      builder.setCancelable(false);
      builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
      {
        public void onClick(final DialogInterface dialog, final int which)
        {
          dialog.dismiss();
        }
      });
      builder.show();
    }            
  }   

  /**
   * Same as deleteAllOwnCtry, but for the user's own area entries.
   */
  public void deleteAllOwnArea()
  {
    int retnCode = m_store.deleteFromOwnArea("1", null);
    if (retnCode > 0)
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(CountryCodesNew.this);
      builder.setTitle(getResources().getString(R.string.app_name));
      builder.setMessage(getResources().getString(R.string.delete_success));
      builder.setCancelable(false);
      builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
      {
        public void onClick(final DialogInterface dialog, final int which)
        {
          dialog.dismiss();
        }
      });
      builder.show();
    }            
  }   

  /**
   * Returns the activity's single store, creating it on first use; later calls return the same
   * instance until onDestroy closes it.
   */
  public CountryCodesStore getStore()
  {
    if (m_store == null)
    {
      m_store = new CountryCodesStore(CountryCodesNew.this);
    }
    return m_store;
  }

  /**
   * Any return from the dialer is a chance to show an interstitial, whatever its result code;
   * other request codes are ignored.
   */
  protected void onActivityResult(int requestCode, int result, Intent data)
  {
    if (requestCode == DIAL_COUNTRY_CODE || requestCode == DIAL_AREA_CODE)
    {
      showAd(showInterstitialAd());
    }
  }

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // StartApp is initialised here, before showAd can call StartAppAd, and its splash is turned
    // off.
    StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
    StartAppAd.disableSplash();
    
    setContentView(R.layout.main);
    
    // The Appnext interstitial is loaded up front so showAd can display it without waiting.
    appNextInterstitial = new Interstitial(CountryCodesNew.this, "YOUR_APPNEXT_PLACEMENT_ID");
    appNextInterstitial.loadAd();

    m_btnClear = (Button) findViewById(R.id.btnClear);
    m_btnClear.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        m_editText.setText("");
        m_edtArea.setText("");
      }
    });

    m_btnViewCodeArea = (Button) findViewById(R.id.btnViewCodeArea);
    m_btnViewCodeArea.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Intent intent = new Intent();
        intent.setClass(CountryCodesNew.this, ViewCodeArea.class);
        startActivity(intent);
      }
    });
    
    m_btnNewCode = (Button) findViewById(R.id.btnNewCode);
    m_btnNewCode.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        OptionChooserDialog optionChooserDialog = new OptionChooserDialog(CountryCodesNew.this);
        optionChooserDialog.setTitle(getResources().getString(R.string.sel_option));
        String[] options =
        { getResources().getString(R.string.add), getResources().getString(R.string.edit_del),getResources().getString(R.string.del_all) };
        // Preselects the option the user chose last time, which is stored separately for this
        // button. The new choice is saved before it is acted on.
        optionChooserDialog.setSelectedPos(getStore().getUserCtryOption());
        optionChooserDialog.setData(options);
        optionChooserDialog.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener()
        {

          @Override
          public void optionSelected(OptionChooserDialog.OptionSelectedEvent event)
          {
            int option = event.getSelectedOptionPos();
            getStore().putUserCtryOption(option);
            // Options map by position to the array above: 0 adds, 1 edits or deletes, 2 deletes
            // all after a confirmation.
            if (option == 0)
            {
              Intent intent = new Intent();
              intent.setClass(CountryCodesNew.this, CustomNewCode.class);
              startActivity(intent);
            }
            else if (option == 1)
            {
              Intent intent = new Intent();
              intent.setClass(CountryCodesNew.this, CustomEditDelCode.class);
              startActivity(intent);
            }
            else if (option == 2)
            {
            	   // Delete-all asks first; only OK reaches deleteAllOwnCtry, which shows its own
            	   // result dialog.
            	   AlertDialog.Builder builder = new AlertDialog.Builder(CountryCodesNew.this);
            	      builder.setTitle(getResources().getString(R.string.app_name));
            	      builder.setMessage(getResources().getString(R.string.delete_all_msg));
            	      builder.setCancelable(false);
            	      builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
            	      {
            	        public void onClick(final DialogInterface dialog, final int which)
            	        {
            	        	deleteAllOwnCtry();
            	        }
            	      });
            	      builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
            	      {
            	        public void onClick(final DialogInterface dialog, final int which)
            	        {
            	          dialog.dismiss();
            	        }
            	      });
            	      builder.show();            	      
            }

          }

        });
        optionChooserDialog.show();
      }
    });

    m_btnNewArea = (Button) findViewById(R.id.btnNewArea);
    m_btnNewArea.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        OptionChooserDialog optionChooserDialog = new OptionChooserDialog(CountryCodesNew.this);
        optionChooserDialog.setTitle(getResources().getString(R.string.sel_option));
        String[] options =
        { getResources().getString(R.string.add), getResources().getString(R.string.edit_del), getResources().getString(R.string.del_all) };
        // Same flow as the country button, but with its own saved choice and the area screens.
        optionChooserDialog.setSelectedPos(getStore().getUserAreaOption());
        optionChooserDialog.setData(options);
        optionChooserDialog.setOnOptionSelectedListener(new OptionChooserDialog.OptionSelectedListener()
        {

          @Override
          public void optionSelected(OptionChooserDialog.OptionSelectedEvent event)
          {
            int option = event.getSelectedOptionPos();
            getStore().putUserAreaOption(option);
            if (option == 0)
            {
              Intent intent = new Intent();
              intent.setClass(CountryCodesNew.this, CustomNewArea.class);
              startActivity(intent);
            }
            else if (option == 1)
            {
              Intent intent = new Intent();
              intent.setClass(CountryCodesNew.this, CustomEditDelArea.class);
              startActivity(intent);
            }
            else if (option == 2)
            {
         	   AlertDialog.Builder builder = new AlertDialog.Builder(CountryCodesNew.this);
         	      builder.setTitle(getResources().getString(R.string.app_name));
         	      builder.setMessage(getResources().getString(R.string.delete_all_msg));
         	      builder.setCancelable(false);
         	      builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
         	      {
         	        public void onClick(final DialogInterface dialog, final int which)
         	        {
         	        	deleteAllOwnArea();
         	        }
         	      });
         	      builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener()
         	      {
         	        public void onClick(final DialogInterface dialog, final int which)
         	        {
         	          dialog.dismiss();
         	        }
         	      });
         	      builder.show();
            }
          }

        });
        optionChooserDialog.show();
      }
    });

    m_editText = (AutoCompleteTextView) findViewById(R.id.edtText);
    m_editText.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // Each suggestion row is a LinearLayout holding the dial-code and name views, so the
        // values are read from the view, not the cursor.
        LinearLayout ll = (LinearLayout) view;
        TextView txtDialCode = (TextView) ll.findViewById(R.id.txtDialCode);
        String dialCode = txtDialCode.getText().toString();
        TextView txtName = (TextView) ll.findViewById(R.id.txtName);

        // Without area search a pick dials the country code at once; an empty code dials nothing.
        if (m_chkAreaSearch.isChecked() == false)
        {
          if (dialCode != null && !"".equalsIgnoreCase(dialCode))
          {
            m_editText.setText(txtName.getText().toString());
            Intent newIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialCode));
            startActivityForResult(newIntent, DIAL_COUNTRY_CODE);
          }
        }
        else
        {
          // In area-search mode nothing is dialled; the country and its code are kept for the area
          // field.
          m_ctryName = txtName.getText().toString();
          m_editText.setText(m_ctryName);
          m_ctryDialCode = dialCode;
          // Rebuilds the area suggestions for the chosen country on each pick, closing the last
          // pick's cursor.
          if (m_edtArea.getAdapter() != null)
          {
            ((CursorAdapter) m_edtArea.getAdapter()).changeCursor(null);
          }
          // Area rows come from own_area, with rowid aliased to _id, the column CursorAdapter
          // expects.
          m_edtArea.setAdapter(new AutoCompleteCursorAdapter3(m_ctryName, CountryCodesNew.this, getStore().getRawQuery("select rowid as _id,area_dial_code,area_name from own_area", null), getStore(), m_edtArea));
        }
      }
    });

    m_editText.setAdapter(new AutoCompleteCursorAdapter(this, getStore().getRawQuery("select rowid as _id,ctry_dial_code,ctry_name from country", null), getStore(), m_editText));

    m_edtArea = (AutoCompleteTextView) findViewById(R.id.edtArea);
    m_edtArea.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        LinearLayout ll = (LinearLayout) view;
        TextView txtDialCode = (TextView) ll.findViewById(R.id.txtDialCode);
        String dialCode = txtDialCode.getText().toString();
        // An area row with an empty code dials nothing.
        if (dialCode != null && !"".equalsIgnoreCase(dialCode))
        {
          TextView txtName = (TextView) ll.findViewById(R.id.txtName);
          m_edtArea.setText(txtName.getText().toString());
          // Joins the saved country code and the area code, so 44 and 20 give tel:4420. This
          // relies on a country having been picked in area-search mode first.
          Intent newIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (m_ctryDialCode + dialCode)));
          startActivityForResult(newIntent, DIAL_AREA_CODE);
        }
      }
    });

    ((CursorAdapter) m_editText.getAdapter()).changeCursor(null);
    m_editText.setAdapter(new AutoCompleteCursorAdapter(this, getStore().getRawQuery("select rowid as _id,ctry_dial_code,ctry_name from country", null), getStore(), m_editText));
    
    m_chkAreaSearch = (CheckBox) findViewById(R.id.chkAreaSearch);
    // Stores the box state as 1 or 0 so it survives restarts.
    m_chkAreaSearch.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (m_chkAreaSearch.isChecked())
        {
          getStore().putAreaSearchOption(1);
          m_chkAreaSearch.setChecked(true);
        }
        else
        {
          getStore().putAreaSearchOption(0);
          m_chkAreaSearch.setChecked(false);
        }
      }
    });
    // A restored instance takes the box state from the bundle and writes it back to the store. A
    // fresh start reads the store, where any nonzero value means ticked.
    if (savedInstanceState != null)
    {
      m_editText.setText(savedInstanceState.getString("text"));
      if (savedInstanceState.getBoolean("chkAreaSearch"))
      {
        getStore().putAreaSearchOption(1);
        m_chkAreaSearch.setChecked(true);
      }
      else
      {
        getStore().putAreaSearchOption(0);
        m_chkAreaSearch.setChecked(false);
      }
    }
    else
    {
      int opt = getStore().getAreaSearchOption();
      if (opt == 0)
      {
        m_chkAreaSearch.setChecked(false);        
      }
      else
      {
        m_chkAreaSearch.setChecked(true);        
      }
    }

    // Keeps the keyboard hidden when the screen opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    // These two banners are refreshed every 15 seconds by the runnable below, which posts itself
    // again after each refresh.
    appNextBanner = new AppnextBanner("YOUR_APPNEXT_PLACEMENT_ID", this,5);
    avocarrotBanner = new AvocarrotBanner("YOUR_AVOCARROT_PLACEMENT_ID",this,5);
    m_handler = new Handler();
    m_runnable = new Runnable()
    {
      public void run()
      {
        // The repost sits inside the try, so a NullPointerException from either banner ends the
        // loop instead of crashing the activity.
        try
        {
          if (appNextBanner != null)
          {
            appNextBanner.showAd();
          }
          if (avocarrotBanner != null)
          {
            avocarrotBanner.showAd();
          }
          m_handler.postDelayed(m_runnable, 15000);
        }
        catch (NullPointerException npe)
        {
        }
      }
    };
    m_handler.postDelayed(m_runnable, 15000);

    AppBrain.init(this);
    
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);

    // These keys must match the ones read back in onCreate.
    outState.putString("text", m_editText.getText().toString());
    outState.putBoolean("chkAreaSearch", m_chkAreaSearch.isChecked());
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
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onDestroy()
  {
    // Stops the refresh loop so no queued refresh runs on a destroyed activity, then closes the
    // store shared through getStore.
    if (m_handler != null)
    {
      m_handler.removeCallbacks(m_runnable);
    }
    m_store.close();
    super.onDestroy();
  }

}
