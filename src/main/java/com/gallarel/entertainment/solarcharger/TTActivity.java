package com.gallarel.entertainment.solarcharger;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tips screen: a few short battery-saving tips.
 */
public class TTActivity extends Activity {

	/**
	 * This screen only shows the tips layout and reads no intent extras.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tt);
	}
}
