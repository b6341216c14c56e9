// Stand-in for the cocos2d engine's director: keeps the running scene and the hosting Activity. Renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.cocos2d.layers.CCScene;

public class CCDirector {
	public static Activity theApp;

	private static CCDirector sharedDirector;

	private CCScene runningScene;
	private int deviceOrientation;
	private boolean landscape;
	private boolean displayFPS;
	private double animationInterval;
	private boolean paused;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null) {
			sharedDirector = new CCDirector();
		}
		return sharedDirector;
	}

	public void attachInView(View view) {
		theApp = (Activity) view.getContext();
	}

	public Activity getActivity() {
		return theApp;
	}

	public void setDeviceOrientation(int orientation) {
		deviceOrientation = orientation;
	}

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
	}

	public void setDisplayFPS(boolean displayFPS) {
		this.displayFPS = displayFPS;
	}

	public void setAnimationInterval(double interval) {
		animationInterval = interval;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	public void replaceScene(CCScene scene) {
		if (runningScene != null) {
			runningScene.onExit();
		}
		runningScene = scene;
		scene.onEnter();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	// no layer of the game takes keys
	public boolean onKeyDown(KeyEvent event) {
		return false;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	// the next sharedDirector() starts anew, for a later launch in the same process
	public void end() {
		if (runningScene != null) {
			runningScene.onExit();
		}
		runningScene = null;
		sharedDirector = null;
	}
}
