package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

/** Shortened name of ShapeRenderer. */
public class o extends ShapeRenderer {
	/** begin */
	public void a(ShapeType type) {
		begin(type);
	}

	/** setColor */
	public void a(Color color) {
		setColor(color);
	}

	/** arc */
	public void a(float x, float y, float radius, float start, float degrees) {
		arc(x, y, radius, start, degrees);
	}

	/** end */
	public void a() {
		end();
	}
}
