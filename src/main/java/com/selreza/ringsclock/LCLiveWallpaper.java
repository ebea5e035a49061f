/*
 * Starts the clock wallpaper: on creation it fills the shared settings field and hands a new
 * ClockRenderer to the libGDX backend with a default configuration.
 */
package com.selreza.ringsclock;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public final class LCLiveWallpaper extends AndroidLiveWallpaperService {
	/** The settings that SettingActivity stores and ClockRenderer reads. */
	public static SharedPreferences prefs;

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		// Set before initialize, so the settings are in place before the renderer starts.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		initialize(new ClockRenderer(), new AndroidApplicationConfiguration());
	}
}
