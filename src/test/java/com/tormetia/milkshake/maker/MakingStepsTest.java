/*
 * Walks the three making steps: the flavour list and its plate on step 1, the fruit list on step
 * 2, and on step 3 the blender, which takes its ingredients in a fixed order, plus Back's dialog
 * on each step. The toStep helpers reach each step from the menu by taps and list clicks at screen
 * percentages.
 */
package com.tormetia.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.tormetia.milkshake.maker.scene.MixtureScene;
import com.tormetia.milkshake.maker.scene.MixtureScene2;
import com.tormetia.milkshake.maker.scene.MixtureScene3;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;

import java.util.List;

import org.junit.Test;

public class MakingStepsTest extends GameTestCase {

	@Test
	public void aFreeFlavourDropsOnThePlateAndALockedOneNeedsItsPurchase() {
		toStep1();
		MixtureScene step = game.getMixtureScene();
		GameAnimatedSprite plate = field(step, "plate");
		// Row 3 is the first locked flavour: the failed purchase leaves flavorvalue at 0 and no
		// arrow.
		click(R.id.list, 3);
		assertUnpaid();
		assertEquals(0, game.flavorvalue);
		assertFalse(step.rightArrow.isVisible());

		// A chosen row sets flavorvalue to one more than the row: row 1 gives 2 and plate frame
		// 15, row 4, once bought, gives 5 and frame 39.
		click(R.id.list, 1);
		assertEquals(2, game.flavorvalue);
		assertEquals(15, plate.getCurrentTileIndex());
		assertFalse(step.text.isVisible());
		assertTrue(step.rightArrow.isVisible());
		assertEquals(1, step.rightArrow.getScaleX(), 0);

		game.getSharedPreferences().edit().putBoolean("flavors", true).commit();
		click(R.id.list, 4);
		assertEquals(5, game.flavorvalue);
		assertEquals(39, plate.getCurrentTileIndex());
	}

	@Test
	public void theArrowLeadsToTheFruitStepWhereAFreeFruitDropsAndALockedOneNeedsItsPurchase() {
		toStep2();
		MixtureScene2 step = game.getMixtureScene2();
		assertSame(step, scene());
		assertTrue(game.mListView.getAdapter() instanceof FruitListAdapter);
		assertEquals(View.VISIBLE, game.mListView.getVisibility());
		GameAnimatedSprite plate = field(step, "plate"), arrow = field(step, "rightArrow");
		// Locked fruit row 2 keeps the plate on its starting frame 23; free row 1 gives fruitvalue
		// 2 and frame 11.
		click(R.id.list, 2);
		assertUnpaid();
		assertEquals(0, game.fruitvalue);
		assertEquals(23, plate.getCurrentTileIndex());

		click(R.id.list, 1);
		assertEquals(2, game.fruitvalue);
		assertEquals(11, plate.getCurrentTileIndex());
		assertTrue(arrow.isVisible());
	}

	@Test
	public void theBlenderTakesSugarMilkFruitAndCreamThenMixesAndShowsTheArrow() {
		toStep3();
		MixtureScene3 step = game.getMixtureScene3();
		assertSame(step, scene());
		assertEquals(View.INVISIBLE, game.mListView.getVisibility());
		GameAnimatedSprite milk = field(step, "milk"), milkInBlender = field(step, "milkinblender"), mixture = field(step, "animmixture");
		GameAnimatedSprite arrow = field(step, "rightArrow");
		advance(1.2f);
		// milk can't go in before the sugar
		drag(61.5f, 19, 47, 68);
		assertEquals(0, milkInBlender.getScaleX(), 0);
		drag(22.6f, 17.2f, 47, 68);
		advance(0.6f);
		drag(61.5f, 19, 47, 68);
		// Accepted milk shrinks the carton to scale 0 and grows the blender's milk to 1.
		assertEquals(0, milk.getScaleX(), 0);
		assertEquals(1, milkInBlender.getScaleX(), 0);
		advance(1.2f);
		// cream can't go in before the fruit, even once the fruit has been moved
		GameAnimatedSprite cream = field(step, "cream"), creamInBlender = field(step, "creaminblender");
		// The fruit is dropped at (30%, 30%), short of the blender, so the cream dragged next is
		// refused.
		drag(24, 21, 30, 30);
		drag(79, 21, 47, 68);
		assertFalse(creamInBlender.isVisible());
		// moves after the fruit lands add nothing more
		touch(MotionEvent.ACTION_DOWN, 30, 30);
		touch(MotionEvent.ACTION_MOVE, 47, 68);
		touch(MotionEvent.ACTION_MOVE, 47, 70);
		touch(MotionEvent.ACTION_UP, 47, 70);
		// One entry for cream among the touch areas means the second move over the blender did not
		// register it again.
		assertEquals(1, ((List<?>) field(step, "mTouchAreas")).stream().filter(area -> area == cream).count());
		drag(79, 21, 47, 68);
		assertEquals(40, creamInBlender.getCurrentTileIndex());

		// Mix at (46%, 87.5%) swaps the milk for the mixing animation, which shows frame 17 at 1.5
		// s and frame 18 with the arrow by 5 s.
		tap(46, 87.5f);
		assertTrue(mixture.isVisible());
		assertFalse(milkInBlender.isVisible());
		advance(1.5f);
		assertEquals(17, mixture.getCurrentTileIndex());
		assertFalse(arrow.isVisible());
		advance(3.5f);
		assertEquals(18, mixture.getCurrentTileIndex());
		assertTrue(arrow.isVisible());
	}

	@Test
	public void backOnEachStepOpensItsDialogAndNoClosesIt() {
		toStep1();
		for (int step = 1; step <= 3; step++) {
			GameAnimatedSprite overlay = field(scene(), "newTransImg");
			back();
			assertEquals(1, overlay.getScaleX(), 0);
			// No sits at 42.5% down on step 1's dialog and 52.5% on the later ones; after it,
			// steps 1 and 2 still show their list and move on with row 0.
			tap(70.5f, step == 1 ? 42.5f : 52.5f);
			assertEquals(0, overlay.getScaleX(), 0);
			if (step == 1) {
				assertEquals(View.VISIBLE, game.mListView.getVisibility());
				click(R.id.list, 0);
				tap(74, 45);
			} else if (step == 2) {
				assertEquals(View.VISIBLE, game.mListView.getVisibility());
				click(R.id.list, 0);
				tap(77, 46.5f);
			}
		}
		assertSame(game.getMixtureScene3(), scene());
	}
}
