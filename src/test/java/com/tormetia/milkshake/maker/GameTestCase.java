package com.tormetia.milkshake.maker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.tormetia.milkshake.maker.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts Game as Robolectric's host does and plays it as a player would: touches on the render
 * view at a sprite's place (the scenes give places in percent of the screen), clicks on the lists
 * and Back. The engine's frames run as the main looper's clock advances.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected ActivityController<Game> controller;
	protected Game game;

	@Before
	public void startGame() throws Exception {
		launch();
		// The splash lasts between 2.9 and 3.1 seconds (see MenuTest), so 3.1 ends on the menu.
		advance(3.1f);
	}

	/** A new game; the one before it is paused, and the scene manager forgets its engine. */
	protected void launch() throws Exception {
		if (controller != null) {
			controller.pause();
		}
		// Robolectric keeps statics between tests, so the singleton is cleared here. The new game
		// then builds its own scene manager and does not drive the previous game's engine.
		Field sceneManager = SceneManager.class.getDeclaredField("INSTANCE");
		sceneManager.setAccessible(true);
		sceneManager.set(null, null);
		// the loader's work ends before the clock passes the splash
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
	}

	protected void advance(float seconds) {
		// The cast truncates to whole milliseconds: 0.05 gives 50.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return game.getEngine().getScene();
	}

	protected void touch(int action, float xPercent, float yPercent) {
		// getSize turns a percent of the screen into pixels on that axis.
		MotionEvent event = MotionEvent.obtain(0, 0, action, game.getSize("w", xPercent), game.getSize("h", yPercent), 0);
		game.findViewById(R.id.xmllayoutRenderSurfaceView).dispatchTouchEvent(event);
	}

	protected void tap(float xPercent, float yPercent) {
		touch(MotionEvent.ACTION_DOWN, xPercent, yPercent);
		touch(MotionEvent.ACTION_UP, xPercent, yPercent);
		// 50 ms is about three 16 ms frames, so the scene reacts before the next step.
		advance(0.05f);
	}

	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		advance(0.05f);
	}

	protected void back() {
		// Only the key down is sent, with no key up.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		advance(0.5f);
	}

	protected void click(int viewId, int position) {
		AdapterView<?> list = (AdapterView<?>) game.findViewById(viewId);
		// The clicked view is null, so the item listener must not use it; the id passed is the
		// position.
		list.performItemClick(null, position, position);
		advance(0.6f);
	}

	protected boolean logged(String message) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
	}

	protected void assertUnpaid() {
		assertTrue(logged("Purchase has failed"));
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// The search starts at the runtime class and goes up, so a field in a subclass hides one
		// of the same name above it.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	protected void toStep1() {
		tap(48, 49);
		advance(0.3f);
	}

	protected void toStep2() {
		toStep1();
		click(R.id.list, 0);
		// 74, 45 is step 1's right arrow; 77, 46.5 below is step 2's.
		tap(74, 45);
	}

	protected void toStep3() {
		toStep2();
		click(R.id.list, 0);
		tap(77, 46.5f);
	}

	/** From the menu through step 1 (flavour 1), step 2 (fruit 1) and the blender to the decoration. */
	protected void makeMilkshake() {
		toStep3();
		fillBlender();
		// 46, 87.5 starts the blender. The arrow shows about 5 seconds later, and 78, 47 taps it.
		tap(46, 87.5f);
		advance(5.5f);
		tap(78, 47);
	}

	/** Sugar, milk, fruit and cream into the blender, each once it has slid in. */
	protected void fillBlender() {
		// The waits let each ingredient slide in before it is dragged. Sugar must go before milk,
		// and fruit before cream.
		advance(0.6f);
		drag(22.6f, 17.2f, 47, 68);
		advance(0.6f);
		drag(61.5f, 19, 47, 68);
		advance(1.2f);
		drag(24, 21, 47, 68);
		drag(79, 21, 47, 68);
	}
}
