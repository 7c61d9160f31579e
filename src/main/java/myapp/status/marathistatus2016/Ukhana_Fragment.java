/*
 * Shows the category names from ukhana_cat as a list, and on a tap loads that category's entries
 * from ukhana and opens statueslist with them. onCreateView reads every cat_name in catid order
 * into categories, and the click listener later uses that array for the title it stores in
 * MainActivity.tital. Each tap opens its own database helper, so closing the helper and cursor at
 * the end of onCreateView does not affect later clicks.
 */
package myapp.status.marathistatus2016;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;

public class Ukhana_Fragment extends Fragment {
	String[] categories = new String[] {};
	String[] selectedStatues;
	LazyAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			final Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_english, container,
				false);
		ListView lv = (ListView) rootView.findViewById(R.id.lv);
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity()
				.getApplicationContext());
		myDbHelper = new DataBaseHelper(getActivity());

		try {
			// If the database cannot be copied or created, the IOException is rethrown as an Error
			// and the app stops; a failed open is only logged.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		final SQLiteDatabase db = myDbHelper.getReadableDatabase();

		Cursor cur = db.rawQuery("SELECT cat_name FROM ukhana_cat "
				+ "ORDER BY catid ASC;", null);

		// The array is sized from the row count, so an empty table gives an empty list and the
		// loop never reads the cursor.
		String[] catNames = new String[cur.getCount()];
		cur.moveToFirst();
		for (int i = 0; i < catNames.length; i++) {
			catNames[i] = cur.getString(0);

			cur.moveToNext();
		}
		categories = catNames;
		adapter = new LazyAdapter(getActivity(), categories);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row position p is taken to be catid p+1, so category ids must run 1, 2, 3 in
				// list order; tapping the third row (position 2) queries catid 3.
				int i = position + 1;
				String[] posi = new String[] { String.valueOf(i) };
				DataBaseHelper myDbHelper = new DataBaseHelper(getActivity()
						.getApplicationContext());
				myDbHelper = new DataBaseHelper(getActivity());
				try {
					myDbHelper.createDataBase();
				} catch (IOException ioe) {
					throw new Error("Unable to create database");
				}
				try {
					myDbHelper.openDataBase();
				} catch (SQLException sqle) {
					sqle.printStackTrace();
				}

				SQLiteDatabase db = myDbHelper.getReadableDatabase();
				Cursor cur1 = db.rawQuery(
						"SELECT name FROM ukhana WHERE catid =?", posi);

				// Publishes the tapped category's name; singlestatues saves it as the title when a
				// favourite is added.
				MainActivity.tital = categories[i - 1];

				String[] statues = new String[cur1.getCount()];

				cur1.moveToFirst();
				for (int j = 0; j < statues.length; j++) {
					statues[j] = cur1.getString(0);

					cur1.moveToNext();
				}
				cur1.close();
				selectedStatues = statues;

				myDbHelper.close();

				Intent intent = new Intent(getActivity(),
						statueslist.class);
				intent.putExtra("Statues", selectedStatues);

				startActivity(intent);

			}
		});

		cur.moveToPosition(0);
		cur.close();
		myDbHelper.close();
		return rootView;
	}
}
