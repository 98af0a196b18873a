package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Sprite: a rectangle of the given size that scales about its centre, a
 * touch area, and a texture region that nothing draws.
 */
public class Sprite extends Entity implements ITouchArea {
	protected final float mWidth, mHeight;
	protected final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureRegion = pTextureRegion;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	@Override
	protected float getScaleCenterX() {
		return this.mWidth / 2;
	}

	@Override
	protected float getScaleCenterY() {
		return this.mHeight / 2;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// Rotation is ignored here, so a rotated sprite is tested as unrotated, unlike AndEngine,
		// which tests its rotated corners.
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** The two sprites' scaled bounds, in scene coordinates, overlap. */
	public boolean collidesWith(final Sprite pOtherSprite) {
		// These bounds likewise ignore rotation, unlike AndEngine's collision check.
		final float[] bounds = this.getSceneBounds(), otherBounds = pOtherSprite.getSceneBounds();
		return bounds[0] < otherBounds[2] && otherBounds[0] < bounds[2] && bounds[1] < otherBounds[3] && otherBounds[1] < bounds[3];
	}

	private float[] getSceneBounds() {
		final float[] topLeft = this.convertLocalToSceneCoordinates(0, 0);
		final float[] bottomRight = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { Math.min(topLeft[0], bottomRight[0]), Math.min(topLeft[1], bottomRight[1]),
				Math.max(topLeft[0], bottomRight[0]), Math.max(topLeft[1], bottomRight[1]) };
	}
}
