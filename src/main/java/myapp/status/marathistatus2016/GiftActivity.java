/*
 * Lists four app names and, when one is tapped, opens that app's store listing through a view
 * intent.
 */
package myapp.status.marathistatus2016;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * More apps: the four apps that singlestatues links (w1 to w4); a tap opens its store listing.
 */
public class GiftActivity extends ListActivity {
	String[] apps = new String[] { "Whatsapp Status", "Attitude Status",
			"Great Leader Quotes", "All In One Shayari" };
	/**
	 * These ids are matched to apps by index, so both arrays must keep the same length and order,
	 * because a tap on row n reads ids[n].
	 */
	String[] ids = new String[] { "app.unique.whatsapp",
			"myapp.status.attitudestatus", "com.statuszone.greatleaderquotes",
			"myapp.shayari.allinoneshayari" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, apps));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Builds the listing address by appending the id to the store's details URL, then starts
		// whichever activity handles that address.
		startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("https://play.google.com/store/apps/details?id=" + ids[position])));
	}
}
