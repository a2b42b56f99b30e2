/*
 * Takes the results passed by ConsumpCalc, asks for a title and a date, and appends them as one
 * tab-separated line to savedConsumpValues.txt, the file SavedsPage reads back. The field order
 * written here is the column order SavedsPage splits on.
 */
package com.obbelix.fuelconsumptioncalc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class SavedItem extends Activity implements
		android.view.View.OnClickListener {
	/**
	 * Filled from the intent extras; a missing key leaves null, which the string concatenation
	 * writes as the text "null".
	 */
	private String perHundredKm = "", perKm = "", totalkm = "", fuelCost = "";
	EditText txt_title;
	EditText txt_date;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saveditem);
		setTitle("Kaydetme Parametreleri");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			perHundredKm = extras.getString("value1");
			perKm = extras.getString("value2");
			totalkm = extras.getString("totalkm");
			fuelCost = extras.getString("fuelCost");
		}
		View saveButton2 = findViewById(R.id.save_but);
		saveButton2.setOnClickListener(this);
		txt_title = (EditText) findViewById(R.id.title_text);
		txt_date = (EditText) findViewById(R.id.date_text);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.save_but) {
			saveWithValues();
		}
	}

	public void saveWithValues() {
		String title = txt_title.getText().toString();
		String date = txt_date.getText().toString();
		// Defaults keep the last columns from being empty text, which split in SavedsPage drops at
		// the end of a line.
		if (title.length() == 0) {
			title = "İsimsiz";
		}
		if (date.length() == 0) {
			date = "Bilinmeyen Tarih";
		}
		// MODE_APPEND keeps earlier records; each save adds one line.
		try {
			// open as append
			FileOutputStream fOut = openFileOutput(
					"savedConsumpValues.txt",
					Context.MODE_APPEND);

			OutputStreamWriter osw = new OutputStreamWriter(fOut);
			// Write the string to the file
			osw.write(totalkm + "\t" + fuelCost + "\t" + perHundredKm + "\t" + perKm + "\t"
					+ title + "\t" + date + "\n");

			/* ensure that everything is
			 * really written out and close */

			osw.flush();
			osw.close();
			// The screen closes and ConsumpCalc's kept results are cleared, so the same result
			// cannot be saved again before a new calculation.
			finish();
			ConsumpCalc.setResNull();
			Toast.makeText(getBaseContext(), "Başarıyla kaydedildi!",
					Toast.LENGTH_SHORT).show();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			Toast.makeText(getBaseContext(), "Kaydetme başarısız!",
					Toast.LENGTH_SHORT).show();
		}
	}

}
