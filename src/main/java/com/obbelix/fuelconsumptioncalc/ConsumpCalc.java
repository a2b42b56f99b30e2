/*
 * Computes fuel use per 100 km and fuel cost per km from four inputs: distance, price per liter,
 * and either liters used or total money spent. Each radio button runs both calculations, and the
 * one run last sets the large result text. Both rounded results are kept in static fields so the
 * save button can hand them, with the distance and price, to SavedItem. A key event in any input
 * clears the shown result and the radio choice, while the clear button also drops the kept
 * results.
 */
package com.obbelix.fuelconsumptioncalc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ConsumpCalc extends Activity implements
		android.view.View.OnClickListener {
	private RadioButton radiobut1, radiobut2;
	private EditText edit1, edit2, edit3, edit4;
	private TextView textV10;
	/**
	 * Static so SavedItem can reset them via setResNull; null means no result yet, which saveAll
	 * checks.
	 */
	private static String res1Stored = null;
	private static String res2Stored = null;
	/**
	 * Set by both calculations and handed on by saveAll as the saved distance.
	 */
	private double totalkm = 0;
	private AdView mAdView;
	private AdRequest adRequest;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consumpcalc);
		mAdView = (AdView) findViewById(R.id.mainLayout2);
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		radiobut1 = (RadioButton) findViewById(R.id.radioButton1);
		radiobut2 = (RadioButton) findViewById(R.id.radioButton2);
		radiobut1.setOnClickListener(this);
		radiobut2.setOnClickListener(this);
		View clearButton = findViewById(R.id.clear_button);
		clearButton.setBackgroundColor(Color.GRAY);
		clearButton.setOnClickListener(this);
		View saveButton = findViewById(R.id.save_button);
		saveButton.setOnClickListener(this);
		edit1 = (EditText) findViewById(R.id.editText1);
		edit2 = (EditText) findViewById(R.id.editText2);
		edit3 = (EditText) findViewById(R.id.editText3);
		edit4 = (EditText) findViewById(R.id.editText4);
		setKeyListeners();
		textV10 = (TextView) findViewById(R.id.textView10);
		
	}

	@Override
	public void onPause() {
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
	public void onBackPressed() {
		super.onBackPressed();
		if (mAdView != null) {
			mAdView.destroy();
		}

	}
	
	public void onDestroy()
	{
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	public void onClick(View v) {
		if (v.getId() == R.id.save_button) {
			saveAll();
		} else if (v.getId() == R.id.clear_button) {
			clearAll();
		} else if (v.getId() == R.id.radioButton1) { // calc LP100KM
			radiobut2.setChecked(false);
			calcKrPerkm();
			calcPerHundkm();
		} else if (v.getId() == R.id.radioButton2) { // calc KRPKM
			radiobut1.setChecked(false);
			calcPerHundkm();
			calcKrPerkm();
		}
	}
	
	public void setKeyListeners()
	{
		// Returning false lets the key still reach the field, so typing works while the now
		// outdated result is wiped.
		edit1.setOnKeyListener(new OnKeyListener(){
        	public boolean onKey(View v, int keyCode, KeyEvent event)
        	{
        		clearBottom();
        		return false;
        	}
        });
		edit2.setOnKeyListener(new OnKeyListener(){
        	public boolean onKey(View v, int keyCode, KeyEvent event)
        	{
        		clearBottom();
        		return false;
        	}
        });
		edit3.setOnKeyListener(new OnKeyListener(){
        	public boolean onKey(View v, int keyCode, KeyEvent event)
        	{
        		clearBottom();
        		return false;
        	}
        });
		edit4.setOnKeyListener(new OnKeyListener(){
        	public boolean onKey(View v, int keyCode, KeyEvent event)
        	{
        		clearBottom();
        		return false;
        	}
        });
	}

	/**
	 * Liters per 100 km: with edit3 as liters, 40 L over 500 km gives 40*100/500 = 8.0; if edit3
	 * does not parse, edit4 is money spent divided by the price, so 600 at 15 per liter is again
	 * 40 L and 8.0. The price is parsed first, so it is needed even when liters are given. A zero
	 * distance yields Infinity or NaN, since double division does not throw.
	 */
	public void calcPerHundkm() {
		try {
			double res1 = 0;
			totalkm = Double.parseDouble(edit1.getText().toString());
			double fuel_value = Double.parseDouble(edit2.getText().toString());

			try {
				double consump_lt = Double.parseDouble(edit3.getText()
						.toString());
				res1 = (consump_lt * 100) / totalkm;
			} catch (Exception e) {
				double consump_tl = Double.parseDouble(edit4.getText()
						.toString());
				// fuel_value*lt_used=consump_tl ; lt_used(1/tl)=consump_tl /
				// fuel_value ;
				// kmpl=(lt_used)*100km/ totalkm ;
				res1 = ((consump_tl / fuel_value) * 100) / totalkm;
			}
			// Size is reset to 60 before formatResult, which may shrink it to 40 for long numbers.
			textV10.setTextSize(60);
			textV10.setText(formatResult(res1));
			res1Stored = formatResult(res1);
		} catch (Exception e) {
			clearBottom();
			Toast.makeText(getBaseContext(),
					"Boş bırakılan alan(lar) var veya sayı yerine harf girdiniz!",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Cost per km: liters times price over distance, so 40 L at 15 over 500 km gives 1.2; without
	 * liters, edit4 money over distance, 600/500 = 1.2, needs no price. A bad price with valid
	 * liters shows the toast and returns before anything is shown or stored.
	 */
	public void calcKrPerkm() {
		try {
			double res2 = 0;
			totalkm = Double.parseDouble(edit1.getText().toString());

			try {
				double consump_lt = Double.parseDouble(edit3.getText()
						.toString());
				try {
					double fuel_value = Double
							.parseDouble(edit2.getText().toString());
					res2 = (consump_lt * fuel_value) / totalkm;
				} catch (Exception e) {
					clearBottom();
					Toast.makeText(
							getBaseContext(),
							"Boş bırakılan alan(lar) var veya sayı yerine harf girdiniz!",
							Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (Exception e) {
				double consump_tl = Double.parseDouble(edit4.getText()
						.toString());
				res2 = consump_tl / totalkm;
			}

			textV10.setTextSize(60);
			textV10.setText(formatResult(res2));
			res2Stored = formatResult(res2);
		} catch (Exception e) {
			clearBottom();
			Toast.makeText(getBaseContext(),
					"Boş bırakılan alan(lar) var veya sayı yerine harf girdiniz!",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void clearBottom() {// clears results
		radiobut1.setChecked(false);
		radiobut2.setChecked(false);
		textV10.setText("");
	}

	public void clearAll() {// clears EditTexts
		clearBottom();
		edit1.setText("");
		edit2.setText("");
		edit3.setText("");
		edit4.setText("");
		res1Stored = null;
		res2Stored = null;
	}

	public void saveAll() {
		if (res1Stored == null && res2Stored == null) {
			Toast.makeText(getBaseContext(), "Henüz bir hesaplama yapılmadı!",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent i = new Intent(this, SavedItem.class);
			Bundle extras = new Bundle();
			extras.putString("value1", res1Stored);
			extras.putString("value2", res2Stored);
			// Distance is the last value parsed, not the field text; price is sent as typed.
			extras.putString("totalkm", totalkm + "");
			extras.putString("fuelCost", edit2.getText().toString());
			i.putExtras(extras);
			startActivity(i);
		}
	}

	/**
	 * Rounds to two places; 12.35 gives a five-character text and shrinks the view to 40, while
	 * 8.0 keeps the size the caller set.
	 */
	public String formatResult(double d) {

		String sd = round(d, 2) + "";

		if (sd.length() > 4) {
			textV10.setTextSize(40);
		}

		return sd;
	}

	/**
	 * Scales, rounds half up and scales back: 1.236 becomes 123.6, then 124, then 1.24.
	 */
	public double round(double valueToRound, int numberOfDecimalPlaces) {
		double multiplicationFactor = Math.pow(10, numberOfDecimalPlaces);
		double interestedInZeroDPs = valueToRound * multiplicationFactor;
		return Math.round(interestedInZeroDPs) / multiplicationFactor;
	}
	
	public static void setResNull()
	{
		res1Stored = null;
		res2Stored = null;
	}

}
