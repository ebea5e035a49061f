package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/** Shortened name of Gdx: b is the Graphics and g the GL, set from Gdx by c_2 before create. */
public final class g {
	public static Graphics b;
	public static GL20 g;
}
