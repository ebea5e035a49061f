/*
 * Keeps an int colour shown as #RRGGBB; a tap asks for it as text, where the library's preference
 * opens a colour picker.
 */
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the colour-picker library's preference: stores an int colour, set as #RRGGBB in a dialog. */
public class ColorPickerPreference extends Preference {
	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		setColor(restorePersistedValue ? getPersistedInt(0) : (Integer) defaultValue);
	}

	public void setColor(int color) {
		persistInt(color);
		setSummary(String.format("#%06X", color & 0xffffff));
	}

	@Override
	protected void onClick() {
		final EditText input = new EditText(getContext());
		input.setText(getSummary());
		new AlertDialog.Builder(getContext()).setTitle(getTitle()).setView(input)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					try {
						setColor(Color.parseColor(input.getText().toString()));
					} catch (IllegalArgumentException e) {
						// not a colour: the stored one stays
					}
				}).show();
	}
}
