/*
 * Handles the three main-screen buttons by view id: opening SettingActivity, sending the user to
 * set LCLiveWallpaper as the live wallpaper, and opening Constants.RATE_URL in a viewer.
 */
package com.selreza.ringsclock;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

final class MainButtonListener implements View.OnClickListener {
	final MainActivity activity;

	MainButtonListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The view is cast to Button, so this listener must only be attached to Buttons; unknown
		// ids do nothing.
		switch (((Button)v).getId()) {
		case R.id.button_setting:
			intent = new Intent(activity, SettingActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.button_apply:
			try {
				// From API 16 the intent names LCLiveWallpaper so the system opens its preview
				// directly; older versions show a hint and open the general chooser.
				if (Build.VERSION.SDK_INT >= 16) {
					intent = new Intent();
					ComponentName cn = new ComponentName(activity, LCLiveWallpaper.class);
					intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
					activity.startActivity(intent);
				} else {
					Toast.makeText(activity, R.string.wallpaper_apply_hint, 5).show();
					intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					activity.startActivity(intent);
				}
			} catch (Exception e) {}
			break;
		case R.id.button_rate:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.RATE_URL));
			activity.startActivity(intent);
			break;
		}
	}
}
