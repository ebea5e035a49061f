/*
 * Drives the wallpaper through WallpaperHost and checks the clock. By default the digits show the
 * current time with no labels. Stored settings apply when the surface is resized. Offsets follow
 * the home screen but not the preview, and dispose frees the assets.
 */
package com.selreza.ringsclock;

import static org.junit.Assert.*;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/** Draws a frame and checks that the digits show the time in pattern, before or after it. */
	private static void assertDigitsShowTime(WallpaperHost host, String pattern) {
		// The minute can turn during the frame, so either side counts: at 09:59 turning 10:00,
		// both 0959 and 1000 pass.
		String before = new SimpleDateFormat(pattern).format(new Date());
		host.frame();
		String after = new SimpleDateFormat(pattern).format(new Date());
		String shown = host.digits();
		assertTrue(shown, shown.equals(before) || shown.equals(after));
	}

	@Test
	public void drawsTheClockAtTheCurrentTime() {
		WallpaperHost host = new WallpaperHost(false);
		// The value expected for the host's 1080 x 1920 surface.
		assertEquals(2.16f, ClockRenderer.scale, 1e-5f);
		assertDigitsShowTime(host, "HHmm");
		assertNull(host.clock.dateLabel);
		assertNull(host.clock.ampmLabel);
	}

	@Test
	public void storedSettingsTakeEffectAtTheNextResize() {
		WallpaperHost host = new WallpaperHost(false);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((CheckBoxPreference) settings.findPreference("settings_clock_date_show")).setChecked(true);
		((CheckBoxPreference) settings.findPreference("settings_clock_date_ampm_show")).setChecked(true);
		((CheckBoxPreference) settings.findPreference("settings_is_24hour")).setChecked(false);
		((ListPreference) settings.findPreference("settings_clock_date_format")).setValue("6");
		((ListPreference) settings.findPreference("settings_bg")).setValue("panbg");

		// Resizing again makes the renderer reread the settings; the host's earlier frames still
		// used the defaults.
		host.graphics.onSurfaceChanged(WallpaperHost.GL, 1080, 1920);
		// 12-hour digits now, since settings_is_24hour was turned off.
		assertDigitsShowTime(host, "hhmm");
		assertEquals(DateUtils.formatDate(Calendar.getInstance(), 6), host.clock.dateLabel.getText().toString());
		assertEquals(DateUtils.getAmPm(Calendar.getInstance()), host.clock.ampmLabel.getText().toString());
		// The background stays under the rings: the stage drawn after them holds the face alone.
		assertEquals(1, host.clock.digits[0].getStage().getActors().size);
	}

	@Test
	public void offsetsFollowTheHomeScreenButNotThePreviewAndDisposeFreesTheAssets() {
		WallpaperHost host = new WallpaperHost(false);
		// An x offset of 0.25 with a step of 0.25, as a home screen would report while scrolling.
		host.engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		host.frame();
		assertEquals(0.25f, host.clock.offset, 0);
		host.clock.dispose();
		// dispose must unload every asset the manager held.
		assertEquals(0, host.clock.assets.getLoadedAssets());

		host = new WallpaperHost(true);
		host.engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		host.frame();
		// In preview the offset stays at 0.5 whatever offset is reported.
		assertEquals(0.5f, host.clock.offset, 0);
	}
}
