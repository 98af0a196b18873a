package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITiledTextureRegion.
 */
public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();

	public float getWidth(int pTileIndex);

	public float getHeight(int pTileIndex);
}
