package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the TexturePacker extension's TexturePackLoader: reads a pack's XML from the assets,
 * a texture element that names the atlas image and holds one textureregion element per tile, and
 * checks that the atlas image is there.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			final Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			// The atlas image is only opened and closed to check that it exists, and no pixels are
			// read, unlike the extension, which builds the texture from it.
			pAssetManager.open(this.mAssetBasePath + texture.getAttribute("file")).close();
			// Options are fixed to bilinear here, unlike the extension, which takes filtering and
			// wrap options from the texture element's attributes.
			final BitmapTextureAtlas atlas = new BitmapTextureAtlas(this.mTextureManager, Integer.parseInt(texture.getAttribute("width")), Integer.parseInt(texture.getAttribute("height")), TextureOptions.BILINEAR);
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(atlas, Integer.parseInt(region.getAttribute("x")), Integer.parseInt(region.getAttribute("y")),
						Integer.parseInt(region.getAttribute("width")), Integer.parseInt(region.getAttribute("height")), Integer.parseInt(region.getAttribute("id"))));
			}
			return new TexturePack(atlas, library);
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}
}
