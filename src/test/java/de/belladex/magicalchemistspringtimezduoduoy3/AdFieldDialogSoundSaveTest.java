/*
 * Robolectric tests, each launching the game past its splash. They cover the banner's placement,
 * visibility and renewal, and the name field's saved text and 30-character cap. They also cover
 * what the three dialogs do on each button, how effects and music follow the options and activity
 * pauses, and what pause, stop and destroy save and release.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import static de.belladex.magicalchemistspringtimezduoduoy3.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import java.util.Arrays;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdFieldDialogSoundSaveTest {
	@Test
	public void bannerLoadsHidesOutsideTheGameAndIsMadeAnew() {
		MagicAlchemistSpringtime activity = launch();
		// Set to true first, so the check below shows that adding the banner resets the flag.
		app().adReceived = true;
		activity.runOnUiThread(activity.addAdmobAd);
		AdView ad = activity.myAdmobAd;
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
		assertFalse(app().adReceived);
		// loadAd on this AdView only reports a failure, so the test delivers the ad itself. The
		// 1500 ms idle lets work posted that far ahead run, and on the menu the banner stays
		// hidden.
		activity.onReceiveAd(ad);
		idle(1500);
		assertTrue(app().adReceived);
		assertEquals(View.GONE, ad.getVisibility());
		activity.showGame();
		activity.onReceiveAd(ad);
		idle(1500);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Destroying clears the field, so the next add builds a new AdView instead of reusing the
		// old one.
		activity.runOnUiThread(activity.admobAdDestroy);
		assertNull(activity.myAdmobAd);
		activity.runOnUiThread(activity.addAdmobAd);
		assertNotSame(ad, activity.myAdmobAd);
	}

	@Test
	public void nameFieldShowsTheSavedNameAtMost30Characters() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MagicAlchemist", 0).edit()
				.putString("playerName", "Morgana").commit();
		MagicAlchemistSpringtime activity = launch();
		activity.runOnUiThread(activity.addTextField);
		assertEquals("Morgana", activity.myTextField.getText().toString());
		// Thirty-six characters go in and only the first 30 stay.
		activity.changeTextField("abcdefghijklmnopqrstuvwxyz0123456789");
		assertEquals("abcdefghijklmnopqrstuvwxyz0123", activity.myTextField.getText().toString());
	}

	/**
	 * Shows a dialog and clicks one of its buttons. It then runs the main looper's due tasks
	 * without moving the clock, and returns the dialog so callers can check that it closed.
	 */
	private static AlertDialog answer(Runnable show, int button) {
		show.run();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		idle(0);
		return dialog;
	}

	@Test
	public void dialogsDoWhatYesSaysAndNoCloses() {
		MagicAlchemistSpringtime activity = launch();
		Runnable review = activity::showMarketDialog, s2 = activity::showS2Dialog, mind = activity::showMindSensusDialog;
		for (Runnable show : Arrays.asList(review, s2, mind)) {
			assertFalse(answer(show, DialogInterface.BUTTON_NEGATIVE).isShowing());
		}
		answer(review, DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.example.magicalchemistspringtime",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Yes on the S2 dialog moves to the options scene.
		answer(s2, DialogInterface.BUTTON_POSITIVE);
		assertTrue(Host.scene() instanceof OptionsScene);
		// While nothing can handle the mind dialog's store link, yes starts no activity. Once a
		// resolver for that intent is registered, the same answer starts it.
		answer(mind, DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.mindsensus"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "Store";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
		answer(mind, DialogInterface.BUTTON_POSITIVE);
		assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void effectsFollowTheSoundOptionAndMusicPausesAndResumes() {
		MagicAlchemistSpringtime activity = launch();
		// A fresh engine starts with no recorded effects, so the empty check below ignores
		// anything played during launch.
		SoundEngine.purgeSharedEngine();
		SoundEngine engine = SoundEngine.sharedEngine();
		app().alchemistOptionsSound = false;
		activity.playMoveSound();
		activity.playFallSound();
		activity.playFusionSound(2, 0);
		activity.playTapSound();
		assertTrue(engine.effectsPlayed.isEmpty());

		app().alchemistOptionsSound = true;
		// With sound on, a fusion of 4 is expected to set rate 1.0 and volume 0.3 and play the
		// fusion effect once.
		activity.playFusionSound(4, 0);
		assertEquals(1.0f, engine.effectsRate, 0);
		assertEquals(0.3f, engine.effectsVolume, 0);
		assertEquals(Arrays.asList(R.raw.fusion), engine.effectsPlayed);

		app().alchemistOptionsMusic = false;
		activity.playMusic();
		assertNull(engine.sound);
		app().alchemistOptionsMusic = true;
		activity.playMusic();
		assertEquals(R.raw.music, (int) engine.sound);
		assertTrue(engine.looping);
		activity.pauseMusic();
		assertTrue(engine.paused);
		// With music off, a pause and resume leaves the music paused; with music on, resume
		// unpauses it.
		app().alchemistOptionsMusic = false;
		controller.pause().resume();
		assertTrue(engine.paused);
		app().alchemistOptionsMusic = true;
		controller.pause().resume();
		assertFalse(engine.paused);
	}

	@Test
	public void pauseAndDestroySaveAndDestroyReleases() {
		MagicAlchemistSpringtime activity = launch();
		app().alchemistPlayerName = "Nimue";
		app().alchemistOptionsSound = false;
		// Pausing saves. initData then resets the fields, so only loadData reading the preferences
		// can bring the values back.
		controller.pause();
		app().initData();
		app().loadData();
		assertEquals("Nimue", app().alchemistPlayerName);
		assertFalse(app().alchemistOptionsSound);

		app().alchemistPlayerName = "Viviane";
		activity.playMusic();
		SoundEngine engine = SoundEngine.sharedEngine();
		// Stop and destroy save again and release the music. They also drop the shared sound
		// engine, so the next call makes a new one, and leave the director with no running scene.
		controller.stop().destroy();
		app().initData();
		app().loadData();
		assertEquals("Viviane", app().alchemistPlayerName);
		assertNull(engine.sound);
		assertNotSame(engine, SoundEngine.sharedEngine());
		assertNull(CCDirector.sharedDirector().getRunningScene());
	}
}
