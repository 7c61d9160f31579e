/*
 * Lists shortened previews of the statues passed in the "Statues" extra, and on a tap opens
 * singlestatues at the tapped index with the full array. The previews are built in the same order
 * as statues, so a list position is also an index into the full texts. As in the single view, a
 * StartApp interstitial is queued through a Handler, and showing stops a second one from being
 * queued while one is pending.
 */
package myapp.status.marathistatus2016;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class statueslist extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	Button buttonname;
	String sub,sub1;
	 boolean showing;
	 public static int position_list;
	 ListView list1;
	String TAG;
	SimpleAdapter1 adapter;
	private boolean saveboolean;
	 /**
	  * Full texts from the launching intent, kept so the click handler can pass them on unchanged.
	  */
	 String[] statues;
	 int listCount;
	 
		private StartAppAd startAppAd = new StartAppAd(this);
		private Handler handler = new Handler();

	 private Runnable showAdRunnable = new Runnable() {

		public void run() {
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
			showing = false;
		}
	};

	/**
	 * Makes the adapter redraw its rows; it does not change the preview data.
	 */
	public  View.OnClickListener listener = new View.OnClickListener() {

		public void onClick(View arg0) {
			adapter.notifyDataSetChanged();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, getString(R.string.startapp_dev_id),
				getString(R.string.startapp_app_id));
		setContentView(R.layout.statueslist);
		
		
		
		if (!showing) {
			

			showing = true;
			// showing starts false, so the first ad is queued one second after the screen opens.
			handler.postDelayed(showAdRunnable, 1000);
		}
		
	
		Intent i = getIntent();
		
		// The launching intent must carry "Statues"; a null array would fail at statues.length.
		statues = i.getExtras().getStringArray("Statues");
		int k = statues.length, j=0;
		String lstatues[] = new String[k];
		// the list shows the first half of each statue as a preview
		for(String sub:statues){

			Log.e("substatues", sub);
			 // Each preview is the first half of the text, rounded down. A 7-character statue
			 // shows its first 3 characters, and an empty one shows an empty row.
			 sub1 = sub.substring(0, sub.length() /2);
			 lstatues[j] =sub1;
			 
			 j++;
			
			
		}
		list1=(ListView)findViewById(R.id.list1);
		adapter = new SimpleAdapter1(this,lstatues );
		list1.setAdapter(adapter);
		list1.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
		Log.e("log of position_list", ""+position);
		Intent i = new Intent(statueslist.this, singlestatues.class);
		i.putExtra("finalstatues", statues);
		// The tapped row's position is sent as "pos", which singlestatues uses as its starting
		// page and as the first index it shares or copies.
		i.putExtra("pos", position);

		startActivity(i);
		
		
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.activity_main, menu);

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

		return true;
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onBackPressed() {
		// Lets the ad SDK handle the back press before the normal back behaviour.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	protected void onRestart(){
		super.onRestart();
	
		}

	@Override
	protected void onDestroy() {
		// Drops any queued ad run so it cannot fire after the activity is destroyed.
		handler.removeCallbacks(showAdRunnable);
		super.onDestroy();
	}

	

}
