/*
 * Builds the milkshake decoration screen: a background, a glass whose milk frame depends on the
 * chosen flavour, hidden straw, topping and sticker layers, and fruit and candy sprites that can
 * be dragged and are added on request. Public animate and created methods pick sprite frames from
 * activity.Value and show the right arrow. Touching the arrow locks the dragged pieces and reveals
 * HUD buttons. Share and eat capture the screen to a PNG in external storage: share sends it
 * through a chooser intent, and eat shows it in an image view where each touch cuts a circular
 * hole. createResource must run before createScene, and a HUD confirm dialog leads either to the
 * menu scene or to exiting the process.
 */
package com.tormetia.milkshake.maker.scene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tormetia.milkshake.maker.Game;
import com.tormetia.milkshake.maker.interfaces.SpriteClickHandler;
import com.tormetia.milkshake.maker.manager.ResourcesManager;
import com.tormetia.milkshake.maker.manager.SceneManager;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.milkshake.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Sprites report clicks and drags back here through SpriteClickHandler, tagged with the string
 * given in performActionOnSprite. View.OnTouchListener receives touches on the eat image view.
 */
public class DecorationScene extends Scene implements SpriteClickHandler, View.OnTouchListener
{
	private GameAnimatedSprite background,basket,milkinglass, homebtn,eatbtn ,sharebtn,capturebtn,glass,fruit,icings,sticker,cookie, toping,straw;
	
	/**
	 * Output folder for screenshots, set by makeDirectory during createScene; captureImage builds
	 * its file path from it, so capturing before createScene would fail on null.
	 */
	public File Dumpling;
	public GameAnimatedSprite rightArrow;
	public GameAnimatedSprite transImg;
	public GameAnimatedSprite dialog;
	public GameAnimatedSprite yesButton;
	public GameAnimatedSprite noButton;
	private boolean saveButtonClick;
	private boolean shareButtonClick;
	private int screenWidth;
	private int screenHeight;
	private TiledTextureRegion dialogRegion;
	private TiledTextureRegion totalTransImgRegion;
	private TiledTextureRegion transImgRegionnew;
	private TiledTextureRegion transparentImgRegion;
	private TiledTextureRegion decorationScreenRegion;
	private TiledTextureRegion decorationScreenRegion2;
	/**
	 * Bitmap shown in the eat view; getRoundedRectBitmap replaces it on every touch, so the holes
	 * add up.
	 */
	private Bitmap image;
	private GameAnimatedSprite next;
	TiledTextureRegion  btnregion, bgreg, region, candyregion, fruitregion, icingregion, sprinkleregion, plateregion;

	ArrayList<GameAnimatedSprite> arraylist;
	/**
	 * Holds every fruit and candy sprite ever created, because the fruit and candy fields keep
	 * only the latest one; the arrow and eat handlers walk this list to reach all of them.
	 */
	ArrayList<GameAnimatedSprite> fruitlist;
	private GameAnimatedSprite candy,glassCover;

	TextureRegion bgregion;

	Game activity;
	public GameAnimatedSprite bg;


	private MixtureScene mixtureScreenInstance;
	private GameAnimatedSprite yogurt;
	DecorationScene instance;

	/**
	 * Loads the activity reference and the texture regions that the builder methods in createScene
	 * read, so it has to be called first.
	 */
	public void createResource()
	{

		instance = this;

		activity=Game.getGameInstance();

		bgreg=ResourcesManager.getInstance().getAnimatedRegion("gfx/decoration_screen/","bgs.xml",new int[1],15);
		btnregion=ResourcesManager.getInstance().getAnimatedRegion("gfx/decoration_screen/","btnimages.xml",new int[1],16);
		
		dialogRegion = activity.getDialogResource();
		decorationScreenRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/decoration_screen/","decorationscene.xml",new int[1],65);
		decorationScreenRegion2 = ResourcesManager.getInstance().getAnimatedRegion("gfx/decoration_screen/","decorationscene2.xml",new int[1],32);
		transparentImgRegion = activity.getTransparentResource();
		mixtureScreenInstance=MixtureScene.getMixtureSceneInstance();
		totalTransImgRegion = ResourcesManager.getInstance().getTiledRegion(32, 28, "gfx/splash_screen/trans_img.png", 1, 1);

	}
	
	/**
	 * Layering follows attach order, so the background goes first and later layers draw above it.
	 * makeDirectory runs before any capture can happen, and dialog is built last so its HUD
	 * overlay sits above the HUD buttons.
	 */
	public void createScene() 
	{
		activity.mdecoraltelist();
		
		initilazeVariable();
		
		actionsOnScene();
		
		makeDirectory();
		
		bg();
		
		glass();
		
		straw();
		
		milking();
		
		toping();
		
		milkshake();
		
		arrow();
		
		lastButtons();
		
		dialog();
		
		activity.admobInterstial();
	}

	private void initilazeVariable()
	{
		arraylist=new ArrayList<GameAnimatedSprite>();
		fruitlist = new ArrayList<GameAnimatedSprite>();
		// Pixel sizes of the screen, used by getSize to capture the whole display.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}
	private void actionsOnScene() 
	{
		reset();
		setCullingEnabled(true);
		// Touches are offered to the top-most sprite first, so the dialog buttons and the
		// latest-added fruit win over sprites beneath them.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	/**
	 * Shows the confirm overlay and pops the dialog in over 0.4 s, scaling it from 0 to 1 while it
	 * turns twice (720 degrees). The close and yes branches of identifyClickButton scale it back
	 * to 0.
	 */
	public void appearDialog()
	{
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1);
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)));
	}
	
	//--------------Confirm Box----------------------//
		private void dialog()
		{
			// Overlay on the HUD that holds the dialog and its buttons as children; a child's
			// scale is multiplied by its parent's, so scale 0 here hides the whole group until
			// appearDialog.
			transImg =  activity.getAnimatedSprite(0, 0, 100, 100, transparentImgRegion);
			activity.getHud().attachChild(transImg);
			performActionOnSprite(transImg, "transImg");
			registerTouchArea(transImg);
			transImg.animate(new long[] {1}, new int[] { 0 });
			transImg.setScale(0);
			
			dialog = activity.getAnimatedSprite( 0,20, 100, 50,dialogRegion);
			transImg.attachChild(dialog);
			dialog.animate(new long[] {1}, new int[] { 1 });
			dialog.setScale(0);

			yesButton = activity.getAnimatedSprite(13,27, 35, 11, dialogRegion);
			dialog.attachChild(yesButton);
			performActionOnSprite(yesButton, "yesButton");
			registerTouchArea(yesButton);
			yesButton.animate(new long[] {1}, new int[] { 0 });

			noButton = activity.getAnimatedSprite(53,27, 35, 11, dialogRegion);
			dialog.attachChild(noButton);
			performActionOnSprite(noButton, "noButton");
			registerTouchArea(noButton);
			noButton.animate(new long[] {1}, new int[] { 3 });
		}

	
		/**
		 * Topping layer starts hidden at frame 16 until animatecream picks a frame.
		 */
		private void toping() 
		{
			toping= activity.getAnimatedSprite(26, 27, 44, 30,
					decorationScreenRegion);
			toping.animate(new long[] { 1 }, new int[] { 16 });
			attachChild(toping);
			toping.setVisible(false);
		}
		/**
		 * Frame is 16 plus activity.Value, so Value 3 gives frame 19. It also shows the arrow so
		 * the user can finish decorating.
		 */
		public void animatecream()
		{
			    toping.animate(new long[] { 1 }, new int[] { activity.Value+16 });
				toping.setVisible(true);
				rightArrow.setVisible(true);
				rightArrow.setScale(1);
		}

	/**
	 * Uses activity.Value directly as a frame of the second decoration region.
	 */
	public void animatesticker()
		{
		 sticker.animate(new long[] { 1  }, new int[] { activity.Value });
					sticker.setVisible(true);
					rightArrow.setVisible(true);
					rightArrow.setScale(1);
		}

		/**
		 * Each call makes a new draggable sprite rather than reusing one. Its frame is Value plus
		 * 32, so Value 1 gives frame 33.
		 */
		public void fruitcreated()
		{

		fruit = activity.getAnimatedSprite(54,37, 20, 10, decorationScreenRegion);
			attachChild(fruit);
			performActionOnSprite(fruit, "fruit");
			registerTouchArea(fruit);
			fruitlist.add(fruit);
			fruit.animate(new long[] { 1 },  new int[] {  activity.Value+32} );
		}
		/**
		 * Like fruitcreated, but the frame is activity.Value with no offset.
		 */
		public void candycreated()
		{

			candy = activity.getAnimatedSprite(36,62, 12, 13, decorationScreenRegion);
			attachChild(candy);
			performActionOnSprite(candy, "candy");
			registerTouchArea(candy);
			fruitlist.add(candy);
			candy.animate(new long[] { 1 },  new int[] {  activity.Value} );
		}

		
		/**
		 * The cover is a child of glass, so it draws right after the glass and before any layer
		 * attached to the scene later. The sticker stays hidden until animatesticker.
		 */
		private void milkshake() 
		{
			glassCover = activity.getAnimatedSprite(0,2,51,52,decorationScreenRegion);
			glassCover.animate(new long[] { 1 }, new int[] { 64 });
			glass.attachChild(glassCover);
		


			sticker = activity.getAnimatedSprite(38,50, 20, 20,decorationScreenRegion2);
			sticker.animate(new long[] { 1 },new int[] { 5 });
			attachChild(sticker);
			performActionOnSprite(sticker, "sticker");
			registerTouchArea(sticker);
			sticker.setVisible(false);
		}
		
		/**
		 * flavorvalue 1 to 5 maps to frames 48 to 52; any other value keeps frame 48 from the
		 * first animate call.
		 */
		private void milking() 
		{
			milkinglass = activity.getAnimatedSprite(23.5f, 42.5f, 50,28,
					decorationScreenRegion);

			milkinglass.animate(new long[] { 1 },
					new int[] { 48 });
			if(activity.flavorvalue ==1)
			{
				milkinglass.animate(new long[] { 1 }, new int[] { 48});
			}
			else if(activity.flavorvalue ==2)
			{
				milkinglass.animate(new long[] { 1 }, new int[] { 49});

			}
			else if(activity.flavorvalue ==3)
			{
				milkinglass.animate(new long[] { 1 }, new int[] { 50});

			}
			else if(activity.flavorvalue ==4)
			{
				milkinglass.animate(new long[] { 1 }, new int[] { 51});

			}
			else if(activity.flavorvalue ==5)
			{
				milkinglass.animate(new long[] { 1 }, new int[] { 52});

			}
			attachChild(milkinglass);
			performActionOnSprite(milkinglass, "milkinglass");
		}
		
		private void glass() 
		{
			glass = activity.getAnimatedSprite(23, 42, 51,54, decorationScreenRegion);
			
			
			glass.animate(new long[] { 1 }, new int[] { 31 });
			attachChild(glass);
		}
		private void straw() 
		{
			straw = activity.getAnimatedSprite(24, 24, 30, 40, decorationScreenRegion2);
			straw.animate(new long[] { 1 },new int[] { 17 });
			attachChild(straw);
		}
	/**
	 * Frame is Value plus 15, so the starting frame 17 from straw matches Value 2.
	 */
	public void animatestraw()
	{
		straw.animate(new long[] { 1 }, new int[] { activity.Value + 15 });
		straw.setVisible(true);
		rightArrow.setVisible(true);
		rightArrow.setScale(1);
	}
	/**
	 * Starts hidden at scale 0 but is already registered for touch; the animate methods set it
	 * visible at scale 1.
	 */
	public void arrow()
	{

		rightArrow=activity.getAnimatedSprite(72, 70, 16, 10,decorationScreenRegion);
		performActionOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[] { 1 }, new int[] { 55 });
		rightArrow.setVisible(false);
		rightArrow.setScale(0);
		performActionOnSprite(rightArrow, "rightArrow");
		registerTouchArea(rightArrow);

	}
	public void shownext()
	{
		next.setVisible(true);
		registerTouchArea(next);
	}
	/**
	 * The eat, share and home buttons live on the HUD at scale 0 until the rightArrow branch of
	 * identifyClickButton scales them to 1.
	 */
	private void lastButtons() 
	{
		eatbtn =activity.getAnimatedSprite(10, 30, 80, 10, decorationScreenRegion);
		eatbtn.animate(new long[] { 1},new int[] { 60});
		activity.getHud().attachChild(eatbtn);
		performActionOnSprite(eatbtn, "eatbtn");
		registerTouchArea(eatbtn);
		eatbtn.setScale(0);
		
		sharebtn =activity.getAnimatedSprite(80, 10, 15, 10, btnregion);
		sharebtn.animate(new long[] { 1 },new int[] { 9 });
		activity.getHud().attachChild(sharebtn);
		performActionOnSprite(sharebtn, "sharebtn");
		registerTouchArea(sharebtn);
		sharebtn.setScale(0);

		homebtn = activity.getAnimatedSprite(60, 10, 15, 10,btnregion);
		homebtn.animate(new long[] { 1 },new int[] { 7 });
		activity.getHud().attachChild(homebtn);
		performActionOnSprite(homebtn, "homebtn");
		registerTouchArea(homebtn);
		homebtn.setScale(0);
	}
	private void bg()
	{
		bg = activity.getAnimatedSprite( 0, 0, 100, 100, bgreg);
		bg.animate(new long[] {1}, new int[] { 0 });
		attachChild(bg);
	}
	public  void animatebg()
	{
		bg.animate(new long[] {1}, new int[] { activity.Value });
	}

	/////////////////			Extra Functions			///////////////
	//////////////////////////////////////////////////////////////////
	private void performActionOnSprite(GameAnimatedSprite animatedSprite, String distinguish) 
	{
		animatedSprite.updateCurrentObject(distinguish);
		animatedSprite.setClickHandler(this);
		if (!animatedSprite.hasParent()) 
		{
			attachChild(animatedSprite);
		}
	}

	/**
	 * "w" gives a percentage of screen width and any other string gives one of screen height. For
	 * example, getSize("w", 100) on a 1080-pixel-wide screen gives 1080.
	 */
	private float getSize(String width_height, float percent)
	{
		float actual_size=0;
		if(width_height.equals("w"))
		{
			actual_size=(percent / 100) * screenWidth;
		}
		else
		{
			actual_size=(percent / 100) * screenHeight;
		}
		return  actual_size;
	}

	/**
	 * mode "eatPic" prepares the eat view, "share" opens the share chooser, and any other value
	 * only shows the saved message. Each capture overwrites the same file.
	 */
	private void captureImage(final String mode)
	{
		final String fileName = Dumpling.getAbsolutePath() + "/" + "Dumpling" + ".png"; 
		ScreenCapture firstSnapShot =  new ScreenCapture();
		attachChild(firstSnapShot);  
		firstSnapShot.capture(0, 0, (int)getSize("w", 100),(int)getSize("h", 100), fileName, new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(String pFilePath) 
			{
				// The pieces are hidden only after the capture, so the picture still contains them
				// while the live scene behind the eat view does not.
				if(mode.equals("eatPic"))
				{
					activity.toastOnUIThread("Now Start Eats");

					for(int i=0; i<fruitlist.size();i++)
					{
						fruitlist.get(i).setVisible(false);
					}
					milkinglass.setVisible(false);
					toping.setVisible(false);
					setImageToImageView();
				}

				else
				{
					sharebtn.setScale(1);
					eatbtn.setScale(1);
					// the capture button is never created on this scene
					if(capturebtn != null)
					{
						capturebtn.setScale(1);
					}
					homebtn.setScale(1);
					if(mode.equals("share"))
					{
						sharePic();
					}
					else
					{
						activity.toastOnUIThread("Picture is saved in directory Kids Cooking Game Games.");
					}
				}
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {

				activity.toastOnUIThread("Capture fail");
			}
		});
	}
	
	 private void makeDirectory()
	  {

	   // Only the last folder level is created, and only when it is missing.
	   Dumpling = new File(Environment.getExternalStorageDirectory()+"/Kids Cooking Game");
	   if(!Dumpling.exists())
	   {
	    Dumpling.mkdir();
	   }
	  }

	  /**
	   * Rebuilds the same path that captureImage writes to and attaches it as a file URI stream
	   * with type image/png.
	   */
	  private void sharePic()
	  {
	   activity.runOnUpdateThread(new Runnable() {
	
	   @Override
	   public void run()
	   {

	    File picture = new File(Environment.getExternalStorageDirectory()+"/Kids Cooking Game/"+"Dumpling.png");

	    Intent sendIntent = new Intent();
	    sendIntent.setAction(Intent.ACTION_SEND);
	    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
	    sendIntent.setType("image/png");
	    activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
	   }
	 });
	  }

	/**
	 * Views may only be touched on the UI thread. The 10 ms delay defers decoding the captured PNG
	 * into image, which getRoundedRectBitmap then draws from, and this scene becomes the view's
	 * touch listener.
	 */
	private void setImageToImageView()
	{
		activity.runOnUiThread(new Runnable()
		{
			
			@Override
			public void run() 
			{
				new Handler().postDelayed(new Runnable()
				{
					
					@Override
					public void run() 
					{
						setVisibleInvisibleToImageView(View.VISIBLE);
						
						image=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/Kids Cooking Game/"+"Dumpling.png");
						
						activity.getViewForEat().setImageBitmap(image);
						
						activity.getViewForEat().setOnTouchListener(DecorationScene.this);
					}
				}, 10);
			}
		});
	}

	/**
	 * Visibility changes are posted to the UI thread because this can be called from the game
	 * threads.
	 */
	public void setVisibleInvisibleToImageView(final int visiblibleOrNot)
		{
			activity.runOnUiThread(new Runnable() 
			{
				
				@Override
				public void run() 
				{
					activity.getViewForEat().setVisibility(visiblibleOrNot);
				}
			});
		}

	//////////////////////////////////////////////////////////////////
	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent,String sceneString) 
	{
		// clearEntityModifiers stops a pop-in that may still be running, which would otherwise
		// scale the dialog back up after it is set to 0.
		if(sceneString.equals("closeButtons"))
		{
			transImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}
		
		else if(sceneString.equals("transImg"))
		{
	
		}
		
		else if (sceneString.equals("yesButton")) 
		{
			// Detaching HUD children is posted to the update thread so the entity tree is not
			// changed while AndEngine updates or draws it; after that the current scene is cleared
			// and the menu scene is rebuilt and shown.
			transImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
			
			activity.runOnUpdateThread(new Runnable()
			{

				@Override
				public void run()
				{
					activity.getHud().detachChildren();

				}
			});
			

			SceneManager.getInstance().clearCurrentScene(
					SceneManager.getInstance().getCurrentScene());
			activity.getMenuScene().createScene();

			getSceneManager().setScene(activity.getMenuScene());
			if(activity.viewForEat!=null)
				{
					setVisibleInvisibleToImageView(View.INVISIBLE);
				}
		}

		else if (sceneString.equals("noButton")) 
		{
			// Ends the whole process.
			System.exit(0);
		}

		else if(sceneString.equals("rightArrow"))
		{
			// Finishing the decoration hides the activity's list view, shows the HUD buttons and
			// unregisters every fruit and candy, so they can no longer be dragged.
			activity.runOnUiThread(new Runnable()
			{

				@Override
				public void run() 
				{
					   activity.mListView.setVisibility(View.INVISIBLE);
				}
			});

			rightArrow.setScale(0);
			eatbtn.setScale(1);
			homebtn.setScale(1);
			sharebtn.setScale(1);
		
			unregisterTouchArea(fruit);
			unregisterTouchArea(candy);
			for(int i =0; i<fruitlist.size();i++)
			{
				unregisterTouchArea(fruitlist.get(i));
			}
		}
		// This starts a second chain rather than an else-if, so it runs after the first one as
		// well. Tags such as "rightArrow" fall into its final else block and match nothing there.
		if (sceneString.equals("capturebtn")) 
		{
			saveButtonClick=true;
			captureImage("takepic");
			capturebtn.setScale(1);
			homebtn.setScale(1);
			sharebtn.setScale(1);
			eatbtn.setScale(1);

		}
		
		else if (sceneString.equals("sharebtn")) 
		{
			
			// Capture runs first; sharePic is called from the capture callback once the file
			// exists.
			shareButtonClick = true;
			captureImage("share");
			
		}
		
		else 
		{
// Hides the HUD buttons, then rebuilds the menu scene and switches to it.
if(sceneString.equals("homebtn"))
{
    homebtn.setScale(0);
	eatbtn.setScale(0);
	sharebtn.setScale(0);

	activity.getMenuScene().createScene();
	SceneManager.getInstance().setScene(activity.getMenuScene());
}
			if(sceneString.equals("eatbtn"))
			{

					// The buttons are scaled to 0 right after capture is requested. The callback
					// then hides the decorations and shows the eat view.
					captureImage("eatPic");
					sharebtn.setScale(0);
					eatbtn.setScale(0);
					homebtn.setScale(0);
			}
		}
	}
	public void stopDesireFunction(String currentObject)
	{

	}
	/**
	 * Only fruit and candy follow the finger, centred under it. For example, a touch at (200,300)
	 * on a 40x20 sprite places it at (180,290); other tags are ignored.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameAnimatedSprite sprite, String currentObject) 
	{
		if(currentObject.equals("fruit"))
		{
			sprite.setPosition(pSceneTouchEvent.getX()
					- sprite.getWidth() / 2f, pSceneTouchEvent.getY()
					- sprite.getHeight() / 2f);
		}
		if(currentObject.equals("candy"))
		{
			sprite.setPosition(pSceneTouchEvent.getX()
					- sprite.getWidth() / 2f, pSceneTouchEvent.getY()
					- sprite.getHeight() / 2f);
		}

	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {
		
	}
	
	/**
	 * A new ARGB_8888 bitmap the size of image gets an opaque circle drawn at the touch point,
	 * with its radius from activity.getSize("w", 4.16f). The source is then drawn with SRC_OUT,
	 * which keeps source pixels only where the destination is empty, leaving the picture with a
	 * circular hole. The result is stored back into image, so each bite builds on the earlier
	 * ones.
	 */
	public Bitmap getRoundedRectBitmap(Bitmap bitmap,float pX,float pY) 
	{
		Bitmap result = null;

		result= Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas =new Canvas(result);

		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);
		final float roundPx=activity.getSize("w", 4.16f);
		canvas.drawCircle(pX, pY, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));  
	    canvas.drawBitmap(bitmap, 0, 0, paint);  
	    image=result;

		return result;
	}
	
	/**
	 * Each ACTION_DOWN plays sound 5 and cuts one hole at the touch's view coordinates, which are
	 * used directly as bitmap coordinates. Returning true for every event consumes the whole
	 * gesture, so one press gives one bite.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		
		switch (event.getAction()) 
		{
	       case MotionEvent.ACTION_DOWN:
	        {
	        	
		       activity.getSound()[5].play();

	        	activity.getViewForEat().setImageBitmap(getRoundedRectBitmap(image,event.getX(),event.getY()));
			}
	        return true;
		     
		}
		return true;
	}
	
	//////////////////////////////////////////////////////////////////
	private SceneManager getSceneManager()
	{
		return SceneManager.getInstance();
	}

	
}
