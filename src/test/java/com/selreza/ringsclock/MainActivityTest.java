/*
 * Checks the main screen's three buttons: their English labels, and the intent that each click
 * records. These are the settings activity by class, the live-wallpaper chooser preset to
 * LCLiveWallpaper, and a view of the rate URL.
 */
package com.selreza.ringsclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void eachButtonAsksForItsActivity() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button setting = activity.findViewById(R.id.button_setting);
		Button apply = activity.findViewById(R.id.button_apply);
		Button rate = activity.findViewById(R.id.button_rate);
		assertEquals("Settings|Set wallpaper|Rate", setting.getText() + "|" + apply.getText() + "|" + rate.getText());

		// Each click is checked before the next, because getNextStartedActivity hands back, and
		// removes, the oldest intent not yet read.
		setting.performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		apply.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The chooser must name this package's LCLiveWallpaper, not just any wallpaper service.
		assertEquals(new ComponentName(activity, LCLiveWallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		rate.performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(Constants.RATE_URL), intent.getData());
	}
}
