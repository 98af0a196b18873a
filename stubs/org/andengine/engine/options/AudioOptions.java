package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's AudioOptions: the game needs music and sound, which the
 * stand-in always has.
 */
public class AudioOptions {
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
