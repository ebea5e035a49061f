/*
 * Tests SettingActivity against the local app-list server, which is started before each test and
 * stopped after it. AsyncTask work runs on the calling thread, so one idle of the main looper
 * applies the loaders' results. The tests cover preference types by key, app titles per locale,
 * icons from the file cache, an unreachable list, and the interstitial.
 */
package com.selreza.ringsclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Locale;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * The icon URL of the Tide Clock entry, which is also its key in appsByIcon.
	 */
	private static final String TIDE_ICON = "http://localhost:18080/tide.png";
	private HttpServer server;

	@Before
	public void serveAppList() throws Exception {
		server = AppListServer.start();
		// Background work runs in place on the caller's thread, so open() needs no waiting loop
		// like the one in Launch.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServing() {
		server.stop(0);
	}

	/** Opens the settings and lets the app list and its icons load. */
	private static SettingActivity open() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * keys is split on spaces; a missing key fails too, since isInstance(null) is false, and the
	 * failing key is the message.
	 */
	private static void assertKeys(SettingActivity activity, Class<?> type, String keys) {
		for (String key : keys.split(" "))
			assertTrue(key, type.isInstance(activity.findPreference(key)));
	}

	@Test
	public void listsEveryClockPreferenceOfItsType() {
		SettingActivity activity = open();
		assertKeys(activity, CheckBoxPreference.class, "settings_clock_date_show settings_clock_date_ampm_show settings_is_24hour");
		assertKeys(activity, ListPreference.class, "settings_clock_date_format settings_clock_marker_style settings_bg settings_size");
		assertKeys(activity, ColorPickerPreference.class, "settings_clock_hands_hour settings_clock_hands_min "
				+ "settings_clock_hands_second settings_clock_marker_color settings_clock_background_color "
				+ "settings_clock_date_color settings_clock_date_ampm_color");
	}

	@Test
	public void listsTheMakersAppsTitledForTheLanguage() {
		Locale saved = Locale.getDefault();
		// Language, country and the title expected there: the same app gets its English,
		// simplified Chinese or traditional Chinese name.
		String[][] cases = {{"en", "US", "Tide Clock"}, {"zh", "CN", "潮汐时钟"}, {"zh", "TW", "潮汐時鐘"}};
		try {
			for (String[] c : cases) {
				Locale.setDefault(new Locale(c[0], c[1]));
				SettingActivity activity = open();
				// Three apps are listed in every locale.
				assertEquals(3, activity.appListCategory.getPreferenceCount());
				CommentApp app = activity.appsByIcon.get(TIDE_ICON);
				assertEquals(c[2], app.getTitle());
				// The icon must be decoded, 48 pixels wide.
				assertEquals(48, ((BitmapDrawable) app.iconDrawable).getBitmap().getWidth());
				// A tap must start a view of exactly the app's url.
				app.onClick();
				assertEquals(app.url, shadowOf(activity).getNextStartedActivity().getDataString());
			}
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	public void iconsComeFromTheCacheAndAnUnreachableListLeavesNoEntries() {
		// Storage is reported as mounted before opening, the state under which the icon is
		// expected as a file in getFilesDir.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SettingActivity activity = open();
		assertTrue(new File(activity.getFilesDir(), "tide.png").exists());
		// With the server down, the reload below can only come from the cached file.
		server.stop(0);
		CommentApp app = activity.appsByIcon.get(TIDE_ICON);
		app.iconDrawable = null;
		// The cast makes the String array the varargs array itself rather than one element of it.
		new IconLoader(activity).execute((Object[]) new String[] {TIDE_ICON});
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(((BitmapDrawable) app.iconDrawable).getBitmap());

		// A fresh screen with the server down lists no apps.
		assertEquals(0, open().appListCategory.getPreferenceCount());
	}

	@Test
	public void showsTheInterstitialOnceLoaded() {
		SettingActivity activity = open();
		boolean[] shown = {false};
		// The ad's show() only records the call; InterstitialAd.loadAd here calls onAdLoaded at
		// once, so the check can follow loadAd directly.
		activity.interstitialAd = new InterstitialAd(activity) {
			@Override
			public void show() {
				shown[0] = true;
			}
		};
		activity.interstitialAd.setAdListener(new SettingAdListener(activity));
		activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		assertTrue(shown[0]);
	}
}
