package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

/**
 * Shortened name of ApplicationListener: a() create, a(int, int) resize, b() render, c() dispose.
 * The backend's calls reach them here. It also answers the icon drop that this build's wallpaper
 * listener added, which the shortened build's listener lacked.
 */
public interface c_2 extends ApplicationListener, AndroidWallpaperListener {
	void a();

	void a(int width, int height);

	void b();

	void c();

	@Override
	default void create() {
		g.b = Gdx.graphics;
		g.g = Gdx.gl;
		a();
	}

	@Override
	default void resize(int width, int height) {
		a(width, height);
	}

	@Override
	default void render() {
		b();
	}

	@Override
	default void pause() {
	}

	@Override
	default void resume() {
	}

	@Override
	default void dispose() {
		c();
	}

	@Override
	default void iconDropped(int x, int y) {
	}
}
