/*
 * Wraps a string array in the platform's one-line list row, showing one element per row.
 */
package myapp.status.marathistatus2016;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * Shows one string a row.
 */
public class LazyAdapter extends ArrayAdapter<String> {

	public LazyAdapter(Activity activity, String[] data) {
		super(activity, android.R.layout.simple_list_item_1, data);
	}
}
