package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.s;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.p;

/** Shortened name of AssetManager; p and x name Texture and TextureAtlas. */
public class f extends AssetManager {
	public f(FileHandleResolver resolver) {
		super(resolver);
	}

	/** load with parameters */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void a(String fileName, Class<?> type, s params) {
		params.genMipMaps = params.c;
		params.minFilter = params.f;
		params.magFilter = params.g;
		load(fileName, (Class) real(type), params);
	}

	/** load */
	public void b(String fileName, Class<?> type) {
		load(fileName, real(type));
	}

	/** finishLoading */
	public void a() {
		finishLoading();
	}

	/** get */
	public <T> T a(String fileName, Class<T> type) {
		Object asset = get(fileName, real(type));
		return type.cast(type == x.class ? new x((TextureAtlas) asset) : asset);
	}

	private static Class<?> real(Class<?> type) {
		return type == p.class ? Texture.class : type == x.class ? TextureAtlas.class : type;
	}
}
