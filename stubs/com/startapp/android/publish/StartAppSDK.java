// Stand-in for the StartApp ad SDK, which cannot be had here: only what the app calls.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + appId);
	}
}
