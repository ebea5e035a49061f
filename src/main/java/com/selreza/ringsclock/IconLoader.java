/*
 * Loads app icons for the settings list off the UI thread, caching each in the app's files
 * directory under the last segment of its URL. The result maps each URL to its bitmap, and
 * onPostExecute attaches each one to the CommentApp that AppListLoader stored in
 * activity.appsByIcon under that URL.
 */
package com.selreza.ringsclock;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class IconLoader extends AsyncTask {
	final SettingActivity activity;

	@Override
	protected final Object doInBackground(Object...params) {
		// execute is given a String[], which Java passes as the varargs array itself, so the cast
		// holds.
		String[] iconurls = (String[])params;
		return loadIcons(iconurls);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected final void onPostExecute(Object result) {
		Map result_map = (Map)result;
		if (result_map != null)
			for (Object key : result_map.keySet()) {
				Bitmap bm = (Bitmap) result_map.get(key);
				// The keys are the icon URLs AppListLoader registered, so each lookup finds the
				// preference stored there.
				activity.appsByIcon.get(key).setIcon(new BitmapDrawable(bm));
				CommentApp ca = activity.appsByIcon.get(key);
				ca.iconDrawable = new BitmapDrawable(bm);
				activity.appListCategory.addPreference(ca);
			}
		super.onPostExecute(result_map);
	}

	public IconLoader(SettingActivity activity) {
		super();
		this.activity = activity;
	}
	
	private Map loadIcons(String...urls) {
		Map map = new HashMap();
		for (int i = 0; i < urls.length; i++) {	
			// A URL ending in /icons/clock.png caches as clock.png, so icons with the same file
			// name share one cache file.
			String[] seg = urls[i].split("/");
			String filename = seg[seg.length - 1];
			String path = activity.getFilesDir().getPath();
			Bitmap bitmap = null;
			if (!new File(activity.getFilesDir(), filename).exists()) { 
				bitmap = SettingActivity.downloadBitmap(urls[i]);
				// Only non-empty bitmaps are cached; a failed download still puts null into the
				// map.
				if (bitmap != null && bitmap.getRowBytes() * bitmap.getHeight() > 0) {
					ImageSaver.saveBitmap(bitmap, path, filename);
				}
			} else {
				bitmap = BitmapFactory.decodeFile(path + "/" + filename);
				// A cached file that cannot be decoded is replaced by a fresh download.
				if (bitmap == null) {
					bitmap = SettingActivity.downloadBitmap(urls[i]);
					if (bitmap != null && bitmap.getRowBytes() * bitmap.getHeight() > 0) {
						ImageSaver.saveBitmap(bitmap, path, filename);
					}
				}
			}
			map.put(urls[i], bitmap);
		}
		return map;
	}
}
