package com.selreza.ringsclock;

public final class Constants {
	public static final String RATE_URL = "market://details?id=com.selreza.ringsclock";
	/** The maker's app list; here the stand-in in stubs/applist, served on this machine. */
	public static final String APP_LIST_URL = "http://localhost:18080/apps.xml";
}
