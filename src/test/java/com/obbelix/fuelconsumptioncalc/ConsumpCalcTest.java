/*
 * Robolectric tests that drive the calculator screen through its widgets. Each test types into the
 * four fields, taps a radio button and reads the result view, checking the two formulas, rounding,
 * text size, the error toast and the clear button. Every test builds a fresh activity after
 * resetting ConsumpCalc through its static method.
 */
package com.obbelix.fuelconsumptioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calculator as a user drives it: typing into the four fields and tapping. */
@RunWith(RobolectricTestRunner.class)
public class ConsumpCalcTest {

	private ConsumpCalc calc;

	@Before
	public void open() {
		// The method is static, so the state it touches outlives any single activity instance; it
		// is reset before each build.
		ConsumpCalc.setResNull();
		calc = Robolectric.buildActivity(ConsumpCalc.class).setup().get();
	}

	/** Types the four fields (km, price, litres, money), taps a radio and returns the result. */
	private String calculate(String km, String price, String litres, String money, int radio) {
		type(R.id.editText1, km);
		type(R.id.editText2, price);
		type(R.id.editText3, litres);
		type(R.id.editText4, money);
		calc.findViewById(radio).performClick();
		return result().getText().toString();
	}

	private void type(int id, String text) {
		((EditText) calc.findViewById(id)).setText(text);
	}

	private TextView result() {
		return (TextView) calc.findViewById(R.id.textView10);
	}

	@Test
	public void litresPerHundredKm() {
		// 500 km on 40 litres gives 40 / 500 * 100 = 8.0. The second line gives 1200 money at
		// price 30 instead, which also comes to 40 litres.
		assertEquals("8.0", calculate("500", "30", "40", "", R.id.radioButton1));
		assertEquals("8.0", calculate("500", "30", "", "1200", R.id.radioButton1));
	}

	@Test
	public void costPerKm() {
		// The same trip costed per km: 40 litres * 30 / 500 km = 2.4.
		assertEquals("2.4", calculate("500", "30", "40", "", R.id.radioButton2));
		assertEquals("2.4", calculate("500", "30", "", "1200", R.id.radioButton2));
	}

	@Test
	public void resultIsRoundedToTwoPlacesAndLongOnesShrink() {
		// 37 / 300 * 100 = 12.333..., shown as 12.33. The five-character result is expected at
		// text size 40, while the three-character 3.7 (37 * 30 / 300) is expected at 60.
		assertEquals("12.33", calculate("300", "30", "37", "", R.id.radioButton1));
		assertEquals(40f, result().getTextSize(), 0.01);
		assertEquals("3.7", calculate("300", "30", "37", "", R.id.radioButton2));
		assertEquals(60f, result().getTextSize(), 0.01);
	}

	@Test
	public void wrongInputShowsToastAndClearingEmptiesAll() {
		// A letter in the km field leaves the result empty and raises the error toast.
		assertEquals("", calculate("abc", "30", "40", "", R.id.radioButton1));
		assertEquals("Boş bırakılan alan(lar) var veya sayı yerine harf girdiniz!",
				ShadowToast.getTextOfLatestToast());

		calculate("500", "30", "40", "", R.id.radioButton1);
		calc.findViewById(R.id.clear_button).performClick();
		for (int id : new int[] { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4,
				R.id.textView10 }) {
			assertEquals("", ((TextView) calc.findViewById(id)).getText().toString());
		}
		assertFalse(((RadioButton) calc.findViewById(R.id.radioButton1)).isChecked());
	}

	@Test
	public void missingPriceOnTheLitresPathGivesNoCost() {
		// Cost per km needs the price, so a blank price with litres given yields no result and the
		// same toast.
		assertEquals("", calculate("500", "", "40", "", R.id.radioButton2));
		assertEquals("Boş bırakılan alan(lar) var veya sayı yerine harf girdiniz!",
				ShadowToast.getTextOfLatestToast());
	}
}
