// Stand-in for the cocos2d engine's sound engine: plays on no audio device, keeps what it is told.
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SoundEngine {
	private static SoundEngine sharedEngine;

	public Integer sound;
	public boolean looping;
	public boolean paused;
	public float effectsRate = 1;
	public float effectsVolume = 1;
	public final List<Integer> effectsPlayed = new ArrayList<Integer>();

	public static SoundEngine sharedEngine() {
		if (sharedEngine == null) {
			sharedEngine = new SoundEngine();
		}
		return sharedEngine;
	}

	public static void purgeSharedEngine() {
		sharedEngine = null;
	}

	/**
	 * Loads nothing here, while cocos2d's engine prepares the sound for a later playSound.
	 */
	public void preloadSound(Context context, int resId) {
	}

	public void playSound(Context context, int resId, boolean loop) {
		sound = resId;
		looping = loop;
		paused = false;
	}

	public void pauseSound() {
		paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void setEffectsRate(float rate) {
		effectsRate = rate;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public void playEffect(Context context, int resId) {
		effectsPlayed.add(resId);
	}

	public void realesAllSounds() {
		sound = null;
	}

	public void realesAllEffects() {
		effectsPlayed.clear();
	}
}
