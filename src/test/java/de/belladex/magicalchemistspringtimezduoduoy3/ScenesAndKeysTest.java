/*
 * Drives scenes with key presses and show calls on a launched game. It checks the running scene by
 * tag or type, the banner's visibility and when the activity finishes.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import static de.belladex.magicalchemistspringtimezduoduoy3.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScenesAndKeysTest {
	@Test
	public void backOnTheMenuClosesTheGame() {
		MagicAlchemistSpringtime activity = launch();
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFromOtherScenesShowsTheMenu() {
		MagicAlchemistSpringtime activity = launch();
		activity.showOptions();
		// From options and credits, back returns to the menu (tag 1) at once.
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(1, scene().getTag());
		activity.showCredits();
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(1, scene().getTag());
		activity.showGame();
		assertEquals(View.VISIBLE, activity.myAdmobAd.getVisibility());
		// From the game, the menu and the hidden banner only appear after 1500 ms, and the
		// activity keeps running.
		press(KeyEvent.KEYCODE_BACK);
		idle(1500);
		assertEquals(1, scene().getTag());
		assertEquals(View.GONE, activity.myAdmobAd.getVisibility());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backFromTheNameEntryHidesTheFieldAndShowsTheMenu() {
		MagicAlchemistSpringtime activity = launch();
		activity.showGame();
		activity.runOnUiThread(activity.addTextField);
		// Tag 4 marks the game scene as being in name entry. Back restores tag 3, hides the field
		// and returns to the menu.
		activity.sceneGameScene.setTag(4);
		press(KeyEvent.KEYCODE_BACK);
		idle(1500);
		assertEquals(3, activity.sceneGameScene.getTag());
		assertEquals(View.GONE, activity.myTextField.getVisibility());
		assertEquals(1, scene().getTag());
	}

	@Test
	public void aPressWhileBusyIsIgnoredUntilTheMenuIsBack() {
		MagicAlchemistSpringtime activity = launch();
		activity.showOptions();
		app().iAmBusy = true;
		// While the busy flag is set, back leaves options on screen. showMenu clears the flag
		// through MenuScene, so the next back works.
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(2, scene().getTag());
		activity.showMenu();
		activity.showOptions();
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(1, scene().getTag());
	}

	@Test
	public void volumeKeysChangeTheMusicVolume() {
		MagicAlchemistSpringtime activity = launch();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Each volume key press moves the music stream by one step: up from 5 to 6, then down
		// twice to 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		press(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		press(KeyEvent.KEYCODE_VOLUME_DOWN);
		press(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void eachShowRunsItsSceneAndRestartCloses() {
		MagicAlchemistSpringtime activity = launch();
		activity.showGame();
		assertTrue(scene() instanceof GameScene);
		activity.showOptions();
		assertTrue(scene() instanceof OptionsScene);
		activity.showCredits();
		assertTrue(scene() instanceof CreditsScene);
		activity.showHighscores();
		assertTrue(scene() instanceof HighscoreScene);
		activity.showManual();
		assertTrue(scene() instanceof ManualScene);
		activity.showMenu();
		assertTrue(scene() instanceof MenuScene);
		activity.restart();
		assertTrue(activity.isFinishing());
	}
}
