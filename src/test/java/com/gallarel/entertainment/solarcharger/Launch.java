package com.gallarel.entertainment.solarcharger;

import android.app.Activity;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric stands for the phone. Sends the battery state, opens the warning
 * screen, taps OK, opens MainPage and prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * The battery state is sent before any screen is built, since the screens read it when they
	 * are created.
	 */
	@Test
	public void start() {
		AppTest.send(AppTest.battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
		Activity warning = Robolectric.buildActivity(Warning.class).setup().get();
		print(warning);
		// Builds MainPage from the intent OK started, as tapping it on a phone would.
		print(Robolectric.buildActivity(MainPage.class, AppTest.click(warning, R.id.button_ok)).setup().get());
	}

	static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.findViewById(android.R.id.content));
	}

	/**
	 * Prints depth first, the view's own text before its children. Buttons print too, since they
	 * are TextViews.
	 */
	static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
