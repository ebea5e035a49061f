package com.badlogic.gdx.graphics.g2d;

/** Shortened name of SpriteBatch. */
public class w extends SpriteBatch {
}
