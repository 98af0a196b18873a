/*
 * Checks the menu: the splash giving way to it with the theme playing, Start leading to the
 * flavour step, the settings panel's music and sound switches, the More link, Back's exit dialog,
 * the theme across pause and resume, and music loading that stops at a missing file.
 */
package com.tormetia.milkshake.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tormetia.milkshake.maker.manager.ResourcesManager;
import com.tormetia.milkshake.maker.scene.MenuScene;
import com.tormetia.milkshake.maker.scene.MixtureScene;
import com.tormetia.milkshake.maker.scene.SplashScene;
import com.tormetia.milkshake.maker.spritetouch.GameAnimatedSprite;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class MenuTest extends GameTestCase {

	private Music theme() {
		return game.getMusic()[0];
	}

	@Test
	public void startShowsTheSplashThenTheMenuWithTheThemePlaying() throws Exception {
		launch();
		// At 2.9 s the splash still shows; by 3.1 s, the wait startGame uses, the menu is current.
		advance(2.9f);
		assertTrue(scene() instanceof SplashScene);
		advance(0.2f);
		assertSame(game.getMenuScene(), scene());
		assertTrue(theme().isPlaying());
	}

	@Test
	public void startLeadsToTheFlavourStepWithItsList() {
		tap(48, 49);
		assertSame(game.getMenuScene(), scene());
		advance(0.3f);
		assertSame(game.getMixtureScene(), scene());
		assertEquals(View.VISIBLE, game.findViewById(R.id.list).getVisibility());
		assertTrue(game.mListView.getAdapter() instanceof SimpleListAdapter);
	}

	@Test
	public void settingsPanelSwitchesMusicAndSoundAndCloses() {
		MenuScene menu = game.getMenuScene();
		GameAnimatedSprite panel = field(menu, "bgdialog"), music = field(menu, "musicbtn"), sound = field(menu, "soundbtn");
		// Settings at (88%, 7%) opens the panel; music toggles at (58%, 43%), sound at (58%, 49%),
		// and close sits at (71.5%, 35.5%).
		tap(88, 7);
		assertEquals(1, panel.getScaleX(), 0);
		// the music button starts on Off while the theme plays
		tap(58, 43);
		assertEquals(7, music.getCurrentTileIndex());
		assertTrue(theme().isPlaying());
		// sound switches the clicks and leaves the music as it is
		tap(58, 49);
		assertEquals(6, sound.getCurrentTileIndex());
		assertTrue(theme().isPlaying());
		// The count is taken with sound off, so the music toggle adds no click, and the close tap
		// after sound is back on adds exactly one.
		int clicks = game.getSound()[0].getPlayCount();
		tap(58, 43);
		assertEquals(6, music.getCurrentTileIndex());
		assertFalse(theme().isPlaying());
		assertEquals(clicks, game.getSound()[0].getPlayCount());
		tap(58, 49);
		assertEquals(7, sound.getCurrentTileIndex());
		assertFalse(theme().isPlaying());
		tap(71.5f, 35.5f);
		assertEquals(clicks + 1, game.getSound()[0].getPlayCount());
		assertEquals(0, panel.getScaleX(), 0);
		// the closed panel's buttons take no touch
		tap(58, 43);
		assertEquals(6, music.getCurrentTileIndex());
	}

	@Test
	public void moreAsksForTheDevelopersStorePage() {
		tap(68, 7);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the market scheme is checked, not the page's address.
		assertEquals("market", intent.getData().getScheme());
	}

	@Test
	public void backOpensTheExitDialogWhichCoversTheMenuUntilNo() {
		GameAnimatedSprite overlay = field(game.getMenuScene(), "transImg"), dialog = field(game.getMenuScene(), "dialog");
		back();
		assertEquals(1, overlay.getScaleX(), 0);
		assertEquals(1, dialog.getScaleX(), 0);
		// Start lies under the overlay, which takes the tap
		tap(48, 40);
		advance(0.3f);
		assertSame(game.getMenuScene(), scene());
		// No at (70.5%, 57.5%) shrinks the overlay to 0, after which Start at (48%, 40%) works
		// again.
		tap(70.5f, 57.5f);
		assertEquals(0, overlay.getScaleX(), 0);
		tap(48, 40);
		advance(0.3f);
		assertTrue(scene() instanceof MixtureScene);
	}

	@Test
	public void pauseStopsTheMusicAndResumePlaysItUnlessSoundIsOff() {
		controller.pause();
		assertFalse(theme().isPlaying());
		controller.resume();
		assertTrue(theme().isPlaying());
		controller.pause();
		// soundInfo 1 in the preferences keeps the theme paused on resume.
		game.getSharedPreferences().edit().putInt("soundInfo", 1).commit();
		controller.resume();
		assertFalse(theme().isPlaying());
	}

	@Test
	public void aMissingMusicFileLeavesItAndTheRestUnloaded() {
		// Loading stops at the first file that fails to open: the theme loads, while both the
		// missing file and the theme after it stay null.
		Music[] music = ResourcesManager.getInstance().loadMusicResource(new String[] { "themeSound.mp3", "missing.mp3", "themeSound.mp3" });
		assertNotNull(music[0]);
		assertNull(music[1]);
		assertNull(music[2]);
	}
}
