package com.selreza.ringsclock;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

/** One of the maker's apps in the settings: titled by name, opens url when tapped. */
public final class CommentApp extends Preference {
	public String url;
	public String name;
	public Drawable iconDrawable;

	public CommentApp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public CharSequence getTitle() {
		return name;
	}

	@Override
	protected void onClick() {
		getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
