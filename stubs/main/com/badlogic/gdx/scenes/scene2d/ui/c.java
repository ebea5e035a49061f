package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** Shortened name of Label.LabelStyle. */
public class c extends Label.LabelStyle {
	public c(BitmapFont font, Color color) {
		super(font, color);
	}
}
