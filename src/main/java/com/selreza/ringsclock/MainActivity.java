/*
 * Shows the main layout and sends clicks on its settings, apply-wallpaper and rate buttons to one
 * shared MainButtonListener.
 */
package com.selreza.ringsclock;

import android.app.Activity;
import android.os.Bundle;

public final class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		MainButtonListener listener = new MainButtonListener(this);
		findViewById(R.id.button_setting).setOnClickListener(listener);
		findViewById(R.id.button_apply).setOnClickListener(listener);
		findViewById(R.id.button_rate).setOnClickListener(listener);
	}
}
