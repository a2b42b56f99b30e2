/*
 * Checks that each price button on FuelPriceOpt makes FuelPrice load that button's page. The test
 * replays the started intent into FuelPrice and asks the WebView's shadow for the last loaded
 * address.
 */
package com.obbelix.fuelconsumptioncalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each price button opens FuelPrice, whose WebView loads that button's address. */
@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {

	private String loadedBy(int buttonId) {
		FuelPriceOpt opt = Robolectric.buildActivity(FuelPriceOpt.class).setup().get();
		opt.findViewById(buttonId).performClick();
		Intent next = shadowOf(opt).getNextStartedActivity();
		// Building with the captured intent carries the url extra that FuelPrice reads in
		// onCreate.
		FuelPrice page = Robolectric.buildActivity(FuelPrice.class, next).setup().get();
		// FuelPrice sets the WebView itself as its content view, so the WebView is the content
		// frame's first child.
		ViewGroup content = page.findViewById(android.R.id.content);
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void buttonsLoadTheirPages() {
		assertEquals("http://www.arpsirketleri.com/bp_fiyatlari.htm", loadedBy(R.id.bp_button));
		assertEquals("http://www.shell.com.tr/products-services/on-the-road/fuels/fuel-pricing.html",
				loadedBy(R.id.shell_button));
	}
}
