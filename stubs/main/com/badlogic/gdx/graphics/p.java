package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/** Shortened name of Texture. */
public class p extends Texture {
	public p(FileHandle file) {
		super(file);
	}
}
