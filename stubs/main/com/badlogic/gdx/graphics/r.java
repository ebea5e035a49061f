package com.badlogic.gdx.graphics;

/** Shortened name of Texture.TextureFilter: the two filters used. */
public final class r {
	public static final Texture.TextureFilter MipMapLinearNearest = Texture.TextureFilter.MipMapLinearNearest;
	public static final Texture.TextureFilter Linear = Texture.TextureFilter.Linear;
}
