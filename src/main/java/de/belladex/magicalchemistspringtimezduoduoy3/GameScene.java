/*
 * Game scene with tag 3. Each time it is entered, it posts the activity's addAdmobAd to the UI
 * thread, and fadeOutAd posts admobAdInvisible the same way.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class GameScene extends CCScene {
	public GameScene() {
		setTag(3);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		CCDirector.theApp.runOnUiThread(MagicAlchemist.appDelegate.addAdmobAd);
	}

	public void fadeOutAd() {
		CCDirector.theApp.runOnUiThread(MagicAlchemist.appDelegate.admobAdInvisible);
	}
}
