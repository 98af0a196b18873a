package com.tormetia.milkshake.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start, not a test: `mvn -q test -Dtest=StartGame` starts Game as its host would,
 * drives the engine's frames with the main looper in step with real time for about five seconds,
 * and prints the current scene and the overlay views shown, each time they change.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	private static final int[] OVERLAYS = { R.id.list, R.id.list2, R.id.item_grid, R.id.image_for_eat };

	@Test
	public void start() throws InterruptedException {
		// This runs alone, so the controller is not kept and the scene manager is not reset as in
		// GameTestCase.
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		String shown = null;
		long begin = System.currentTimeMillis();
		// Each pass sleeps 16 ms of real time and moves the looper clock 16 ms, so the engine's
		// frames keep pace with the wall clock.
		while (System.currentTimeMillis() - begin < 5000) {
			Thread.sleep(16);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			StringBuilder now = new StringBuilder("scene: " + game.getEngine().getScene().getClass().getSimpleName() + ", overlays shown:");
			for (int id : OVERLAYS) {
				if (game.findViewById(id).getVisibility() == View.VISIBLE) {
					now.append(' ').append(game.getResources().getResourceEntryName(id));
				}
			}
			// A line is printed only when the scene or the set of shown overlays changes.
			if (!now.toString().equals(shown)) {
				shown = now.toString();
				System.out.println(String.format("%5.1f s  %s", (System.currentTimeMillis() - begin) / 1000f, shown));
			}
		}
	}
}
