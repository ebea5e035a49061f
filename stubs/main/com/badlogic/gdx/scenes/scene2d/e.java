package com.badlogic.gdx.scenes.scene2d;

/** Shortened name of Group. */
public class e extends Group {
	/** setSize */
	public void b(float width, float height) {
		setSize(width, height);
	}

	/** setPosition */
	public void a(float x, float y) {
		setPosition(x, y);
	}

	/** addActor */
	public void b(Actor actor) {
		addActor(actor);
	}
}
