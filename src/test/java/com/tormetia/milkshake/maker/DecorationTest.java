/*
 * Makes a milkshake, then checks the decoration scene: what each category's item does to its
 * sprite, what Done fixes in place, what its share, eat and home buttons do, Back's dialog on the
 * eat screen, and the lock images of every list adapter. decorate clicks a list2 category and then
 * an item_grid item, and the grid must show between the clicks and hide after them. Sprites are
 * read by field name through reflection, so a renamed scene field fails only at run time.
 */
package com.tormetia.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormetia.milkshake.maker.scene.DecorationScene;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class DecorationTest extends GameTestCase {
	/**
	 * Row positions in list2, in the order DecorateListAdapter gives its categories.
	 */
	private static final int BACKGROUNDS = 0, CANDY = 1, CREAM = 2, FRUIT = 3, STICKERS = 4, STRAWS = 5;

	private DecorationScene decoration;

	private void decorate(int category, int item) {
		click(R.id.list2, category);
		assertEquals(View.VISIBLE, game.findViewById(R.id.item_grid).getVisibility());
		click(R.id.item_grid, item);
		assertEquals(View.GONE, game.findViewById(R.id.item_grid).getVisibility());
	}

	private int tile(String sprite) {
		return ((GameAnimatedSprite) field(decoration, sprite)).getCurrentTileIndex();
	}

	/** The milkshake made, a topping put on it, and Done. */
	private void finish() {
		makeMilkshake();
		decoration = game.getDecorationScene2();
		decorate(CREAM, 0);
		// Done is at 80% across and 75% down, and only shows once a cream topping is on, as the
		// first test checks.
		tap(80, 75);
	}

	@Test
	public void eachCategoryAppliesItsItemAndPaidItemsNeedTheirPurchase() {
		makeMilkshake();
		decoration = game.getDecorationScene2();
		assertSame(decoration, scene());
		AdapterView<?> categories = (AdapterView<?>) game.findViewById(R.id.list2);
		assertEquals(View.VISIBLE, categories.getVisibility());
		assertEquals(6, categories.getAdapter().getCount());

		// A background item maps straight to its frame (3 gives 3), but the other categories
		// don't: fruit 1 is frame 33, cream 4 frame 20, straw 0 frame 15.
		decorate(BACKGROUNDS, 3);
		assertEquals(3, decoration.bg.getCurrentTileIndex());
		// a background alone doesn't finish the decoration
		assertFalse(decoration.rightArrow.isVisible());
		decorate(CANDY, 2);
		assertEquals(2, tile("candy"));
		GameAnimatedSprite candy = field(decoration, "candy");
		// Dragging from the candy's spot (42%, 68.5%) to (20%, 20%) centres it under the finger,
		// so its x ends at the touch x less half its width.
		drag(42, 68.5f, 20, 20);
		assertEquals(game.getSize("w", 20) - candy.getWidth() / 2, candy.getX(), 0.01f);
		decorate(FRUIT, 1);
		assertEquals(33, tile("fruit"));
		decorate(CREAM, 4);
		assertEquals(20, tile("toping"));
		assertTrue(decoration.rightArrow.isVisible());
		decorate(STICKERS, 5);
		assertEquals(5, tile("sticker"));
		decorate(STRAWS, 0);
		assertEquals(15, tile("straw"));

		// Straw 6 is a paid row: with nothing bought the purchase fails, as the log shows, and the
		// straw keeps frame 15 until the straws preference is set.
		decorate(STRAWS, 6);
		assertUnpaid();
		assertEquals(15, tile("straw"));
		game.getSharedPreferences().edit().putBoolean("straws", true).commit();
		decorate(STRAWS, 7);
		assertEquals(22, tile("straw"));
	}

	@Test
	public void doneShowsShareWhichSendsThePictureAndHomeWhichGoesToTheMenu() {
		makeMilkshake();
		decoration = game.getDecorationScene2();
		decorate(CANDY, 0);
		GameAnimatedSprite candy = field(decoration, "candy");
		decorate(CREAM, 0);
		tap(80, 75);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.list2).getVisibility());
		// the pieces stay where they are once done
		float x = candy.getX();
		drag(42, 68.5f, 20, 20);
		assertEquals(x, candy.getX(), 0);

		// Share at (87.5%, 15%) captures the picture; 0.1 s later a chooser wraps an ACTION_SEND
		// of a PNG whose file is not empty.
		tap(87.5f, 15);
		advance(0.1f);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new java.io.File(picture.getPath()).length() > 0);
		// a second share captures into the same folder again
		tap(87.5f, 15);
		advance(0.1f);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivity().getAction());

		tap(67.5f, 15);
		assertSame(game.getMenuScene(), scene());
	}

	/**
	 * Native graphics let the bitmap really be drawn on, so the bite's pixels can be read back.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eatShowsThePictureAndATouchBitesAClearHoleInIt() {
		finish();
		tap(50, 35);
		advance(0.1f);
		ImageView eat = game.findViewById(R.id.image_for_eat);
		assertEquals(View.VISIBLE, eat.getVisibility());
		assertFalse(((GameAnimatedSprite) field(decoration, "toping")).isVisible());
		// A touch at view pixel (100, 200) makes that pixel fully transparent (alpha, the top
		// byte, 0), while the hole doesn't reach 50 px below, where alpha stays 0xFF; the bite
		// also plays sound 5.
		eat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		Bitmap bitten = ((BitmapDrawable) eat.getDrawable()).getBitmap();
		assertEquals(0, bitten.getPixel(100, 200) >>> 24);
		assertEquals(0xFF, bitten.getPixel(100, 250) >>> 24);
		assertNotEquals(0, game.getSound()[5].getPlayCount());
	}

	@Test
	public void backOpensTheDialogWhoseYesGoesHomeAndHidesThePicture() {
		finish();
		tap(50, 35);
		advance(0.1f);
		// Back raises the overlay and dialog to scale 1 and hides the picture; Yes at (30.5%,
		// 52.5%) goes home and shrinks the overlay to 0.
		back();
		GameAnimatedSprite overlay = decoration.transImg;
		assertEquals(1, overlay.getScaleX(), 0);
		assertEquals(1, decoration.dialog.getScaleX(), 0);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.image_for_eat).getVisibility());
		tap(30.5f, 52.5f);
		assertSame(game.getMenuScene(), scene());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.image_for_eat).getVisibility());
		assertEquals(0, overlay.getScaleX(), 0);
	}

	@Test
	public void everyListAndGridLocksItsPaidRowsUntilBought() {
		// Each row holds an adapter, its purchase key and its first paid row: the row before that
		// shows no lock, the last shows vg_privacy, and once setPurchesd marks the key bought the
		// first paid row shows none.
		Object[][] lists = { { new SimpleListAdapter(game), game.flavors, 3 }, { new FruitListAdapter(game), game.fruits, 2 },
				{ new BgListAdapter(game), game.bgs, 6 }, { new CandyListAdapter(game), game.candies, 6 }, { new CreamListAdapter(game), game.creams, 6 },
				{ new FruitsListAdapter(game), game.dfruits, 6 }, { new StickerListAdapter(game), game.stickers, 6 }, { new StrawListAdapter(game), game.straws, 6 } };
		for (Object[] list : lists) {
			BaseAdapter adapter = (BaseAdapter) list[0];
			int firstPaid = (Integer) list[2];
			assertEquals(android.R.color.transparent, lockOf(adapter, firstPaid - 1));
			assertEquals(R.drawable.vg_privacy, lockOf(adapter, adapter.getCount() - 1));
			game.setPurchesd((String) list[1], true);
			assertEquals(android.R.color.transparent, lockOf(adapter, firstPaid));
		}
	}

	/**
	 * Builds a new row with nothing to reuse and no parent, and returns the resource Robolectric
	 * records for the lock's drawable.
	 */
	private static int lockOf(BaseAdapter adapter, int row) {
		ImageView lock = adapter.getView(row, null, null).findViewById(R.id.lock);
		return shadowOf(lock.getDrawable()).getCreatedFromResId();
	}
}
