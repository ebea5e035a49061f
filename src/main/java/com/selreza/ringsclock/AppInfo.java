/*
 * Holds one listed app's localized names, link URL and icon URL.
 */
package com.selreza.ringsclock;

public final class AppInfo {
	public String nameEn;
	public String nameZh;
	public String nameZhCn;
	public String url;
	public String iconUrl;
}
