package com.badlogic.gdx.scenes.scene2d;

/** Shortened name of Stage. */
public class h extends Stage {
	/** clear */
	public void b() {
		clear();
	}

	/** addActor */
	public void a(Actor actor) {
		addActor(actor);
	}

	/** act */
	public void a(float delta) {
		act(delta);
	}

	/** draw */
	public void a() {
		draw();
	}

	/** The new screen size becomes the world and the viewport, so actors are placed in screen pixels. */
	public void a(int width, int height) {
		getViewport().setWorldSize(width, height);
		getViewport().update(width, height, true);
	}
}
