package com.badlogic.gdx.math;

/** Shortened name of MathUtils: c sinDeg, d cosDeg. */
public final class b {
	public static float c(float degrees) {
		return MathUtils.sinDeg(degrees);
	}

	public static float d(float degrees) {
		return MathUtils.cosDeg(degrees);
	}
}
