/*
 * Lists saved records from savedConsumpValues.txt, one row per line, showing each record's title
 * and date. readSaveds fills two parallel lists, titles and full descriptions, in file order, so a
 * row position is also the line number in the file. In show mode a tap opens ShowSaveds with that
 * row's text; the menu switches to delete mode, where taps collect row positions, and the delete
 * item rewrites the file without those lines, then reads and shows it again.
 */
package com.obbelix.fuelconsumptioncalc;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class SavedsPage extends ListActivity {

	private ListView lstView;
	private String[] contentArr;
	private String[] titleArr;
	private ArrayList<String> title_arrList;
	private ArrayList<String> content_arrList;
	private ArrayList<Integer> indicesToBeDeleted;
	private String content = "";
	private String title = "";
	/**
	 * Either "show" or "delete", compared case-insensitively in onListItemClick.
	 */
	private String mode = "show";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lstView = getListView();
		lstView.setItemChecked(1, true);
		title_arrList = new ArrayList<String>();
		content_arrList = new ArrayList<String>();
		indicesToBeDeleted = new ArrayList<Integer>();
		readSaveds();
		try {
			setListAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, titleArr));
		} catch (Exception e) {
		}

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.savedspage, menu);
		return true;
	}

	/**
	 * "Seçme/Silme Modu" makes the rows checkable; "Sil" deletes the checked records and shows
	 * the list read again from the file.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.delete_mode) {
			setMode("delete");
			indicesToBeDeleted.clear();
			lstView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			setListAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_multiple_choice, titleArr));
		} else if (item.getItemId() == R.id.delete_selected) {
			clearAllWithIndices();
			indicesToBeDeleted.clear();
			setMode("show");
			readSaveds();
			setListAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, titleArr));
		}
		return true;
	}

	public void onListItemClick(ListView parent, View v, int position, long id) {
		if (getMode().equalsIgnoreCase("delete")) {
			// Boxing to Integer makes remove drop this value rather than the element at this
			// index. The list has already toggled the row's check, so checked means add and
			// unchecked means remove.
			Integer pos = new Integer(position);
			if (parent.isItemChecked(position)) {
				indicesToBeDeleted.add(pos);
			} else {
				indicesToBeDeleted.remove(pos);
			}
			parent.setItemChecked(position, parent.isItemChecked(position));
		} else {
			// Row position indexes the lists built by readSaveds, which match the adapter's array.
			Intent i = new Intent(this, ShowSaveds.class);
			Bundle extras = new Bundle();
			extras.putString("pastvalue", content_arrList.get(position));
			extras.putString("title", title_arrList.get(position));
			i.putExtras(extras);
			startActivity(i);
		}
	}

	/**
	 * Reads every line, keeps those whose position is not in indicesToBeDeleted, and rewrites the
	 * file with MODE_PRIVATE, which replaces its contents. With positions 0 and 2 chosen in a
	 * three-line file, only the middle line is kept. A failure to open or write shows a toast.
	 */
	public void clearAllWithIndices() {
		try {
			FileInputStream fIn = openFileInput("savedConsumpValues.txt");
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(fIn));
			String str;
			ArrayList<String> strtowrite = new ArrayList<String>();
			int count = 0;
			if (fIn != null) {
				while ((str = reader.readLine()) != null) {
					// keep every line whose index was not selected
					if (!indicesToBeDeleted.contains(count)) {
						strtowrite.add(str);
					}
					count++;
				}
			}
			fIn.close();
			FileOutputStream fOut = openFileOutput("savedConsumpValues.txt",
					Context.MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut);
			for (int i = 0; i < strtowrite.size(); i++) {
				osw.write(strtowrite.get(i) + "\n");
			}
			osw.flush();
			osw.close();

		} catch (IOException e) {
			Toast.makeText(
					this,
					"Lütfen önce Seçme/Silme Modu'nda öğe seçiniz!",
					Toast.LENGTH_SHORT).show();
		}
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode_temp) {
		this.mode = mode_temp;
	}

	public void readSaveds() {

		try {
			title_arrList.clear();
			content_arrList.clear();
			FileInputStream fIn = openFileInput("savedConsumpValues.txt");
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(fIn));
			String str;

			String[] splitarray;
			if (fIn != null) {
				while ((str = reader.readLine()) != null) {
					// Columns are distance, price, liters per 100 km, cost per km, title and date,
					// in the order SavedItem writes them.
					splitarray = str.split("\t");
					content = "Alınan yol: " + splitarray[0] + " km \n"
							+ "Akaryakıt litre fiyatı: " + splitarray[1]
							+ " TL \n"// TLvalue
							+ "Aracınız 100 kilometrede " + splitarray[2]
							+ " litre harcadı.\n"// lt/100km
							+ "Aracınızın yakıt tüketim değeri kilometrede "
							+ splitarray[3] + "TL";// tlpkm
					// The tab before the date lets ShowSaveds cut the title back to the name
					// alone.
					title = splitarray[4] + "\t/ Tarih: " + splitarray[5];
					title_arrList.add(title);
					content_arrList.add(content);
				}
			}
			fIn.close();
			titleArr = new String[title_arrList.size()];
			contentArr = new String[content_arrList.size()];
			for (int i = 0; i < titleArr.length; i++) {
				titleArr[i] = title_arrList.get(i);
			}
			for (int i = 0; i < contentArr.length; i++) {
				contentArr[i] = content_arrList.get(i);
			}
		} catch (IOException e) {
			Toast.makeText(this,
					"Herhangi bir kayda rastlanmadı", Toast.LENGTH_SHORT)
					.show();
			finish();
		}

	}

}
