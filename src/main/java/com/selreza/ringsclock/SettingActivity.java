package com.selreza.ringsclock;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** The clock's settings, stored in the default SharedPreferences, and the maker's other apps. */
public final class SettingActivity extends PreferenceActivity {
	String language;
	/** The maker's apps by icon URL. */
	final Map<String, CommentApp> appsByIcon = new HashMap<String, CommentApp>();
	PreferenceCategory appListCategory;
	InterstitialAd interstitialAd;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		language = DateUtils.currentLanguage();
		appListCategory = (PreferenceCategory) findPreference("settings_apps");
		new AppListLoader(this).execute();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new SettingAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/** The decoded image at url, or null when it can't be had. */
	static Bitmap downloadBitmap(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
}
