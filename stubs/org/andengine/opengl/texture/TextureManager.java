package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AndEngine's TextureManager: keeps the textures loaded; there is no GPU to send them
 * to.
 */
public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}
}
