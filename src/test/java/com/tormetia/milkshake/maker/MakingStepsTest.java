package com.tormetia.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tormetia.milkshake.maker.scene.MixtureScene;
import com.tormetia.milkshake.maker.scene.MixtureScene2;
import com.tormetia.milkshake.maker.scene.MixtureScene3;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class MakingStepsTest extends GameTestCase {

	@Test
	public void aFreeFlavourDropsOnThePlateAndALockedOneNeedsItsPurchase() {
		toStep1();
		MixtureScene step = game.getMixtureScene();
		GameAnimatedSprite plate = field(step, "plate");
		click(R.id.list, 3);
		assertUnpaid();
		assertEquals(0, game.flavorvalue);
		assertFalse(step.rightArrow.isVisible());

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
		MixtureScene2 step = game.getmixMixtureScene2();
		assertSame(step, scene());
		assertTrue(game.mListView.getAdapter() instanceof FruitListAdapter);
		assertEquals(View.VISIBLE, game.mListView.getVisibility());
		GameAnimatedSprite plate = field(step, "plate"), arrow = field(step, "rightArrow");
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
		MixtureScene3 step = game.getmixMixtureScene3();
		assertSame(step, scene());
		assertEquals(View.INVISIBLE, game.mListView.getVisibility());
		GameAnimatedSprite milk = field(step, "milk"), milkInBlender = field(step, "milkinblender"), mixture = field(step, "animmixture");
		GameAnimatedSprite arrow = field(step, "rightArrow");
		advance(1.2f);
		// milk can't go in before the sugar
		drag(61.5f, 19, 47, 68);
		assertEquals(0, milkInBlender.getScaleX(), 0);
		fillBlender();
		assertEquals(0, milk.getScaleX(), 0);
		assertEquals(1, milkInBlender.getScaleX(), 0);
		assertEquals(40, ((GameAnimatedSprite) field(step, "creaminblender")).getCurrentTileIndex());

		tap(46, 87.5f);
		assertTrue(mixture.isVisible());
		assertFalse(milkInBlender.isVisible());
		advance(1.5f);
		assertEquals(17, mixture.getCurrentTileIndex());
		assertFalse(arrow.isVisible());
		advance(3.5f);
		assertEquals(28, mixture.getCurrentTileIndex());
		assertTrue(arrow.isVisible());
	}

	@Test
	public void backOnEachStepOpensItsDialogAndNoClosesIt() {
		toStep1();
		for (int step = 1; step <= 3; step++) {
			GameAnimatedSprite overlay = field(scene(), "newTransImg");
			back();
			assertEquals(1, overlay.getScaleX(), 0);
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
		assertSame(game.getmixMixtureScene3(), scene());
	}
}
