// Stand-in for the iinmobi ad SDK: logs each call and shows no ads.
package com.iinmobi.adsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdSdk {

	private static final AdSdk INSTANCE = new AdSdk();

	public static AdSdk getInstance() {
		return INSTANCE;
	}

	public void setAppPub(String pub) {
		Log.i("AdSdk", "setAppPub " + pub);
	}

	public void setShowAppList(boolean show) {
		Log.i("AdSdk", "setShowAppList " + show);
	}

	public void setInterstitialAd(String pub) {
		Log.i("AdSdk", "setInterstitialAd " + pub);
	}

	public void start(Context context) {
		Log.i("AdSdk", "start");
	}

	public void activityStart(Activity activity) {
		Log.i("AdSdk", "activityStart");
	}
}
