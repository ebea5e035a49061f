package com.badlogic.gdx.a.a;

import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;

/** Shortened name of TextureLoader.TextureParameter: c genMipMaps, f minFilter, g magFilter. */
public class s extends TextureLoader.TextureParameter {
	public boolean c;
	public Texture.TextureFilter f;
	public Texture.TextureFilter g;
}
