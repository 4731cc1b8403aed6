package com.gallarel.entertainment.solarcharger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows whether the phone charges, from MainPage's shared check and message.
 */
public class ActivateActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The check runs before msg is read, so the text follows the battery state now rather than
		// MainPage's last check.
		setContentView(R.layout.activate);

		MainPage.isPhonePluggedIn(this);
		TextView status = (TextView) findViewById(R.id.activate_status);
		status.setText(MainPage.msg);
	}
}
