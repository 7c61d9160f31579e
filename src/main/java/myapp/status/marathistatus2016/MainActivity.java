package myapp.status.marathistatus2016;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import myapp.status.marathistatus2016.adapter.TabsPagerAdapter;

/**
 * The start: the Ukhana and Jokes category lists as the two pages of a ViewPager.
 */
public class MainActivity extends FragmentActivity {
	// The category last opened; singlestatues saves it as the title of a favourite.
	public static String tital;
	public static ArrayList<String> fevret = new ArrayList<String>();
	public static ArrayList<String> fevret_title = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
	}
}
