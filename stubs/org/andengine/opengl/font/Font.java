package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's Font: the stand-in renderer draws no text, so there are no glyphs to
 * load.
 */
public class Font {

	public void load() {
	}
}
