/*
 * Tests the save path end to end. The calculator's save button opens SavedItem, which writes a
 * tab-separated record to the saved file; SavedsPage then lists that record and opens ShowSaveds
 * for it. Each test starts with 500 km, price 30 and 40 litres typed but no radio tapped, so no
 * result exists until a test taps one.
 */
package com.obbelix.fuelconsumptioncalc;

import static com.obbelix.fuelconsumptioncalc.SavedsDeleteTest.savedFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A calculation saved through SavedItem, then listed by SavedsPage and shown by ShowSaveds. */
@RunWith(RobolectricTestRunner.class)
public class SavedsTest {

	private ConsumpCalc calc;

	@Before
	public void calculate() {
		// This runs first so that no calculation left over from an earlier test lets save through.
		ConsumpCalc.setResNull();
		calc = Robolectric.buildActivity(ConsumpCalc.class).setup().get();
		((EditText) calc.findViewById(R.id.editText1)).setText("500");
		((EditText) calc.findViewById(R.id.editText2)).setText("30");
		((EditText) calc.findViewById(R.id.editText3)).setText("40");
	}

	/** Taps save on the calculator, then types title and date into SavedItem and saves. */
	private void save(String title, String date) {
		// The started intent is replayed into SavedItem, which saves on its own button and then
		// finishes.
		calc.findViewById(R.id.save_button).performClick();
		Intent next = shadowOf(calc).getNextStartedActivity();
		SavedItem item = Robolectric.buildActivity(SavedItem.class, next).setup().get();
		((EditText) item.findViewById(R.id.title_text)).setText(title);
		((EditText) item.findViewById(R.id.date_text)).setText(date);
		item.findViewById(R.id.save_but).performClick();
		assertTrue(item.isFinishing());
	}

	@Test
	public void saveNeedsACalculationAndFillsInMissingNames() throws Exception {
		calc.findViewById(R.id.save_button).performClick();
		assertEquals("Henüz bir hesaplama yapılmadı!", ShadowToast.getTextOfLatestToast());

		calc.findViewById(R.id.radioButton1).performClick();
		save("", "");
		assertEquals("Başarıyla kaydedildi!", ShadowToast.getTextOfLatestToast());
		// A blank title and date are replaced by defaults. The record holds both 8.0 litres per
		// 100 km and 2.4 per km, whichever radio was tapped; distance is written as a float and
		// price as typed.
		assertEquals("500.0\t30\t8.0\t2.4\tİsimsiz\tBilinmeyen Tarih\n", savedFile());

		// A second save without a new calculation is refused, so a successful save uses up the
		// result.
		calc.findViewById(R.id.save_button).performClick();
		assertEquals("Henüz bir hesaplama yapılmadı!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedRecordIsListedAndShown() throws Exception {
		calc.findViewById(R.id.radioButton2).performClick();
		save("Tatil", "01.07.2026");
		// Tapping the cost radio still stores both figures, in the same order.
		assertEquals("500.0\t30\t8.0\t2.4\tTatil\t01.07.2026\n", savedFile());

		SavedsPage page = Robolectric.buildActivity(SavedsPage.class).setup().get();
		// A list row shows the title, a tab and the labelled date.
		assertEquals("Tatil\t/ Tarih: 01.07.2026", page.getListView().getItemAtPosition(0));
		shadowOf(page.getListView()).performItemClick(0);
		Intent next = shadowOf(page).getNextStartedActivity();
		ShowSaveds shown = Robolectric.buildActivity(ShowSaveds.class, next).setup().get();
		// ShowSaveds uses the record's title as the screen title and writes out distance, price
		// and both results in its body.
		assertEquals("Tatil", shown.getTitle().toString());
		assertEquals("Alınan yol: 500.0 km \nAkaryakıt litre fiyatı: 30 TL \n"
				+ "Aracınız 100 kilometrede 8.0 litre harcadı.\n"
				+ "Aracınızın yakıt tüketim değeri kilometrede 2.4TL",
				((TextView) shown.findViewById(R.id.saved_content)).getText().toString());
	}
}
