/*
 * Displays one saved record's description, passed as "pastvalue", and uses the part of "title"
 * before its first tab as the screen title, which drops the date SavedsPage appended.
 */
package com.obbelix.fuelconsumptioncalc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ShowSaveds extends Activity {

	private String pastVal = "";
	private String title = "";
	private TextView tv;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showsaved);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			pastVal = extras.getString("pastvalue");
			title = extras.getString("title");
		}
		setTitle(title.split("\t")[0]);
		tv = (TextView) findViewById(R.id.saved_content);
		tv.setText(pastVal);
	}

}
