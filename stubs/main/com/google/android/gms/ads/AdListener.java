package com.google.android.gms.ads;

/** Stand-in for the ad service's listener (no ad network here). */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
