package com.badlogic.gdx.graphics.g2d;

/** Shortened name of TextureAtlas: the atlas that the asset manager loaded. */
public final class x {
	private final TextureAtlas atlas;

	public x(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	/** findRegion */
	public TextureAtlas.AtlasRegion a(String name) {
		return atlas.findRegion(name);
	}

	public void dispose() {
		atlas.dispose();
	}
}
