/*
 * Menu scene with tag 1; entering it clears the app's busy flag, so the back key works again.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import org.cocos2d.layers.CCScene;

public class MenuScene extends CCScene {
	public MenuScene() {
		setTag(1);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// every back key path ends here
		((MagicAlchemist) MagicAlchemist.appDelegate.getApplication()).iAmBusy = false;
	}
}
