package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TexturePacker extension's TexturePackTextureRegionLibrary: a pack's tiles by id.
 */
public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> mTextureRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pTextureRegion) {
		this.mTextureRegions.put(pTextureRegion.getID(), pTextureRegion);
	}

	public TexturePackerTextureRegion get(final int pID) {
		return this.mTextureRegions.get(pID);
	}
}
