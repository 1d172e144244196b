// Stand-in for the StartApp ad SDK, which cannot be had here: only what the app calls. Every
// load succeeds at once, and showing an interstitial only logs it.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onReceiveAd(new Ad());
	}

	public void showAd(Context context) {
		Log.i("StartApp", "interstitial shown");
	}
}
