/*
 * Tests SavedsPage's delete mode on a file seeded with three records. The options menu toggles the
 * mode, row clicks check rows, and the delete item rewrites the file without the checked ones.
 * savedFile is shared with SavedsTest to read the file back.
 */
package com.obbelix.fuelconsumptioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Menu;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.FileOutputStream;
import java.util.Scanner;

/** SavedsPage's delete mode, entered and used through its options menu. */
@RunWith(RobolectricTestRunner.class)
public class SavedsDeleteTest {

	/**
	 * Each line holds one record with six tab-separated fields: distance, price, litres per 100
	 * km, cost per km, title and date.
	 */
	private static final String RECORDS = "500.0\t30\t8.0\t2.4\tBir\t1\n"
			+ "300.0\t30\t12.33\t3.7\tİki\t2\n" + "100.0\t30\t7.0\t2.1\tÜç\t3\n";

	private SavedsPage page;

	@Before
	public void saveThreeRecords() throws Exception {
		// The file is written before the page is built, so the page finds three rows on setup.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(
				"savedConsumpValues.txt", Context.MODE_PRIVATE);
		out.write(RECORDS.getBytes("UTF-8"));
		out.close();
		page = Robolectric.buildActivity(SavedsPage.class).setup().get();
	}

	/** Picks the options menu item with this title, as SavedsPage's menu shows it. */
	private void choose(String title) {
		// A new menu is made on each call and filled by the page itself, so the titles match
		// whatever onCreateOptionsMenu adds. A title with no match selects nothing.
		Menu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().equals(title)) {
				page.onOptionsItemSelected(menu.getItem(i));
			}
		}
	}

	/** The saved file's whole text, as SavedItem and SavedsPage leave it. */
	static String savedFile() throws Exception {
		Scanner scanner = new Scanner(RuntimeEnvironment.getApplication().openFileInput(
				"savedConsumpValues.txt"), "UTF-8").useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	@Test
	public void checkedRecordsAreDeleted() throws Exception {
		ListView list = page.getListView();
		choose("Seçme/Silme Modu");
		shadowOf(list).performItemClick(0);
		shadowOf(list).performItemClick(2);
		choose("Sil");

		// Rows 0 and 2 were checked, so only the middle record survives, byte for byte.
		assertEquals("300.0\t30\t12.33\t3.7\tİki\t2\n", savedFile());
		assertEquals(1, list.getCount());
		// After deleting, a row click opens the record in ShowSaveds instead of checking it, so
		// deleting also ends the mode.
		shadowOf(list).performItemClick(0);
		assertEquals(ShowSaveds.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deleteWithNothingCheckedKeepsAll() throws Exception {
		choose("Seçme/Silme Modu");
		shadowOf(page.getListView()).performItemClick(1);
		choose("Seçme/Silme Modu"); // entering the mode again starts with no row checked
		assertFalse(page.getListView().isItemChecked(1));
		choose("Sil");
		// Delete with no row checked leaves both the file and the list untouched.
		assertEquals(RECORDS, savedFile());
		assertEquals(3, page.getListView().getCount());
	}
}
