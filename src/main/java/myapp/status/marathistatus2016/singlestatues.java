/*
 * Displays statues one per page in a swipeable pager, starting at the index passed in, and lets
 * the user copy, share or save as a favourite the page on screen. The pager adapter keeps
 * currentPosition and sms_fevret pointing at the visible page, and the click handlers read those
 * fields. StartApp interstitial ads are scheduled through a Handler, and the showing flag stops a
 * second ad from being queued while one is pending. Favourites are written through the Test helper
 * and mirrored into MainActivity's static lists, and four more buttons open store pages for other
 * apps.
 */
package myapp.status.marathistatus2016;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.List;

import myapp.status.marathistatus2016.adapter.TabsPagerAdapter;

public class singlestatues extends FragmentActivity implements View.OnClickListener {
	String TAG;
	ImageView favourite;
	Typeface face;
	int position1;
	public static TextView tv;
	String sms_fevret;
	/**
	 * Full texts from the "finalstatues" extra; the pages, share and copy all read from this array
	 * by index.
	 */
	String[] statues;
	Button buttonname;
	String text;
	/**
	 * Index of the page on screen. It starts at the "pos" extra and is then updated by
	 * setPrimaryItem.
	 */
	int currentPosition;
	ImageView share, copy, w1, w2, w3, w4;
	/**
	 * True while an ad run is queued, so the taps below schedule at most one at a time;
	 * showAdRunnable sets it back to false.
	 */
	boolean showing;
	List<Fevret_datatype> fevretlist_comper;
	/**
	 * Starts true and is reset to true after a duplicate is found, so each favourite tap begins by
	 * treating the text as new.
	 */
	boolean comper_result = true;
	Animation animfade, leftside, rightside, fade;
	ImageView fb, sms;
	ImageView right;
	private ViewPager viewPager;
	int leftPos;
	int rightPos;
	String shayri;
    Test db;
	private TabsPagerAdapter mAdapter;
	private boolean saveboolean;
	private ClipboardManager myClipboard;

	/**
	 * Reads isMusicPlaying from the default shared preferences and treats an unset value as true.
	 */
	public static boolean isMusicOn(Context paramContext) {
		return PreferenceManager.getDefaultSharedPreferences(paramContext)
				.getBoolean("isMusicPlaying", true);
	}

	private boolean isMusicOn() {
		return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				"isMusicPlaying", true);
	}

	private StartAppAd startAppAd = new StartAppAd(this);
	private Handler handler = new Handler();

	private Runnable showAdRunnable = new Runnable() {

		public void run() {
			// Requests an ad and shows it only after one is received; a failed request is just
			// logged.
			startAppAd.loadAd(new AdEventListener() {

				@Override
				public void onReceiveAd(Ad ad) {
					Log.d(TAG, "Ad received " + ad.getErrorMessage());
					startAppAd.showAd(new AdDisplayListener() {

						@Override
						public void adNotDisplayed(Ad arg0) {
						}

						@Override
						public void adHidden(Ad ad) {
							Log.d(TAG, "Ad hidden " + ad.getErrorMessage());

						}

						@Override
						public void adDisplayed(Ad ad) {
							Log.d(TAG, "Ad displayed " + ad.getErrorMessage());

						}

						@Override
						public void adClicked(Ad arg0) {
						}
					});
				}

				@Override
				public void onFailedToReceiveAd(Ad ad) {
					Log.d(TAG, "Ad not received " + ad.getErrorMessage());

				}
			});
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Clearing the flag lets a later copy or share schedule another ad.
			showing = false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, getString(R.string.startapp_dev_id),
				getString(R.string.startapp_app_id));
		setContentView(R.layout.single);

		// showing is false on a new instance, so the first ad is queued two seconds after the
		// screen opens.
		if (!showing) {

			showing = true;
			handler.postDelayed(showAdRunnable, 2000);
		}
		db = new Test(this);
		try {
			db.createDataBase();
			// The favourites database must be created and opened before any favourite tap calls
			// fevretlist or insert_live_score; an IOException here is only logged.
			db.openDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		w1 = (ImageView) findViewById(R.id.w1);
		w2 = (ImageView) findViewById(R.id.w2);
		w3 = (ImageView) findViewById(R.id.w3);
		w4 = (ImageView) findViewById(R.id.w4);
		w1.setOnClickListener(this);
	    w2.setOnClickListener(this);
	    w3.setOnClickListener(this);
		w4.setOnClickListener(this);
		tv = (TextView) findViewById(R.id.textView11);
		face = Typeface.createFromAsset(getAssets(), "font.ttf");
		tv.setTypeface(face);

		// animation
		this.animfade = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.movedown);
		this.leftside = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.moveleft);
		this.rightside = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.moveright);

		Intent i = getIntent();
		// The launching intent must carry both "finalstatues" and "pos"; with no extras at all,
		// getExtras returns null and onCreate fails.
		this.statues = i.getExtras().getStringArray("finalstatues");
		this.currentPosition = i.getExtras().getInt("pos");
		this.leftPos = this.currentPosition - 4;
		this.rightPos = this.currentPosition + 4;

		// img button
		copy = (ImageView) findViewById(R.id.ib_copy);
		favourite = (ImageView) findViewById(R.id.al);
		share = (ImageView) findViewById(R.id.ib_share);

		// adds the current statue to the favourites unless it is already there
		favourite.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Every stored favourite is compared with the current text. Any match shows a
				// toast and blocks the insert, and several matches show several toasts.
				fevretlist_comper = db.fevretlist();

				for (int i = 0; i < fevretlist_comper.size(); i++) {
					if (fevretlist_comper.get(i).getSms().equals(sms_fevret)) {
						comper_result = false;
						Toast.makeText(getApplicationContext(),
								"Already Exist In Favourite List",
								Toast.LENGTH_SHORT).show();
						Log.e("" + fevretlist_comper.get(i).getSms(), ""
								+ sms_fevret);

					}
				}
				if (comper_result == true) {
					Log.e("sms list select", "" + sms_fevret);
					// The new favourite is written to the database under the title last set in
					// MainActivity.tital, and it is also appended to both in-memory lists so they
					// stay in step.
					db.insert_live_score(MainActivity.tital, sms_fevret);
					MainActivity.fevret.add(sms_fevret);
					MainActivity.fevret_title.add(MainActivity.tital);
					Toast.makeText(getApplicationContext(), "Added To Favourite",
							Toast.LENGTH_SHORT).show();
					Log.e("fecret list", "" + MainActivity.fevret.size());
				} else {
					// Without this reset, one duplicate would block every later add on this
					// screen.
					comper_result = true;
				}

			}

		});
		copy.setOnClickListener(this);

		// img button
		share.setOnClickListener(this);

		JokesSinglePagerAdapter adapter = new JokesSinglePagerAdapter(
				getInflater());

		ViewPager pager = (ViewPager) findViewById(R.id.pagera);
		pager.setAdapter(adapter);
		// pos must be a valid index into statues for the pager to open on the tapped statue.
		pager.setCurrentItem(this.currentPosition);

	}

	private LayoutInflater getInflater() {
		return LayoutInflater.from(this);
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.ib_share:

			try {

				// Share queues an ad almost at once (1 ms) if none is pending; any exception from
				// building or starting the chooser is swallowed, so the tap then does nothing.
				if (!showing) {

					showing = true;
					handler.postDelayed(showAdRunnable, 1);
				}

				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				// currentPosition follows the visible page through setPrimaryItem, so the shared text
				// is the page on screen.
				String sAux = "\n" + statues[currentPosition] + "\n";
				i.putExtra(Intent.EXTRA_TEXT, sAux);
				startActivity(Intent.createChooser(i, "choose one"));
			} catch (Exception e) {
			}

			break;
		case R.id.ib_copy:

			// Copies the full text of the visible page through the text.ClipboardManager API; the
			// ad after a copy waits 500 ms.
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			clipboard.setText(statues[currentPosition]);

			Toast.makeText(getApplicationContext(), "Text Copied",
					Toast.LENGTH_SHORT).show();
			if (!showing) {

				showing = true;
				handler.postDelayed(showAdRunnable, 500);
			}
			break;
		// Each of these four buttons opens a store page through an ACTION_VIEW intent, and the
		// system chooses the app that handles the link.
		case R.id.w1:
			Intent intent1 = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.unique.whatsapp"));
			startActivity(intent1);
			break;
		case R.id.w2:
			Intent intent2 = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("https://play.google.com/store/apps/details?id=myapp.status.attitudestatus"));
			startActivity(intent2);

			break;
		case R.id.w3:
			Intent intent3 = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.statuszone.greatleaderquotes"));
			startActivity(intent3);
			break;
		case R.id.w4:
			Intent intent4 = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("https://play.google.com/store/apps/details?id=myapp.shayari.allinoneshayari"));
			startActivity(intent4);
			break;

		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.activity_main, menu);

		// The title is set from HTML so that it shows in white, and the action bar gets a fixed
		// background color.
		ActionBar acti = getActionBar();
		acti.setTitle(Html
				.fromHtml("<font color='#FFFFFF'>Marathi Collection </font>"));
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#1A3E3F")));
		return true;

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.iconcut:
			Intent intent = new Intent(this, GiftActivity.class);
			startActivity(intent);
			break;

		}

		// Returns true for every item, including ones the switch does not handle.
		return true;
	}

	@Override
	public void onBackPressed() {
		// The ad SDK handles the back press first, then the activity handles it as usual.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Removes any queued ad run so it does not fire after the activity is gone.
		handler.removeCallbacks(showAdRunnable);
		super.onDestroy();
	}

	/**
	 * One page per entry of statues, keyed by the page view itself.
	 */
	private class JokesSinglePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;

		public JokesSinglePagerAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			collection.removeView((LinearLayout) view);
		}

		@Override
		public void finishUpdate(ViewGroup arg0) {
		}

		@Override
		public int getCount() {
			return statues.length;
		}

		@Override
		public Object instantiateItem(ViewGroup collection, int position) {
			// Each page is inflated with no parent and added at index 0 of the pager; the returned
			// view is also the key that isViewFromObject checks.
			LinearLayout singleJokeView = (LinearLayout) inflater.inflate(
					R.layout.custome_textview, null);

			TextView statueText = (TextView) singleJokeView
					.findViewById(R.id.textView11_cust);
			// ViewPager also builds neighbouring pages, so this value may belong to an off-screen
			// page until setPrimaryItem runs for the page shown.
			sms_fevret = statues[position];

			statueText.setMovementMethod(new ScrollingMovementMethod());
			statueText.setText(statues[position]);

			collection.addView(singleJokeView, 0);
			return singleJokeView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means no pager state is saved, so restoreState has nothing to
			// restore.
			return null;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			super.setPrimaryItem(container, position, object);
			// copy, share and favourite act on the page being shown
			currentPosition = position;
			sms_fevret = statues[position];
		}

		@Override
		public void startUpdate(ViewGroup arg0) {
		}

	}
}
