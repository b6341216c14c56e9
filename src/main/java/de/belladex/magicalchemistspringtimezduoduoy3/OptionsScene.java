/*
 * Options scene with tag 2; its menu button plays the tap sound and then shows the menu.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import org.cocos2d.layers.CCScene;

public class OptionsScene extends CCScene {
	public OptionsScene() {
		setTag(2);
	}

	public void buttonMenuTapped(Object sender) {
		MagicAlchemist.appDelegate.playTapSound();
		MagicAlchemist.appDelegate.showMenu();
	}
}
