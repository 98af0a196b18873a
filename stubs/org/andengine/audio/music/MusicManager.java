package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager: holds the master volume; the stand-in plays no sound.
 */
public class MusicManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
