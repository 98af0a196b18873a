package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager: the stand-in renderer draws no text.
 */
public class FontManager {
}
