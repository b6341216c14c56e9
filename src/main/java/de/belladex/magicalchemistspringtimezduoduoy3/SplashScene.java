/*
 * On entering, it builds the menu and game scenes into the activity. It then shows the menu 1500
 * ms later through a Handler on the current thread's looper.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import android.os.Handler;

import org.cocos2d.layers.CCScene;

public class SplashScene extends CCScene {
	@Override
	public void onEnter() {
		super.onEnter();
		MagicAlchemist.appDelegate.sceneMenuScene = new MenuScene();
		MagicAlchemist.appDelegate.sceneGameScene = new GameScene();
		new Handler().postDelayed(new Runnable() {
			public void run() {
				MagicAlchemist.appDelegate.showMenu();
			}
		}, 1500);
	}
}
