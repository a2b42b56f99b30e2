/*
 * Shows manufacturer-stated fuel consumption figures for a chosen car brand and model, in an
 * activity that also carries a banner ad. The brand spinner is filled from a string-array
 * resource. Picking a brand fills the model spinner from a parallel list of per-brand arrays and
 * opens that brand's text asset. Picking a model scans the asset for the model's line, parses it
 * into four parallel arrays and rebuilds the table from them. The shared stream field is is used
 * up and closed by each read, so it is reopened after every model read and on every brand change.
 */
package com.obbelix.fuelconsumptioncalc;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Standards extends Activity {
	private AdView mAdView;
    private Spinner brand_spinner, model_spinner;
    private String[] brands;
    private String[] ar_models,au_models,bmw_models, ch_models,cit_models, dac_models,fi_models,
	fo_models,ho_models,hy_models,kia_models, ma_models,me_models, ni_models,op_models,peu_models,re_models,
	se_models,sk_models, to_models, vw_models, vo_models;
    private String[] model_temp, models_txt;
    /**
     * Asset stream for the selected brand, shared between the two spinner listeners; readModels
     * reads it to the end and closes it, so it must be reopened before the next read.
     */
    private InputStream is;
    /**
     * Position of the selected brand, kept so the model listener can reopen the same brand's asset
     * later.
     */
    private int index;
    private String[] types_txt;
    /**
     * The four _txt arrays are parallel: entry i of each describes the same variant, and each
     * processDatas call replaces all of them together.
     */
    private double[] stvalsin_txt;
    private double[] stvalsout_txt;
    private ArrayAdapter<String> adapter1, adapter2;
    private TextView standards_tv1;
    private ArrayList models_per_brand;
    private AdRequest adRequest;
    
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.standardvals);
        mAdView = (AdView) findViewById(R.id.stvals_adLayout);
	    adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
        LinearLayout bot_lly = (LinearLayout) findViewById(R.id.standard_mainlayout);
        TextView explain_tv = new TextView(this);
        // Small footnote text appended below the layout's own views.
        explain_tv.setTextSize(6);
        explain_tv.setText(" *Not: Bu değerler araç firmalarının açıklamış olduğu değerler olup içinde bulunulan yıla ait sıfır km araçlar için geçerlidir.");
        explain_tv.setTextColor(Color.WHITE);
        bot_lly.addView(explain_tv);
        // Must exist before getArrays, which appends to it.
        models_per_brand = new ArrayList();
        getArrays();
        brand_spinner = (Spinner) findViewById(R.id.Spinner02);
        model_spinner = (Spinner) findViewById(R.id.Spinner01);
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, brands);
        brand_spinner.setAdapter(adapter1);
        brand_spinner.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// This position indexes both models_per_brand and brands, so the brands array and the
				// order in getArrays must stay aligned.
				index = parent.getSelectedItemPosition();
				// The model spinner is refilled before the stream is reopened below.
				setSecondSpinner(index);
				try {
					// Closing the previous brand's stream first means only one asset stream is
					// held open at a time.
					if (is != null) is.close();
				} catch (IOException e) {
				}
				is = getInStream(brands[parent.getSelectedItemPosition()]);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
        	
        });
    }
    public void setSecondSpinner(int ind)
    {
    	// models_per_brand holds one String[] a brand, in the same order as brands_array. An index
    	// past its end throws IndexOutOfBoundsException.
    	model_temp = (String[]) models_per_brand.get(ind);
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, model_temp);
        model_spinner.setAdapter(adapter2);
        model_spinner.setOnItemSelectedListener(new OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				
				try {
					// If readModels throws, the stream is not reopened here and the table below is
					// rebuilt from the arrays left by the last successful parse.
					readModels(model_temp[parent.getSelectedItemPosition()]);
					// the stream was consumed and closed, reopen it for the next selection
					is = getInStream(brands[index]);
				} catch (IOException e) {
					
				}
				// Runs even when no asset line matched, so the previous model's rows are shown
				// again.
				createTable(models_txt, types_txt, stvalsin_txt, stvalsout_txt);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
        	
        });
    }
    	
    public void readModels(String model) throws IOException
    {
		// With no stream, nothing is read and the parsed arrays keep their old values.
		BufferedReader reader = is == null ? null : new BufferedReader( new InputStreamReader(is));
		 String strLine;
	 if(is!=null)
     {
        
         while ((strLine = reader.readLine()) != null)
         { 
       	 // Expected line shape is model-entries. A line without '-' that matches the model makes
       	 // splitarray[1] throw ArrayIndexOutOfBoundsException, and a model name that contains '-'
       	 // can never match.
       	 String[] splitarray = strLine.split("-");
       	 if (splitarray[0].equalsIgnoreCase(model))
       	 {
       		 // Every matching line is parsed and overwrites the arrays, so the last match in the
       		 // file wins.
       		 processDatas(splitarray[1]);
       	 }
         }
         // Closed after reading, which is why callers must fetch a new stream before the next
         // read.
         is.close();
     }
  }
    /**
     * Parses the tab-separated entries of one model line, each shaped type/fuel_city suburban. For
     * example "A/F_6.5 4.2\tB/G_5.1 3.9" gives models {A,B}, types {F,G}, city {6.5,5.1} and
     * suburban {4.2,3.9}.
     */
    public void processDatas(String str)
    {
   	 ArrayList model_types = new ArrayList();
   	 ArrayList fuel_types = new ArrayList();
   	 ArrayList city = new ArrayList();
   	 ArrayList suburban = new ArrayList();
   	 String[] split_str = str.split("\t");
		 for (int i=0; i < split_str.length; i++)
   	 {
   		 String[] split_models = split_str[i].split("/");
   		 model_types.add(split_models[0]);
   		 // An entry without '/' or '_', or without a space between the two numbers, throws
   		 // ArrayIndexOutOfBoundsException. That exception is not an IOException, so it escapes the
   		 // listener's catch.
   		 String[] split_fuel = split_models[1].split("_");
   		 fuel_types.add(split_fuel[0]);
   		 city.add(split_fuel[1].split(" ")[0]);
   		 suburban.add(split_fuel[1].split(" ")[1]);
   	 }
		 models_txt = new String[model_types.size()];
		 types_txt = new String[fuel_types.size()];
		 stvalsin_txt = new double[city.size()]; 
		 stvalsout_txt = new double[suburban.size()];
		 for (int i =0 ;i<models_txt.length;i++)
		 {
			 models_txt[i] = model_types.get(i).toString();
			 types_txt[i] = fuel_types.get(i).toString();
			 // Double.valueOf throws NumberFormatException on text that is not a number; the
			 // values are litres per 100 km as shown by createTable.
			 stvalsin_txt[i] = Double.valueOf(city.get(i).toString());
			 stvalsout_txt[i] = Double.valueOf(suburban.get(i).toString());
		 }
    }
    /**
     * Returns the lower-cased brand name plus ".txt" from the assets, so brand "Xyz" opens
     * xyz.txt.
     */
    public InputStream getInStream(String str)
    {
   	 InputStream inst = null;
   	try 
		 {
		// Opened first as a fallback. It is returned only if the brand file cannot be opened, and
		// the method returns null if both fail.
		inst = getAssets().open("abcd.txt");
		 }
		 
		 catch (IOException e) {
		 }
   	 
   	try 
	  {
		InputStream fallback = inst;
		inst = getAssets().open(str.toLowerCase() + ".txt");
		// The fallback is closed only once the brand file has opened, so exactly one stream is
		// handed back.
		if (fallback != null) fallback.close();
		 }
	catch (IOException e) {
		 }
   	 return inst;
    }
    /**
     * Clears the table, then adds one bold, underlined header row and one row per entry of models.
     * types, stvals_in and stvals_out must be at least as long as models.
     */
    public void createTable(String[] models, String[] types, double[] stvals_in, double[] stvals_out) 
    {
   	 TableLayout tablo = (TableLayout) findViewById(R.id.table);
   	 try{
     // Without this, each model selection would append rows under the previous model's table.
     tablo.removeAllViews();
   	 }
   	 catch (Exception e) {
		}
   	 TableRow newline0 = new TableRow(this);
     TextView model_tv0 =  new TextView(this);
     TextView type_tv0 = new TextView(this);
     TextView stvalsin_tv0 =  new TextView(this);
     TextView stvalsout_tv0 = new TextView(this);
     String mystring1 = "TÜRÜ";
     String mystring2 = "TİPİ";
     String mystring3 = "ŞEHİR İÇİ";
     String mystring4 = "ŞEHİR DIŞI";
     SpannableString content1 = new SpannableString(mystring1);
     SpannableString content2 = new SpannableString(mystring2);
     SpannableString content3 = new SpannableString(mystring3);
     SpannableString content4 = new SpannableString(mystring4);
     content1.setSpan(new UnderlineSpan(), 0, mystring1.length(), 0);
     content2.setSpan(new UnderlineSpan(), 0, mystring2.length(), 0);
     content3.setSpan(new UnderlineSpan(), 0, mystring3.length(), 0);
     content4.setSpan(new UnderlineSpan(), 0, mystring4.length(), 0);
     content1.setSpan(new StyleSpan(Typeface.BOLD), 0, mystring1.length(), 0);
     content2.setSpan(new StyleSpan(Typeface.BOLD), 0, mystring2.length(), 0);
     content3.setSpan(new StyleSpan(Typeface.BOLD), 0, mystring3.length(), 0);
     content4.setSpan(new StyleSpan(Typeface.BOLD), 0, mystring4.length(), 0);
     model_tv0.setText(content1);
     type_tv0.setText(content2);
     stvalsin_tv0.setText(content3);
     stvalsout_tv0.setText(content4);
     model_tv0.setTextColor(Color.WHITE);
     type_tv0.setTextColor(Color.WHITE);
     stvalsin_tv0.setTextColor(Color.WHITE);
     stvalsout_tv0.setTextColor(Color.WHITE);
     newline0.addView(model_tv0);
     newline0.addView(type_tv0);
     newline0.addView(stvalsin_tv0);
     newline0.addView(stvalsout_tv0);
     tablo.addView(newline0);
   	 for (int i = 0; i < models.length; i++)
   	 {
   		TableRow newline = new TableRow(this);
   		TextView model_tv =  new TextView(this);
   		model_tv.setTextSize(10);
   		TextView type_tv =  new TextView(this);
   		type_tv.setTextSize(10);
   		TextView stvalsin_tv =  new TextView(this);
   		stvalsin_tv.setTextSize(10);
   		TextView stvalsout_tv =  new TextView(this);
   		stvalsout_tv.setTextSize(10);
   		model_tv.setText(models[i]);
   		type_tv.setText(types[i]);
   		// String concatenation of a double prints 6.0 as "6.0 lt/100 km", so whole values keep one
   		// decimal place.
   		stvalsin_tv.setText(""+ stvals_in[i] +" lt/100 km");
   		stvalsout_tv.setText(""+ stvals_out[i] +" lt/100 km");
         model_tv.setTextColor(Color.WHITE);
         type_tv.setTextColor(Color.WHITE);
         stvalsin_tv.setTextColor(Color.WHITE);
         stvalsout_tv.setTextColor(Color.WHITE);
   		newline.addView(model_tv);
   		newline.addView(type_tv);
   		newline.addView(stvalsin_tv);
   		newline.addView(stvalsout_tv);
   		tablo.addView(newline);
   	 }
    }
    /**
     * Loads the brand names and the 22 per-brand model arrays. The add order below must match the
     * order of brands_array, because a spinner position indexes both.
     */
    public void getArrays()
    {
   	    brands = getResources().getStringArray(R.array.brands_array);
   	    ar_models =  getResources().getStringArray(R.array.armodels_array);
   	    au_models =    getResources().getStringArray(R.array.aumodels_array);
   	    bmw_models =   getResources().getStringArray(R.array.bmwmodels_array);
   	    ch_models =   getResources().getStringArray(R.array.chmodels_array);
   	    cit_models =   getResources().getStringArray(R.array.citmodels_array);
   	    dac_models =   getResources().getStringArray(R.array.dacmodels_array);
   	    fi_models =	   getResources().getStringArray(R.array.fimodels_array);
   	    fo_models =    getResources().getStringArray(R.array.fomodels_array);
   	    ho_models =	   getResources().getStringArray(R.array.homodels_array);
   	    hy_models =    getResources().getStringArray(R.array.hymodels_array);
   	    kia_models =   getResources().getStringArray(R.array.kiamodels_array);
   	    ma_models =    getResources().getStringArray(R.array.mamodels_array);
   	    me_models =    getResources().getStringArray(R.array.memodels_array);
   	    ni_models =    getResources().getStringArray(R.array.nimodels_array);
   	    op_models =    getResources().getStringArray(R.array.opmodels_array);
   	    peu_models =   getResources().getStringArray(R.array.peumodels_array);
   	    re_models =    getResources().getStringArray(R.array.remodels_array);
   	    se_models =    getResources().getStringArray(R.array.semodels_array);
   	    sk_models =    getResources().getStringArray(R.array.skmodels_array);
   	    to_models =    getResources().getStringArray(R.array.tomodels_array);
   	    vw_models =    getResources().getStringArray(R.array.vwmodels_array);
   	    vo_models =	   getResources().getStringArray(R.array.vomodels_array);
   	    // A brand with no array added here makes setSecondSpinner throw for that position.
   	    models_per_brand.add(ar_models);
   	    models_per_brand.add(au_models);
   	    models_per_brand.add(bmw_models);
   	    models_per_brand.add(ch_models);
   	    models_per_brand.add(cit_models);
   	    models_per_brand.add(dac_models);
   	    models_per_brand.add(fi_models);
   	    models_per_brand.add(fo_models);
   	    models_per_brand.add(ho_models);
   	    models_per_brand.add(hy_models);
   	    models_per_brand.add(kia_models);
   	    models_per_brand.add(ma_models);
   	    models_per_brand.add(me_models);
   	    models_per_brand.add(ni_models);
   	    models_per_brand.add(op_models);
   	    models_per_brand.add(peu_models);
   	    models_per_brand.add(re_models);
   	    models_per_brand.add(se_models);
   	    models_per_brand.add(sk_models);
   	    models_per_brand.add(to_models);
   	    models_per_brand.add(vw_models);
   	    models_per_brand.add(vo_models);
    }
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume.
        if (mAdView != null) {
          mAdView.pause();
        }
        super.onPause();
      }
 
      @Override
      protected void onResume() {
        super.onResume();
        if (mAdView != null) {
          mAdView.resume();
        }
      }
 
      @Override
      public void onBackPressed()
      {
        super.onBackPressed();
        // Releases the ad view once back navigation has been handed to the superclass.
        if(mAdView!=null){
          mAdView.destroy();
        }
      }
      public void onDestroy() {
    	  if (mAdView != null) {
    		  // Releases the ad view before the activity is torn down.
    		  mAdView.destroy();
    	  }
    	  super.onDestroy();
    	 
    }
}
