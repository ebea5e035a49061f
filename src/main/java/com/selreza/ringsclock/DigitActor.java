/*
 * Draws one clock digit: the atlas regions "0" to "9" are wrapped once at construction, and each
 * draw shows the one for digit.
 */
package com.selreza.ringsclock;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** One digit of the clock: shows the atlas region named by its digit (0 to 9). */
public final class DigitActor extends Image {
	public int digit;
	private final TextureRegionDrawable[] faces = new TextureRegionDrawable[10];

	public DigitActor(TextureAtlas atlas) {
		super(atlas.findRegion("0"));
		for (int i = 0; i < faces.length; i++)
			faces[i] = new TextureRegionDrawable(atlas.findRegion(String.valueOf(i)));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The face is picked on every draw, so a new digit shows at the next frame; a digit
		// outside 0 to 9 throws here.
		setDrawable(faces[digit]);
		super.draw(batch, parentAlpha);
	}
}
