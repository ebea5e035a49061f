package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Shortened name of Image: c/d/e/f get x, y, width, height; a/b set position, size; d origin x, e rotation. */
public class a extends Image {
	public a(TextureRegion region) {
		super(region);
	}

	public float c() {
		return getX();
	}

	public float d() {
		return getY();
	}

	public float e() {
		return getWidth();
	}

	public float f() {
		return getHeight();
	}

	public void a(float x, float y) {
		setPosition(x, y);
	}

	public void b(float width, float height) {
		setSize(width, height);
	}

	public void a(Color color) {
		setColor(color);
	}

	public void d(float originX) {
		setOriginX(originX);
	}

	public void e(float degrees) {
		setRotation(degrees);
	}
}
