/*
 * Checks that each start-screen button starts the right activity and that the started screen comes
 * up. The calculator and price screens inflate, the saved list shows its empty toast and finishes,
 * and the standards table fills. open replays each started intent into a new activity.
 */
package com.obbelix.fuelconsumptioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as its launcher does and opens each screen from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private <T extends Activity> T open(int buttonId, Class<T> screen) {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(buttonId).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		// This fails early if the button started a different screen than the one the caller
		// expects.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, next).setup().get();
		// Runs work posted to the main thread during setup, such as spinner selection callbacks,
		// before any assert.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void opensEachScreen() {
		assertNotNull(open(R.id.consumpcalc_button, ConsumpCalc.class).findViewById(R.id.editText4));

		SavedsPage saveds = open(R.id.saveds_button, SavedsPage.class);
		// A fresh test has no saved file, so SavedsPage reports that there are no records and
		// finishes itself.
		assertEquals("Herhangi bir kayda rastlanmadı", ShadowToast.getTextOfLatestToast());
		assertTrue(saveds.isFinishing());

		Standards standards = open(R.id.standards_button, Standards.class);
		// header row and the two entries of Alfa Romeo Giulietta
		assertEquals(3, ((TableLayout) standards.findViewById(R.id.table)).getChildCount());

		assertNotNull(open(R.id.fuelprice_button, FuelPriceOpt.class).findViewById(R.id.shell_button));
	}
}
