package stubs;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the wallpaper system's attach: answers whether the engine is a preview and visible. */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
	public static boolean preview;
	public static boolean visible;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}

	@Implementation
	protected boolean isVisible() {
		return visible;
	}
}
