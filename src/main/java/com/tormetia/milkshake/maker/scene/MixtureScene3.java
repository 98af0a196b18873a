/*
 * Runs one milkshake-making step: the player drags sugar, milk, fruit and cream into a blender,
 * presses its button to play a blend animation, then taps a right arrow to open the second
 * decoration scene. createResource must run before createScene, because it stores the activity and
 * the texture regions that every builder uses. Each step is unlocked by the one before it. When a
 * jar lands, the next jar becomes touchable or slides in. moveParticularSprite drives this
 * sequence by sprite tag, and identifyClickButton handles taps on the blender button, the arrow
 * and a hidden exit dialog. The fruit and cream tiles come from the activity's fruitvalue and
 * flavorvalue.
 */
package com.tormetia.milkshake.maker.scene;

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
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Registers itself as the click handler of its sprites, so the SpriteClickHandler callbacks below
 * receive each sprite's tag string.
 */
public class MixtureScene3 extends Scene implements SpriteClickHandler {
	/**
	 * Used to declare the Activity class.
	 */
	private Game activity;

	/**
	 * Declare all the sprite classes.
	 */
	private GameAnimatedSprite bg,blender,noButton,yesButton,dialog,newTransImg,onbtn,backarrow,rightArrow;
	private GameAnimatedSprite[] ingredient;
	/**
	 * The first four are the draggable jars. The in-blender ones are children of blender, hidden
	 * at scale 0 or invisible until their jar lands. animmixture plays the blend.
	 */
	private GameAnimatedSprite sugar,milk,fruit,cream,sugarinblender,milkinblender,fruitinblender,creaminblender,animmixture;

	MixtureScene mixtureScene;
	MixtureScene2 mixtureScene2;

	private TiledTextureRegion mixtureScreenRegion,dialogRegion,newTransImgRegion;
	private boolean isIceCollided;
	private int selectedShake;

	/**
	 * Private instance of the current class.
	 */
	private static MixtureScene3 instance;

	/**
	 * Used to get the current instance of MixtureScene3.
	 * 
	 * @return current instance of the MixtureScene3.
	 */
	static MixtureScene3 getMixtureSceneInstance()
	{
		// Returns null until createResource has run on some instance.
		return instance;
	}

	/**
	 * Load all the resources here.
	 */
	public void createResource() {

		// Set before anything else, so getMixtureSceneInstance returns this scene from resource
		// loading onward.
		instance = this;
		activity = Game.getGameInstance();

		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png",1, 1);
		// Every sprite of this scene takes its tiles from this region by frame index, except the
		// dialog and overlay.
		mixtureScreenRegion=getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "makingscene3.xml", new int[1], 56);

	}
	private ResourcesManager getResourceManager() 
	{
		return ResourcesManager.getInstance();
	}

	/**
	 * Used to get the resource of mixture scene.
	 * 
	 * @return resource of mixture scene.
	 */
	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion; 
	}

	/**
	 * Set all the created and loaded resources here.
	 */
	public void createScene() {
		// The order matters. blender must exist before inneritems attaches its layers to it, and
		// dialog is built last so its overlay is the topmost child.
		initilazeVariable();
		actionsOnScene();


		bg();
		plate();
		ingridents();
		inneritems();
		arrow();
		dialog();

		activity.admobInterstial();
	}

	/**
	 * Aids in performing common actions needed to be done on the sprite.
	 * 
	 * @param sprite.
	 * @param identification of the sprite.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,String distinguesh) 
	{
		// Used to set the object name
		sprite.updateCurrentObject(distinguesh);

		// Register for on handle click
		sprite.setClickHandler(this);

		// Attach the sprite to the scene only if it has no parent yet
		if (!sprite.hasParent()) 
		{
			// A sprite that already has a parent, such as the blender button or the dialog
			// buttons, stays with that parent, and its position stays relative to it. Touch areas
			// are not registered here; each caller registers its own, and this is how several
			// sprites stay untouchable until later.
			attachChild(sprite);
		}
	}

	private void initilazeVariable() {

		isIceCollided=false;
	}

	/**
	 * Sets actions to the scene.
	 */
	private void actionsOnScene() 
	{
		reset();
		setCullingEnabled(true);
		// Touch areas are tried front to back, so a sprite drawn on top gets the touch first.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// With binding on down and move, a drag keeps going to the sprite that received the
		// ACTION_DOWN even if the finger outruns it. The dragging in moveParticularSprite relies
		// on this.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	//==============================================================================================
	//	background
	//==============================================================================================

	private void bg() 
	{
		bg = activity.getAnimatedSprite(0, 0,100f,100f,mixtureScreenRegion);
		attachChild(bg);
		// A one-frame animation of 1 ms pins the sprite to tile 14. The same pattern is used
		// throughout to give a sprite a fixed tile.
		bg.animate(new long[]{1}, new int[]{14});
	}
	//==============================================================================================
	//	plate
	//==============================================================================================

	private void plate() 
	{
		blender = activity.getAnimatedSprite(12, 40,70,56,mixtureScreenRegion);
		attachChild(blender);
		blender.animate(new long[]{1}, new int[]{15});

		// The button is a child of blender, so its coordinates are relative to the blender. It
		// gets no touch area until cream lands.
		onbtn = activity.getAnimatedSprite(28,43,12,9,mixtureScreenRegion);
		blender.attachChild(onbtn);
		onbtn.animate(new long[]{1}, new int[]{51});
		performActionsOnSprite(onbtn,"onbtn");		
	}


	/**
	 * Shows the exit dialog. The overlay jumps to full scale, while the dialog grows from 0 to 1
	 * and spins 720 degrees, two full turns, in 0.4 s. Clearing first stops an earlier pop that is
	 * still running.
	 */
	public void appearDialog() {

		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f,0,1),new RotationModifier(0.4f,0,720)));
	}

	/**
	 * Builds the dialog hidden, with the overlay and dialog at scale 0. Yes and no are children of
	 * dialog, so they are hidden with it. appearDialog reveals them and the no button hides them
	 * again.
	 */
	private void dialog() {

		newTransImg = activity.getAnimatedSprite(0, 0,100f,100f,newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg,"newTransImg");		
		registerTouchArea(newTransImg);

		newTransImg.animate(new long[]{1},new int[]{0});
		newTransImg.setScale(0.0f);
		//=====================================================================================
		dialog = activity.getAnimatedSprite(0,20,100,50,dialogRegion);
		newTransImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0.0f);
		//=======================================================================================
		yesButton = activity.getAnimatedSprite(13, 27, 35,11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton,"yesButton");		
		registerTouchArea(yesButton);
		// new int[1] holds a single 0, so yes shows tile 0.
		yesButton.animate(new long[] {1}, new int[1]);
		//=====================================================================================
		noButton = activity.getAnimatedSprite(53, 27, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton,"noButton");		
		registerTouchArea(noButton);
		noButton.animate(new long[] {1}, new int[]{3});

	}


	/**
	 * The arrow is attached but invisible, at scale 0 and without a touch area, until the blend
	 * animation finishes and visibleRightArrow runs.
	 */
	private void arrow() {

		rightArrow = activity.getAnimatedSprite(70, 42, 16, 10,mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[]{1}, new int[]{55});
		rightArrow.setVisible(false);
		rightArrow.setScale(0.0f);
	}

	private void visibleRightArrow() {
		rightArrow.setVisible(true);
		rightArrow.setScale(1f);
		registerTouchArea(rightArrow);
	}


	//--------------------------ingredient-----------------------------

	private void ingridents() {

		// Sugar starts at x -50, left of the screen, and slides in at once.
		sugar = activity.getAnimatedSprite(-50, 10, 15.2f, 14.3f, mixtureScreenRegion);
		attachChild(sugar);
		sugar.animate(new long[] {1}, new int[] {53});
		performActionsOnSprite(sugar,"sugar");		
		registerTouchArea(sugar);
		// An endless squash and stretch. Over 1.4 s the width goes from 1.1 to 1.0 while the
		// height goes from 1.0 to 1.1, then back, with bounce easing. The loop would restore a
		// zero scale on its next update, so each jar's modifiers are cleared when it lands.
		sugar.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.00f),
				new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.4f, 1.1f, 1.0f,1.0f,1.1f,
						EaseBounceOut.getInstance()),new ScaleModifier(1.4f, 1.0f, 1.1f,1.1f,1.0f, EaseBounceOut.getInstance())))));
		//--------------------------------------------------------------------------------------------------------------------------------------
		milk = activity.getAnimatedSprite(150, 5, 23, 28, mixtureScreenRegion);
		attachChild(milk);
		milk.animate(new long[] {1},new int[]{49});
		performActionsOnSprite(milk,"milk");	
		// Runs alongside the pulse. Sugar slides for 0.5 s, and only when that finishes does milk
		// start its own 0.5 s slide, so the jars arrive one after the other. Milk gets no touch
		// area here; it becomes draggable only after sugar lands.
		sugar.registerEntityModifier(new MoveXModifier(0.5f, sugar.getX(), activity.getSize("w", 15),new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {


			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				milk.registerEntityModifier(new MoveXModifier(0.5f, milk.getX(), activity.getSize("w", 50)));
			}
		}));




		fruit = activity.getAnimatedSprite(-120, 12, 38f, 18f, mixtureScreenRegion);
		attachChild(fruit);

		// fruitvalue 1 to 4 picks tile 31, 33, 35 or 37. Any other value skips animate and leaves
		// the fruit on its default tile. The in-blender tile is always one higher.
		if (activity.fruitvalue == 1) {

			fruit.animate(new long[] {1},new int[]{31});
		} 
		else if (activity.fruitvalue == 2) {

			fruit.animate(new long[] {1},new int[]{33});

		}
		else if (activity.fruitvalue == 3) {

			fruit.animate(new long[] {1},new int[]{35});

		}
		else if (activity.fruitvalue == 4) {

			fruit.animate(new long[] {1},new int[]{37});

		}
		performActionsOnSprite(fruit,"fruit");		
		// Fruit is touchable from the start, but it sits off screen at x -120 until milk lands and
		// it slides in.
		registerTouchArea(fruit);
		fruit.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.0f),
				new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.4f, 1.1f, 1f,1f,1.1f, EaseBounceOut.getInstance()),
						new ScaleModifier(1.4f, 1f, 1.1f,1.1f,1f, EaseBounceOut.getInstance())))));



		//--------------------------------------------------------------------------------------------------------------------------------------

		cream = activity.getAnimatedSprite(200, 12, 38, 18,mixtureScreenRegion);
		attachChild(cream);

		// flavorvalue 1 to 5 picks the odd tiles 39 to 47, and the in-blender tile is the next
		// one. Cream has no touch area until fruit lands.
		if (activity.flavorvalue == 1) {

			cream.animate(new long[] {1},new int[]{39});

		}
		else	if(activity.flavorvalue==2){

			cream.animate(new long[] {1},new int[]{41});

		}
		else	if(activity.flavorvalue==3){

			cream.animate(new long[] {1},new int[]{43});

		}
		else	if(activity.flavorvalue==4){

			cream.animate(new long[] {1},new int[]{45});

		}
		else	if(activity.flavorvalue==5){

			cream.animate(new long[] {1},new int[]{47});

		}

		performActionsOnSprite(cream,"cream");	

	}
	//---------------------------------------------------------------------------------------------

	//-------------------------------inner----------------------------


	private void inneritems() {

		// Each layer is a child of blender, so its position is relative to the blender. Each stays
		// hidden, at scale 0 or invisible, until the matching jar lands.
		sugarinblender = activity.getAnimatedSprite(15, 5, 18, 25, mixtureScreenRegion);
		blender.attachChild(sugarinblender);
		sugarinblender.animate(new long[] {1},new int[]{54});
		sugarinblender.setScale(0.0f);
		//---------------------------------------------------------------------
		milkinblender = activity.getAnimatedSprite(13, 8, 50, 30, mixtureScreenRegion);
		blender.attachChild(milkinblender);
		milkinblender.animate(new long[] {1},new int[]{50});
		milkinblender.setScale(0.0f);
		//---------------------------------------------------------------------
		fruitinblender = activity.getAnimatedSprite(13, 8, 50, 30, mixtureScreenRegion);
		blender.attachChild(fruitinblender);
		// fruitinblender and creaminblender get no tile until their jar lands, when the fruit or
		// flavour value chooses it.
		fruitinblender.setVisible(false);
		//---------------------------------------------------------------------
		creaminblender = activity.getAnimatedSprite(13, 8, 50, 30, mixtureScreenRegion);
		blender.attachChild(creaminblender);
		creaminblender.setVisible(false);

		//----------------------------------------------------------------------
		animmixture = activity.getAnimatedSprite(10, 7,52,32,mixtureScreenRegion);
		// The blend animation layer, shown and animated only when the blender button is tapped.
		blender.attachChild(animmixture);
		animmixture.setVisible(false);

	}

	@Override

	public void identifyClickButton(TouchEvent event, final String spriteTag) {

		/**
		 * Used to play button click sound
		 */

		if(activity.getSharedPreferences().getInt("soundInfo", 0)!=1)	{
			activity.getSound()[0].setVolume(0.3f);

			activity.getSound()[0].play();
		}
		// A tap on the overlay plays the sound and nothing else.
		if (!spriteTag.equals("newTransImg")) {

			if (spriteTag.equals("yesButton")) {

				// Yes ends the whole process at once.
				System.exit(0);
			} 
			else if (spriteTag.equals("noButton")) {
				// Undoes appearDialog. The running pop is cleared before the scale is set to 0, so
				// it cannot grow the dialog again on a later update.
				newTransImg.setScale(0.0f);
				dialog.clearEntityModifiers();
				dialog.setScale(0.0f);
			}
			else if(spriteTag.equals("nextarrow"))
			{
				backarrow.setScale(1f);
			}
			if(spriteTag.equals("rightArrow"))
			{
				// The decoration scene is built before it is switched to, and mdecoraltelist runs
				// after the switch.
				activity.getDecorationScene2().createScene();
				SceneManager.getInstance().setScene(activity.getDecorationScene2());
				activity.mdecoraltelist();
			}
			if(spriteTag.equals("onbtn"))
			{  
				// Stops the button's pulse and removes its touch area, so the blend cannot be
				// started twice. The milk, fruit and cream layers give way to the animated
				// mixture.
				onbtn.clearEntityModifiers();
				unregisterTouchArea(onbtn);
				animmixture.setVisible(true);
				milkinblender.setVisible(false);
				fruitinblender.setVisible(false);
				creaminblender.setVisible(false);
				// Each flavour plays its own tiles once; the false argument turns looping off, and
				// the durations are in milliseconds. For flavour 3 that is 1500+1000+1000+1000 =
				// 4.5 s. If flavorvalue is outside 1 to 5, nothing is animated, the listener never
				// fires and the right arrow never appears.
				if (activity.flavorvalue == 1) {
					animmixture.animate(new long[] {1000, 1000, 1000, 1000,1000},new int[]{16,17,17,18,18},false,new GameAnimationListioner("end"));
				}
				else if (activity.flavorvalue == 2) {
					animmixture.animate(new long[] {1000, 1000, 1000, 1000,1000},new int[]{19,20,20,21,21},false,new GameAnimationListioner("end"));

				}
				else if (activity.flavorvalue == 3) {
					animmixture.animate(new long[] {1500, 1000, 1000, 1000},new int[]{22,23,24,24},false,new GameAnimationListioner("end"));

				}
				else if (activity.flavorvalue == 4) {
					animmixture.animate(new long[] {1000, 1000, 1000, 1000,1000},new int[]{25,25,26,27,27},false,new GameAnimationListioner("end"));

				}

				else if (activity.flavorvalue == 5) {
					animmixture.animate(new long[] {1000,1500, 1000, 1000,1000},new int[]{28,29,29,30,30},false,new GameAnimationListioner("end"));

				}
			}
		}
	}

	/**
	 * An animation listener keyed by a tag. Only the "end" tag is used: it plays sound 5 and rocks
	 * the mixture when the blend starts, and reveals the right arrow when the blend ends.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener
	{
		private String spriteId;

		public GameAnimationListioner(String string) {
			this.spriteId=string;
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) 
		{


		}
		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
		{
			// animate ran with looping off, so this fires once per blend.
			if(spriteId.equals("end"))
				visibleRightArrow();

		}
		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) 
		{

		}
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) 
		{
			if(spriteId.equals("end"))
			{
				activity.getSound()[5].play();
				// Rotates from 0 to 360 and back, 0.5 s each way, three times. That is 3 s of
				// rocking, shorter than any flavour's animation, which lasts 4.5 to 5.5 s.
				animmixture.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.5f,0,360),new RotationModifier(0.5f,360,0)),3));
			}
		}
	}



	public int getSelectedShake()
	{
		return selectedShake;
	}

	/**
	 * Puts the ingredient back in place when it has collided.
	 */
	@Override
	public void stopDesireFunction(String currentObject) {

		if (isIceCollided) {
			ingredient[1].setPosition(activity.getSize("w", 35), activity.getSize("h", 45));
		}
	}

	@Override
	public void moveParticularSprite(TouchEvent event, 	GameSprite gameSprite, String currentObject) {
		
	}

	/**
	 * Some sprites need to perform some action while moving them here we are hadling the action.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event,	GameAnimatedSprite gameAnimatedSprite, String currentObject) {


		//======================================blender=======================
		 if (currentObject.equals("sugar")) 
		{
			// Centers the sprite on the finger. Scaling a sprite to 0 does not remove its touch
			// area, so the scale is checked to act only on the move that lands it.
			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
		
			if(sugar.getScaleX() != 0 && sugar.collidesWith(blender)) 
			{
				// Clearing after zeroing stops the pulse from scaling sugar back up. Milk then
				// becomes draggable and starts pulsing, and the sugar layer appears in the
				// blender.
				sugar.setScale(0.0f);
				sugar.clearEntityModifiers();

				registerTouchArea(milk);
				milk.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.00f),
						new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.4f, 1.1f, 1.0f,1.0f,1.1f,
								EaseBounceOut.getInstance()),new ScaleModifier(1.4f, 1.0f, 1.1f,1.1f,1.0f, EaseBounceOut.getInstance())))));	


				sugarinblender.setScale(1.0f);
			}
		}
		else if (currentObject.equals("milk")) 
		{

			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			
			if(milk.getScaleX() != 0 && milk.collidesWith(blender)) 
			{
				// Milk landing makes nothing touchable directly. It slides fruit in, which is
				// already touchable, and then cream, which stays untouchable until fruit lands.
				milk.setScale(0.0f);
				milk.clearEntityModifiers();

				milkinblender.setScale(1.0f);
				
				// Fruit slides to 5% of the width, then cream to 60%.
				fruit.registerEntityModifier(new MoveXModifier(0.5f, fruit.getX(), activity.getSize("w", 5),new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {


					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						cream.registerEntityModifier(new MoveXModifier(0.5f, cream.getX(), activity.getSize("w", 60)));
					}
				}));
			}
		}
		else if (currentObject.equals("fruit")) 
		{

			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			
			if(fruit.getScaleX() != 0 && fruit.collidesWith(blender)) 
			{
				fruit.setScale(0.0f);
				fruit.clearEntityModifiers();

				fruitinblender.setVisible(true);
				// Tiles 32, 34, 36 and 38 are the in-blender versions of fruit tiles 31 to 37. For
				// example, fruitvalue 2 shows jar tile 33 and then layer tile 34.
				if (activity.fruitvalue == 1) {
					
					fruitinblender.animate(new long[] {1},new int[]{32});
				} 
				else if (activity.fruitvalue == 2) {
					
					fruitinblender.animate(new long[] {1},new int[]{34});

				}
				else if (activity.fruitvalue == 3) {
					
					fruitinblender.animate(new long[] {1},new int[]{36});

				}
				else if (activity.fruitvalue == 4) {
					
					fruitinblender.animate(new long[] {1},new int[]{38});

				}

				// Cream becomes draggable once the fruit is in.
				registerTouchArea(cream);
				cream.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.0f),
						new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.4f, 1.1f, 1f,1f,1.1f, EaseBounceOut.getInstance()),
								new ScaleModifier(1.4f, 1f, 1.1f,1.1f,1f, EaseBounceOut.getInstance())))));
			}


			

		}
		else if (currentObject.equals("cream")) 
		{
			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);

			if(cream.getScaleX() != 0 && cream.collidesWith(blender)) 
			{
				cream.setScale(0.0f);
				cream.clearEntityModifiers();
				creaminblender.setVisible(true);

				// For example, flavorvalue 3 swaps jar tile 43 for layer tile 44.
				if (activity.flavorvalue == 1) {
					creaminblender.setVisible(true);
					creaminblender.animate(new long[] {1}, new int[]{40});

				} 
				else if (activity.flavorvalue == 2) {
					creaminblender.setVisible(true);
					creaminblender.animate(new long[] {1}, new int[]{42});

				}
				else if (activity.flavorvalue == 3) {
					creaminblender.setVisible(true);
					creaminblender.animate(new long[] {1}, new int[]{44});

				}
				else if (activity.flavorvalue == 4) {
					creaminblender.setVisible(true);
					creaminblender.animate(new long[] {1}, new int[]{46});

				}
				else if (activity.flavorvalue == 5) {
					creaminblender.setVisible(true);
					creaminblender.animate(new long[] {1}, new int[]{48});

				}
				
					// The blender button pulses between scale 1 and 1.2, one second each way, and
					// becomes touchable. This is the last step before the blend. The onbtn branch
					// of identifyClickButton clears this pulse.
					onbtn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1f, 1, 1.2f), new ScaleModifier(1, 1.2f, 1))));
					registerTouchArea(onbtn);
			}
			
		}



		
	}
}
