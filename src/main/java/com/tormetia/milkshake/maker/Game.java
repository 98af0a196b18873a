/*
 * Runs the whole game as one Android activity. It builds the engine options and a zoom camera
 * sized to the device's pixel screen, loads shared textures, sounds and music, and shows a splash
 * scene first; after a short timer it creates the menu, three mixture scenes and the decoration
 * scene, which other code reaches through getters. Over the render surface it drives Android list
 * and grid views whose taps call into those scenes. Higher-numbered items are gated on boolean
 * flags in the "Data" preferences, and an in-app billing flow starts when a flag is false. Scenes
 * and handlers share state through public fields and the static instance.
 */
package com.tormetia.milkshake.maker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tormetia.milkshake.maker.bgwork.AsyncTaskLoader;
import com.tormetia.milkshake.maker.interfaces.IAsyncCallback;
import com.tormetia.milkshake.maker.manager.ResourcesManager;
import com.tormetia.milkshake.maker.manager.SceneManager;
import com.tormetia.milkshake.maker.scene.DecorationScene;
import com.tormetia.milkshake.maker.scene.MenuScene;
import com.tormetia.milkshake.maker.scene.MixtureScene;
import com.tormetia.milkshake.maker.scene.MixtureScene2;
import com.tormetia.milkshake.maker.scene.MixtureScene3;
import com.tormetia.milkshake.maker.scene.SplashScene;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.milkshake.maker.spritetouch.GameSprite;
import com.tormetia.milkshake.maker.util.IabHelper;
import com.tormetia.milkshake.maker.util.IabResult;
import com.tormetia.milkshake.maker.util.Inventory;
import com.tormetia.milkshake.maker.util.Purchase;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.lucasr.twowayview.TwoWayView;

/**
 * Extends AndEngine's SimpleLayoutGameActivity, so the engine renders into a surface view found
 * inside an XML layout instead of filling the window. Android widgets can then sit beside the GL
 * surface: the scroll lists, the item grid, the eat image view and the ad banner.
 */
public class Game extends SimpleLayoutGameActivity
{
	/**
	 * Set in onCreateEngineOptions, which runs before any scene is created, so scenes and adapters
	 * can call getGameInstance without being handed the activity; it is null before that call.
	 */
	private static Game instance;
	/**
	 * Raw pixel size of the default display, captured once in initliazeVariable; getSize and the
	 * camera both scale from these, so every percent-based position depends on them.
	 */
	private static int screenHeight, screenWidth;
	private HUD hud;
	/** Cameras */
	public ZoomCamera m_Camera;
	/**
	 * Created inside runOnUiThread, so the Handler binds to the UI thread's Looper; posts through
	 * getGameHandler therefore run on the UI thread.
	 */
	protected Handler handler;
	/**
	 * The "Data" preferences file: it holds the "soundInfo" flag and one boolean per purchasable
	 * item key.
	 */
	private SharedPreferences saveData;
	/**
	 * Single editor shared by saveData and setPurchesd; each write is followed by commit, so
	 * values reach the file synchronously.
	 */
	private SharedPreferences.Editor editData;

	/**
	 * The five scene fields stay null until the timer in loadGameAsset fires; their getters return
	 * null until then, and the list and grid handlers dereference them directly.
	 */
	private MenuScene menuScreen;
	private MixtureScene mixtureScreen;
	private MixtureScene2 mixtureScene2;
	private MixtureScene3 mixturescene3;
	private DecorationScene decorationScreen2;

	/**
	 * Billing helper built in loadInApp from onCreate; every purchase launch and onActivityResult
	 * go through it, so it must exist before any locked item is tapped.
	 */
	public IabHelper mHelper;
	/** Resources */
	private TextureRegion particleRegion;
	/**
	 * Holds one region, the splash background, filled in onCreateResources and read through
	 * getSplashResourceRegion.
	 */
	private TextureRegion[] splashResourceRegion;
	/**
	 * Single-tile overlay region handed out by getTransparentResource for scenes that dim the
	 * screen.
	 */
	private TiledTextureRegion transImgRegion;
	private TiledTextureRegion dialogRegion;
	/**
	 * Found in the activity layout during onCreateResources, after the content view has been set,
	 * so findViewById can resolve it.
	 */
	public ImageView viewForEat;
	/** sound resources */
	private Sound[] sound;
	/**
	 * Index 0 is the theme track, the only file loaded; onPauseGame and onResumeGame address it by
	 * that index.
	 */
	private Music[] music;
	/**
	 * Full instance of Game
	 * 
	 * @return
	 */
	public static Game getGameInstance()
	{
		// Returns the static reference assigned in onCreateEngineOptions; callers running before
		// the engine options are built get null.
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Must come first, because the camera and the scenes created later reach the activity
		// through getGameInstance.
		instance = this;
		// Screen metrics must be read before setEngineAndCamera, which sizes the camera and the
		// resolution policy from them.
		initliazeVariable();
		return setEngineAndCamera();
	}

	/**
	 * Reads the display's pixel size into the static fields, creates the HUD that the camera will
	 * carry, and creates the UI-thread Handler.
	 */
	private void initliazeVariable()
	{
		// getting display screen size
		DisplayMetrics dm = new DisplayMetrics();
		// getMetrics fills dm with the current display size in pixels, e.g. 480 by 800 on such a
		// device, which becomes the camera size below.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// creating hud
		hud = new HUD();
		// Constructing the Handler inside runOnUiThread ties it to the main Looper even if this
		// method were reached from another thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				// handler
				handler = new Handler();
			}
		});
	}

	/**
	 * function for getting game handler
	 * 
	 * @return
	 */
	public Handler getGameHandler()
	{
		// May return null if the runnable posted by initliazeVariable has not run yet.
		return this.handler;
	}

	/** function for set engine options and camera */
	private EngineOptions setEngineAndCamera()
	{
		// The camera covers the full pixel screen from the origin, so world coordinates equal
		// screen pixels; getSize relies on this when it turns percentages into positions.
		m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		// Attaching the HUD here lets scenes add entities to getHud that stay fixed on screen
		// whatever scene is shown.
		m_Camera.setHUD(hud);
		m_Camera.setBoundsEnabled(true);
		// RatioResolutionPolicy keeps the aspect of screenWidth to screenHeight; since those are
		// the device's own pixels, the surface fills the screen without letterboxing. The first
		// argument makes the game full screen, and orientation is locked to portrait.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(screenWidth, screenHeight), m_Camera);
		// Both audio subsystems must be requested here, or loadMusicResource and loadSoundResource
		// would find no music or sound manager to load into.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		// Keeps the screen on while the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	/**
	 * Called by the engine after the engine options are built; it prepares the resource manager
	 * singleton first, because every loader call below goes through it.
	 */
	@Override
	public void onCreateResources()
	{
		// instance of resource manager
		ResourcesManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
		// Writes soundInfo = 0 on every resource load, so each launch starts with the flag reset
		// and onResumeGame will start the theme music.
		saveData();
		// Assets are given as 480 by 800 atlas sizes with paths under gfx/; the splash array has a
		// single entry.
		setSplashResourceRegion(new TextureRegion[] {

		getResourceManager().getSimpleRegion(480, 800, "gfx/splash_screen/splash_bg.png"),

		});
		// transparent overlay texture
		transImgRegion = getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		// dialog animation
		dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[1], 4);

		// image view for eating
		setViewForEat((ImageView) findViewById(R.id.image_for_eat));
		// music and sound loading
		setMusic(getResourceManager().loadMusicResource(new String[] { "themeSound.mp3" }));
		// Sound indices follow this array's order, so a scene that plays getSound()[1] gets the
		// second file; reordering the names changes which effect each index plays.
		setSound(getResourceManager().loadSoundResource(new String[] { "click.ogg", "suger.ogg", "oil.mp3", "add_powder.mp3", "add_water.mp3", "blender.mp3", }));
	}

	/**
	 * Returns the overlay region loaded in onCreateResources; null before that method runs.
	 */
	public TiledTextureRegion getTransparentResource()
	{
		return transImgRegion;
	}

	public TiledTextureRegion getDialogResource()
	{
		return dialogRegion;
	}

	/**
	 * get resource manager instance
	 * 
	 * @return this
	 */
	private ResourcesManager getResourceManager()
	{
		// Only valid after ResourcesManager.prepareManager in onCreateResources; earlier calls
		// reach an unprepared manager.
		return ResourcesManager.getInstance();
	}

	/**
	 * texture resources of particle
	 * 
	 * @return particle resource
	 */
	public TextureRegion getParticleRegion()
	{
		// No assignment to particleRegion appears in this class, so callers get whatever the field
		// already holds.
		return particleRegion;
	}

	public void setMusic(Music[] music)
	{
		this.music = music;
	}

	public Music[] getMusic()
	{
		return this.music;
	}

	public void setSound(Sound[] sound)
	{
		this.sound = sound;
	}

	public Sound[] getSound()
	{
		return this.sound;
	}

	public ImageView getViewForEat()
	{
		return viewForEat;
	}

	private void setViewForEat(ImageView viewForEat)
	{
		this.viewForEat = viewForEat;
	}

	/**
	 * Returns the splash scene right away, while the remaining scenes are built 0.2 seconds later
	 * by the timer that loadGameAsset registers.
	 */
	@Override
	public Scene onCreateScene()
	{
		// load remaining scene assets in background
		loadGameAsset(0.2f);
		// splash scene
		final SplashScene splashScene = new SplashScene();
		// The splash scene loads its own resources before building its entities; createScene
		// relies on what createResource loaded.
		splashScene.createResource();
		splashScene.createScene();
		return splashScene;
	}

	/**
	 * LOAD GAME ASSETS
	 * 
	 * @param delay
	 *            time after which asset will be load
	 */
	private void loadGameAsset(final float delay)
	{
		// The callback only registers a one-shot engine timer; the scene resources are created
		// later by the engine's update loop when the delay elapses, not inside workToDo itself.
		final IAsyncCallback callback = new IAsyncCallback() {
			@Override
			public void workToDo()
			{
				// With delay 0.2f the timer fires on the first update after 0.2 seconds of engine
				// time have accumulated, which lets the splash scene render before the heavier
				// loading starts.
				mEngine.registerUpdateHandler(new TimerHandler(delay, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler)
					{
						// Unregistering first removes the handler from the engine's update list,
						// so the loading block below runs once.
						mEngine.unregisterUpdateHandler(pTimerHandler);

						// scene loading

						menuScreenResource();
						// Scenes are built in a fixed order: menu, mixture, mixture 2, mixture 3,
						// decoration. Each getter returns null until its own line here has run.
						mixtureScreenResource();
						mixturescene2resource();
						mixturescene3resource();
						decorationScreenResource2();

					}
				}));
			}

			@Override
			public void onComplete()
			{
			}
		};
		// The loader is started from the UI thread; the callback's onComplete is empty, so nothing
		// runs when the loader finishes.
		runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				new AsyncTaskLoader().execute(callback);
			}
		});
	}

	/**
	 * creating decoration screen resources
	 */
	private void decorationScreenResource2()
	{
		// Creates the decoration scene and loads its resources; the grid click handlers call
		// methods on this instance directly.
		decorationScreen2 = new DecorationScene();
		decorationScreen2.createResource();

	}

	/**
	 * Also used by onKeyDown to detect whether the decoration scene is the current scene.
	 */
	public DecorationScene getDecorationScene2()
	{
		return this.decorationScreen2;
	}

	private void mixturescene3resource()
	{
		mixturescene3 = new MixtureScene3();
		mixturescene3.createResource();

	}

	public MixtureScene3 getMixtureScene3()
	{
		return this.mixturescene3;
	}

	private void mixturescene2resource()
	{

		mixtureScene2 = new MixtureScene2();
		mixtureScene2.createResource();
	}

	public MixtureScene2 getMixtureScene2()
	{
		return this.mixtureScene2;
	}

	/**
	 * creating mixture screen resources
	 */
	private void mixtureScreenResource()
	{
		// Must run before any flavor tap in List, because those handlers reach mixtureScreen's
		// fields and methods without a null check.
		mixtureScreen = new MixtureScene();
		mixtureScreen.createResource();
	}

	public MixtureScene getMixtureScene()
	{
		return this.mixtureScreen;
	}

	/**
	 * creating menu screen resources
	 */
	private void menuScreenResource()
	{
		// Builds the menu scene object and its resources; showing it is left to other code.
		menuScreen = new MenuScene();
		menuScreen.createResource();

	}

	public MenuScene getMenuScene()
	{
		return this.menuScreen;
	}

	/**
	 * texture resources of spash
	 * 
	 * @return splash resource
	 */
	public TextureRegion[] getSplashResourceRegion()
	{
		// Returns the one-element array of splash regions set in onCreateResources.
		return this.splashResourceRegion;
	}

	private void setSplashResourceRegion(TextureRegion[] splashResourceRegion)
	{
		this.splashResourceRegion = splashResourceRegion;
	}

	/**
	 * Opens the private "Data" preferences, keeps one editor for later writes, and stores
	 * soundInfo = 0 with a synchronous commit.
	 */
	private void saveData()
	{
		saveData = getSharedPreferences("Data", MODE_PRIVATE);
		editData = this.saveData.edit();
		editData.putInt("soundInfo", 0);
		editData.commit();
	}

	/**
	 * Other classes read soundInfo and purchase flags through this; it is null until
	 * onCreateResources has run saveData.
	 */
	public SharedPreferences getSharedPreferences()
	{
		return this.saveData;
	}

	/**
	 * Callers that write through this editor must still call commit or apply for the change to
	 * persist.
	 */
	public SharedPreferences.Editor getEditor()
	{
		return this.editData;
	}

	public HUD getHud()
	{
		return this.hud;
	}

	/**
	 * HUD changes are queued onto the engine's update thread so they never run during a frame that
	 * is drawing or iterating the HUD's children. Touch areas and modifiers are cleared before the
	 * children are detached.
	 */
	public void clearHud()
	{
		this.runOnUpdateThread(new Runnable() {

			@Override
			public void run()
			{
				getHud().clearTouchAreas();
				getHud().clearEntityModifiers();
				getHud().detachChildren();
			}
		});
	}

	/**
	 * function for getting percentage size
	 * 
	 * @param dimention
	 *            "w" for width or else "h"
	 * @param size
	 *            size size of change
	 * @return
	 */
	public float getSize(String dimention, float size)
	{
		// Converts a percentage of the screen into pixels. For example, getSize("h", 25) on an
		// 800-pixel-tall screen gives 25 / 100 × 800 = 200. Any string other than "w" selects the
		// height, and a null dimention throws on equals.
		float x;
		if (dimention.equals("w"))
		{
			x = ((size / 100) * screenWidth);
		}
		else
		{
			x = ((size / 100) * screenHeight);
		}

		return x;
	}

	/*
	 * BACK button opens the dialog of the current scene
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Only BACK is handled. Each branch compares the scene manager's current scene with one of
		// the five scene fields and opens that scene's dialog. The Android list views are hidden
		// where they would overlap the dialog.
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			if (this.getSceneManager().getCurrentScene() != null)
			{
				if (this.getSceneManager().getCurrentScene().equals(getDecorationScene2()))
				{
					getDecorationScene2().appearDialog();
					// mListView is whatever list the last List, mfruitList or mdecoraltelist call
					// assigned, so this hides the list currently on screen.
					mListView.setVisibility(View.INVISIBLE);
					getDecorationScene2().setVisibleInvisibleToImageView(View.INVISIBLE);
				}

				else if (this.getSceneManager().getCurrentScene().equals(getMenuScene()))
				{
					getMenuScene().appearDialog();
				}

				else if (this.getSceneManager().getCurrentScene().equals(getMixtureScene()))
				{
					mListView.setVisibility(View.INVISIBLE);
					getMixtureScene().appearDialog();
				}

				else if (this.getSceneManager().getCurrentScene().equals(getMixtureScene2()))
				{
					mListView.setVisibility(View.INVISIBLE);
					getMixtureScene2().appearDialog();
				}

				else if (this.getSceneManager().getCurrentScene().equals(getMixtureScene3()))
				{
					getMixtureScene3().appearDialog();
				}

			}
		}
		// Always returns false, reporting the key as not consumed whether or not a dialog was
		// opened.
		return false;
	}

	/**
	 * The scene manager is a singleton; getCurrentScene can be null before a scene has been set,
	 * which onKeyDown checks.
	 */
	private SceneManager getSceneManager()
	{
		return SceneManager.getInstance();

	}

	// GUI OverLay Stuff

	@Override
	protected int getLayoutID()
	{
		// The layout must contain the render surface and the list, grid, image and ad container
		// views that this class looks up by id.
		return R.layout.xml_file;
	}

	@Override
	protected int getRenderSurfaceViewID()
	{
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Pauses only the theme track at index 0 along with the engine; sound effects are not touched
	 * here.
	 */
	@Override
	public synchronized void onPauseGame()
	{
		super.onPauseGame();
		getMusic()[0].pause();
	}

	/**
	 * Restarts the theme unless soundInfo is exactly 1; a stored 0 or any other value starts
	 * playback. Master volumes for sound and music are set to 0.1 and the track itself to 0.8, and
	 * the track loops.
	 */
	@Override
	public synchronized void onResumeGame()
	{
		super.onResumeGame();
		if (!(getSharedPreferences().getInt("soundInfo", 0) == 1))
		{
			getEngine().getSoundManager().setMasterVolume(0.1f);
			getEngine().getMusicManager().setMasterVolume(0.1f);
			getMusic()[0].setVolume(0.8f);
			getMusic()[0].play();
			getMusic()[0].setLooping(true);
		}
	}

	/**
	 * Returns the Camera of the game.
	 * 
	 * @return
	 */
	public ZoomCamera getCamera()
	{
		// Same camera object that the engine options were built with in setEngineAndCamera.
		return m_Camera;
	}

	/**
	 * All four numbers are percentages of the screen. For example, x 10 and width 50 on a
	 * 480-pixel-wide screen give x 48 and width 240, while y and height scale by the screen
	 * height.
	 */
	public GameSprite getSimpleSprite(float x_pos, float y_pos, float width, float height, TextureRegion commonSimpleRegion)
	{

		return new GameSprite(getSize("w", x_pos), getSize("h", y_pos), getSize("w", width), getSize("h", height), commonSimpleRegion, getVertexBufferObjectManager());
	}

	/**
	 * Only the position is scaled; the size is the pixel size of tile id in the region, so the
	 * sprite keeps its texture size on every screen.
	 */
	public GameAnimatedSprite getAnimatedSprite(int id, float x_pos, float y_pos, TiledTextureRegion commonAnimatedRegion)
	{

		return new GameAnimatedSprite(getSize("w", x_pos), getSize("h", y_pos), commonAnimatedRegion.getWidth(id), commonAnimatedRegion.getHeight(id), commonAnimatedRegion,
				getVertexBufferObjectManager());
	}

	/**
	 * Both position and size are percentages, so the sprite's shape follows the screen's aspect
	 * rather than the texture's.
	 */
	public GameAnimatedSprite getAnimatedSprite(float x_pos, float y_pos, float width, float height, ITiledTextureRegion commonAnimatedRegion)
	{

		return new GameAnimatedSprite(getSize("w", x_pos), getSize("h", y_pos), getSize("w", width), getSize("h", height), commonAnimatedRegion,
				getVertexBufferObjectManager());
	}

	/**
	 * Reassigned by List, mfruitList and mdecoraltelist to whichever list view they configure, so
	 * its meaning depends on the last call.
	 */
	public TwoWayView mListView;
	/**
	 * Assigned only by mBgList. The other grid methods declare their own igrid_1 inside their
	 * Runnable, which hides this field.
	 */
	private GridView igrid_1;
	/**
	 * Receives the tapped grid position in every grid click handler, before the category and
	 * purchase checks run.
	 */
	public int Value;
	/**
	 * Set from the tapped position in the decoration list, 0 to 5. Each grid handler acts only
	 * when this equals its own category index.
	 */
	public int btnvalue;
	/**
	 * super.onCreate drives AndEngine's start-up, so the engine options and content view exist
	 * before billing setup begins.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadInApp();

	}

	/**
	 * Compared with the purchased SKU and used as the consume key by the billing listeners; no
	 * assignment to it appears in this class.
	 */
	private String ITEM_NAME;

	/**
	 * Creates the billing helper and starts its setup asynchronously; the listener only logs
	 * whether setup succeeded, and purchase launches do not wait for it.
	 */
	public void loadInApp()
	{
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
		{
			public void onIabSetupFinished(IabResult result)
			{
				if (!result.isSuccess())
				{
					Debug.i("In-app Billing setup failed: " + result);
				}
				else
				{
					Debug.i("In-app Billing is set up OK");
				}
			}
		});

	}

	/**
	 * On success it compares the purchase's SKU with ITEM_NAME and, when they match, queries the
	 * inventory so that item can be consumed; failures are only logged.
	 */
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase)
		{
			if (result.isFailure())
			{
				Debug.i("Purchase has failed");

			}
			else
			{
				if (purchase.getSku().equals(ITEM_NAME))
				{
					consumeItem();

				}
			}
		}
	};

	/**
	 * The billing helper gets the first chance at every activity result; only results it does not
	 * claim reach the superclass and the request-code checks below.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (!mHelper.handleActivityResult(requestCode, resultCode, data))
		{

			super.onActivityResult(requestCode, resultCode, data);
			if (requestCode == RESULT_OK)
			{
				// Request codes 1001 to 1008 are the same ones passed to launchPurchaseFlow for
				// flavors, fruits, bgs, candies, creams, dfruits, stickers and straws, so each
				// maps back to the key it sets.
				if (requestCode == 1001)
				{
					this.setPurchesd(flavors, true);

				}
				else if (requestCode == 1002)
				{
					this.setPurchesd(fruits, true);
				}
				else if (requestCode == 1003)
				{
					this.setPurchesd(bgs, true);
				}
				else if (requestCode == 1004)
				{
					this.setPurchesd(candies, true);
				}

				else if (requestCode == 1005)
				{
					this.setPurchesd(creams, true);
				}
				else if (requestCode == 1006)
				{
					this.setPurchesd(dfruits, true);
				}
				else if (requestCode == 1007)
				{
					this.setPurchesd(stickers, true);
				}
				if (requestCode == 1008)
				{
					this.setPurchesd(straws, true);
				}
			}

		}
	}

	/**
	 * Starts an asynchronous inventory query; the consume step happens in
	 * mReceivedInventoryListener once the query returns.
	 */
	public void consumeItem()
	{
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}

	/**
	 * When the query succeeds, it looks up ITEM_NAME's purchase in the inventory and passes it to
	 * consumeAsync; a failed query does nothing.
	 */
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory)
		{

			if (!result.isFailure())
			{
				mHelper.consumeAsync(inventory.getPurchase(ITEM_NAME), mConsumeFinishedListener);
			}
		}
	};
	/**
	 * Receives the result of consumeAsync; it does not change any stored purchase flag.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result)
		{

			result.isSuccess();
		}
	};

	/*********************************************************** Done with Inapp purchases ******************************************************************/
	public String flavors = "flavors";
	/**
	 * These strings serve both as the SKUs sent to launchPurchaseFlow and as the preference keys
	 * read by getPurchased, so renaming one changes both the product ID and the stored flag.
	 */
	public String fruits = "fruits";
	public String bgs = "bgs";
	public String candies = "candies";
	public String creams = "creams";
	public String dfruits = "dfruits";
	public String stickers = "stickers";
	public String straws = "straws";

	/**
	 * Replaces the base layout setup so the ad banner can be added to the same layout. The ads are
	 * loaded after setContentView, because lay_admob_banner only exists once the layout is
	 * inflated, and before setRenderer attaches the engine to the surface.
	 */
	@Override
	protected void onSetContentView()
	{
		super.setContentView(R.layout.xml_file);
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(R.id.xmllayoutRenderSurfaceView);
		loadAdMobLatest();
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
	}

	/**
	 * Created in loadAdMobLatest with only its unit ID set; admobInterstial shows or loads it.
	 */
	public InterstitialAd adMobInterstitial;
	AdView adViewAdMobBanner;
	public RelativeLayout adViewAdMobBannerLayout;

	/**
	 * Adds a transparent smart banner to the lay_admob_banner container and requests an ad right
	 * away. The interstitial gets its unit ID from string resources but is not loaded here.
	 */
	private void loadAdMobLatest()
	{
		adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(this.getString(R.string.add_mob_id));
		RelativeLayout adViewAdMobBannerLayout = (RelativeLayout) this.findViewById(R.id.lay_admob_banner);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);
		AdRequest adReguest = new AdRequest.Builder().build();
		adViewAdMobBanner.loadAd(adReguest);
		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(this.getString(R.string.add_mob_intersial_id));
	}

	/**
	 * Posted to the UI thread, since ad views may only be shown from there; callers on the
	 * engine's update thread can therefore call it directly.
	 */
	public void admobInterstial()
	{
		runOnUiThread(new Runnable() {

			@Override
			public void run()
			{
				// A loaded interstitial is shown immediately; otherwise a new ad request is made.
				if (adMobInterstitial.isLoaded())
				{
					adMobInterstitial.show();
				}
				else
				{
					adMobInterstitial.loadAd(new AdRequest.Builder().build());
					adMobInterstitial.show();
				}

			}
		});
	}

	/**
	 * Stores the flag under the item key with a synchronous commit, so the next getPurchased call
	 * sees it.
	 */
	public void setPurchesd(String item_name, Boolean purchsed)
	{
		this.editData.putBoolean(item_name, purchsed);
		this.editData.commit();
	}

	/**
	 * Returns false for any key never written, so every gated item starts locked.
	 */
	public Boolean getPurchased(String item_name)
	{
		return this.saveData.getBoolean(item_name, false);
	}

	/******************************************************************* Flavors Creams Implementation *********************************************/
	public void List(final int val)
	{
		// Builds the horizontal flavor list on the UI thread. val 0 shows it, 1 hides it, and any
		// other value leaves its visibility unchanged. Positions 0 to 2 are free, 3 and 4 need the
		// flavors flag, and other positions do nothing but hide the text.
		runOnUiThread(new Runnable() {
			public void run()
			{
				mListView = (TwoWayView) findViewById(R.id.list);
				mListView.setItemMargin(10);
				mListView.setLongClickable(true);
				mListView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						// Runs for every tap, including locked ones, so the hint text disappears
						// even when a purchase flow is launched instead.
						mixtureScreen.text.setVisible(false);

						if (position == 0)
						{

							mixtureScreen.showcream(7);
							// flavorvalue is 1 to 5 for positions 0 to 4 (position + 1); it is
							// public so the later scenes can read the chosen flavor.
							flavorvalue = 1;

							// Moves creaminplate3 from its current y to 25% of the screen height
							// in 0.5 seconds, e.g. to y 200 on an 800-pixel screen. The follow-up
							// steps run in onModifierFinished, so they wait until the cream has
							// landed.
							MoveYModifier cream_inplate = new MoveYModifier(0.5f, mixtureScreen.creaminplate3.getY(), getSize("h", 25), new IEntityModifierListener() {

								@Override
								public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
								{
								}

								@Override
								public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
								{
									mixtureScreen.setcreampostion();
									mixtureScreen.animplate(8);
									mixtureScreen.rightArrow.setVisible(true);
									// Resets the arrow's scale to 1 as it is shown again.
									mixtureScreen.rightArrow.setScale(1);

								}

							});

							mixtureScreen.creaminplate3.registerEntityModifier(cream_inplate);

						}

						if (position == 1)
						{
							flavorvalue = 2;

							mixtureScreen.showcream(16);

							MoveYModifier cream_inplate = new MoveYModifier(0.5f, mixtureScreen.creaminplate3.getY(), getSize("h", 25), new IEntityModifierListener() {

								@Override
								public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
								{
								}

								@Override
								public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
								{
									mixtureScreen.setcreampostion();
									mixtureScreen.animplate(15);
									mixtureScreen.rightArrow.setVisible(true);
									mixtureScreen.rightArrow.setScale(1);

								}

							});

							mixtureScreen.creaminplate3.registerEntityModifier(cream_inplate);

						}

						if (position == 2)
						{

							flavorvalue = 3;

							mixtureScreen.showcream(24);

							MoveYModifier cream_inplate = new MoveYModifier(0.5f, mixtureScreen.creaminplate3.getY(), getSize("h", 25), new IEntityModifierListener() {

								@Override
								public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
								{
								}

								@Override
								public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
								{
									mixtureScreen.setcreampostion();
									mixtureScreen.animplate(23);
									mixtureScreen.rightArrow.setVisible(true);
									mixtureScreen.rightArrow.setScale(1);

								}

							});

							mixtureScreen.creaminplate3.registerEntityModifier(cream_inplate);

						}

						if (position == 3)
						{
							// Position 3 needs the flavors flag; without it, a purchase flow
							// starts with request code 1001, and nothing changes in the scene
							// until the flag is set.
							if (getPurchased(flavors))
							{
								flavorvalue = 4;

								mixtureScreen.showcream(32);

								MoveYModifier cream_inplate = new MoveYModifier(0.5f, mixtureScreen.creaminplate3.getY(), getSize("h", 25), new IEntityModifierListener() {

									@Override
									public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
									{
									}

									@Override
									public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
									{
										mixtureScreen.setcreampostion();
										mixtureScreen.animplate(31);
										mixtureScreen.rightArrow.setVisible(true);
										mixtureScreen.rightArrow.setScale(1);

									}

								});

								mixtureScreen.creaminplate3.registerEntityModifier(cream_inplate);
							}
							else
							{
								mHelper.launchPurchaseFlow(Game.this, flavors, 1001, mPurchaseFinishedListener, "");

							}

						}

						if (position == 4)
						{

							// Same gate as position 3: the flavors flag unlocks both positions 3
							// and 4.
							if (getPurchased(flavors))
							{
								flavorvalue = 5;

								mixtureScreen.showcream(40);

								MoveYModifier cream_inplate = new MoveYModifier(0.5f, mixtureScreen.creaminplate3.getY(), getSize("h", 25), new IEntityModifierListener() {

									@Override
									public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
									{
									}

									@Override
									public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
									{
										mixtureScreen.setcreampostion();
										mixtureScreen.animplate(39);
										mixtureScreen.rightArrow.setVisible(true);
										mixtureScreen.rightArrow.setScale(1);

									}

								});

								mixtureScreen.creaminplate3.registerEntityModifier(cream_inplate);
							}
							else
							{
								mHelper.launchPurchaseFlow(Game.this, flavors, 1001, mPurchaseFinishedListener, "");

							}

						}

					}
				});
				// The adapter is set after the listener; both are replaced on every call, so
				// calling List again rebinds the same view rather than stacking handlers.
				mListView.setAdapter(new SimpleListAdapter(Game.this));
				if (val == 0)
				{
					mListView.setVisibility(View.VISIBLE);
				}
				if (val == 1)
				{
					mListView.setVisibility(View.INVISIBLE);
				}

			}
		});
	}

	/******************************************************************* Flavors Creams Implementation *********************************************/
	public int flavorvalue;

	/******************************************************************* Fruits Implementation **********************************************/
	public void mfruitList(final int val)
	{
		// Builds the fruit list on the UI thread and always makes it visible. Positions 0 and 1
		// are free, 2 and 3 need the fruits flag, and fruitvalue becomes position + 1. animfruit
		// receives 5, 10, 15 or 20, i.e. 5 × (position + 1).
		runOnUiThread(new Runnable() {
			public void run()
			{
				mListView = (TwoWayView) findViewById(R.id.list);
				mListView.setItemMargin(10);
				mListView.setLongClickable(true);
				mListView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{

						if (position == 0)
						{
							fruitvalue = 1;
							mixtureScene2.animfruit(5);
						}

						if (position == 1)
						{
							fruitvalue = 2;
							mixtureScene2.animfruit(10);

						}

						if (position == 2)
						{
							// Without the fruits flag, a purchase flow with request code 1002
							// starts, and fruitvalue keeps its previous value.
							if (getPurchased(fruits))
							{
								fruitvalue = 3;
								mixtureScene2.animfruit(15);
							}
							else
							{

								mHelper.launchPurchaseFlow(Game.this, fruits, 1002, mPurchaseFinishedListener, "");
							}

						}

						if (position == 3)
						{
							if (getPurchased(fruits))
							{
								fruitvalue = 4;
								mixtureScene2.animfruit(20);

							}
							else
							{

								mHelper.launchPurchaseFlow(Game.this, fruits, 1002, mPurchaseFinishedListener, "");
							}
						}

					}
				});
				// The same list view id is reused by List, so calling this swaps the flavor
				// adapter and click handler for the fruit ones.
				mListView.setAdapter(new FruitListAdapter(Game.this));
				mListView.setVisibility(View.VISIBLE);

			}
		});
	}

	/**
	 * Left unchanged when a locked fruit is tapped, so it keeps the last free or purchased choice.
	 */
	public int fruitvalue;

	/****************************************************************** 3rd Screen Implementation **********************************************/
	public void setVisibleInvisibleToImageView(int i)
	{
	}

	/**
	 * Binds the decoration category list (list2). A tap stores the position in btnvalue and opens
	 * the item grid for that category: 0 backgrounds, 1 candies, 2 creams, 3 fruits, 4 stickers, 5
	 * straws.
	 */
	public void mdecoraltelist()
	{
		runOnUiThread(new Runnable() {
			public void run()
			{
				mListView = (TwoWayView) findViewById(R.id.list2);
				mListView.setItemMargin(10);
				mListView.setLongClickable(true);
				mListView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						// Set before the grid is built; the grid handlers compare against it, so a
						// tap on category 2 both opens the cream grid and makes that grid's check
						// pass.
						btnvalue = position;

						if (btnvalue == 0)
						{
							mBgList(0);
						}

						if (btnvalue == 1)
						{
							mCandyList(0);
						}

						if (btnvalue == 2)
						{
							mCreamList(0);
						}
						if (btnvalue == 3)
						{
							mfruitList2(0);
						}

						if (btnvalue == 4)
						{
							mstickerList(0);
						}

						if (btnvalue == 5)
						{
							mstrawList(0);
						}

					}
				});
				mListView.setAdapter(new DecorateListAdapter(Game.this));
				mListView.setVisibility(View.VISIBLE);

			}
		});
	}

	/**
	 * Fills the shared item grid with backgrounds. v 0 shows it and v 1 hides it. Positions 0 to 5
	 * are free, 6 to 14 need the bgs flag, and any tap, even a locked or out-of-range one, hides
	 * the grid again.
	 */
	public void mBgList(final int v)
	{
		runOnUiThread(new Runnable() {
			public void run()
			{
				igrid_1 = (GridView) findViewById(R.id.item_grid);

				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						// Value is written before any check, so it holds the tapped position even
						// when the tap is locked or ignored.
						Value = position;

						// Acts only when the background category is the selected one; with another
						// btnvalue the tap just records Value and closes the grid.
						if (btnvalue == 0)
						{

							if (position == 0)
							{
								decorationScreen2.animatebg();
							}
							if (position == 1)
							{
								decorationScreen2.animatebg();
							}
							if (position == 2)
							{
								decorationScreen2.animatebg();
							}
							if (position == 3)
							{
								decorationScreen2.animatebg();
							}
							if (position == 4)
							{
								decorationScreen2.animatebg();
							}
							if (position == 5)
							{
								decorationScreen2.animatebg();
							}
							if (position == 6)
							{
								// Locked positions 6 to 14 start a purchase with request code 1003
								// instead of animating, and the grid still closes below.
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 7)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 8)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 9)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 10)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 11)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 12)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 13)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}
							if (position == 14)
							{
								if (getPurchased(bgs))
								{
									decorationScreen2.animatebg();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, bgs, 1003, mPurchaseFinishedListener, "");
								}
							}

						}

						// Runs after every tap, so the grid acts as a one-shot picker that
						// mdecoraltelist reopens.
						igrid_1.setVisibility(View.GONE);
					}
				});
				igrid_1.setAdapter(new BgListAdapter(Game.this));
				if (v == 0)
				{
					igrid_1.setVisibility(View.VISIBLE);
				}
				if (v == 1)
				{
					igrid_1.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * Same pattern as mBgList for candies on the shared item_grid: positions 0 to 5 free, 6 to 14
	 * gated on the candies flag with request code 1004. The check passes only when btnvalue is 1.
	 */
	public void mCandyList(final int v)
	{
		runOnUiThread(new Runnable() {
			// This Runnable-level field hides the activity's igrid_1, so the activity field is not
			// updated here.
			private GridView igrid_1;

			public void run()
			{
				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						Value = position;
						if (btnvalue == 1)
						{

							if (position == 0)
							{
								decorationScreen2.candycreated();
							}
							if (position == 1)
							{
								decorationScreen2.candycreated();
							}
							if (position == 2)
							{
								decorationScreen2.candycreated();
							}
							if (position == 3)
							{
								decorationScreen2.candycreated();
							}
							if (position == 4)
							{
								decorationScreen2.candycreated();
							}
							if (position == 5)
							{
								decorationScreen2.candycreated();
							}
							if (position == 6)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 7)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 8)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 9)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 10)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 11)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 12)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 13)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}
							if (position == 14)
							{
								if (getPurchased(candies))
								{
									decorationScreen2.candycreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, candies, 1004, mPurchaseFinishedListener, "");
								}
							}

						}
						// The grid closes after every tap, including purchase launches and taps
						// outside 0 to 14.
						igrid_1.setVisibility(View.GONE);
					}
				});
				igrid_1.setAdapter(new CandyListAdapter(Game.this));
				if (v == 0)
				{
					igrid_1.setVisibility(View.VISIBLE);
				}
				if (v == 1)
				{
					igrid_1.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * Cream grid on the shared item_grid: positions 0 to 5 call animatecream directly, 6 to 14
	 * need the creams flag and otherwise start request code 1005. The handler acts only when
	 * btnvalue is 2.
	 */
	public void mCreamList(final int v)
	{

		runOnUiThread(new Runnable() {
			private GridView igrid_1;

			public void run()
			{
				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						// Stored first so the tapped index is available whether or not the tap is
						// unlocked.
						Value = position;

						if (btnvalue == 2)
						{

							if (position == 0)
							{
								decorationScreen2.animatecream();
							}
							if (position == 1)
							{
								decorationScreen2.animatecream();
							}
							if (position == 2)
							{
								decorationScreen2.animatecream();
							}
							if (position == 3)
							{
								decorationScreen2.animatecream();
							}
							if (position == 4)
							{
								decorationScreen2.animatecream();
							}
							if (position == 5)
							{
								decorationScreen2.animatecream();
							}
							if (position == 6)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 7)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 8)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 9)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 10)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 11)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 12)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 13)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}
							if (position == 14)
							{
								if (getPurchased(creams))
								{
									decorationScreen2.animatecream();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, creams, 1005, mPurchaseFinishedListener, "");
								}
							}

						}
						// Hides the grid after each tap so the decoration scene is visible again.
						igrid_1.setVisibility(View.GONE);
					}
				});
				igrid_1.setAdapter(new CreamListAdapter(Game.this));
				if (v == 0)
				{
					igrid_1.setVisibility(View.VISIBLE);
				}
				if (v == 1)
				{
					igrid_1.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * Fruit decoration grid: positions 0 to 5 are free, 6 to 14 need the dfruits flag (request
	 * code 1006), and the handler acts only when btnvalue is 3. Unlike the other grid methods, it
	 * shows the grid whatever v is.
	 */
	public void mfruitList2(final int v)
	{
		runOnUiThread(new Runnable() {
			private GridView igrid_1;

			public void run()
			{
				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						// Recorded before the category and purchase checks.
						Value = position;

						if (btnvalue == 3)
						{

							if (position == 0)
							{
								decorationScreen2.fruitcreated();
							}
							if (position == 1)
							{
								decorationScreen2.fruitcreated();
							}
							if (position == 2)
							{
								decorationScreen2.fruitcreated();
							}
							if (position == 3)
							{
								decorationScreen2.fruitcreated();
							}
							if (position == 4)
							{
								decorationScreen2.fruitcreated();
							}
							if (position == 5)
							{
								decorationScreen2.fruitcreated();
							}
							if (position == 6)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 7)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 8)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 9)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 10)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 11)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 12)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 13)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}
							if (position == 14)
							{
								if (getPurchased(dfruits))
								{
									decorationScreen2.fruitcreated();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, dfruits, 1006, mPurchaseFinishedListener, "");
								}
							}

						}
						// The grid closes after every tap.
						igrid_1.setVisibility(View.GONE);

					}
				});
				igrid_1.setAdapter(new FruitsListAdapter(Game.this));
				igrid_1.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Sticker grid: positions 0 to 5 free, 6 to 14 gated on the stickers flag with request code
	 * 1007, active only when btnvalue is 4. v 0 shows the grid and v 1 hides it.
	 */
	public void mstickerList(final int v)
	{
		runOnUiThread(new Runnable() {
			private GridView igrid_1;

			public void run()
			{
				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						// Value gets the tapped position even if the tap is then ignored or
						// locked.
						Value = position;
						if (btnvalue == 4)
						{

							if (position == 0)
							{
								decorationScreen2.animatesticker();
							}
							if (position == 1)
							{
								decorationScreen2.animatesticker();
							}
							if (position == 2)
							{
								decorationScreen2.animatesticker();
							}
							if (position == 3)
							{
								decorationScreen2.animatesticker();
							}
							if (position == 4)
							{
								decorationScreen2.animatesticker();
							}
							if (position == 5)
							{
								decorationScreen2.animatesticker();
							}
							if (position == 6)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 7)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 8)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 9)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 10)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 11)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 12)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 13)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}
							if (position == 14)
							{
								if (getPurchased(stickers))
								{
									decorationScreen2.animatesticker();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, stickers, 1007, mPurchaseFinishedListener, "");
								}
							}

						}
						// The grid closes after every tap.
						igrid_1.setVisibility(View.GONE);

					}
				});
				igrid_1.setAdapter(new StickerListAdapter(Game.this));
				if (v == 0)
				{
					igrid_1.setVisibility(View.VISIBLE);
				}
				if (v == 1)
				{
					igrid_1.setVisibility(View.GONE);
				}

			}
		});

	}

	/**
	 * Straw grid: positions 0 to 5 call animatestraw, 6 to 14 need the straws flag and otherwise
	 * start request code 1008. The handler acts only when btnvalue is 5, and v 0 shows the grid
	 * while v 1 hides it.
	 */
	public void mstrawList(final int v)
	{
		runOnUiThread(new Runnable() {
			private GridView igrid_1;

			public void run()
			{
				igrid_1 = (GridView) findViewById(R.id.item_grid);
				igrid_1.setLongClickable(true);
				igrid_1.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id)
					{
						// Recorded before the category check, like the other grids.
						Value = position;
						if (btnvalue == 5)
						{

							if (position == 0)
							{
								decorationScreen2.animatestraw();
							}
							if (position == 1)
							{
								decorationScreen2.animatestraw();
							}
							if (position == 2)
							{
								decorationScreen2.animatestraw();
							}
							if (position == 3)
							{
								decorationScreen2.animatestraw();
							}
							if (position == 4)
							{
								decorationScreen2.animatestraw();
							}
							if (position == 5)
							{
								decorationScreen2.animatestraw();
							}
							if (position == 6)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 7)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 8)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 9)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 10)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 11)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 12)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 13)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}
							if (position == 14)
							{
								if (getPurchased(straws))
								{
									decorationScreen2.animatestraw();
								}
								else
								{
									mHelper.launchPurchaseFlow(Game.this, straws, 1008, mPurchaseFinishedListener, "");
								}
							}

						}
						// The grid closes after every tap, so each pick needs a new tap on the
						// straw category.
						igrid_1.setVisibility(View.GONE);
					}
				});
				igrid_1.setAdapter(new StrawListAdapter(Game.this));
				if (v == 0)
				{
					igrid_1.setVisibility(View.VISIBLE);
				}
				if (v == 1)
				{
					igrid_1.setVisibility(View.GONE);
				}

			}
		});

	}

}
