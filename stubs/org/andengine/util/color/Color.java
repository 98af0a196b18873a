package org.andengine.util.color;

/**
 * Stand-in for AndEngine's Color: the one constant that the game names.
 */
public class Color {
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;
}
