/*
 * Shows the activity's interstitial ad as soon as it finishes loading, checking isLoaded first.
 */
package com.selreza.ringsclock;

import com.google.android.gms.ads.AdListener;

final class SettingAdListener extends AdListener {
	final SettingActivity activity;

	SettingAdListener(SettingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		if (activity.interstitialAd.isLoaded())
			activity.interstitialAd.show();
		super.onAdLoaded();
	}
}
