package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's ZoomCamera: the game neither zooms nor scrolls, so bounds change
 * nothing.
 */
public class ZoomCamera extends Camera {

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
	}
}
