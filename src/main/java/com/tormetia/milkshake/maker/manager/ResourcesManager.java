/*
 * Singleton that loads graphics, audio and fonts through AndEngine. prepareManager must run first
 * to store the engine, Game activity, camera and vertex buffer manager, because every loader reads
 * the engine or activity from these fields. The texture-pack methods share getTexturePack, which
 * builds and loads a new texture on each call, then pick regions from its library by numeric id.
 * The bitmap methods create one atlas per image file. Music and sounds come from the mfx/ asset
 * folder.
 */
package com.tormetia.milkshake.maker.manager;

import com.tormetia.milkshake.maker.Game;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ResourcesManager {

	/**
	 * Created lazily on the first getInstance call and reused afterwards, so the values stored by
	 * prepareManager are shared by all callers.
	 */
	private static ResourcesManager INSTANCE = null;
	private Engine engine;
	private Game activity;
	private Camera camera;
	private VertexBufferObjectManager vbom;

	public static void prepareManager(Engine engine, Game activity,
			Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().setCamera(camera);
		getInstance().setVbom(vbom);
	}

	public Engine getGameEngine(){
		return getInstance().engine;
	}
	
	public static ResourcesManager getInstance() {
		if (INSTANCE != null) {
			return INSTANCE;
		} else {
			INSTANCE = new ResourcesManager();
			return INSTANCE;
		}
	}

	// allOrNot == 0 picks the frames listed in imgIds, otherwise the first allOrNot frames
	public TiledTextureRegion getAnimatedRegion(String absolutePath,String texturePakerXml,int imgIds[],int allOrNot) {
		TiledTextureRegion textureRegion = null;
		TexturePack texturePack = getTexturePack(absolutePath,texturePakerXml);
		TexturePackerTextureRegion[] tpr = null;
		TexturePackTextureRegionLibrary texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
		// With allOrNot 0 the frames follow the order of imgIds: {5, 2} gives tile 0 from library
		// id 5 and tile 1 from id 2. A positive allOrNot ignores imgIds, so 3 gives ids 0, 1, 2.
		if(allOrNot==0) {
			tpr = new TexturePackerTextureRegion[imgIds.length];
			for (int i = 0; i < tpr.length; i++) {
				tpr[i] = texturePackLibrary.get(imgIds[i]);
			}
			textureRegion = new TiledTextureRegion(texturePack.getTexture(), tpr);
		}
		else {
			tpr = new TexturePackerTextureRegion[allOrNot];
			for (int i = 0; i < tpr.length; i++) {
				tpr[i] = texturePackLibrary.get(i);
			}
			textureRegion = new TiledTextureRegion(texturePack.getTexture(), tpr);
		}
		return textureRegion;
	}	

	/**
	 * A new loader and texture are made on each call, so loading the same pack twice loads it
	 * twice. If anything throws, the trace is printed and null is returned.
	 */
	private TexturePack getTexturePack(String absolutePath,String xmlName){
		TexturePack texturePack = null;
		try {
			TexturePackLoader texturePackLoader = new TexturePackLoader(activity.getTextureManager(), absolutePath);
			texturePack = texturePackLoader.loadFromAsset(activity.getAssets(),xmlName);
			texturePack.loadTexture();
		}catch(Exception e){
			e.printStackTrace();
		}
		return texturePack;
	}

	public TextureRegion[] loadResource(String absolutePath,String texturePakerXml,int imgIds[]){
		TexturePack texturePack = getTexturePack(absolutePath,texturePakerXml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
		TextureRegion[] tpr = new TextureRegion[imgIds.length];
		for (int i = 0; i < tpr.length; i++) {
			tpr[i] = texturePackLibrary.get(imgIds[i]);
		}
		return tpr;
	}
	
	/**
	 * Takes the first len regions of the pack, library ids 0 to len minus 1, with no id list.
	 */
	public TextureRegion[] loadEntireResource(String absolutePath,String texturePakerXml,int len){
		TexturePack texturePack = getTexturePack(absolutePath, texturePakerXml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
		TextureRegion[] tpr = new TextureRegion[len];
		for (int i = 0; i < tpr.length; i++) {
			tpr[i] = texturePackLibrary.get(i);
		}
		return tpr;
	}

	public Music[] loadMusicResource(String[] musicFile) {
		// Sets the factory's static asset base path, so the names in musicFile are relative to
		// mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		Music[] music = new Music[musicFile.length];

		try {
			// An IOException ends the loop, so entries from the failing file onward stay null. For
			// example, if the second of three files fails, indexes 1 and 2 are null.
			for (int i = 0; i < music.length; i++) {
				music[i] = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, musicFile[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return music;
	}

	public Sound[] loadSoundResource(String[] soundFile) {
		SoundFactory.setAssetBasePath("mfx/");
		Sound[] sound = new Sound[soundFile.length];

		try {
			// Same failure rule as music: the loop stops at the first unreadable file and later
			// entries stay null.
			for (int i = 0; i < sound.length; i++) {
				sound[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, soundFile[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;
	}

	public TextureRegion getSimpleRegion(int width, int height,String fileName) {
		BitmapTextureAtlas commonAtlas;
		// One atlas per image, with bilinear filtering and premultiplied alpha. The image sits at
		// the atlas's top-left corner, so width and height must be at least the image size.
		commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		TextureRegion commonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonAtlas, activity, fileName, 0, 0);
		return commonTextureRegion;
	}

	public TiledTextureRegion getTiledRegion(int width, int height,String fileName,int col,int row) {
		BitmapTextureAtlas commonTiledTextureAtlas;
		commonTiledTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), width, height,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		// The image is cut into col by row equal tiles. For example, a 400 by 200 image with col 4
		// and row 2 gives 8 tiles of 100 by 100.
		TiledTextureRegion commonTileTextureRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTiledTextureAtlas, 
												activity, fileName, 0, 0,col,row);
		return commonTileTextureRegion;
	}
	
	public Font loadFont(String selectedFont,float fontSize){
		// Glyphs are rendered antialiased and black into a 512 by 512 texture. The point size
		// comes from activity.getSize with the "w" key, and load uploads the font before it is
		// returned.
		Font mFont = FontFactory.createFromAsset(activity.getEngine().getFontManager(), activity
		        .getEngine().getTextureManager(), 512, 512, TextureOptions.BILINEAR, activity.getAssets(), selectedFont, activity.getSize("w", fontSize), true,Color.BLACK_ARGB_PACKED_INT);
		mFont.load();
		return mFont;
	}

	public Object getCurrentScene() {
		return null;
	}

	public Camera getCamera() {
		return camera;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public VertexBufferObjectManager getVbom() {
		return vbom;
	}

	public void setVbom(VertexBufferObjectManager vbom) {
		this.vbom = vbom;
	}

}
