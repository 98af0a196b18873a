/*
 * Runs the second milkshake-mixing screen as an AndEngine scene: createResource stores the static
 * instance, the Game activity and the texture regions, and must run before createScene, which uses
 * them to build the sprites. createScene attaches the sprites in layers (background, plate, hidden
 * fruit, text, hidden arrow, dialog overlay), so each later one draws over the earlier ones. The
 * public animfruit drops a chosen fruit frame onto the plate and, for four frame indices, changes
 * the plate frame and reveals the arrow. Every tap reaches identifyClickButton with the string tag
 * given by performActionsOnSprite, and the branches there close the dialog, exit, page the
 * containers or move on to MixtureScene3.
 */
package com.tormetia.milkshake.maker.scene;

import android.view.View;

import com.tormetia.milkshake.maker.Game;
import com.tormetia.milkshake.maker.interfaces.SpriteClickHandler;
import com.tormetia.milkshake.maker.manager.ResourcesManager;
import com.tormetia.milkshake.maker.manager.SceneManager;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.milkshake.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.lucasr.twowayview.TwoWayView;

public class MixtureScene2 extends Scene implements SpriteClickHandler {

	// -------------------------Variable Declaration---------------

	private static MixtureScene2 instance;
	private Game activity;

	public TwoWayView mListView;
	private int selectedShake;

	// -------------------------Sprite /Resource
	// Declaration--------------

	
	private TiledTextureRegion newTransImgRegion;
	private TiledTextureRegion mixtureScreenRegion;
	/**
	 * Public and static, so any code can read it; createScene sets it back to 0 through
	 * initilazeVariable.
	 */
	public static int value;
	private TiledTextureRegion dialogRegion;
	private GameAnimatedSprite newTransImg,yesButton,noButton,text,plate,rightArrow,dialog,fruitinplate;
	private GameAnimatedSprite bg,backarrow,nextarrow,icecontainer1,icecontainer2,icecontainer3,icecontainer4;

	public static MixtureScene2 getMixtureSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();

		
		

		// The overlay and dialog regions come from the Game activity, while the scene's other
		// sprites draw from mixtureScreenRegion.
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		
		getResourceManager().getTiledRegion(32, 28,
				"gfx/splash_screen/black_img.png", 1, 1);
		// One animated region built from makingscene2.xml gives the frames for background, plate,
		// fruit, text and arrow, each picked by a tile index in animate.
		mixtureScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/mixture_screen/", "makingscene2.xml",
				new int[] { 0 }, 28);
		
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;
	}

	/**
	 * Order matters: actionsOnScene resets the scene before any sprite is attached, and dialog()
	 * runs last so its full-screen overlay sits above everything else.
	 */
	public void createScene() {
		activity.mfruitList(0);
		initilazeVariable();
		actionsOnScene();
		bg();
		plate();
		fruitinplate();
		text();
		arrow();
		dialog();
		activity.admobInterstial();
	}

	private void text() {
		
		text = activity
				.getAnimatedSprite(5, 22, 90, 10, mixtureScreenRegion);
		attachChild(text);
		text.animate(new long[] { 1 }, new int[] { 0 });
	}
	private void arrow() {
		
		// The arrow is attached and tagged but not registered as a touch area, so it gets no taps
		// until animfruit calls registerTouchArea.
		rightArrow = activity
				.getAnimatedSprite(70, 42, 14, 9, mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 25 });
		rightArrow.setVisible(false);
		rightArrow.setScale(0);
	}
	
	/**
	 * The tag stored here is the string identifyClickButton compares against. The hasParent check
	 * keeps sprites already attached to the dialog from being attached to the scene again.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			final String distinguesh) {

		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	// To initialize Variable;

	private void initilazeVariable() {
		value = 0;

	}

	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		// Binding on down and move keeps a drag's later events going to the area that received the
		// first touch.
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	private void bg() {
		bg = activity
				.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 2 });
		

	}
	

	private void plate() {
		plate = activity
				.getAnimatedSprite(15, 10,74, 44, mixtureScreenRegion);
		attachChild(plate);
		
				plate.animate(new long[] { 1 }, new int[] { 23 });
	}

	private void fruitinplate() {
		fruitinplate = activity
				.getAnimatedSprite(35, 44, 38, 28, mixtureScreenRegion);
		attachChild(fruitinplate);
		fruitinplate.setVisible(false);

	}
	

	/**
	 * id is a tile index in mixtureScreenRegion. The fruit falls from its current Y to
	 * getSize("h", 20) over 0.5 seconds, and the listener does the rest.
	 */
	public void animfruit(int id) {
		fruitinplate.setVisible(true);
		fruitinplate.animate(new long[] { 1 }, new int[] { id });
		
		fruitinplate.registerEntityModifier(new MoveYModifier(0.5f,
				fruitinplate.getY(), activity.getSize("h", 20),
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The instruction text is hidden by scaling it to zero as soon as the fall
						// starts.
						text.setScale(0);

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						
						fruitinplate.setVisible(false);
						// Moves the fruit back to its start height so the next call falls along
						// the same path.
						fruitinplate.setY(activity.getSize("h", 48));
						// Only tiles 5, 10, 15 and 20 change anything: the plate shows the next
						// frame and the arrow turns tappable. For example, animfruit(10) ends with
						// plate frame 11. Any other id just makes the fruit disappear.
						if (fruitinplate.getCurrentTileIndex()==5) 
						{
							
							plate.animate(new long[] { 1 }, new int[] { 6 });
							rightArrow.setVisible(true);
							rightArrow.setScale(1);
							registerTouchArea(rightArrow);
							
						}
						if (fruitinplate.getCurrentTileIndex()==10) 
						{
							
							plate.animate(new long[] { 1 }, new int[] { 11 });
							rightArrow.setVisible(true);
							rightArrow.setScale(1);
							registerTouchArea(rightArrow);
							
						}
						if (fruitinplate.getCurrentTileIndex()==15) 
						{
							
							plate.animate(new long[] { 1 }, new int[] { 16 });
							rightArrow.setVisible(true);
							rightArrow.setScale(1);
							registerTouchArea(rightArrow);
							
						}
						if (fruitinplate.getCurrentTileIndex()==20) 
						{
							
							plate.animate(new long[] { 1 }, new int[] { 21 });
							rightArrow.setVisible(true);
							rightArrow.setScale(1);
							registerTouchArea(rightArrow);
							
						}
						

					}
				}));
		

		
	}
	public void appearDialog() {
		// These areas stay registered after the dialog is closed, so registering them again adds
		// no new behaviour to the touch path.
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1);
		dialog.clearEntityModifiers();
		// Clearing first stops a spin that is still running. The dialog then grows from 0 to full
		// size while turning 720 degrees (two full turns) in 0.4 seconds.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f),
				new RotationModifier(0.4f, 0f, 720f)));
	}

	private void dialog() {
		
		// The overlay is full-screen and holds the dialog as a child, so setting the overlay's
		// scale to 0 hides the whole dialog at once.
		newTransImg = activity
				.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		newTransImg.setScale(0);

		dialog = activity.getAnimatedSprite(0, 20, 100,
				50, dialogRegion);
		newTransImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		// The buttons are children of the dialog, so they scale and rotate with it.
		yesButton = activity
				.getAnimatedSprite(13, 27, 35,
						11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 0 });

		noButton = activity.getAnimatedSprite(53, 27, 35,
				11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 3 });

	}

	@Override
	public void identifyClickButton(TouchEvent event, String currentObject) {
		// Sound plays unless soundInfo is 1; when the preference is missing the default of 0 means
		// sound is on.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		// A tap on the overlay itself has an empty branch, so it only plays the click sound.
		if (currentObject.equals("newTransImg")) {

		} else if (currentObject.equals("yesButton")) {
				// Ends the whole process right away; no scene teardown runs first.
				System.exit(0);
		} else if (currentObject.equals("noButton")) {
			activity.mfruitList(0);
			// Closing sets the overlay and the dialog back to scale 0, which leaves them ready for
			// appearDialog's next animation.
			newTransImg.setScale(0);
			dialog.clearEntityModifiers();			
			dialog.setScale(0);
		} else if (currentObject.equals("nextarrow")) {
			
			// Moves to the second page: the three slots at widths 0, 36 and 72 show containers 2
			// to 4, and container 1 is hidden.
			backarrow.setScale(1);
			nextarrow.setScale(0);
			icecontainer1.setScale(0);
			icecontainer2.setScale(1);
			icecontainer3.setScale(1);
			icecontainer4.setScale(1);
			icecontainer2.setX(activity.getSize("w", 0));
			icecontainer3.setX(activity.getSize("w", 36));
			icecontainer4.setX(activity.getSize("w", 72));
			
		} else if (currentObject.equals("backarrow")) {
			
			// Goes back to the first page: containers 1 to 3 fill the same three slots and
			// container 4 is hidden.
			backarrow.setScale(0);
			nextarrow.setScale(1);
			icecontainer1.setScale(1);
			icecontainer2.setScale(1);
			icecontainer3.setScale(1);
			icecontainer4.setScale(0);
			icecontainer1.setX(activity.getSize("w", 0));
			icecontainer2.setX(activity.getSize("w", 36));
			icecontainer3.setX(activity.getSize("w", 72));
			
		} else if (currentObject.equals("rightArrow")) {
			// The next scene is built before SceneManager switches to it, so it is already filled
			// when it appears.
			activity.getMixtureScene3().createScene();
			SceneManager.getInstance().setScene(activity.getMixtureScene3());
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Views may only be changed on the UI thread, not the AndEngine update thread
					// that handles touches.
					activity.mListView.setVisibility(View.INVISIBLE);

				}
			});
			
		}
		
		
	}

	/**
	 * Left empty because this scene has no dragging; it exists only to satisfy SpriteClickHandler.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {
	}

	@Override
	public void stopDesireFunction(String currentObject) {

	}

	public int getSelectedShake() {
		return selectedShake;
	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {

	}

	

}
