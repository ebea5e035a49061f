package com.selreza.ringsclock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The label fonts, read from the font that ships in the gdx jar. */
public final class FontHolder {
	/** A font's data whose page region, regions[0], stays empty, so each font loads its page and frees it at dispose. */
	public static final class FontData extends BitmapFont.BitmapFontData {
		public final TextureRegion[] regions = new TextureRegion[1];

		FontData(FileHandle fontFile) {
			super(fontFile, false);
		}
	}

	private static final String FONT = "com/badlogic/gdx/utils/lsans-15.fnt";

	public final FontData ampmFontData = new FontData(Gdx.files.classpath(FONT));
	public final FontData dateFontData = new FontData(Gdx.files.classpath(FONT));
}
