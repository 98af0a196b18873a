/*
 * Builds and runs the main menu as an AndEngine scene. createResource loads the texture regions
 * and records this object as the shared instance. createScene then resets the scene and attaches
 * the background, the setting and more buttons, the start button, a hidden settings panel and a
 * hidden exit dialog. Each touchable sprite gets a string tag and this scene as its click handler.
 * identifyClickButton dispatches on that tag to play the click sound, show or hide the overlays,
 * toggle music and sound, open a store page, quit, or move to the mixture scene.
 */
package com.tormetia.milkshake.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tormetia.milkshake.maker.Game;
import com.tormetia.milkshake.maker.interfaces.SpriteClickHandler;
import com.tormetia.milkshake.maker.manager.ResourcesManager;
import com.tormetia.milkshake.maker.manager.SceneManager;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.milkshake.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene implements SpriteClickHandler {

	private Game activity;
	private GameAnimatedSprite menuBg;
	private TiledTextureRegion menuScreenRegion;
	private GameAnimatedSprite startButton,morebtn, soundButton, yesButton, noButton,bgdialog, transImg, dialog;
	private TiledTextureRegion transImgRegion, dialogRegion;
	private GameAnimatedSprite settingbtn,musicbtn,soundbtn,crossbtn;
	
	/**
	 * Set only in createResource, so getMenuSceneInstance returns null until that has run.
	 */
	private static MenuScene instance;
	public static MenuScene getMenuSceneInstance () {
		return instance;
	}
	
	/**
	 * Must run before createScene, because every builder method reads activity and the regions
	 * assigned here.
	 */
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		transImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		menuScreenRegion = getResourceManager().getAnimatedRegion("gfx/menu_screen/", "menuscene.xml", new int[] {0}, 8);
	}
	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}
	public TiledTextureRegion getMenuResource() {
		return menuScreenRegion;
	}
	/**
	 * Attachment order is draw order. The background goes first so it sits underneath, and the
	 * dialog goes last so it draws on top and, with front-to-back traversal, is offered touches
	 * first.
	 */
	public void createScene() {
		actionsOnScene();
	
		menuBg();
		soundButton();
		startButton();
		bgbgtn();
		dialog();
	}
	/**
	 * Front-to-back traversal lets the most recently attached touch areas answer first. With
	 * binding on ACTION_DOWN, the area that received the down keeps receiving the following move
	 * and up events.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled (true);
	    setTouchAreaBindingOnActionDownEnabled(true);
	    setTouchAreaBindingOnActionMoveEnabled(true);
	}
	/**
	 * Setting the backdrop to scale 1 makes its children visible again. The dialog then grows from
	 * 0 to 1 while turning 720 degrees (two full turns) over 0.4 s. Modifiers are cleared first so
	 * an unfinished earlier pop-in cannot keep driving the scale.
	 */
	public void appearDialog() {
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), 
				new RotationModifier(0.4f, 0, 720)));
	}
	/**
	 * Builds a nested tree: transImg as a full overlay on the scene, dialog inside it, and the yes
	 * and no buttons inside dialog. Scale 0 on transImg and dialog hides the whole tree. The
	 * buttons are attached before performActionsOnSprite runs, so its parent check leaves them
	 * under dialog.
	 */
	private void dialog() {
		transImg = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegion);
		attachChild(transImg);
		performActionsOnSprite(transImg,"transImg" );
		registerTouchArea( transImg);
		transImg.animate(new long[] {1}, new int[] {0}); 
		transImg.setScale(0);
		
		dialog = activity.getAnimatedSprite(0, 25, 100, 50, dialogRegion);
		transImg.attachChild(dialog);
		dialog.animate(new long[] {1}, new int[] {2}); 
		dialog.setScale(0);
		yesButton = activity.getAnimatedSprite(13, 27, 35, 11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton,"yesButton" );
		registerTouchArea(yesButton);
		yesButton.animate(new long[] {1}, new int[] {0}); 
		
		noButton = activity.getAnimatedSprite(53, 27, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton,"noButton" );
		registerTouchArea(noButton);
		noButton.animate(new long[] {1}, new int[] {3}); 
	}
	/**
	 * For startButton with a duration of 2: nothing happens for 2 s. After that, each 2.8 s cycle
	 * eases X from 1.1 to 1 and Y from 1 to 1.1, then back again with a bounce ease, with no end.
	 */
	private void animateSprite(GameAnimatedSprite icon, float duration) {
		icon.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(duration),
				new LoopEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(1.4f, 1.1f, 1f, 1f, 1.1f,EaseBounceOut.getInstance()),
						new ScaleModifier(1.4f, 1f, 1.1f, 1.1f, 1f, EaseBounceOut.getInstance())))));
	}
	/**
	 * The tag becomes the buttonName string that identifyClickButton compares. Only a sprite
	 * without a parent is attached to the scene, so children of the dialog or panel stay nested.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent())
		attachChild(sprite);
	}
	/**
	 * Neither button has a parent yet, so performActionsOnSprite attaches both directly to the
	 * scene.
	 */
	private void soundButton() {
		settingbtn = activity.getAnimatedSprite(80, 2, 16, 10, menuScreenRegion);
		settingbtn.animate(new long[]{1}, new int[]{4});
		performActionsOnSprite(settingbtn,"settingbtn" );
		registerTouchArea(settingbtn);
		
		morebtn = activity.getAnimatedSprite(60, 2, 16, 10, menuScreenRegion);
		morebtn.animate(new long[]{1}, new int[]{3});
		performActionsOnSprite(morebtn,"morebtn" );
		registerTouchArea(morebtn);
		
	}
	/**
	 * The settings panel starts at scale 0, which also hides the music, sound and close buttons
	 * inside it. settingbtn sets its scale to 1 and crossbtn sets it back to 0.
	 */
	private void bgbgtn(){
	     bgdialog = activity.getAnimatedSprite(15, 30, 70,32, menuScreenRegion);
		 bgdialog.animate(new long[]{1}, new int[]{5});
		 attachChild(bgdialog);
		 bgdialog.setScale(0);
		 
	     musicbtn = activity.getAnimatedSprite( 31, 10.5f, 24,5, menuScreenRegion);
		 musicbtn.animate(new long[]{1}, new int[]{6});
		 bgdialog.attachChild(musicbtn);
		 performActionsOnSprite(musicbtn,"musicbtn" );
		 registerTouchArea(musicbtn);
		 
		 
		 soundbtn = activity.getAnimatedSprite( 31, 16.5f, 24,5, menuScreenRegion);
		 soundbtn.animate(new long[]{1}, new int[]{7});
		 bgdialog.attachChild(soundbtn);
		 performActionsOnSprite(soundbtn,"soundbtn" );
		 registerTouchArea(soundbtn);
		 
		 
		 crossbtn = activity.getAnimatedSprite(53, 2, 7, 7, menuScreenRegion);
		 crossbtn.animate(new long[]{1}, new int[]{2});
		 bgdialog.attachChild(crossbtn);
		 performActionsOnSprite(crossbtn,"crossbtn" );
		 registerTouchArea(crossbtn);
		 
	}
	private void startButton() {
		startButton = activity.getAnimatedSprite(28, 38, 40, 22, menuScreenRegion);
		startButton.animate(new long[]{1}, new int[]{1});
		performActionsOnSprite(startButton,"startButton" );
		registerTouchArea(startButton);
		animateSprite(startButton, 2);
	}
	private void menuBg() {
		menuBg = activity.getAnimatedSprite(0, 0, 100,100, menuScreenRegion);
		attachChild(menuBg);
		menuBg.animate(new long[]{1}, new int[]{0});
	}
	@Override
	public void stopDesireFunction(String currentObject) {
		
	}
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {
		
	}
	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite sprite, String currentObject) {
		if(currentObject.equals("rightArrow")){
			
		}else if (currentObject.equals("leftArrow")){
			
		}
	}
	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// The click sound plays at volume 0.2 on every tap unless soundInfo is 1. A missing key
		// reads as 0, so the sound is on until something stores 1.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}
		// The backdrop tag matches an empty statement. A tap on the dimmed area therefore makes
		// only the click sound and stops the else-if chain.
		if(buttonName.equals("transImg"));
		else if(buttonName.equals("yesButton"))
		   System.exit(0);
		else if (buttonName.equals("noButton")) {
			// Hides the backdrop and dialog. Clearing the modifiers first keeps a pop-in that is
			// still running from scaling the dialog back up after setScale(0).
			transImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} 
		else if(buttonName.equals("soundButton")){
			if(soundButton.getCurrentTileIndex() == 2) {
				soundButton.animate(new long[]{1}, new int[]{3});
				activity.getEditor().putInt("soundInfo", 1);
				activity.getMusic()[0].pause();
			}
			else {
				soundButton.animate(new long[]{1}, new int[]{2});
				activity.getEditor().putInt("soundInfo", 2);
				activity.getMusic()[0].play();
			}
			activity.getEditor().commit();
		}
		else if(buttonName.equals("startButton"))
			moveToNextScreen();
		
		else if(buttonName.equals("settingbtn")){
			bgdialog.setScale(1);
		}
		else if(buttonName.equals("morebtn")){
			// The market scheme asks a store app to open the developer page. If no activity
			// handles it, ActivityNotFoundException triggers a retry with the web address, which
			// opens in a browser.
			try {
				activity.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://developer?id=Example+Studio")));
			} catch (ActivityNotFoundException anfe) {
				activity.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
			}
		}
		else if(buttonName.equals("crossbtn")){
			bgdialog.setScale(0);
		}
		else if(buttonName.equals("musicbtn")){
			// The current tile doubles as the state. On tile 7 it pauses the music and shows tile
			// 6; on tile 6 it resumes and shows tile 7. Nothing is written to preferences here.
			if(musicbtn.getCurrentTileIndex() == 7) {
				musicbtn.animate(new long[]{1}, new int[]{6});
				activity.getMusic()[0].pause();
				
			}
			else if(musicbtn.getCurrentTileIndex() == 6) {
				musicbtn.animate(new long[]{1}, new int[]{7});
				activity.getMusic()[0].play();
			}
		}
		else if(buttonName.equals("soundbtn")){
			// This toggles the click sound through soundInfo, as soundButton does, and leaves
			// the music to musicbtn.
			if(soundbtn.getCurrentTileIndex() == 7) {
				// Example: on tile 7 it stores 1, which the check at the top of this method treats
				// as muted from the next tap on, and switches to tile 6. The click for this tap
				// has already played.
				activity.getEditor().putInt("soundInfo", 1).commit();
				soundbtn.animate(new long[]{1}, new int[]{6});
			}
			else if(soundbtn.getCurrentTileIndex() == 6) {
				activity.getEditor().putInt("soundInfo", 2).commit();
				soundbtn.animate(new long[]{1}, new int[]{7});
			}
		}
		
	}	
	/**
	 * Returning false leaves the touch unconsumed at this level, so the tagged sprites handle it.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
	/**
	 * The switch waits 0.2 s through a modifier on the scene itself. When that finishes, the
	 * mixture scene is built first and only then made current.
	 */
	private void moveToNextScreen() {

		registerEntityModifier(new DelayModifier(0.2f,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						activity.getMixtureScene().createScene();
						SceneManager
								.getInstance()
								.setScene(
										activity.getMixtureScene());
					}
				}));
	}
}
