/*
 * Robolectric tests of the app's screens. Each MainPage is built after a sticky battery broadcast
 * with chosen status and plug type. A view is clicked, and the intent it started is read back from
 * the activity's shadow. The SDK stubs' calls are checked through the log entries they write.
 */
package com.gallarel.entertainment.solarcharger;

import static android.os.BatteryManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Level 45 of scale 50 stays fixed, so every intent from here gives MainPage the same 90%
	 * level.
	 */
	static Intent battery(int status, int plugged) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, 45)
				.putExtra(EXTRA_SCALE, 50).putExtra(EXTRA_STATUS, status).putExtra(EXTRA_PLUGGED, plugged);
	}

	static void send(Intent battery) {
		// A sticky broadcast stays stored after it is sent, so an activity created afterwards can
		// still read this battery state.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
	}

	static MainPage mainPage(Intent battery) {
		// The broadcast has to go out before the activity is built, or the screen would read the
		// previous battery state.
		send(battery);
		return Robolectric.buildActivity(MainPage.class).setup().get();
	}

	static MainPage charging() {
		return mainPage(battery(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC));
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// This returns the next intent that the click started, to be checked by the caller.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void warningOkOpensMainPage() {
		Warning warning = Robolectric.buildActivity(Warning.class).setup().get();
		assertEquals(MainPage.class.getName(), click(warning, R.id.button_ok).getComponent().getClassName());
	}

	@Test
	public void tipsOpenFromBothScreens() {
		// Both the Warning screen and MainPage use the id button_save for the tips button.
		Intent tips = click(Robolectric.buildActivity(Warning.class).setup().get(), R.id.button_save);
		assertEquals(TTActivity.class.getName(), tips.getComponent().getClassName());
		tips = click(charging(), R.id.button_save);
		assertEquals(TTActivity.class.getName(), tips.getComponent().getClassName());
		assertFalse(Robolectric.buildActivity(TTActivity.class, tips).setup().get().isFinishing());
	}

	@Test
	public void mainPageShowsStatusAndLevel() {
		MainPage main = charging();
		assertEquals("Charging..", text(main, R.id.stat_status));
		// 45 * 100 / 50 = 90, so the text shows 90%.
		assertEquals("Battery Level Remaining: 90%", text(main, R.id.stat_level));
		ByteArrayOutputStream one = new ByteArrayOutputStream();
		// The splash drawable, compressed to JPEG at quality 100, must match the bytes that
		// MainPage keeps in image.
		BitmapFactory.decodeResource(main.getResources(), R.drawable.splash_page01).compress(CompressFormat.JPEG, 100, one);
		assertArrayEquals(one.toByteArray(), main.image);
	}

	@Test
	public void activateShowsBatteryStatus() {
		Intent activate = click(charging(), R.id.activetext_btn);
		// The battery changes after the click and before ActivateActivity is built, so the screen
		// must read the new state rather than keep MainPage's.
		send(battery(BATTERY_STATUS_DISCHARGING, 0));
		Activity screen = Robolectric.buildActivity(ActivateActivity.class, activate).setup().get();
		assertEquals("Not Connected!!", text(screen, R.id.activate_status));
	}

	@Test
	public void chargingRules() {
		// A USB or AC plug counts as charging even when the status says discharging. A wireless
		// plug with a not-charging status, or an intent with no extras at all, reads as not
		// connected.
		assertEquals("Charging..", text(mainPage(battery(BATTERY_STATUS_DISCHARGING, BATTERY_PLUGGED_USB)), R.id.stat_status));
		assertEquals("Charging..", text(mainPage(battery(BATTERY_STATUS_DISCHARGING, BATTERY_PLUGGED_AC)), R.id.stat_status));
		assertEquals("Not Connected!!", text(mainPage(battery(BATTERY_STATUS_NOT_CHARGING, BATTERY_PLUGGED_WIRELESS)), R.id.stat_status));
		assertEquals("Not Connected!!", text(mainPage(new Intent(Intent.ACTION_BATTERY_CHANGED)), R.id.stat_status));
	}

	@Test
	public void levelIsMinusOneWithoutLevelOrScale() {
		// A scale of 0 gives -1 rather than dividing by zero, and so does a missing level.
		Intent noScale = battery(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC).putExtra(EXTRA_SCALE, 0);
		assertEquals("Battery Level Remaining: -1%", text(mainPage(noScale), R.id.stat_level));
		Intent noLevel = battery(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC);
		noLevel.removeExtra(EXTRA_LEVEL);
		assertEquals("Battery Level Remaining: -1%", text(mainPage(noLevel), R.id.stat_level));
	}

	@Test
	public void batteryUsageOpensSummary() {
		Intent usage = click(charging(), R.id.morelay4);
		assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, usage.getAction());
	}

	@Test
	public void shareSendsTheWrittenImage() {
		MainPage main = charging();
		// The started intent holds the actual share intent in EXTRA_INTENT, as a chooser intent
		// does.
		Intent send = click(main, R.id.Share_main).getParcelableExtra(Intent.EXTRA_INTENT);
		File image = new File(Environment.getExternalStorageDirectory(), "promotional_bottle_photo_frames.jpg");
		assertTrue(image.length() > 0);
		// The stream that wrote the image must be closed once the share has been prepared.
		assertFalse(main.fo.getChannel().isOpen());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// When the image can't be written, only the text is shared.
		assertTrue(image.delete() && image.mkdir());
		send = click(main, R.id.Share_main).getParcelableExtra(Intent.EXTRA_INTENT);
		assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("text/*", send.getType());
	}

	@Test
	public void rateAndMoreAppsOpenStoreLinks() {
		MainPage main = charging();
		assertEquals("https://play.google.com/store/apps/details?id=com.cra.solarbatterycharger",
				click(main, R.id.Rate_main).getDataString());
		assertEquals("https://play.google.com/store/apps/developer?id=com.cra.solarbatterycharger",
				click(main, R.id.moreApps).getDataString());
	}

	@Test
	public void topAppsShowsAppWall() {
		click(charging(), R.id.TopApps);
		// The MM stub's constructor logs first, so the app wall call is the second entry.
		assertEquals("ShowAppWall MainPage", ShadowLog.getLogsForTag("MM").get(1).msg);
	}

	@Test
	public void backShowsAppWallAndFinishes() {
		MainPage main = charging();
		main.onBackPressed();
		assertEquals("ShowAppWall MainPage", ShadowLog.getLogsForTag("MM").get(1).msg);
		// The StartAppAd constructor's entry comes first, and the back call is logged second.
		assertEquals("onBackPressed", ShadowLog.getLogsForTag("StartAppAd").get(1).msg);
		// Back must also call finish on the activity.
		assertTrue(main.isFinishing());
	}
}
