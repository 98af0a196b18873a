package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions: the stand-in renderer filters nothing, so the options
 * are names alone.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
