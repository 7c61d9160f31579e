// Stand-in for the StartApp ad SDK, an ad service that is not served here. It shows no ad: every
// request is answered at once through the listener with "no ad received".
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String devId, String appId) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onFailedToReceiveAd(new Ad("stand-in: no ad service here"));
	}

	public void showAd(AdDisplayListener listener) {
		listener.adNotDisplayed(new Ad("stand-in: no ad service here"));
	}

	// Shows no ad on the way out, so the screen goes on closing.
	public void onBackPressed() {
	}
}
