package myapp.status.marathistatus2016;

import android.app.Activity;

/**
 * statueslist's rows: one preview a row, as LazyAdapter shows them.
 */
public class SimpleAdapter1 extends LazyAdapter {

	public SimpleAdapter1(Activity activity, String[] data) {
		super(activity, data);
	}
}
