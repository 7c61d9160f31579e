/*
 * Supplies MainActivity's pager with two fragments and their tab titles. Index 0 gives the Ukhana
 * list, and any other index gives the Jokes list.
 */
package myapp.status.marathistatus2016.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import myapp.status.marathistatus2016.Ukhana_Fragment;
import myapp.status.marathistatus2016.jokes_Fragment;

/**
 * MainActivity's two pages: the Ukhana categories, then the Jokes categories.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		// getCount limits the pager to indices 0 and 1, so in practice the fallthrough only ever
		// serves index 1.
		if (index == 0) {
			return new Ukhana_Fragment();
		}
		return new jokes_Fragment();
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "Ukhana" : "Jokes";
	}
}
