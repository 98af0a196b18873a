package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite: shows one tile at a time and steps through the tiles of
 * an animation as the updates' time passes. A tile is kept as given, whether the region has it or
 * not.
 */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex;
	private boolean mLoop, mAnimationRunning;
	private float mAnimationProgress;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/** Loops for ever; each duration is in milliseconds. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.animate(pFrameDurations, pFrames, true, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationProgress = 0;
		this.mFrameIndex = 0;
		this.mCurrentTileIndex = pFrames[0];
		this.mAnimationRunning = true;
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mAnimationProgress += pSecondsElapsed * 1000;
			long duration = 0;
			for (final long frameDuration : this.mFrameDurations) {
				duration += frameDuration;
			}
			if (!this.mLoop && this.mAnimationProgress >= duration) {
				this.mAnimationRunning = false;
				this.setFrameIndex(this.mFrames.length - 1);
				if (this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationFinished(this);
				}
			} else {
				float progress = this.mAnimationProgress % duration;
				int frameIndex = 0;
				while (progress >= this.mFrameDurations[frameIndex]) {
					progress -= this.mFrameDurations[frameIndex++];
				}
				this.setFrameIndex(frameIndex);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void setFrameIndex(final int pFrameIndex) {
		if (pFrameIndex != this.mFrameIndex) {
			final int oldFrameIndex = this.mFrameIndex;
			this.mFrameIndex = pFrameIndex;
			this.mCurrentTileIndex = this.mFrames[pFrameIndex];
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, pFrameIndex);
			}
		}
	}

	/**
	 * Stand-in for AndEngine's IAnimationListener; the stand-in runs no counted loops, so
	 * onAnimationLoopFinished is never called.
	 */
	public static interface IAnimationListener {
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
