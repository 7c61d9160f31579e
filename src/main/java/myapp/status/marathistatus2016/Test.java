/*
 * Reads and adds favourite texts in the fevret table of the database that DataBaseHelper copies
 * from assets.
 */
package myapp.status.marathistatus2016;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites store: the table fevret(title, sms) of the shipped database.
 */
public class Test extends DataBaseHelper {

	public Test(Context context) {
		super(context);
	}

	public void openDatabase() {
		openDataBase();
	}

	public List<Fevret_datatype> fevretlist() {
		List<Fevret_datatype> list = new ArrayList<Fevret_datatype>();
		// Only the sms column is read, so the titles stored by insert_live_score never reach the
		// returned list.
		Cursor cur = getReadableDatabase().rawQuery("SELECT sms FROM fevret", null);
		while (cur.moveToNext()) {
			list.add(new Fevret_datatype(cur.getString(0)));
		}
		cur.close();
		return list;
	}

	public void insert_live_score(String title, String sms) {
		// Values are bound as arguments rather than joined into the SQL text, so quotes inside a
		// text stay literal; a new row is inserted on every call, with no check for an equal sms.
		getWritableDatabase().execSQL("INSERT INTO fevret (title, sms) VALUES (?, ?)",
				new Object[] { title, sms });
	}
}
