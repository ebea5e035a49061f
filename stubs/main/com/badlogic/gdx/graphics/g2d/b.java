package com.badlogic.gdx.graphics.g2d;

/** Shortened name of BitmapFont. */
public class b extends BitmapFont {
	public b(BitmapFontData data, TextureRegion region, boolean integer) {
		super(data, region, integer);
	}

	/** The text's bounds: a the width, b the height. */
	public Bounds a(CharSequence text) {
		GlyphLayout layout = new GlyphLayout(this, text);
		return new Bounds(layout.width, layout.height);
	}

	public static final class Bounds {
		public final float a;
		public final float b;

		Bounds(float width, float height) {
			a = width;
			b = height;
		}
	}
}
