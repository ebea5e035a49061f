/*
 * Walks through the app as a person would, under Robolectric. It starts the local app-list server,
 * opens the main screen, and taps Settings to open SettingActivity. It then waits for the app
 * icons, turns on the date and AM/PM options, and starts the wallpaper. Each step's state is
 * printed rather than asserted.
 */
package com.selreza.ringsclock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AppListServer;

/** The start (README): what a person does and sees, in Robolectric as the phone. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/**
	 * True only when the list holds at least one app and every app has its icon; an empty list
	 * counts as not loaded, so the wait goes on.
	 */
	private static boolean iconsLoaded(SettingActivity settings) {
		int count = settings.appListCategory.getPreferenceCount();
		for (int i = 0; i < count; i++)
			if (((CommentApp) settings.appListCategory.getPreference(i)).iconDrawable == null)
				return false;
		return count > 0;
	}

	@Test
	public void run() throws Exception {
		HttpServer server = AppListServer.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup buttons = (ViewGroup) main.findViewById(R.id.button_setting).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++)
			System.out.println("Button: " + ((Button) buttons.getChildAt(i)).getText());
		main.findViewById(R.id.button_setting).performClick();
		// Settings is built from the intent that the click recorded, as the phone would start it.
		SettingActivity settings = Robolectric
				.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// At most 100 rounds of 100 ms, about ten seconds; each round runs the main looper's
		// queued work so loader results are applied, and the walk goes on even if icons never
		// arrive.
		for (int i = 0; i < 100 && !iconsLoaded(settings); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// Nothing after this point needs the network.
		server.stop(0);
		((CheckBoxPreference) settings.findPreference("settings_clock_date_show")).setChecked(true);
		((CheckBoxPreference) settings.findPreference("settings_clock_date_ampm_show")).setChecked(true);
		Map<String, ?> stored = PreferenceManager.getDefaultSharedPreferences(settings).getAll();
		PreferenceScreen screen = settings.getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount() - 1; i++) {
			Preference p = screen.getPreference(i);
			System.out.println("Preference: " + p.getTitle() + " [" + p.getKey() + "] = " + stored.get(p.getKey()));
		}
		for (int i = 0; i < settings.appListCategory.getPreferenceCount(); i++) {
			CommentApp app = (CommentApp) settings.appListCategory.getPreference(i);
			System.out.println("App: " + app.getTitle() + (app.iconDrawable == null ? " (no icon)" : " (icon)"));
		}

		// A new host resizes the surface in its constructor, and that is when stored settings take
		// effect, so the date and AM/PM options set above show in the labels.
		WallpaperHost host = new WallpaperHost(false);
		host.frame();
		host.frame();
		System.out.println("Clock: " + host.digits() + ", date: " + host.clock.dateLabel.getText() + ", "
				+ host.clock.ampmLabel.getText());
	}
}
