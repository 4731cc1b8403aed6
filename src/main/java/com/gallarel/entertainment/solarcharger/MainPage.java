/*
 * Builds the main screen, which shows whether the phone is charging and its battery level, and
 * wires its buttons to other screens, store pages, a share chooser and an app wall. onCreate first
 * calls isPhonePluggedIn, which writes a status text into the static msg field, and only then
 * copies msg into the status view, so those two steps must stay in that order.
 * getBatteryPercentage fills the level view once from the system battery broadcast. The splash
 * bitmap decoded in onCreate is reused by the share button.
 */
package com.gallarel.entertainment.solarcharger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dynamicappwall.mobmatrix.MMBestApps;
import com.iinmobi.adsdk.AdSdk;
import com.mobmatrix.mmappwall.MM;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainPage extends Activity {

	TextView top, level1, rate, use, status, activate, share, more;
	/**
	 * Static, so it is shared by every instance; isPhonePluggedIn sets it and onCreate reads it
	 * for the status text.
	 */
	static String msg;
	int level;

	private Bitmap Sbitmap;
	private AlphaAnimation buttonClickeffect;

	private final String BANNER_PUB =   "YOUR_BANNER_PUB";
	private final String INTERSTITIAL_PUB = "YOUR_INTERSTITIAL_PUB";
	private final String APPWALL_PUB = "YOUR_APPWALL_PUB";
	private String extStorageDirectory;
	private Bitmap bmImg;
	public byte[] image;

	private MM mms;

	LinearLayout ll;
	FileOutputStream fo;
	MMBestApps mm;
	/**
	 * Built with this activity while the instance is created, before onCreate runs; onBackPressed
	 * uses it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
			// The ad SDK is initialised before the layout is set.
			StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		
		setContentView(R.layout.main);

		AdSdk.getInstance().setAppPub(APPWALL_PUB);
		AdSdk.getInstance().setShowAppList(true);
		AdSdk.getInstance().start(this);
		AdSdk.getInstance().setInterstitialAd(INTERSTITIAL_PUB);
		AdSdk.getInstance().activityStart(this);
		
		

		AdSdk.getInstance().setInterstitialAd(INTERSTITIAL_PUB);

		AdSdk.getInstance().setAppPub(APPWALL_PUB);
		AdSdk.getInstance().setShowAppList(true);
		AdSdk.getInstance().start(this);
		AdSdk.getInstance().activityStart(this);
		
		
		
		ImageView butt_save = (ImageView) findViewById(R.id.button_save);
		butt_save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						TTActivity.class));

			}
		});
	
		
		// Click feedback shared by the buttons below: it fades a view from full opacity to 20%.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// Kept in a field because the share listener compresses this same bitmap again on every
		// click.
		Sbitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.splash_page01);

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		
		extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();
		bmImg = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.splash_page01);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bmImg.compress(CompressFormat.JPEG, 100, stream);
		// Holds the splash image as a JPEG at quality 100, taken from bos rather than from stream.
		image = bos.toByteArray();

		mms = new MM(this);

		
		// Must run before the status text is set, because it is what assigns msg.
		isPhonePluggedIn(this);
		// level1 is looked up before the receiver is registered, since the receiver writes into
		// it.
		level1 = (TextView) findViewById(R.id.stat_level);
		getBatteryPercentage();
		ll = (LinearLayout) findViewById(R.id.morelay4);
		ll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intentBatteryUsage = new Intent(
						Intent.ACTION_POWER_USAGE_SUMMARY);
				startActivity(intentBatteryUsage);
			}
		});

		status = (TextView) findViewById(R.id.stat_status);
		status.setText("" + msg);

		use = (TextView) findViewById(R.id.stat_us);
		use.setText("What has been using your battery");

		activate = (TextView) findViewById(R.id.activetext_btn);
		activate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				startActivity(new Intent(getApplicationContext(),
						ActivateActivity.class));

			}
		});

		rate = (TextView) findViewById(R.id.Rate_main);
		rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.cra.solarbatterycharger"));
				startActivity(intent);
			}
		});

		share = (TextView) findViewById(R.id.Share_main);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// The intent starts as plain text and becomes an image share only if the file
				// write below succeeds.
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/*");

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

				// Uses a fixed file name in the external storage root, so each share overwrites
				// the last image.
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator
						+ "promotional_bottle_photo_frames.jpg");
				try {
					// createNewFile returns false if the file already exists; the stream opened
					// next replaces its contents anyway.
					f.createNewFile();

					// The stream is kept in a field and is closed once written.
					fo = new FileOutputStream(f);
					try {
						fo.write(bytes.toByteArray());
					} finally {
						fo.close();
					}
					// The image goes with the text only once it is fully written.
					share.setType("image/jpeg");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				} catch (IOException e) {
					// On failure the intent keeps its text type and has no stream attached, so the
					// text alone is shared.
					e.printStackTrace();
				}

				share.putExtra(android.content.Intent.EXTRA_TITLE,
						"Solar Battery Charger");
				share.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"SolarBattery Charger");
				share.putExtra(android.content.Intent.EXTRA_TEXT,
						"Solar Battery Charger App. \nDownload this free application and enjoy"
								+ "\nhttps://play.google.com/store/apps/details?id=com.cra.solarbatterycharger");

				// Wrapping the intent in a chooser lets the user pick the app that receives it.
				startActivity(Intent.createChooser(share, "share"));

			}
		});

		more = (TextView) findViewById(R.id.moreApps);
		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=com.cra.solarbatterycharger"));
				startActivity(intent);
			}
		});

		top = (TextView) findViewById(R.id.TopApps);
		top.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				mms.ShowAppWall(MainPage.this);
			}
		});

	}

	private void getBatteryPercentage() {
		BroadcastReceiver batteryLevelReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				// Unregisters itself on the first delivery, so the level is shown once and not
				// kept up to date.
				context.unregisterReceiver(this);
				int currentLevel = intent.getIntExtra(
						BatteryManager.EXTRA_LEVEL, -1);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
				int level = -1;
				// Scales the raw level to a percentage, for example 150 on a scale of 200 gives
				// 75; if either extra is missing, the text shows -1%.
				if (currentLevel >= 0 && scale > 0) {
					level = (currentLevel * 100) / scale;
				}
				level1.setText("Battery Level Remaining: " + level + "%");
			}
		};
		IntentFilter batteryLevelFilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryLevelReceiver, batteryLevelFilter);
	}

	public static boolean isPhonePluggedIn(Context context) {
		boolean charging = false;

		// Passing a null receiver registers nothing and just returns the last battery broadcast
		// the system kept.
		final Intent batteryIntent = context.registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		boolean batteryCharge = status == BatteryManager.BATTERY_STATUS_CHARGING;

		int chargePlug = batteryIntent.getIntExtra(
				BatteryManager.EXTRA_PLUGGED, -1);
		boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
		boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

		// Counts as connected when the status is charging or the plug is USB or AC, so another
		// plug type counts only if the status also says charging.
		if (!(batteryCharge || usbCharge || acCharge)) {
			charging = false;
			msg = "Not Connected!!";
		} else {
			charging = true;
			msg = "Charging..";
		}
		return charging;
	}

	
	
	/**
	 * Shows the app wall, passes the back press to the ad, then closes this screen without calling
	 * the default handling.
	 */
	public void onBackPressed() {
		mms.ShowAppWall(this);
		startAppAd.onBackPressed();
	    finish();
	}

}
