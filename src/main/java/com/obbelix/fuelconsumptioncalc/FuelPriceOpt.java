/*
 * Shows an ad and two buttons, each of which opens FuelPrice with a fixed web page address passed
 * under the "url" extra; the button pressed only decides which address is sent.
 */
package com.obbelix.fuelconsumptioncalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FuelPriceOpt extends Activity implements
		android.view.View.OnClickListener {
	private Button bp_but, shell_but;
	/**
	 * Fixed page addresses handed to FuelPrice; nothing here changes them.
	 */
	private final String url_bp = "http://www.arpsirketleri.com/bp_fiyatlari.htm";
	private final String url_shell = "http://www.shell.com.tr/products-services/on-the-road/fuels/fuel-pricing.html";
	private AdView mAdView;
	private AdRequest adRequest;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fuelpriceopt);
		mAdView = (AdView) findViewById(R.id.fuelpriceopt_adLayout);
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		bp_but = (Button) findViewById(R.id.bp_button);
		shell_but = (Button) findViewById(R.id.shell_button);
		bp_but.setOnClickListener(this);
		shell_but.setOnClickListener(this);
	}

	/**
	 * The ad pauses before the activity does and resumes after it, so it runs only while the
	 * screen is active.
	 */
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
	
	/**
	 * Both branches build the same intent and differ only in the address; any other view id does
	 * nothing.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.bp_button) {// bp was pressed
			Intent i = new Intent(this, FuelPrice.class);
			Bundle extras = new Bundle();
			extras.putString("url", url_bp);
			i.putExtras(extras);
			startActivity(i);
		} else if (v.getId() == R.id.shell_button) {// shell was pressed
			Intent i = new Intent(this, FuelPrice.class);
			Bundle extras = new Bundle();
			extras.putString("url", url_shell);
			i.putExtras(extras);
			startActivity(i);
		}

	}

}
