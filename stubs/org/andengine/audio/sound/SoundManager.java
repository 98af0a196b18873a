package org.andengine.audio.sound;

/**
 * Stand-in for AndEngine's SoundManager: holds the master volume; the stand-in plays no sound.
 */
public class SoundManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
