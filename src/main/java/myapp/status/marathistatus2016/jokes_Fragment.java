/*
 * Lists the joke categories from jokes_cat, and on a tap reads that category's texts from
 * jokeslist and opens statueslist with them. The names loaded in onCreateView, ordered by catid,
 * are kept in categories so that a tap can publish the chosen name through MainActivity.tital. The
 * click listener opens and closes a database helper of its own, which is why the helper and cursor
 * can be closed as soon as the list is built.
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

public class jokes_Fragment extends Fragment {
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
			// A failure to create the database turns the IOException into an Error that ends the
			// app; an SQLException from opening it is only printed, and the readable database is
			// requested anyway.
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

		Cursor cur = db.rawQuery("SELECT cat_name FROM jokes_cat "
				+ "ORDER BY catid ASC;", null);

		// The array is sized by getCount, so zero rows give an empty list and the loop body never
		// runs.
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
				// The code assumes catid equals list position plus one, following the ORDER BY
				// catid order above; tapping the first row (position 0) loads catid 1.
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
						"SELECT status FROM jokeslist WHERE catid =?", posi);

				// An empty category gives a zero-length array, and that empty array is passed on
				// to statueslist.
				String[] statues = new String[cur1.getCount()];
				MainActivity.tital = categories[i - 1];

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
