// Stand-in for the StartApp ad SDK: logs each call and shows no ads.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
		Log.i("StartAppAd", "StartAppAd");
	}

	public void onBackPressed() {
		Log.i("StartAppAd", "onBackPressed");
	}
}
