/*
 * Builds the first mixing screen. createResource loads regions and records the shared instance.
 * createScene then zeroes the counters, resets the scene and attaches, in draw order, the
 * background, the plate with its cream sprites, hidden sprites, text, a hidden right arrow and a
 * hidden exit dialog. Public methods and fields such as animplate, showcream, setcreampostion,
 * rightArrow and creaminplate let callers change the plate frame and reveal cream and the arrow.
 * Tagged sprites report taps to identifyClickButton, which plays the click sound, handles the
 * dialog, or on rightArrow clears this scene and switches to MixtureScene2.
 */
package com.tormetia.milkshake.maker.scene;

import com.tormetia.milkshake.maker.Game;
import com.tormetia.milkshake.maker.interfaces.SpriteClickHandler;
import com.tormetia.milkshake.maker.manager.ResourcesManager;
import com.tormetia.milkshake.maker.manager.SceneManager;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.milkshake.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MixtureScene extends Scene implements SpriteClickHandler {

	/**
	 * Assigned only in createResource, so getMixtureSceneInstance returns null before that call.
	 */
	private static MixtureScene instance;
	private Game activity;
	public GameAnimatedSprite rightArrow;
	private GameAnimatedSprite bg, plate,yesButton, noButton,dialog,newTransImg, creaminplate2;
	private TiledTextureRegion newTransImgRegion, dialogRegion;
	public GameAnimatedSprite text;
	private TiledTextureRegion mixtureScreenRegion;
	private GameAnimatedSprite transrent1, transrent2, transrent3;
	public GameAnimatedSprite creaminplate, creaminplate3;
	/**
	 * Static, so all instances share it. createScene sets it back to 0 on every rebuild.
	 */
	public static int selectedvalue;
	public int count;
	int value;
	
	public static MixtureScene getMixtureSceneInstance () {
		return instance;
	}
	/**
	 * Must run before createScene, because the builders read activity and the regions assigned
	 * here.
	 */
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		ResourcesManager.getInstance().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		mixtureScreenRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "makingscene1.xml", new int[] {0}, 52);
	}
	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}
	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;
	}
	/**
	 * Attachment order is draw order. The dialog goes last so it covers everything and gets first
	 * chance at touches under front-to-back traversal.
	 */
	public void createScene() {
		activity.List(0);
		initilazeVariable();
		actionsOnScene();
		bg();
		plate();
		creaminplate();
		transprents();
		text();
		innercream();
		arrow();
		dialog();
		activity.admobInterstial();
	}
	/**
	 * Zeroing these on each build makes a rebuilt scene start from the same state rather than from
	 * leftover counts.
	 */
	private void initilazeVariable() {
		selectedvalue = 0;
		count = 0;
		value = 0;
	}
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled (true);
	    setTouchAreaBindingOnActionDownEnabled(true);
	    setTouchAreaBindingOnActionMoveEnabled(true);
	}
	private void bg() {
		bg = activity.getAnimatedSprite(0, 0, 100,100, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1}, new int[]{2});
	}
	/**
	 * Backdrop to scale 1, then the dialog grows 0 to 1 while turning two full turns in 0.4 s.
	 * Modifiers are cleared first so an earlier pop-in cannot keep running.
	 */
	public void appearDialog() {
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), 
				new RotationModifier(0.4f, 0, 720)));
	}
	/**
	 * transImg, dialog, yes and no form a tree, and scale 0 on the top two hides all of it. The
	 * buttons get a parent before being tagged, so they stay inside dialog.
	 */
	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg,"newTransImg" );
		registerTouchArea( newTransImg);
		newTransImg.animate(new long[] {1}, new int[] {0}); 
		newTransImg.setScale(0);
		
		dialog = activity.getAnimatedSprite(0, 10, 100, 50, dialogRegion);
		newTransImg.attachChild(dialog);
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
	 * Starts invisible and at scale 0, yet its touch area is registered here. The public field
	 * lets callers show and scale it when the step is done.
	 */
	public void arrow() {
		rightArrow = activity.getAnimatedSprite(65, 40, 18, 10, mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[]{1}, new int[]{51});
		rightArrow.setVisible(false);
		rightArrow.setScale(0);
		registerTouchArea(rightArrow);
	}
	private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent())
		attachChild(sprite);
	}
	/**
	 * Both cream sprites on the plate start hidden. creaminplate runs after this in createScene
	 * and reassigns creaminplate3, so the field ends up pointing to the scene-level sprite while
	 * this plate child stays hidden.
	 */
	private void plate() {
		plate = activity.getAnimatedSprite(15, 8, 74,44, mixtureScreenRegion);
		attachChild(plate);
		plate.animate(new long[]{1}, new int[]{43});
		creaminplate2 = activity.getAnimatedSprite(30, 10, 29,16, mixtureScreenRegion);
		plate.attachChild(creaminplate2);
		creaminplate2.setVisible(false);
		creaminplate3 = activity.getAnimatedSprite(20, 15, 29,16, mixtureScreenRegion);
		plate.attachChild(creaminplate3);
		creaminplate3.setVisible(false);
	}
	public void creaminplate() {
		creaminplate3 = activity.getAnimatedSprite(28,45, 34, 20, mixtureScreenRegion);
		attachChild(creaminplate3);
		creaminplate3.setVisible(false);
	}
	/**
	 * Moves creaminplate3 to a Y that activity.getSize computes from 45, the same figure given as
	 * its y in creaminplate, and hides it again.
	 */
	public void setcreampostion() {
		creaminplate3.setY(activity.getSize("h", 45));
		creaminplate3.setVisible(false);
	}
	/**
	 * A single frame is passed, so the plate shows frame inc without change; the 100 ms duration
	 * has no other frame to move to.
	 */
	public void animplate(int inc) {
		plate.animate(new long[]{100,}, new int[]{inc});
	}
	/**
	 * Makes creaminplate3 visible and fixes it on frame in.
	 */
	public void showcream(int in) {
		creaminplate3.setVisible(true);
		creaminplate3.animate(new long[]{1}, new int[] {in});
	}
	// small hidden sprites using the transparent tile
	private void transprents() {
		transrent1 = activity.getAnimatedSprite(45, 32, 1, 1, mixtureScreenRegion);
		attachChild(transrent1);
		transrent1.animate(new long[]{1}, new int[]{52});
		transrent1.setVisible(false);
		
		transrent2 = activity.getAnimatedSprite(55, 6, 2, 2, mixtureScreenRegion);
		attachChild(transrent2);
		transrent2.animate(new long[]{1}, new int[]{52});
		transrent2.setVisible(false);
		
		transrent3 = activity.getAnimatedSprite( 48, 2, 1,2, mixtureScreenRegion);
		attachChild(transrent3);
		transrent3.animate(new long[]{1}, new int[]{52});
		transrent3.setVisible(false);
	}
	
	public void text() {
		text = activity.getAnimatedSprite(5, 20, 90, 10, mixtureScreenRegion);
		attachChild(text);
		text.animate(new long[]{1}, new int[]{0});
	}
	/**
	 * As a child of plate, this sprite moves and scales with it. It starts at scale 0, so it stays
	 * unseen until a caller scales it.
	 */
	public void innercream() {
		creaminplate = activity.getAnimatedSprite(18, 7, 38, 20, mixtureScreenRegion);
		plate.attachChild(creaminplate);
		creaminplate.setScale(0);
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
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}
		
		// An empty branch, so a tap on the backdrop only makes the click sound.
		if(buttonName.equals("newTransImg"));
		else if(buttonName.equals("yesButton"))
		   System.exit(0);
		else if (buttonName.equals("noButton")) {
			// Calls activity.List(0) again, as createScene does, then hides the backdrop and
			// dialog. Modifiers are cleared so a running pop-in cannot undo scale 0.
			activity.List(0);
			newTransImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} 
	else if (buttonName.equals("rightArrow")) {
		
			// The current scene is cleared through SceneManager first. MixtureScene2 is then built
			// before it is made current.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMixtureScene2().createScene();
			getSceneManager().setScene(activity.getMixtureScene2());
		
	}
		
		
	}
	/**
	 * Returning false leaves the touch unconsumed here, so the tagged sprites handle it.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}
	public int getSelectedShake() {
		return 0;
	}
}
