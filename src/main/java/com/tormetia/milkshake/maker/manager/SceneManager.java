/*
 * Singleton that switches the engine's active scene and tears a scene down. Its engine is read
 * from ResourcesManager when the single instance is created, so ResourcesManager.prepareManager
 * must have run before the first getInstance call.
 */
package com.tormetia.milkshake.maker.manager;

import com.tormetia.milkshake.maker.Game;
import com.tormetia.milkshake.maker.scene.DecorationScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SceneManager {

	private static SceneManager INSTANCE = null;
	private Scene currentScene;
	private Game activity;
	private Engine engine = ResourcesManager.getInstance().getGameEngine();

	public SceneManager() {

	}

	public void setScene(Scene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public static SceneManager getInstance() {
		if (INSTANCE != null) {
			return INSTANCE;
		} else {
			INSTANCE = new SceneManager();
			return INSTANCE;
		}
	}

	public Scene getCurrentScene() {
		return currentScene;
	}
	
	public DecorationScene getDecorationScene2(){
		return null;
	}	

	public void clearCurrentScene(final Scene scene) {
		activity = Game.getGameInstance();
		// Detaching is posted to the update thread and runs later, while the clearing calls below,
		// on both the scene and the HUD, run at once on the calling thread.
		detachAllChildren(scene);
		scene.unregisterUpdateHandler(scene);
		scene.setIgnoreUpdate(true);
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		scene.clearUpdateHandlers();
		
		activity.getHud().clearUpdateHandlers();
		activity.getHud().clearEntityModifiers();
		activity.getHud().clearTouchAreas();
		activity.getHud().clearChildScene();
	}

	private void detachAllChildren(final Scene scene) {
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				scene.clearChildScene();
				scene.detachSelf();
				scene.detachChildren();
			}
		});
	}


	public TiledTextureRegion getTiledRegion(int i, int j, String string,
			int k, int l) {
		return null;
	}
}
