package de.belladex.magicalchemistspringtimezduoduoy3;

import org.cocos2d.layers.CCScene;

public class HighscoreScene extends CCScene {
	public HighscoreScene() {
		// MagicAlchemist_ runs the load in the background
		((MagicAlchemist) MagicAlchemist.appDelegate.getApplication()).loadHighscoresURL();
	}
}
