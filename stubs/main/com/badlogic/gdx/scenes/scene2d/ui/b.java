package com.badlogic.gdx.scenes.scene2d.ui;

/** Shortened name of Label: a(text) setText, a(x, y) setPosition, b(w, h) setSize. */
public class b extends Label {
	public b(CharSequence text, c style) {
		super(text, style);
	}

	public void a(CharSequence text) {
		setText(text);
	}

	public void a(float x, float y) {
		setPosition(x, y);
	}

	public void b(float width, float height) {
		setSize(width, height);
	}
}
