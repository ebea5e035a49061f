package com.google.android.gms.ads;

/** Stand-in for the ad service's request (no ad network here). */
public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
