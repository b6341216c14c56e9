// Stand-in for the cocos2d engine's flip transition: it draws no flip, so the scene runs at once.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFlipXTransition {
	public static CCScene transition(float duration, CCScene scene, int orientation) {
		return scene;
	}
}
