package net.margaritov.preference.colorpicker;

import com.badlogic.gdx.graphics.Color;

/** The colour library's shortened helper: a stored 0xRRGGBB int as an opaque libGDX Color. */
public final class b {
	public static Color a(int rgb) {
		return new Color(rgb << 8 | 0xff);
	}
}
