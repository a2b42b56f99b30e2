/*
 * Tests the standards screen: picking a brand in Spinner02 and a model in Spinner01 fills the
 * table. The table gets a header row plus one row per engine of that model, each row giving
 * engine, fuel type, city and highway consumption.
 */
package com.obbelix.fuelconsumptioncalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a brand and a model shows that model's line of the brand's asset as a table. */
@RunWith(RobolectricTestRunner.class)
public class StandardsTest {

	private Standards standards;

	/**
	 * Selects the position whose item equals the text, then idles the main looper so the selection
	 * listener runs. If no item matches, the selection stays as it was.
	 */
	private void choose(int spinnerId, String item) {
		Spinner spinner = (Spinner) standards.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(item)) {
				spinner.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads one table row's cells as text. Every child of the row is cast to TextView.
	 */
	private String[] row(int index) {
		TableRow row = (TableRow) ((TableLayout) standards.findViewById(R.id.table)).getChildAt(index);
		String[] cells = new String[row.getChildCount()];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = ((TextView) row.getChildAt(i)).getText().toString();
		}
		return cells;
	}

	@Test
	public void chosenModelFillsTheTable() {
		standards = Robolectric.buildActivity(Standards.class).setup().get();
		// The brand is chosen first, so the model spinner offers that brand's models when the
		// model is looked up.
		choose(R.id.Spinner02, "Volkswagen");
		choose(R.id.Spinner01, "Golf");
		assertArrayEquals(new String[] { "TÜRÜ", "TİPİ", "ŞEHİR İÇİ", "ŞEHİR DIŞI" }, row(0));
		assertArrayEquals(new String[] { "1.6 TDI", "Dizel", "5.9 lt/100 km", "4.1 lt/100 km" }, row(1));
		assertArrayEquals(new String[] { "1.4 TSI", "Benzin", "7.2 lt/100 km", "4.9 lt/100 km" }, row(2));

		choose(R.id.Spinner02, "Volvo");
		choose(R.id.Spinner01, "V40");
		// The table has two children, not five, because choosing another model replaces the rows
		// instead of adding to them.
		assertEquals(2, ((TableLayout) standards.findViewById(R.id.table)).getChildCount());
		assertArrayEquals(new String[] { "1.6 D2", "Dizel", "4.4 lt/100 km", "3.3 lt/100 km" }, row(1));
	}
}
