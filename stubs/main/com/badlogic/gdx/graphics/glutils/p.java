package com.badlogic.gdx.graphics.glutils;

/** Shortened name of ShapeRenderer.ShapeType. */
public final class p {
	public static final ShapeRenderer.ShapeType Filled = ShapeRenderer.ShapeType.Filled;
}
