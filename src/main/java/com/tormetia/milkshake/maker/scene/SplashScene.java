package com.tormetia.milkshake.maker.scene;

import com.tormetia.milkshake.maker.Game;
import com.tormetia.milkshake.maker.manager.SceneManager;
import com.tormetia.milkshake.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;

/**
 * The Class SplashScene.
 */
public class SplashScene extends Scene {


	/** The splash bg. */
	private GameSprite splashBg;
	
	/** The activity. */
	private Game activity;

	/** The instance. */
	private static SplashScene instance;

	/**
	 * Get current instance of the splash screen.
	 * @return current instance of the splashscreen.
	 */
	public static SplashScene getSplashSceneInstance()
	{
		return instance;
	}

	/**
	 * Load all the resources here.
	 */
	public void createResource() {

		// Initiate current instances.
		instance = this;
		activity = Game.getGameInstance();
	}

	/**
	 * Assign and load all the loaded resources.
	 */
	public void createScene() {

		reset();
		setCullingEnabled(true);
		splashBg();
		moveToMenuScreen();
	}

	/**
	 * Register update handler to show image for some duration then change the scene to menu screen.
	 */
	private void moveToMenuScreen()
	{

		// The 3.0 second timer shows the splash once; it unregisters itself so that it never fires
		// again.
		this.registerUpdateHandler(new TimerHandler(3.0f,new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				unregisterUpdateHandler(pTimerHandler);
				//Clear the current scene and free them from detachment.
				getSceneManager().clearCurrentScene(SplashScene.this);
				activity.getMenuScene().createScene();
				getSceneManager().setScene(activity.getMenuScene());
			}
		}));
	}
	
	/**
	 * Used to get the sceneManager resource.
	 * @return the scene manager.
	 */
	private SceneManager getSceneManager() 
	{
		return SceneManager.getInstance();
	}
	
	/**
	 * To load the loading splashScree image.
	 */
	private void splashBg() {
		
		// The sizes 0, 0, 100, 100 are the same convention the other scenes use for a full-screen
		// background.
		splashBg = activity.getSimpleSprite(0, 0, 100, 100,
				activity.getSplashResourceRegion()[0]);
		attachChild(splashBg);

	}
	
}
