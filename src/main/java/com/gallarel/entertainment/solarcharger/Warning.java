/*
 * Shows a warning screen whose save button opens TTActivity and whose OK button opens MainPage.
 * Neither listener finishes this activity, so it stays on the back stack under whichever screen is
 * opened.
 */
package com.gallarel.entertainment.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class Warning extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.war);

		ImageView butt_save = (ImageView) findViewById(R.id.button_save);
		butt_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						TTActivity.class));

			}
		});
		
		
		// Opens the main screen with a new intent each time, so repeated taps can stack several
		// copies.
		ImageView butt_ok = (ImageView) findViewById(R.id.button_ok);
		butt_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						MainPage.class));

			}
		});
	}
}
