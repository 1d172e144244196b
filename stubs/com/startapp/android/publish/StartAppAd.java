// Stand-in for the StartApp ad SDK, which cannot be had here: only what the app calls. A load
// made with a host context succeeds at once, one without fails, and showing an interstitial only
// logs it.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void loadAd(AdEventListener listener) {
		if (context == null)
			listener.onFailedToReceiveAd(new Ad());
		else
			listener.onReceiveAd(new Ad());
	}

	public void showAd(Context context) {
		Log.i("StartApp", "interstitial shown");
	}
}
