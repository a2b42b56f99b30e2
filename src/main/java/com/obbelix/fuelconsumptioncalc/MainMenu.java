/*
 * Start screen that wires four buttons to one shared click handler. onCreate must set the layout
 * before it looks the buttons up. onClick tells the buttons apart by view id and starts the
 * matching activity with an explicit intent.
 */
package com.obbelix.fuelconsumptioncalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The start screen: one button for each of the app's screens.
 */
public class MainMenu extends Activity implements OnClickListener {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		findViewById(R.id.consumpcalc_button).setOnClickListener(this);
		findViewById(R.id.saveds_button).setOnClickListener(this);
		findViewById(R.id.standards_button).setOnClickListener(this);
		findViewById(R.id.fuelprice_button).setOnClickListener(this);
	}

	/**
	 * A view with any other id falls through every branch and starts nothing, so a new button
	 * needs both a listener line in onCreate and a branch here.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.consumpcalc_button) {
			startActivity(new Intent(this, ConsumpCalc.class));
		} else if (v.getId() == R.id.saveds_button) {
			startActivity(new Intent(this, SavedsPage.class));
		} else if (v.getId() == R.id.standards_button) {
			startActivity(new Intent(this, Standards.class));
		} else if (v.getId() == R.id.fuelprice_button) {
			startActivity(new Intent(this, FuelPriceOpt.class));
		}
	}

}
