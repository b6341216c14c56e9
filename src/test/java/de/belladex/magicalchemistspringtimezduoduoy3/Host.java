/*
 * Test helpers sharing static state. launch keeps the controller for later lifecycle calls, idle
 * advances the paused main looper's clock, and app reaches the Application through the activity.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as the host does, past its splash, and drives it. */
final class Host {
	static ActivityController<MagicAlchemistSpringtime> controller;

	static MagicAlchemistSpringtime launch() {
		controller = Robolectric.buildActivity(MagicAlchemistSpringtime.class).setup();
		// 2000 ms passes the splash's 1500 ms delay, so launch returns with the menu running.
		idle(2000);
		return controller.get();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static CCScene scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	static MagicAlchemist app() {
		return (MagicAlchemist) MagicAlchemist.appDelegate.getApplication();
	}

	/**
	 * Sends a down event and then an up event, making one full key press.
	 */
	static void press(int keyCode) {
		MagicAlchemist.appDelegate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		MagicAlchemist.appDelegate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}
}
