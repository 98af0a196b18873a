package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's RenderOptions: the stand-in renderer draws nothing, so dithering changes
 * nothing.
 */
public class RenderOptions {
	public RenderOptions setDithering(final boolean pDithering) {
		return this;
	}
}
