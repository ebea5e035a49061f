package com.selreza.ringsclock;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphicsLiveWallpaper;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;

import stubs.ShadowWallpaperEngine;

/**
 * Plays the wallpaper system's and the GL thread's part: starts LCLiveWallpaper, its engine and a
 * 1080 x 1920 surface, makes it visible, and hands the backend's renderer its GL calls.
 */
final class WallpaperHost {
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			EGLContext.GPU);
	final WallpaperService.Engine engine;
	final AndroidGraphicsLiveWallpaper graphics;
	final ClockRenderer clock;

	WallpaperHost(boolean preview) {
		ShadowWallpaperEngine.preview = preview;
		ShadowWallpaperEngine.visible = true;
		engine = Robolectric.setupService(LCLiveWallpaper.class).onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		graphics = (AndroidGraphicsLiveWallpaper) Gdx.graphics;
		graphics.onDestroyGLSurfaceView();
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, 1080, 1920);
		clock = (ClockRenderer) Gdx.app.getApplicationListener();
		frame();
	}

	void frame() {
		graphics.onDrawFrame(GL);
	}

	/** The four digits that the clock shows. */
	String digits() {
		String shown = "";
		for (DigitActor digit : clock.digits)
			shown += digit.digit;
		return shown;
	}
}
